// Stand-in for the Bukkit API (stubs/): a world that keeps the blocks set in it (AIR elsewhere) and
// whose UID is derived from its name, so a restarted server finds the same world again.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public UUID getUID() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public void setType(int x, int y, int z, Material type) {
        if (Material.AIR == type) {
            blocks.remove(x + "," + y + "," + z);
        } else {
            blocks.put(x + "," + y + "," + z, type);
        }
    }

    /** Not Bukkit's: how many blocks of each material other than AIR the world holds. */
    public Map<Material, Integer> countBlocks() {
        Map<Material, Integer> counts = new TreeMap<>();
        for (Material type : blocks.values()) {
            counts.merge(type, 1, Integer::sum);
        }
        return counts;
    }
}
