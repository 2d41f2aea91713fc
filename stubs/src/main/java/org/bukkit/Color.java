// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit;

public record Color(int red, int green, int blue) {

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
