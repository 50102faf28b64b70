// Stand-in for TaCZ.
package com.tacz.guns;

import com.mojang.logging.LogUtils;
import org.slf4j.Logger;

public class GunMod {
    public static final Logger LOGGER = LogUtils.getLogger();
}
