// Stand-in for the persistence library dev.strawhats.persist (stubs/): YAML files under the
// plug-in's data folder, at path alone or at path + name + ".yml".
package dev.strawhats.persist.storage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class YmlStorage {
    private final String path;
    private final Plugin plugin;

    public YmlStorage(String path, Plugin plugin) {
        this.path = path;
        this.plugin = plugin;
    }

    /** The file, created empty with its folders when it is missing. */
    public File open(String name) throws IOException {
        File file = file(name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** The file loaded, or null when it doesn't exist. */
    public YamlConfiguration loadConfig(String name) throws IOException, InvalidConfigurationException {
        File file = file(name);
        if (!file.exists()) {
            return null;
        }
        YamlConfiguration config = new YamlConfiguration();
        config.load(file);
        return config;
    }

    private File file(String name) {
        return new File(plugin.getDataFolder(), null == name ? path : path + name + ".yml");
    }
}
