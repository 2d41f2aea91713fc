// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {

    NamespacedKey getKey();
}
