// Stand-in for Forge.
package net.minecraftforge.fml.event.config;

/**
 * These events carry no ModConfig, unlike Forge's, which expose it through getConfig().
 */
public class ModConfigEvent {
    public static class Loading extends ModConfigEvent {}
    public static class Reloading extends ModConfigEvent {}
}
