/*
 * Writes a mine to its own YAML file, opened by the mine's name, and reads it back into a Mine.
 * persist stores the name, both corners as strings, the UUID and the ore chances. get parses the
 * corners with MineCreator.getLocationFromString and rebuilds the Mine. It deletes a file that
 * loads to null or has no name.
 */
package de.sh99.refreshable_mines.Storage;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.MarkedLocation;
import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.Utils.MineCreator;

import dev.strawhats.persist.storage.PersistenceStorage;
import dev.strawhats.persist.storage.YmlStorage;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class MineStorage extends YmlStorage implements PersistenceStorage {
    public MineStorage(String path, Plugin plugin) {
        super(path, plugin);
    }

    public void persist(@NotNull Mine mine) throws IOException, InvalidConfigurationException {
        File file = open(mine.getName());
        if (null == file) return;
        YamlConfiguration storage = loadConfig(mine.getName());

        storage.set("name", mine.getName());
        // Locations are stored as "<prefix>:x_y_z_worldUid"
        storage.set("start", "start:" + mine.getLocation().getStart().getX()
                + "_" + mine.getLocation().getStart().getY()
                + "_" + mine.getLocation().getStart().getZ()
                + "_" + (mine.getLocation().getStart().getWorld().getUID().toString()));
        storage.set("stop", "stop:" + mine.getLocation().getStop().getX()
                + "_" + mine.getLocation().getStop().getY()
                + "_" + mine.getLocation().getStop().getZ()
                + "_" + (mine.getLocation().getStop().getWorld().getUID().toString()));
        storage.set("uuid", mine.getUuid().toString());
        // Each chance is written under chances.<ore>, and then the whole map is set at chances as
        // well.
        for (String key : mine.getChanceMap().keySet()) {
            storage.set("chances." + key, mine.getChanceMap().get(key));
        }
        storage.set("chances", mine.getChanceMap());
        storage.save(file);
    }

    public Mine get(@NotNull String name) throws IOException, InvalidConfigurationException {
        File file = open(name);
        if (null == file) return null;
        YamlConfiguration storage = loadConfig(name);
        // The file is deleted and null returned, so callers see the same result as for an unknown
        // mine.
        if (null == storage) {
            file.delete();
            return null;
        }

        if (null == storage.get("name")) {
            file.delete();
            return null;
        }

        MarkedLocation markedLocation = new MarkedLocation();
        markedLocation.setStart(MineCreator.getLocationFromString((String) storage.get("start")));
        markedLocation.setStop(MineCreator.getLocationFromString((String) storage.get("stop")));

        // The stored UUID is passed in, so the loaded Mine has the UUID it was saved with. A
        // missing uuid key makes UUID.fromString throw.
        Mine mine = new Mine((String) storage.get("name"), markedLocation, UUID.fromString((String) storage.get("uuid")));
        Map<String, Integer> map = mine.getChanceMap();

        // Only keys already in the new Mine's chance map are read, and each keeps its current
        // value when the file lacks it. Ores stored in the file but absent from that map are not
        // loaded.
        for (String key : mine.getChanceMap().keySet()) {
            map.put(key, (Integer) storage.get("chances." + key, mine.getChanceMap().get(key)));
        }

        mine.setChanceMap(map);

        return mine;
    }
}
