// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.attribute;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.EquipmentSlotGroup;

public record AttributeModifier(NamespacedKey key, double amount, Operation operation, EquipmentSlotGroup slotGroup) {

    public enum Operation {
        ADD_NUMBER
    }
}
