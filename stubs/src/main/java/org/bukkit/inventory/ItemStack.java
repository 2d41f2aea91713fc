// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    /** Leather armor carries a LeatherArmorMeta, every other item a plain ItemMeta. */
    public ItemStack(Material type) {
        this.type = type;
        this.meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
