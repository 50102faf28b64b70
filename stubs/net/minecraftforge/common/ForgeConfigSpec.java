// Stand-in for Forge: values in TOML files through NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.util.*;

public class ForgeConfigSpec {
    /** Read again on reload. */
    public static final List<CommentedFileConfig> FILES = new ArrayList<>();

    public record ConfigValue<T>(CommentedFileConfig file, String key) {
        public T get() { return file.get(key); }
        public void set(T value) { file.set(key, value); }
        public void save() { file.save(); }
    }
}
