// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.persistence;

public record PersistentDataType<P, C>(Class<C> complexType) {

    public static final PersistentDataType<Byte, Byte> BYTE = new PersistentDataType<>(Byte.class);
}
