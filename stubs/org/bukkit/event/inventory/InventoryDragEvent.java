// Stand-in for the Bukkit API (stubs/): a drag over the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryInteractEvent {
    public InventoryDragEvent(Player player, Inventory inventory) {
        super(player, inventory);
    }
}
