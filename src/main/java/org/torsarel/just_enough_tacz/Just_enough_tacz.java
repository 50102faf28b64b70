/*
 * Mod entry point: the constructor declares the config and hooks both the Loading and Reloading
 * config events to Config.updateConfig, so the static gun lists follow the file on first load and
 * on every later reload.
 */
package org.torsarel.just_enough_tacz;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.torsarel_api.LoaderCompat;
import org.slf4j.Logger;

@SuppressWarnings("LoggerInitializationErrors")
@Mod(Just_enough_tacz.MODID)
public class Just_enough_tacz {
    public static final String MODID = "just_enough_tacz";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Defaults used until the first Loading event; the blacklist default matches the deletedGuns
     * default declared in Config, and an empty whitelist means the blacklist applies.
     */
    public static List<String> blockedGuns = new ArrayList<>(List.of("nmw2:x12_data"));
    public static List<String> whiteListedGuns = new ArrayList<>(List.of());

    public Just_enough_tacz() {
        LOGGER.info("[JET] Start()");
        FMLJavaModLoadingContext context = LoaderCompat.getFMLContext();
        IEventBus modEventBus = context.getModEventBus();

        Config.createConfig();

        modEventBus.addListener(this::onConfigLoad);
        modEventBus.addListener(this::onConfigReLoaded);
    }


    public void onConfigLoad(final ModConfigEvent.Loading configEvent) {
        Config.updateConfig();
    }

    public void onConfigReLoaded(ModConfigEvent.Reloading event){
        Config.updateConfig();
    }
}
