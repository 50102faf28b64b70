/*
 * Declares the mod's two list settings, deletedGuns and whiteList, through the shared API, then
 * copies their values into the static lists on Just_enough_tacz that the mixins read. createConfig
 * has to run first, because updateConfig and disableAllTacz look values up by MODID plus ":" plus
 * the setting name.
 */
package org.torsarel.just_enough_tacz;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.data.ConfigParam;
import org.slf4j.Logger;

public class Config {
    @SuppressWarnings("LoggerInitializationErrors")
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Filled by CommonGunIndexMixin in dev mode with each gun id it sees; disableAllTacz copies it
     * into deletedGuns.
     */
    public static List<String> loadedTaCZ = new ArrayList<>();


    public static void createConfig(){
        Map<String, ConfigParam> params = new LinkedHashMap<>();
        params.put("deletedGuns", new ConfigParam(
                List.class,
                "List of deleted guns. (must be: <gunpack_id>:<name>_data)",
                List.of("nmw2:x12_data"),
                null, null));
        params.put("whiteList", new ConfigParam(
                List.class,
                "List of white listed guns. (must be: <gunpack_id>:<name>)",
                List.of(),
                null, null));
        API.createConfig(Just_enough_tacz.MODID, "justEnoughTaCZ", params);
    }

    public static void updateConfig(){
        // The lists are replaced by reference, not merged, so a reload swaps in whatever the
        // config now holds.
        Just_enough_tacz.blockedGuns = (List) API.getValue(Just_enough_tacz.MODID + ":deletedGuns");
        Just_enough_tacz.whiteListedGuns = (List) API.getValue(Just_enough_tacz.MODID + ":whiteList");
        LOGGER.info("[JET] updateConfig() -> blockedGuns = {}, whiteListed = {}", Just_enough_tacz.blockedGuns.toArray(), Just_enough_tacz.whiteListedGuns.toArray());
    }

    public static void disableAllTacz(){
        ForgeConfigSpec.ConfigValue<List<String>> configValue = (ForgeConfigSpec.ConfigValue) API.getConfigValue(Just_enough_tacz.MODID + ":deletedGuns");
        // Overwrites the whole blacklist with every id seen so far and writes it to disk.
        configValue.set(loadedTaCZ);
        configValue.save();
    }
}
