/*
 * Handles clicks and drags in mine editor inventories, which it recognises by their MineHolder
 * holder. A click on a redstone block closes the editor. A click on an emerald block collects the
 * ore chances shown in the editor and saves them through MineManager to the mine named by the
 * holder. Any other item hands the inventory to a new MineGui, which updates it for that item's
 * type before it is reopened.
 */
package de.sh99.refreshable_mines.Listener;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.Gui.MineGui;
import de.sh99.refreshable_mines.InventoryHolder.MineHolder;
import de.sh99.refreshable_mines.Manager.MineManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MineGuiListener implements Listener {

    private MineManager mineManager;

    public MineGuiListener(@NotNull MineManager mineManager) {
        this.mineManager = mineManager;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onMineManage(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player player = (Player) event.getWhoClicked();
        if (null == event.getClickedInventory()) return;
        InventoryHolder inventoryHolder = event.getClickedInventory().getHolder();
        if (null == inventoryHolder) return;
        // A click in the player's own inventory below the editor has a different holder, so it
        // returns here without being cancelled.
        if (!(inventoryHolder instanceof MineHolder)) return;
        MineHolder mineHolder = (MineHolder) inventoryHolder;
        // Number-key clicks are cancelled and go no further, so no item can be swapped out.
        if (event.getClick().equals(ClickType.NUMBER_KEY)) {
            event.setCancelled(true);
            return;
        }
        ItemStack clickedItem = event.getCurrentItem();
        // A null item returns before the event is cancelled.
        if (null == clickedItem) return;
        event.setCancelled(true);
        if (clickedItem.getType().equals(Material.REDSTONE_BLOCK)) {
            player.closeInventory();
            player.updateInventory();
            player.sendMessage(ChatColor.RED + "Editing mine has been canceled.");
            return;
        }
        if (clickedItem.getType().equals(Material.EMERALD_BLOCK)) {
            Map<String, Integer> chanceMap = new HashMap<>();
            // event.getInventory() is the top inventory, which is the editor itself. Only the
            // seven listed ore types are read, each keyed by its enum name such as DIAMOND_ORE. If
            // an ore appears twice, the chance from its last slot wins.
            for (ItemStack itemStack : event.getInventory().getContents()) {
                if (null == itemStack) continue;
                if (    Material.DIAMOND_ORE.equals(itemStack.getType()) ||
                        Material.EMERALD_ORE.equals(itemStack.getType()) ||
                        Material.GOLD_ORE.equals(itemStack.getType()) ||
                        Material.IRON_ORE.equals(itemStack.getType()) ||
                        Material.COAL_ORE.equals(itemStack.getType()) ||
                        Material.LAPIS_ORE.equals(itemStack.getType()) ||
                        Material.REDSTONE_ORE.equals(itemStack.getType())) {
                    chanceMap.put(itemStack.getType().toString(), getCurrentChanceFromItem(itemStack));
                }
            }
            try {
                Mine mine = mineManager.find(mineHolder.getName());
                // An unknown name returns silently and leaves the editor open.
                if (null == mine) return;
                mine.setChanceMap(chanceMap);
                // save persists the new map and then runs MineCreator on the mine.
                mineManager.save(mine);
                player.closeInventory();
                player.updateInventory();
                player.sendMessage(ChatColor.GREEN + "Mine has been successfully edited.");
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
                player.sendMessage(ChatColor.RED + "Something goes wrong while editing your mine.");
            }
            return;
        }
        // Any other item, ores included, goes to MineGui.update with its type, and the same
        // inventory object is reused and reopened.
        MineGui mineGui = new MineGui(mineHolder.getName(), mineManager);
        mineGui.setInventory(event.getInventory());
        mineGui.update(clickedItem.getType());
        player.openInventory(mineGui.getInventory());
        player.updateInventory();
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onMineManageDrag(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        InventoryHolder inventoryHolder = event.getInventory().getHolder();
        if (null == inventoryHolder) return;
        if (!(inventoryHolder instanceof MineHolder)) return;
        // A drag event's inventory is the top one, so every drag made while the editor is open is
        // cancelled, even one only over the player's own slots.
        event.setCancelled(true);
    }

    // The chance is read from the first lore line, e.g. "25%".
    private static int getCurrentChanceFromItem(@NotNull ItemStack itemStack) {
        int chance = 0;
        if (null != itemStack) {
            ItemMeta currMeta = itemStack.getItemMeta();
            List<String> currLore = currMeta.getLore();
            if (null != currLore && 1 <= currLore.size()) {
                // Missing or empty lore gives 0, and "25%" becomes 25. Text that is still not a
                // number after the % is removed makes parseInt throw NumberFormatException.
                chance = Integer.parseInt(currLore.get(0).replace("%", ""));
            }
        }
        return chance;
    }
}
