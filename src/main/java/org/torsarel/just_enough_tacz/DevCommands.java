/*
 * Registers a dev-only command tree, jet with a disable_all branch, that turns every gun id
 * collected so far into the blacklist through Config.disableAllTacz. Nothing is registered unless
 * Torsarel_api.dev_mode is set when commands are registered.
 */
package org.torsarel.just_enough_tacz;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.torsarel_api.Torsarel_api;

@Mod.EventBusSubscriber
public class DevCommands {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        if (!Torsarel_api.dev_mode) {
            return;
        }
        Torsarel_api.LOGGER.info("[JET] registerCommand()");
        event.getDispatcher().register(
                Commands.m_82127_("jet")
                    .then(Commands.m_82127_("disable_all")
                            .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        Config.disableAllTacz();

                        // A confirmation goes to the player via m_213846_ when m_230896_ yields
                        // one; otherwise the same text goes through m_243053_ on the source.
                        ServerPlayer player = source.m_230896_();
                        if(player != null){
                            player.m_213846_(Component.m_237113_("[JET] disabled all TaCZ."));
                        }else {
                            source.m_243053_(Component.m_237113_("[JET] disabled all TaCZ."));
                        }
                        // Returning 1 reports one success to the dispatcher.
                        return 1;
                    }))
        );
    }
}
