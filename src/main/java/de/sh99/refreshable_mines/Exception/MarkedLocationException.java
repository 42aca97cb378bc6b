/*
 * Checked exception that keeps the MarkedLocation it concerns, so that a handler can read it back
 * through getMarkedLocation.
 */
package de.sh99.refreshable_mines.Exception;

import com.sun.istack.internal.NotNull;

import de.sh99.refreshable_mines.Entity.MarkedLocation;

public class MarkedLocationException extends Exception {

    private MarkedLocation markedLocation;

    public MarkedLocationException(@NotNull MarkedLocation markedLocation) {
        this.markedLocation = markedLocation;
    }

    public MarkedLocation getMarkedLocation() {
        return this.markedLocation;
    }
}
