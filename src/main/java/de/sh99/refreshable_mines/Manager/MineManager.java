/*
 * Creates, saves and finds mines by name. It keeps the name list and each mine's own file in step
 * and runs MineCreator after writing.
 */
package de.sh99.refreshable_mines.Manager;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.MarkedLocation;
import de.sh99.refreshable_mines.Entity.Mine;
import de.sh99.refreshable_mines.Exception.MarkedLocation.LeastOneEmptyMarkedLocationException;
import de.sh99.refreshable_mines.Storage.MineListStorage;
import de.sh99.refreshable_mines.Storage.MineStorage;
import de.sh99.refreshable_mines.Utils.MineCreator;

import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Ties the name list, the per-mine files and the placed blocks together. Storage errors are
 * printed, not rethrown, except by save, which leaves them to its caller.
 */
public class MineManager {
    private MineStorage mineStorage;
    private MineListStorage mineListStorage;

    public MineManager(@NotNull MineStorage mineStorage, @NotNull MineListStorage mineListStorage) {
        this.mineStorage = mineStorage;
        this.mineListStorage = mineListStorage;
    }

    /**
     * Both corners are required; if one is missing, this throws before anything is written.
     */
    public void add(@NotNull String name, @NotNull MarkedLocation markedLocation) throws LeastOneEmptyMarkedLocationException {
        if (!markedLocation.hasBothLocations()) throw new LeastOneEmptyMarkedLocationException(markedLocation);
        Mine mine = new Mine(name, markedLocation);

        // The name is listed first, then the file is written, then MineCreator runs. An exception
        // stops the later steps, but the earlier ones stay done. Nothing here stops the same name
        // from being listed twice.
        try {
            mineListStorage.add(mine);
            mineStorage.persist(mine);
            MineCreator mineCreator = new MineCreator(mine);
            mineCreator.create();
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void save(@NotNull Mine mine) throws IOException, InvalidConfigurationException {
        mineStorage.persist(mine);
        MineCreator mineCreator = new MineCreator(mine);
        mineCreator.create();
    }

    public Mine find(@NotNull String name) throws IOException, InvalidConfigurationException {
        // The name list is checked first, so a mine file whose name is not listed is never read. A
        // missing list also gives null.
        List<String> mines = getMineNames();
        if (null == mines || !mines.contains(name)) return null;
        return mineStorage.get(name);
    }

    public List<String> getMineNames() throws IOException, InvalidConfigurationException {
        return  mineListStorage.getAll();
    }
}
