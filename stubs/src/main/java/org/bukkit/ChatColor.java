// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GRAY('7'), RED('c'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
