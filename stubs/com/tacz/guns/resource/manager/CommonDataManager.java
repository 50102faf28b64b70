// Stand-in for TaCZ: keeps the gun data it is given.
package com.tacz.guns.resource.manager;

import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class CommonDataManager {
    public Map<ResourceLocation, JsonElement> data;
    public void apply(Map<ResourceLocation, JsonElement> data, ResourceManager manager, ProfilerFiller profiler) { this.data = data; }
}
