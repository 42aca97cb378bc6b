/*
 * Keeps the list of mine names under the key mines in one YAML file, which is opened through
 * YmlStorage with a null name.
 */
package de.sh99.refreshable_mines.Storage;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.Mine;

import dev.strawhats.persist.storage.PersistenceStorage;
import dev.strawhats.persist.storage.YmlStorage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class MineListStorage extends YmlStorage implements PersistenceStorage {
    public MineListStorage(String path, Plugin plugin) {
        super(path, plugin);
    }

    public List<String> getAll() throws IOException, InvalidConfigurationException {
        File file = open(null);
        if (null == file) return null;

        YamlConfiguration storage = loadConfig(null);
        if (null == storage) return null;
        // A missing file, configuration or key each give null, so callers must handle null rather
        // than an empty list.
        if (null == storage.get("mines")) return null;

        // The cast is unchecked, so entries are assumed to be strings.
        return (List<String>) storage.get("mines");
    }

    public void add(@NotNull Mine mine) throws IOException, InvalidConfigurationException {
        // The current list is read, the name is appended without a duplicate check, and the whole
        // list is written back.
        List<String> mines = getAll();
        if (null == mines) {
            mines = new ArrayList<>();
        }

        File file = open(null);
        if (null == file) return;
        YamlConfiguration storage = loadConfig(null);

        mines.add(mine.getName());

        storage.set("mines", mines);
        storage.save(file);
    }
}
