// The stand-in server (stubs/), not CraftBukkit: loads the plug-in that plugin.yml names, enables it
// and lets one player, Steve, act by lines typed on standard input until its end. Every message is
// printed on a line of its own.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    private final PrintStream out;
    private final Server server = new Server();
    private final World world = server.createWorld("world");
    private final CommandSender console;
    private final Player player;

    @SuppressWarnings("unchecked")
    public Main(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        console = new CommandSender(out);
        player = new Player(out, new Location(world, 0, 64, 0));
        Map<String, Object> description;
        // Only main, name and each command's usage are read from plugin.yml; Bukkit's loader also
        // requires a version.
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
            server.addCommand(new PluginCommand(command.getKey(), command.getValue().get("usage")));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
        // onEnable runs right after construction, with no onLoad call first as Bukkit makes.
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main(new File("plugins"), System.out);
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line = reader.readLine(); null != line; line = reader.readLine()) {
            try {
                main.type(line);
            } catch (RuntimeException e) {
                System.out.println("Could not do '" + line + "': " + e);
            }
        }
    }

    /** Carries out one line typed at the console. */
    public void type(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            // Unlike the server's op command, these take no player name and act on the one player.
            case "op":
            case "deop":
                player.setOp("op".equals(words[0]));
                return;
            case "tp":
                player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                return;
            case "hold":
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1]), 1));
                return;
            case "hand":
                out.println(player.getInventory().getItemInMainHand());
                return;
            case "left":
            case "right":
                Action action = "left".equals(words[0]) ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
                fire(new PlayerInteractEvent(player, action, world.getBlockAt(player.getLocation())));
                return;
            case "click":
            case "drag":
                if (null == player.getOpenInventory()) {
                    out.println("No inventory is open.");
                } else {
                    fire("drag".equals(words[0]) ? new InventoryDragEvent(player, player.getOpenInventory())
                            : new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[1]),
                                    ClickType.valueOf(words.length > 2 ? words[2] : "LEFT")));
                }
                return;
            case "break":
                world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.AIR);
                return;
            case "blocks":
                world.countBlocks().forEach((type, count) -> out.println(type + " " + count));
                return;
            case "wait":
                server.tick(20 * Long.parseLong(words[1]));
                return;
            case "tab":
                // The last argument may be empty, as when a player has typed a space and presses tab.
                String[] args = line.replaceFirst("^\\s*tab\\s+\\S+ ?", "").split(" ", -1);
                out.println(server.getPluginCommand(words[1]).tabComplete(player, words[1], args));
                return;
            default:
                PluginCommand command = server.getPluginCommand(words[0].replaceFirst("^/", ""));
                if (null == command) {
                    out.println("Unknown command.");
                    return;
                }
                command.execute(words[0].startsWith("/") ? player : console, command.getName(), Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void fire(Event event) {
        server.getPluginManager().callEvent(event);
        out.println(event.isCancelled() ? "Event cancelled." : "Event not cancelled.");
    }
}
