/*
 * Handles the mine command for operators: the first argument picks create, refresh or manage, and
 * the second argument names the mine. Create reads the corners stored in the lore of the wooden
 * pickaxe held in the main hand through MarkedLocation.from, then passes them to MineManager.add.
 * Refresh looks the mine up with MineManager.find and runs MineCreator.create on it. Manage opens
 * a MineGui inventory built over the same manager, and every action shares the one MineManager
 * given to the constructor.
 */
package de.sh99.refreshable_mines.Command;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.MarkedLocation;
import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.Exception.MarkedLocation.LeastOneEmptyMarkedLocationException;
import de.sh99.refreshable_mines.Gui.MineGui;
import de.sh99.refreshable_mines.Manager.MineManager;
import de.sh99.refreshable_mines.Utils.MineCreator;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MineCommand implements CommandExecutor {

    /**
     * Action names are compared with args[0] in the switch below using exact, case-sensitive
     * string matching.
     */
    public static final String CREATE = "create";
    public static final String REMOVE = "remove";
    public static final String REFRESH = "refresh";
    public static final String MANAGE = "manage";

    private MineManager mineManager;

    public MineCommand(@NotNull MineManager mineManager) {
        this.mineManager = mineManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for the console and other non-player senders makes Bukkit show the
        // command's usage text instead of running it.
        if (!(sender instanceof Player)) {
            return false;
        }

        Player player = (Player) sender;

        if (!player.isOp()) {
            player.sendMessage(ChatColor.RED + "You aren't permitted to use this command.");
            return true;
        }

        // When there are no arguments, or when a case below finds no mine name in args[1], the
        // command returns true and sends no message.
        if (args.length <= 0) {
            return true;
        }

        String action = args[0];

        switch (action) {
            case CREATE:
                if (args.length <= 1) {
                    return true;
                }

                // Only the item type is checked here; whether the pickaxe carries any stored
                // corners is decided by the lore parse that follows.
                if (!player.getInventory().getItemInMainHand().getType().equals(Material.WOODEN_PICKAXE)) {
                    player.sendMessage(ChatColor.RED + "You need to hold the wooden pickaxe in your hands, which markes the location before.");
                    return true;
                }

                ItemStack woodenPickaxe = player.getInventory().getItemInMainHand();
                MarkedLocation markedLocation = MarkedLocation.from(woodenPickaxe);

                // from returns null only when the item has no meta at all; a pickaxe whose lore
                // lacks corners still gives a MarkedLocation with null ends, and the manager's
                // rejection of that case is caught below.
                if (null == markedLocation) {
                    player.sendMessage(ChatColor.RED + "You need to mark an area before using this command.");
                    return true;
                }

                String name = args[1];

                try {
                    mineManager.add(name, markedLocation);

                    player.sendMessage(ChatColor.GREEN + "Mine " + ChatColor.GOLD + name + ChatColor.GREEN + " has been created.");
                } catch (LeastOneEmptyMarkedLocationException e) {
                    player.sendMessage(ChatColor.RED + "You need to define exacly 2 different locations to create a new mine.");
                    return true;
                }
                return true;
            case REFRESH:
                if (args.length <= 1) {
                    return true;
                }

                String refreshName = args[1];

                try {
                    Mine mine = mineManager.find(refreshName);

                    if (null == mine) {
                        player.sendMessage(ChatColor.RED + "There is no existing mine with this name.");
                        return true;
                    }

                    // This is the same MineCreator.create step that the plugin's repeating task
                    // runs for every stored mine, here triggered for one mine on demand.
                    MineCreator mineCreator = new MineCreator(mine);
                    mineCreator.create();

                    player.sendMessage(ChatColor.GREEN + "Mine " + ChatColor.GOLD + refreshName + ChatColor.GREEN + " has been refreshed.");
                } catch (InvalidConfigurationException | IOException e) {
                    e.printStackTrace();

                    player.sendMessage(ChatColor.RED + "You need to define exacly 2 different locations to create a new mine.");
                    return true;
                }
                return true;
            case MANAGE:
                if (args.length <= 1) {
                    return true;
                }

                String manageName = args[1];

                // The GUI is built for whatever name was typed, with no existence check here, and
                // update runs before openInventory so the player sees the updated inventory.
                MineGui mineGui = new MineGui(manageName, mineManager);
                mineGui.update();

                player.openInventory(mineGui.getInventory());
                player.updateInventory();
                return true;
            // Any action without a case of its own breaks out of the switch to the shared error
            // message below.
            default:
                break;
        }

        player.sendMessage(ChatColor.RED + "This action is not provided in this command.");
        return true;
    }
}
