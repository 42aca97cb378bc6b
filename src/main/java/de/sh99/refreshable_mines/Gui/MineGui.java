/*
 * Builds and edits a nine-slot editor inventory for one mine: slots 0 to 6 show the seven ores,
 * each with its percentage chance as the only lore line, slot 7 a Save emerald block and slot 8 a
 * Cancel redstone block. update() must run first, because it creates the inventory that
 * update(Material) and setItem write into. update() reads the chances from the stored mine, keyed
 * by the ore's enum name. update(Material) reads each chance back from the lore text rather than
 * from storage, so the lore holds the working values between clicks.
 */
package de.sh99.refreshable_mines.Gui;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.InventoryHolder.MineHolder;
import de.sh99.refreshable_mines.Manager.MineManager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Editor inventory of a mine: one ore a slot with its chance as first lore line, e.g. "25%", then
 * Save and Cancel.
 */
public class MineGui {

    /**
     * Slot i shows ORES[i], so this order fixes the slot numbers; the seven entries leave slots 7
     * and 8 free for Save and Cancel.
     */
    private static final Material[] ORES = {Material.COAL_ORE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_ORE,
            Material.REDSTONE_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE};

    private String name;
    private MineManager mineManager;
    private Inventory inventory;

    public MineGui(@NotNull String name, @NotNull MineManager mineManager) {
        this.name = name;
        this.mineManager = mineManager;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Create a new inventory with the stored chances, 0 for a mine that isn't stored
     */
    public void update() {
        // Stays empty when the lookup throws or finds no mine, so every ore then shows 0%.
        Map<String, Integer> chanceMap = new HashMap<>();

        try {
            Mine mine = mineManager.find(name);

            if (null != mine) {
                chanceMap = mine.getChanceMap();
            }
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }

        this.inventory = Bukkit.createInventory(new MineHolder(name), 9, name);

        for (int slot = 0; slot < ORES.length; slot++) {
            Integer chance = chanceMap.get(ORES[slot].toString());
            setItem(slot, ORES[slot], null, (null == chance ? 0 : chance) + "%");
        }

        setItem(7, Material.EMERALD_BLOCK, "Save", null);
        setItem(8, Material.REDSTONE_BLOCK, "Cancel", null);
    }

    /**
     * Raise the chance of the given ore by 5, back to 0 after 100
     */
    public void update(@NotNull Material material) {
        for (int slot = 0; slot < ORES.length; slot++) {
            ItemStack itemStack = inventory.getItem(slot);

            if (!ORES[slot].equals(material) || null == itemStack) {
                continue;
            }

            // The lore must be a number followed by %, or parseInt throws. Example: "95%" gives
            // 100, which is kept; the next click gives 105, which is above 100 and becomes 0.
            int chance = Integer.parseInt(itemStack.getItemMeta().getLore().get(0).replace("%", "")) + 5;
            setItem(slot, material, null, (100 < chance ? 0 : chance) + "%");
        }
    }

    private void setItem(int slot, @NotNull Material material, String displayName, String lore) {
        ItemStack itemStack = new ItemStack(material, 1);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayName);

        if (null != lore) {
            itemMeta.setLore(Collections.singletonList(lore));
        }

        itemStack.setItemMeta(itemMeta);
        inventory.setItem(slot, itemStack);
    }
}
