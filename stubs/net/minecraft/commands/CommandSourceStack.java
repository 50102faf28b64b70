// Stand-in for Minecraft: a player or the console (null).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_230896_) {
    public void m_243053_(Component message) { System.out.println("to console: " + message.text()); }
}
