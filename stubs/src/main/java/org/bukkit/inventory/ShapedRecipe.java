// Stand-in for the Paper server API: only the members MeltaFen calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private String[] rows;
    private final Map<Character, RecipeChoice> ingredients = new LinkedHashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    /**
     * Bukkit requires one to three rows of one to three characters each; this stub keeps any rows
     * without checking them.
     */
    public void shape(String... rows) {
        this.rows = rows;
    }

    public void setIngredient(char symbol, RecipeChoice choice) {
        ingredients.put(symbol, choice);
    }

    public void setIngredient(char symbol, Material material) {
        setIngredient(symbol, new RecipeChoice.MaterialChoice(material));
    }

    public void setIngredient(char symbol, ItemStack item) {
        setIngredient(symbol, new RecipeChoice.ExactChoice(item));
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    public ItemStack getResult() {
        return result;
    }

    public String[] getShape() {
        return rows;
    }

    public Map<Character, RecipeChoice> getChoiceMap() {
        return ingredients;
    }

    @Override
    public String toString() {
        return key + " shape=" + Arrays.toString(rows) + " ingredients=" + ingredients + " result=" + result;
    }
}
