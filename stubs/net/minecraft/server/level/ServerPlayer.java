// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public record ServerPlayer(String name) {
    /**
     * Prints to standard output, whereas Minecraft sends the message to the player's client.
     */
    public void m_213846_(Component message) { System.out.println("to " + name + ": " + message.text()); }
}
