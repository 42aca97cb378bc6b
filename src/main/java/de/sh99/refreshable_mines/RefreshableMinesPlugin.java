/*
 * Starts the mine plugin on top of the persistence base class, declaring no SQL need and support
 * for version 1.16. On enable it makes sure the config has a period setting, then connects the
 * mine command, its tab completer and two listeners to one MineManager. It also starts a repeating
 * task that runs MineCreator.create for every stored mine, using the period setting for both the
 * first delay and the interval.
 */
package de.sh99.refreshable_mines;

import de.sh99.refreshable_mines.Command.MineCommand;
import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.Listener.MarkLocationListener;
import de.sh99.refreshable_mines.Listener.MineGuiListener;
import de.sh99.refreshable_mines.Manager.MineManager;
import de.sh99.refreshable_mines.Storage.MineListStorage;
import de.sh99.refreshable_mines.Storage.MineStorage;
import de.sh99.refreshable_mines.TabCompleter.MineTabCompleter;
import de.sh99.refreshable_mines.Utils.MineCreator;

import dev.strawhats.persist.PersistenceJavaPlugin;
import dev.strawhats.persist.PersistencePlugin;
import dev.strawhats.persist.VersionedPlugin;

import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class RefreshableMinesPlugin extends PersistenceJavaPlugin implements VersionedPlugin, PersistencePlugin {

    @Override
    public boolean needSql() {
        return false;
    }

    @Override
    public void configDeclarations() {
    }

    @Override
    public PersistenceJavaPlugin definePlugin() {
        return this;
    }

    @Override
    public void versionDeclarations() {
        addSupportedVersion("1.16");
    }

    @Override
    public void onUnversionedEnable() {
        // The config is saved before the default is applied and again after, so the file exists on
        // disk and then also contains the period key.
        this.saveConfig();
        FileConfiguration config = this.getConfig();
        config = this.setDefaultConfig(config);
        this.saveConfig();

        MineManager mineManager = this.getMineManager();

        if (null == mineManager) {
            return;
        }

        // The command executor, tab completer and GUI listener all share the one manager created
        // above.
        this.getCommand("mine").setExecutor(new MineCommand(mineManager));
        this.getCommand("mine").setTabCompleter(new MineTabCompleter(mineManager));

        this.getServer().getPluginManager().registerEvents(new MarkLocationListener(), this);
        this.getServer().getPluginManager().registerEvents(new MineGuiListener(mineManager), this);

        // Periodically refresh every stored mine; the period is configured in seconds
        new BukkitRunnable() {
            @Override
            public void run() {
                try {
                    // A new manager is built on every run instead of reusing the one created at
                    // enable.
                    MineManager mineManager = getMineManager();

                    List<String> mineNames = mineManager.getMineNames();

                    if (null == mineNames) {
                        return;
                    }

                    // The try wraps the whole loop, so an exception from any mine ends the current
                    // run, and the remaining mines wait for the next one.
                    for (String mineName : mineNames) {
                        if (null == mineName) {
                            continue;
                        }

                        Mine mine = mineManager.find(mineName);

                        if (null == mine) {
                            continue;
                        }

                        MineCreator mineCreator = new MineCreator(mine);
                        mineCreator.create();
                    }
                } catch (IOException | InvalidConfigurationException e) {
                    e.printStackTrace();
                }
            }
        }.runTaskTimer(this, 20 * config.getInt("period", 1), 20 * config.getInt("period", 1));
    }

    @Override
    public void onVersionedEnable() {

    }

    /**
     * Create MineManager
     */
    public MineManager getMineManager() {
        // Each call creates new storage objects over the mine folder and the mine list file, and a
        // new manager around them.
        MineStorage mineStorage = new MineStorage("/mine/", this);
        MineListStorage mineListStorage = new MineListStorage("/minelist.yml", this);
        return new MineManager(mineStorage, mineListStorage);
    }

    /**
     * Set default config data for plugin if there are no values set
     */
    public FileConfiguration setDefaultConfig(FileConfiguration config) {
        // Only a missing key is set to 1 second; any value that already exists is kept unchanged.
        if (null == config.get("period")) {
            config.set("period", 1);
        }
        return config;
    }
}
