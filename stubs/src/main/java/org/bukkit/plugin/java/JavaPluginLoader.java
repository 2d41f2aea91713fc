// Stand-in for the Paper server's plug-in loading: it starts a plug-in by its plugin.yml.
package org.bukkit.plugin.java;

import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.Server;

public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    /**
     * Reads plugin.yml from the loader, creates its main class, hands it the server, its name and a
     * logger, and enables it.
     */
    public static JavaPlugin enable(Server server, ClassLoader loader) throws Exception {
        // plugin.yml holds flat "key: value" lines, which Properties reads as they are.
        var description = new Properties();
        try (var in = loader.getResourceAsStream("plugin.yml")) {
            description.load(in);
        }
        var plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = description.getProperty("name");
        plugin.logger = Logger.getLogger(plugin.name);
        plugin.onEnable();
        return plugin;
    }
}
