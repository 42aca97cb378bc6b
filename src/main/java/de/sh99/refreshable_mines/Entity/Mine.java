/*
 * Describes a mine as a name, the marked area it covers, a UUID and a map of ore weights keyed by
 * Material names. The first two constructors start all seven listed ore weights at zero, while the
 * third stores a supplied map as it is. The UUID may be left unset and is created the first time
 * it is requested.
 */
package de.sh99.refreshable_mines.Entity;

import com.sun.istack.internal.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;

public class Mine {

    private String name;
    private UUID uuid;
    private MarkedLocation markedLocation;
    /**
     * Keys are Material.toString() values such as COAL_ORE and values are integer weights; a mine
     * from the first two constructors has seven entries, all 0.
     */
    private Map<String, Integer> chanceMap;

    public Mine(@NotNull String name, @NotNull MarkedLocation markedLocation) {
        this.name = name;
        this.markedLocation = markedLocation;
        // Left null here so that getUuid creates one lazily on its first call.
        this.uuid = null;
        this.chanceMap = new HashMap<>();

        this.chanceMap.put(Material.COAL_ORE.toString(), 0);
        this.chanceMap.put(Material.IRON_ORE.toString(), 0);
        this.chanceMap.put(Material.GOLD_ORE.toString(), 0);
        this.chanceMap.put(Material.LAPIS_ORE.toString(), 0);
        this.chanceMap.put(Material.REDSTONE_ORE.toString(), 0);
        this.chanceMap.put(Material.DIAMOND_ORE.toString(), 0);
        this.chanceMap.put(Material.EMERALD_ORE.toString(), 0);
    }

    public Mine(@NotNull String name, @NotNull MarkedLocation markedLocation, @NotNull UUID uuid) {
        this.name = name;
        this.markedLocation = markedLocation;
        this.uuid = uuid;
        this.chanceMap = new HashMap<>();

        this.chanceMap.put(Material.COAL_ORE.toString(), 0);
        this.chanceMap.put(Material.IRON_ORE.toString(), 0);
        this.chanceMap.put(Material.GOLD_ORE.toString(), 0);
        this.chanceMap.put(Material.LAPIS_ORE.toString(), 0);
        this.chanceMap.put(Material.REDSTONE_ORE.toString(), 0);
        this.chanceMap.put(Material.DIAMOND_ORE.toString(), 0);
        this.chanceMap.put(Material.EMERALD_ORE.toString(), 0);
    }

    public Mine(@NotNull String name, @NotNull MarkedLocation markedLocation, @NotNull UUID uuid, @NotNull Map<String, Integer> chanceMap) {
        this.name = name;
        this.markedLocation = markedLocation;
        this.uuid = uuid;
        // The map is assigned by reference, so later changes the caller makes to it show up in
        // this mine.
        this.chanceMap = chanceMap;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Get saved uuid or generate a new one if there isn't one and return it
     */
    public UUID getUuid() {
        // After the first call generates a UUID, every later call returns that same value for the
        // life of this object.
        if (null == this.uuid) {
            this.uuid = UUID.randomUUID();
        }

        return this.uuid;
    }

    public MarkedLocation getLocation() {
        return this.markedLocation;
    }

    /**
     * Returns the live map rather than a copy, so edits made through it change this mine directly.
     */
    public Map<String, Integer> getChanceMap() {
        return this.chanceMap;
    }

    public void setChanceMap(Map<String, Integer> chanceMap) {
        this.chanceMap = chanceMap;
    }
}
