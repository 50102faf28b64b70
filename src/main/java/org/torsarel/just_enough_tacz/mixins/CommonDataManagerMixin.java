/*
 * Edits the json map handed to CommonDataManager.apply before the original method runs, so removed
 * entries are never loaded. A non-empty whitelist takes over completely: the blacklist is then
 * ignored and every key not matching a whitelist entry is dropped. With an empty whitelist, each
 * blacklist entry removes at most one key.
 */
package org.torsarel.just_enough_tacz.mixins;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.tacz.guns.resource.manager.CommonDataManager;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.LoaderCompat;
import org.torsarel.just_enough_tacz.Just_enough_tacz;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommonDataManager.class)
public class CommonDataManagerMixin {
    @Unique
    @SuppressWarnings("LoggerInitializationErrors")
    private static final Logger jet$LOGGER = LogUtils.getLogger();

    @Inject(method = "apply", remap = false, at = @At("HEAD"), cancellable = true)
    public void onApply(Map<ResourceLocation, JsonElement> pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler, CallbackInfo ci){
        if(API.isDebugMode()) jet$LOGGER.info("[JET] onApply({})", pObject.keySet());

        // The branch depends only on whiteListedGuns being empty; e.g. whiteList [pack:a] keeps
        // only keys pack:a and pack:a_data, whatever deletedGuns holds.
        if (Just_enough_tacz.whiteListedGuns.isEmpty()) {
            // 1. Ветка Blacklist
            for (String gun : Just_enough_tacz.blockedGuns) {
                // Entries without a namespace separator are logged and skipped rather than parsed.
                if (!gun.contains(":")) {
                    jet$LOGGER.warn("[JET] wrong gun data: {}", gun);
                    continue;
                }
                // An entry ending in "_data" is kept as is; "pack:x12" becomes
                // "pack:x12_data".
                if (!gun.endsWith("_data")) gun += "_data";
                // Removing a key that is not present does nothing, so stale entries are harmless.
                pObject.remove(ResourceLocation.parse(gun));
            }
        } else {
            // 2. Ветка Whitelist
            Set<ResourceLocation> whitelistSet = Just_enough_tacz.whiteListedGuns.stream()
                    // для каждой записи порождаем оригинальную запись и запись с постфиксом:
                    //   "modid:x12"       ->  ["modid:x12",       "modid:x12_data"]
                    //   "modid:x12_data"  ->  ["modid:x12_data",  "modid:x12_data_data"]
                    .flatMap(s -> Stream.of(s, s + "_data"))

                    // создание ResourceLocation через LoaderCompat
                    .map(LoaderCompat::createResourceLocation)

                    .collect(Collectors.toSet());

            // Logged on every apply, unlike the debug-only trace above.
            jet$LOGGER.info("[JET] white list set -> {}", whitelistSet);

            // удаляем все ключи не из белого списка
            pObject.keySet().removeIf(key -> !whitelistSet.contains(key));
        }
    }

}
