// Stand-in for the Paper server: it enables the plug-in jars named as arguments and lists the recipes
// they registered. Worlds, players and crafting are not rebuilt.
package org.bukkit;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {

    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();

    public static void main(String[] pluginJars) throws Exception {
        var server = new Server();
        for (String jar : pluginJars) {
            JavaPluginLoader.enable(server, new URLClassLoader(new URL[] {Path.of(jar).toUri().toURL()}));
        }
        server.recipeIterator().forEachRemaining(System.out::println);
    }

    /** Keeps the recipe under its key; false when that key is taken. */
    public boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public Iterator<Recipe> recipeIterator() {
        return recipes.values().iterator();
    }
}
