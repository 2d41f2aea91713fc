/*
 * Adds custom crafting when the plugin is enabled. One shaped recipe turns redstone and iron into
 * a renamed, tagged iron ingot, and four more turn those ingots into dark-red leather armor.
 * onEnable creates the two namespaced keys first, then registers the ingot recipe, then the armor
 * recipes. Both item builders read those keys, so they must be set before any recipe is built, and
 * every call builds a fresh item.
 */
package my.meltaFen.meltaFen;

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
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class MeltaFenPlugin extends JavaPlugin implements Listener {

    /**
     * Key for the byte 1 marker stored in the ingot's persistent data; it stays null until
     * onEnable assigns it.
     */
    private NamespacedKey bloodIngotKey;
    /**
     * One key shared by all four armor pieces, so each piece carries the same byte 1 marker.
     */
    private NamespacedKey meltaFenKey;

    @Override
    public void onEnable() {
        bloodIngotKey = new NamespacedKey(this, "blood_ingot");
        meltaFenKey = new NamespacedKey(this, "blood_armor");

        registerBloodIngotRecipe();
        registerArmorRecipes();

        getLogger().info("Blood Armor has been enabled!");
    }

    /**
     * Builds a new ingot on every call and serves as both the ingot recipe result and the armor
     * ingredient, so the crafted ingot and the required ingot have the same name, lore and tag.
     */
    private ItemStack createBloodIngot() {
        ItemStack item = new ItemStack(Material.IRON_INGOT);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Ingot");
        meta.setLore(List.of(ChatColor.GRAY + "A mysterious ingot",
            ChatColor.RED + "Forged with blood and iron."));

        // The material is still IRON_INGOT, so this byte 1 tag is what sets the item apart from a
        // plain iron ingot.
        meta.getPersistentDataContainer().set(bloodIngotKey, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    private void registerBloodIngotRecipe() {
        ItemStack result = createBloodIngot();
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "blood_ingot_recipe"), result);

        // Eight redstone surround one iron ingot in the centre, so each craft spends 8 redstone
        // and 1 iron ingot for one blood ingot.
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
        // The helmet gives 9 armor on the head, and its grid of "BBB" over "B B" costs 5 ingots.
        ItemStack helmet = createMeltaFen(Material.LEATHER_HELMET, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Helmet", 9, EquipmentSlotGroup.HEAD, "blood_helmet_armor");
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "blood_helmet_recipe"), helmet);

        recipe.shape("BBB", "B B");
        // ExactChoice also compares the ingredient's item meta against the built ingot, so a
        // vanilla iron ingot placed in the grid does not match.
        recipe.setIngredient('B', new RecipeChoice.ExactChoice(createBloodIngot()));

        getServer().addRecipe(recipe);
    }

    private void registerChestplateRecipe() {
        ItemStack chestplate = createMeltaFen(Material.LEATHER_CHESTPLATE, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Chestplate", 13, EquipmentSlotGroup.CHEST, "blood_chestplate_armor");
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "blood_chestplate_recipe"), chestplate);

        // The gap in the top row makes the chestplate cost 2+3+3 = 8 ingots.
        recipe.shape("B B", "BBB", "BBB");
        recipe.setIngredient('B', createBloodIngot());  // Use Blood Ingot!

        getServer().addRecipe(recipe);
    }

    private void registerLeggingsRecipe() {
        ItemStack leggings = createMeltaFen(Material.LEATHER_LEGGINGS, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Leggings", 12, EquipmentSlotGroup.LEGS, "blood_leggings_armor");
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "blood_leggings_recipe"), leggings);

        // The leggings cost 3+2+2 = 7 ingots.
        recipe.shape("BBB", "B B", "B B");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    private void registerBootsRecipe() {
        ItemStack boots = createMeltaFen(Material.LEATHER_BOOTS, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Blood Boots", 9, EquipmentSlotGroup.FEET, "blood_boots_armor");
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "blood_boots_recipe"), boots);

        // The boots cost 4 ingots over two rows.
        recipe.shape("B B", "B B");
        recipe.setIngredient('B', createBloodIngot());

        getServer().addRecipe(recipe);
    }

    /**
     * armorAmount drives both the lore line and the attribute modifier, and modifierName becomes
     * the modifier's key. With the helmet's 9, the lore reads "Armor: 9" and the item gives +9
     * armor while worn in the HEAD slot.
     */
    private ItemStack createMeltaFen(Material material, String name, double armorAmount, EquipmentSlotGroup slot, String modifierName) {
        ItemStack item = new ItemStack(material);
        //noinspection UnstableApiUsage
        ItemMeta itemMeta = item.getItemMeta();

        // Every caller passes a leather material, so the dye 120,0,0 is applied in each current
        // call, while a non-leather material would pass through without colour.
        if (itemMeta instanceof LeatherArmorMeta leatherMeta) {
            leatherMeta.setColor(Color.fromRGB(120, 0, 0));
        }

        itemMeta.setDisplayName(name);
        // The (int) cast truncates the amount for display, so 12.0 is shown as 12.
        itemMeta.setLore(List.of(ChatColor.GRAY + "Blood Armor",
            ChatColor.RED + "Armor: " + (int) armorAmount,
            ChatColor.DARK_RED + "Forged from Blood Ingots"));

        itemMeta.getPersistentDataContainer().set(meltaFenKey, PersistentDataType.BYTE, (byte) 1);
        // Unbreakable, so the pieces never lose durability.
        itemMeta.setUnbreakable(true);

        //noinspection UnstableApiUsage
        AttributeModifier modifier = new AttributeModifier(
            new NamespacedKey(this, modifierName),
            armorAmount,
            AttributeModifier.Operation.ADD_NUMBER,
            slot
        );

        // ADD_NUMBER adds the flat amount only while the item is in the given slot group, so a
        // full set adds 9+13+12+9 = 43 armor.
        itemMeta.addAttributeModifier(Attribute.ARMOR, modifier);
        item.setItemMeta(itemMeta);
        return item;
    }
}
