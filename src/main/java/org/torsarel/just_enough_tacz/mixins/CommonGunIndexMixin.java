/*
 * Runs at the start of CommonGunIndex.getInstance: in dev mode it records each gun id, and when
 * the id is on the blacklist it makes getInstance return null without running its own body.
 */
package org.torsarel.just_enough_tacz.mixins;

import com.mojang.logging.LogUtils;
import com.tacz.guns.GunMod;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.GunIndexPOJO;

import net.minecraft.resources.ResourceLocation;

import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.just_enough_tacz.Config;
import org.torsarel.just_enough_tacz.Just_enough_tacz;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CommonGunIndex.class)
public class CommonGunIndexMixin {
    @Unique
    private static final Logger jet$LOGGER = LogUtils.getLogger();

    @Inject(method = "getInstance", at = @At("HEAD"), remap = false, cancellable = true)
    private static void onGetInstance(GunIndexPOJO gunIndexPOJO, CallbackInfoReturnable<CommonGunIndex> cir){
        // The id compared below is the POJO's data id as a string, e.g. nmw2:x12_data, matching
        // the form the deletedGuns comment asks for.
        ResourceLocation taczId = gunIndexPOJO.getData();

        if(API.isDebugMode()) jet$LOGGER.info("[JET] onGetInstance({})", taczId);

        // Every id seen in dev mode is recorded once; disable_all writes this list into deletedGuns.
        if(Torsarel_api.dev_mode && !Config.loadedTaCZ.contains(taczId.toString())) Config.loadedTaCZ.add(taczId.toString());

        if(shouldBlockGun(taczId)){
            GunMod.LOGGER.info("[JET] Blocking gun: {}", taczId);
            cir.setReturnValue(null);
            cir.cancel();
        }
    }

    @Unique
    private static boolean shouldBlockGun(ResourceLocation gunId) {
        return Just_enough_tacz.blockedGuns.contains(gunId.toString());
    }
}
