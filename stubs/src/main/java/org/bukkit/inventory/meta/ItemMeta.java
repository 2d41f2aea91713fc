// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Bukkit declares ItemMeta as an interface; this stub is a plain class.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private boolean unbreakable;
    private final Map<Attribute, List<AttributeModifier>> attributeModifiers = new EnumMap<>(Attribute.class);

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    /**
     * Bukkit gives null when the attribute has no modifiers; this stub gives an empty list.
     */
    public List<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        return attributeModifiers.getOrDefault(attribute, List.of());
    }

    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        return attributeModifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
    }

    @Override
    public String toString() {
        return "{name=" + displayName + ", lore=" + lore + ", tags=" + persistentDataContainer
            + ", unbreakable=" + unbreakable + ", modifiers=" + attributeModifiers + "}";
    }
}
