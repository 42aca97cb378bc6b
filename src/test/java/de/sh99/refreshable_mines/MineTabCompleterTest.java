/*
 * Checks /mine completion before and after mines exist: actions for the first word, no names after
 * manage while none are stored, then stored names narrowed by the typed prefix, and nothing after
 * create.
 */
package de.sh99.refreshable_mines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MineTabCompleterTest {

    @TempDir
    File folder;

    @Test
    void completesActionsAndStoredMineNames() throws Exception {
        Console console = new Console(folder);
        assertEquals("[create, refresh, manage]\n[refresh]\n[]\n", console.type("tab mine ", "tab mine re", "tab mine manage "));
        console.createMine("a");
        console.createMine("b");
        assertEquals("[a, b]\n[b]\n[b]\n[]\n", console.type("tab mine manage ", "tab mine manage b", "tab mine refresh b", "tab mine create "));
    }
}
