// Replacement for the torsarel_api library.
package org.torsarel.torsarel_api;

import com.mojang.logging.LogUtils;
import org.slf4j.Logger;

public class Torsarel_api {
    public static boolean dev_mode = Boolean.getBoolean("torsarel_api.dev_mode");
    public static final Logger LOGGER = LogUtils.getLogger();
}
