package de.sh99.refreshable_mines;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.Main;

/**
 * Starts the stand-in server on a folder, with the plug-in enabled, and types lines at it.
 */
class Console {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Main main;

    Console(File pluginsFolder) throws Exception {
        main = new Main(pluginsFolder, new PrintStream(printed, true));
    }

    /** Types the lines and returns what they printed. */
    String type(String... lines) {
        printed.reset();
        for (String line : lines) {
            main.type(line);
        }
        return printed.toString();
    }

    /** Marks 0 64 0 and 3 66 3, a box of 48 blocks, and creates the mine from them. */
    String createMine(String name) {
        return type("op", "hold WOODEN_PICKAXE", "tp 0 64 0", "left", "tp 3 66 3", "right", "/mine create " + name);
    }
}
