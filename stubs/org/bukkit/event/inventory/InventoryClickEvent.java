// Stand-in for the Bukkit API (stubs/): a click on a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(Player player, Inventory inventory, int slot, ClickType click) {
        super(player, inventory);
        this.slot = slot;
        this.click = click;
    }

    public Inventory getClickedInventory() {
        return getInventory();
    }

    public ClickType getClick() {
        return click;
    }

    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }
}
