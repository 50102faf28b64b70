// Replacement for the torsarel_api library: config/<name>.toml files, values as "<modid>:<key>".
package org.torsarel.torsarel_api;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.File;
import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec;
import org.torsarel.torsarel_api.data.ConfigParam;

public class API {
    private static final Map<String, ConfigValue<Object>> VALUES = new HashMap<>();
    public static boolean isDebugMode() { return Boolean.getBoolean("torsarel_api.debug"); }

    public static void createConfig(String modid, String name, Map<String, ConfigParam> params) {
        new File("config").mkdirs();
        CommentedFileConfig file = CommentedFileConfig.builder("config/" + name + ".toml", TomlFormat.instance()).sync().build();
        file.load();
        params.forEach((key, param) -> {
            if (!param.type().isInstance(file.get(key))) file.set(key, param.defaultValue());
            file.setComment(key, " " + param.comment());
            VALUES.put(modid + ":" + key, new ConfigValue<>(file, key));
        });
        file.save();
        ForgeConfigSpec.FILES.add(file);
    }
    public static Object getValue(String id) { return VALUES.get(id).get(); }
    public static ConfigValue<Object> getConfigValue(String id) { return VALUES.get(id); }
}
