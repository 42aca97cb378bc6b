/*
 * Lets an operator record the two corners of a mine by clicking a block while holding a wooden
 * pickaxe that carries marking data. A left click stores the start corner and a right click stores
 * the stop corner. The corner data is read from the held item, changed, and put back in the main
 * hand as a new item.
 */
package de.sh99.refreshable_mines.Listener;

import de.sh99.refreshable_mines.Entity.MarkedLocation;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MarkLocationListener implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockHit(PlayerInteractEvent event) {
        Block clickedBlock = event.getClickedBlock();
        if (null == clickedBlock) return;

        Player player = event.getPlayer();
        if (!player.isOp()) return;

        if (!player.getInventory().getItemInMainHand().getType().equals(Material.WOODEN_PICKAXE)) return;

        ItemStack woodenPickaxe = player.getInventory().getItemInMainHand();

        MarkedLocation markedLocation = MarkedLocation.from(woodenPickaxe);
        if (null == markedLocation) return;

        Action action = event.getAction();
        switch (action) {
            case LEFT_CLICK_BLOCK:
                // The player's own position is stored, not the clicked block's, and it is cloned
                // so the stored Location is a separate copy.
                markedLocation.setStart(player.getLocation().clone());
                // The int casts truncate toward zero, so an X of -3.7 is shown as -3.
                player.sendMessage(ChatColor.GOLD + "" + "First position of a refreshable mine has been stored to X:"
                        + (int) markedLocation.getStart().getX() + ", Y:" + (int) markedLocation.getStart().getY() + " Z:"
                        + (int) markedLocation.getStart().getZ() + "." );
                break;
            case RIGHT_CLICK_BLOCK:
                markedLocation.setStop(player.getLocation().clone());
                player.sendMessage(ChatColor.YELLOW + "" + "Second position of a refreshable mine has been stored to X:"
                        + (int) markedLocation.getStop().getX() + ", Y:" + (int) markedLocation.getStop().getY() + " Z:"
                        + (int) markedLocation.getStop().getZ() + ".");
                break;
        }

        // Any other action on a block also reaches this point, so the item is rebuilt and the
        // event cancelled even when no corner changed.
        woodenPickaxe = markedLocation.to(woodenPickaxe.getType());

        event.setCancelled(true);
        player.getInventory().setItemInMainHand(woodenPickaxe);
        player.updateInventory();
    }
}
