// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface RecipeChoice {

    /** Any item of this material. */
    record MaterialChoice(Material material) implements RecipeChoice {
    }

    /** Only this very item, with its name, lore and data tags. */
    record ExactChoice(ItemStack item) implements RecipeChoice {
    }
}
