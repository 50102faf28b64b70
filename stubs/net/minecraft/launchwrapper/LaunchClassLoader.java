// Stand-in for Minecraft's LaunchWrapper.
package net.minecraft.launchwrapper;

public class LaunchClassLoader {
}
