package de.sh99.refreshable_mines.Exception.MarkedLocation;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.MarkedLocation;
import de.sh99.refreshable_mines.Exception.MarkedLocationException;

/**
 * Thrown when at least one corner of the MarkedLocation is not set.
 */
public class LeastOneEmptyMarkedLocationException extends MarkedLocationException {

    public LeastOneEmptyMarkedLocationException(@NotNull MarkedLocation markedLocation) {
        super(markedLocation);
    }
}
