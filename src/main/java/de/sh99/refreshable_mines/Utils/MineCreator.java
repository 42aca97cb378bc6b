package de.sh99.refreshable_mines.Utils;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.Mine;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Fills a mine's region with ore and stone, and turns locations into "<prefix>:x_y_z_worldUid"
 * strings and back.
 */
public class MineCreator {

    private Mine mine;
    private Random random;

    public MineCreator(@NotNull Mine mine) {
        this.mine = mine;
        this.random = new Random();
    }

    public static String getStringFromLocation(@NotNull String prefix, @NotNull Location location) {
        return prefix + ":" + location.getX()
                + "_" + location.getY()
                + "_" + location.getZ()
                + "_" + location.getWorld().getUID().toString();
    }

    /**
     * Parse a string made by getStringFromLocation; the world is found by its UID
     */
    public static Location getLocationFromString(@NotNull String string) {
        String[] parts = string.substring(string.indexOf(':') + 1).split("_");
        World world = Bukkit.getWorld(UUID.fromString(parts[3]));
        return new Location(world, Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
    }

    /**
     * Set every block between both corners, both included, anew
     */
    public void create() {
        Location start = mine.getLocation().getStart();
        Location stop = mine.getLocation().getStop();
        World world = start.getWorld();

        for (int x = Math.min(start.getBlockX(), stop.getBlockX()); x <= Math.max(start.getBlockX(), stop.getBlockX()); x++) {
            for (int y = Math.min(start.getBlockY(), stop.getBlockY()); y <= Math.max(start.getBlockY(), stop.getBlockY()); y++) {
                for (int z = Math.min(start.getBlockZ(), stop.getBlockZ()); z <= Math.max(start.getBlockZ(), stop.getBlockZ()); z++) {
                    world.getBlockAt(x, y, z).setType(getRandomMaterial());
                }
            }
        }
    }

    /**
     * The first ore whose running sum of chances (percent) is above a roll in [0, 100), else stone
     */
    private Material getRandomMaterial() {
        int roll = random.nextInt(100);
        int sum = 0;

        for (Map.Entry<String, Integer> chance : mine.getChanceMap().entrySet()) {
            sum += chance.getValue();
            if (sum > roll) {
                return Material.valueOf(chance.getKey());
            }
        }

        return Material.STONE;
    }
}
