/*
 * Checks the recipes and items the plug-in registers when a fresh stub Server enables it before
 * each test. Each test looks up recipes by key in the meltafen namespace and compares shape,
 * ingredient map and result meta with fixed values. The armor test runs assertBloodIngot on each
 * recipe's exact ingredient, which ties the armor recipes to the same ingot the ingot recipe
 * yields. The asserted order of recipe keys relies on the Server keeping insertion order.
 */
package my.meltaFen.meltaFen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Enables the plug-in by its plugin.yml, the way the server does, and reads what it registered. */
class MeltaFenPluginTest {

    /**
     * Being a field initializer, it gives each test an empty registry under JUnit's default
     * per-method instances, so addRecipe never meets keys left by an earlier test.
     */
    private final Server server = new Server();

    @BeforeEach
    void enable() throws Exception {
        // The test class path must hold plugin.yml and the main class it names, since enable reads
        // both through this loader.
        JavaPluginLoader.enable(server, getClass().getClassLoader());
    }

    private static NamespacedKey key(String key) {
        // The namespace is written out, so it must equal the plug-in name from plugin.yml in lower
        // case, which is how the plug-in's own keys are built.
        return new NamespacedKey("meltafen", key);
    }

    private ShapedRecipe recipe(String key) {
        // A key that is not registered gives null, so the test fails at its first call on the
        // recipe.
        return (ShapedRecipe) server.getRecipe(key(key));
    }

    /**
     * This is used both on the ingot recipe's result and on the exact ingredient of each armor
     * recipe.
     */
    private static void assertBloodIngot(ItemStack item) {
        var meta = item.getItemMeta();
        assertEquals(Material.IRON_INGOT, item.getType());
        assertEquals("§4§lBlood Ingot", meta.getDisplayName());
        assertEquals(List.of("§7A mysterious ingot", "§cForged with blood and iron."), meta.getLore());
        assertEquals((byte) 1, meta.getPersistentDataContainer().get(key("blood_ingot"), PersistentDataType.BYTE));
    }

    @Test
    void enablingRegistersTheFiveRecipes() {
        var keys = new ArrayList<NamespacedKey>();
        // Recipes come back in registration order, so this comparison also fixes the order in
        // which the plug-in adds them.
        server.recipeIterator().forEachRemaining(recipe -> keys.add(recipe.getKey()));
        assertEquals(List.of(key("blood_ingot_recipe"), key("blood_helmet_recipe"), key("blood_chestplate_recipe"),
            key("blood_leggings_recipe"), key("blood_boots_recipe")), keys);
    }

    @Test
    void bloodIngotIsAnIronIngotRingedByRedstone() {
        var recipe = recipe("blood_ingot_recipe");
        assertArrayEquals(new String[] {"RRR", "RIR", "RRR"}, recipe.getShape());
        assertEquals(Map.of('R', new RecipeChoice.MaterialChoice(Material.REDSTONE),
            'I', new RecipeChoice.MaterialChoice(Material.IRON_INGOT)), recipe.getChoiceMap());
        assertBloodIngot(recipe.getResult());
    }

    @Test
    void bloodArmorIsCraftedFromBloodIngotsOnly() {
        record Piece(String name, Material material, int armor, EquipmentSlotGroup slot, String... shape) {
        }
        for (var piece : List.of(
                new Piece("Helmet", Material.LEATHER_HELMET, 9, EquipmentSlotGroup.HEAD, "BBB", "B B"),
                new Piece("Chestplate", Material.LEATHER_CHESTPLATE, 13, EquipmentSlotGroup.CHEST, "B B", "BBB", "BBB"),
                new Piece("Leggings", Material.LEATHER_LEGGINGS, 12, EquipmentSlotGroup.LEGS, "BBB", "B B", "B B"),
                new Piece("Boots", Material.LEATHER_BOOTS, 9, EquipmentSlotGroup.FEET, "B B", "B B"))) {
            // For example, Chestplate gives blood_chestplate, the recipe key
            // blood_chestplate_recipe and the modifier key blood_chestplate_armor.
            var name = "blood_" + piece.name().toLowerCase();
            var recipe = recipe(name + "_recipe");
            assertArrayEquals(piece.shape(), recipe.getShape(), name);
            // Only one symbol may be mapped, so no plain material can fill part of the grid.
            assertEquals(List.of('B'), List.copyOf(recipe.getChoiceMap().keySet()), name);
            // assertInstanceOf returns the cast choice, so the ingredient must be an exact item
            // that itself passes the ingot checks.
            assertBloodIngot(assertInstanceOf(RecipeChoice.ExactChoice.class, recipe.getChoiceMap().get('B')).item());

            var result = recipe.getResult();
            var meta = assertInstanceOf(LeatherArmorMeta.class, result.getItemMeta());
            assertEquals(piece.material(), result.getType());
            assertEquals("§4§lBlood " + piece.name(), meta.getDisplayName());
            assertEquals(Color.fromRGB(120, 0, 0), meta.getColor());
            assertTrue(meta.isUnbreakable(), name);
            // Only the second lore line is checked, for example "§cArmor: 13" for the chestplate.
            assertEquals("§cArmor: " + piece.armor(), meta.getLore().get(1));
            assertEquals((byte) 1, meta.getPersistentDataContainer().get(key("blood_armor"), PersistentDataType.BYTE));
            // The list must hold exactly this one modifier, so a second ARMOR modifier fails the
            // test.
            assertEquals(List.of(new AttributeModifier(key(name + "_armor"), piece.armor(),
                AttributeModifier.Operation.ADD_NUMBER, piece.slot())), meta.getAttributeModifiers(Attribute.ARMOR));
        }
    }
}
