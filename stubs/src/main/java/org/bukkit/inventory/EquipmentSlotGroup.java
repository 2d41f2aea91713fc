// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory;

public enum EquipmentSlotGroup {
    HEAD, CHEST, LEGS, FEET
}
