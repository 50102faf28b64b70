// Stand-in for TaCZ.
package com.tacz.guns.resource.index;

import com.tacz.guns.resource.pojo.GunIndexPOJO;

public record CommonGunIndex(GunIndexPOJO pojo) {
    public static CommonGunIndex getInstance(GunIndexPOJO pojo) { return new CommonGunIndex(pojo); }
}
