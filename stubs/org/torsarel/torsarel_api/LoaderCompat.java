// Replacement for the torsarel_api library.
package org.torsarel.torsarel_api;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class LoaderCompat {
    public static ResourceLocation createResourceLocation(String id) { return ResourceLocation.parse(id); }
    public static FMLJavaModLoadingContext getFMLContext() { return FMLJavaModLoadingContext.get(); }
}
