/*
 * Holds the two corner locations of an area and converts them to and from the lore lines of an
 * item, so the corners can be carried on the marking tool. from scans the lore for lines
 * containing start: and stop:, and to writes one line for each non-null corner through
 * MineCreator's location string helpers. Either corner may stay null until both are set, which
 * hasBothLocations reports.
 */
package de.sh99.refreshable_mines.Entity;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Utils.MineCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.libs.jline.internal.Nullable;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MarkedLocation {

    private Location start;
    private Location stop;

    public MarkedLocation() {
        this.start = null;
        this.stop = null;
    }

    public MarkedLocation(@Nullable Location start, @Nullable Location stop) {
        this.start = start;
        this.stop = stop;
    }

    public Location getStart() {
        return this.start;
    }

    public void setStart(Location start) {
        this.start = start;
    }

    public Location getStop() {
        return this.stop;
    }

    public void setStop(Location stop) {
        this.stop = stop;
    }

    /**
     * True only when both corners are non-null; it does not check that the two locations differ.
     */
    public boolean hasBothLocations() {
        return (null != start && null != stop);
    }

    /**
     * Parse ItemStack Entity and creating MarkedLocation object from its lore
     */
    public static MarkedLocation from(@NotNull ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();

        if (null == itemMeta) {
            return null;
        }

        List<String> lore = itemMeta.getLore();

        // An item with meta but no lore yields an empty MarkedLocation rather than null, so
        // callers still need hasBothLocations to tell whether an area was marked.
        if (null == lore) {
            return new MarkedLocation();
        }

        Location start = null;
        Location stop = null;

        // Each line is tested for start: first, so a line containing both labels sets start; if
        // several lines match the same label, the last one wins.
        for (String locStr : lore) {
            if (locStr.contains("start:")) {
                start = MineCreator.getLocationFromString(locStr);
            } else if (locStr.contains("stop:")) {
                stop = MineCreator.getLocationFromString(locStr);
            }
        }

        return new MarkedLocation(start, stop);
    }

    /**
     * Parse this MarkedLocation to a new ItemStack with given Material
     */
    public ItemStack to(@NotNull Material material) {
        ItemStack itemStack = new ItemStack(material, 1);
        ItemMeta itemMeta = itemStack.getItemMeta();

        // Null is returned when the material gives no meta; otherwise a null corner is simply left
        // out of the lore.
        if (null == itemMeta) {
            return null;
        }

        List<String> lore = new ArrayList<>();

        if (null != start) {
            lore.add(MineCreator.getStringFromLocation("start", start));
        }
        if (null != stop) {
            lore.add(MineCreator.getStringFromLocation("stop", stop));
        }

        itemMeta.setLore(lore);

        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
