// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit;

public enum Material {
    IRON_INGOT, REDSTONE, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
