// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    /**
     * Unlike Bukkit, this stub ignores the type when storing.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, value);
    }

    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        return type.complexType().cast(values.get(key));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
