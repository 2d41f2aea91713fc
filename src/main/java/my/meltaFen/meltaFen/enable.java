/*
 * Empty plugin entry point whose enable and disable hooks do nothing.
 */
package my.meltaFen.meltaFen;

import org.bukkit.plugin.java.JavaPlugin;

public final class enable extends JavaPlugin {

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
