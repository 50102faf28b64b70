// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        int i = id.indexOf(':');
        // Accepts any characters, whereas Minecraft throws ResourceLocationException on invalid
        // ones.
        return new ResourceLocation(i < 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
    }
    public String toString() { return namespace + ":" + path; }
}
