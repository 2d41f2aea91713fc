// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.attribute;

public enum Attribute {
    ARMOR
}
