/*
 * Registers a blood ingot recipe and four leather armor recipes made from it when the plugin
 * starts. onEnable sets the two keys before anything else, because createBloodIngot and
 * createMeltaFen tag their items with them. Each register method builds its result item, lays out
 * a shaped grid of blood ingots, and hands the recipe to the server. The armor builder colours,
 * names, tags and adds an armor modifier to each piece.
 */
package my.project.inghtingpash;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.event.Listener;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.Nullable;

public class MeltaFenPlugin extends JavaPlugin implements Listener {

    /**
     * Marks blood ingots with a byte 1 value in persistent data; it is assigned in onEnable.
     */
    private NamespacedKey bloodIngotKey;
    /**
     * Every armor piece gets the same byte 1 marker under this one key.
     */
    private NamespacedKey meltaFenKey;
    private @Nullable Recipe recipe;

    @Override
    public void onEnable() {
        // Both keys are namespaced by this plugin and must exist before the register calls below,
        // because the item builders read them.
        bloodIngotKey = new NamespacedKey(this, "blood_ingot");
        meltaFenKey = new NamespacedKey(this, "blood_armor");

        registerBloodIngotRecipe();
        registerArmorRecipes();

        getLogger().info("Blood Armor has been enabled!");
    }

    /**
     * Called once for the ingot recipe and once per armor recipe, so each use gets its own freshly
     * built ingot with the same name, lore and tag.
     */
    private ItemStack createBloodIngot() {
        var item = new ItemStack(Material.IRON_INGOT);
        var meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Ingot");
        meta.setLore(List.of(ChatColor.GRAY + "A mysterious ingot",
            ChatColor.RED + "Forged with blood and iron."));

        // Because the material stays IRON_INGOT, this marker is what distinguishes a blood ingot
        // from an ordinary one.
        meta.getPersistentDataContainer().set(bloodIngotKey, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    private void registerBloodIngotRecipe() {
        var result = createBloodIngot();
        var recipe = new ShapedRecipe(new NamespacedKey(this, "blood_ingot_recipe"), result);

        // Redstone fills the eight outer cells and iron sits in the centre, costing 8 redstone
        // plus 1 iron per ingot.
        recipe.shape("RRR", "RIR", "RRR");
        recipe.setIngredient('R', Material.REDSTONE);
        recipe.setIngredient('I', Material.IRON_INGOT);

        getServer().addRecipe(recipe);
    }

    private void registerArmorRecipes() {
        registerHelmetRecipe();
        registerChestplateRecipe();
        registerLeggingsRecipe();
        registerBootsRecipe();
    }

    private void registerHelmetRecipe() {
        // Helmet: 9 armor for the HEAD slot, with its own modifier key.
        var helmet = createMeltaFen(Material.LEATHER_HELMET, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Helmet", 9, EquipmentSlotGroup.HEAD, "blood_helmet_armor");
        var recipe = new ShapedRecipe(new NamespacedKey(this, "blood_helmet_recipe"), helmet);

        // A two-row grid of 3+2 gives a cost of 5 ingots.
        recipe.shape("BBB", "B B");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    private void registerChestplateRecipe() {
        var chestplate = createMeltaFen(Material.LEATHER_CHESTPLATE, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Chestplate", 13, EquipmentSlotGroup.CHEST, "blood_chestplate_armor");
        var recipe = new ShapedRecipe(new NamespacedKey(this, "blood_chestplate_recipe"), chestplate);

        // The chestplate costs 2+3+3 = 8 ingots.
        recipe.shape("B B", "BBB", "BBB");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    private void registerLeggingsRecipe() {
        var leggings = createMeltaFen(Material.LEATHER_LEGGINGS, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Leggings", 12, EquipmentSlotGroup.LEGS, "blood_leggings_armor");
        var recipe = new ShapedRecipe(new NamespacedKey(this, "blood_leggings_recipe"), leggings);

        // The leggings take 7 ingots in three rows.
        recipe.shape("BBB", "B B", "B B");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    private void registerBootsRecipe() {
        var boots = createMeltaFen(Material.LEATHER_BOOTS, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Boots", 9, EquipmentSlotGroup.FEET, "blood_boots_armor");
        var recipe = new ShapedRecipe(new NamespacedKey(this, "blood_boots_recipe"), boots);

        // The boots need 4 ingots, two per row.
        recipe.shape("B B", "B B");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    /**
     * Shared builder for the four pieces. The lore shows armorAmount cast to int, and the same
     * value becomes a flat ARMOR modifier for slot. For the chestplate, 13 gives the lore line
     * "Armor: 13" and +13 armor while worn on the chest.
     */
    private ItemStack createMeltaFen(Material material, String name, double armorAmount, EquipmentSlotGroup slot, String modifierName) {
        var item = new ItemStack(material);
        //noinspection UnstableApiUsage
        ItemMeta itemMeta = item.getItemMeta();

        // Only leather meta can be dyed, and every caller here passes leather, so the 120,0,0
        // colour is always applied in current use.
        if (itemMeta instanceof LeatherArmorMeta leatherMeta) {
            leatherMeta.setColor(Color.fromRGB(120, 0, 0));
        }

        itemMeta.setDisplayName(name);
        itemMeta.setLore(List.of(ChatColor.GRAY + "Blood Armor",
            ChatColor.RED + "Armor: " + (int) armorAmount,
            ChatColor.DARK_RED + "Forged from Blood Ingots"));

        itemMeta.getPersistentDataContainer().set(meltaFenKey, PersistentDataType.BYTE, (byte) 1);
        // The piece is marked unbreakable, so it never wears out.
        itemMeta.setUnbreakable(true);

        var modifier = new AttributeModifier(
            new NamespacedKey(this, modifierName),
            armorAmount,
            AttributeModifier.Operation.ADD_NUMBER,
            slot
        );

        // While all four pieces are worn, their flat modifiers add 9+13+12+9 = 43 armor.
        itemMeta.addAttributeModifier(Attribute.ARMOR, modifier);
        item.setItemMeta(itemMeta);
        return item;
    }
}
