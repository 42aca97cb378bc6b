/*
 * Marks an inventory as a mine editor by carrying the mine's name, so listeners can recognise it
 * by its type and read the name back.
 */
package de.sh99.refreshable_mines.InventoryHolder;

import com.sun.istack.internal.NotNull;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class MineHolder implements InventoryHolder {

    private String name;

    public MineHolder(@NotNull String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Inventory getInventory() {
        return null;
    }
}
