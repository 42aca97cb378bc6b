/*
 * Exercises marking corners, creating, refreshing and reloading mines through the test console,
 * each test on a new server in a temporary folder. Marking needs an operator holding the wooden
 * pickaxe, and the marks are carried on that pickaxe. Create stores the mine in
 * RefreshableMines/mine/<name>.yml and its name in minelist.yml, and fills the box with stone
 * while every chance is 0. The tests also cover the refusals of /mine, the periodic refresh and
 * reading a stored location back through MineCreator.
 */
package de.sh99.refreshable_mines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sh99.refreshable_mines.Utils.MineCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MineTest {

    @TempDir
    File folder;

    @Test
    void anOperatorWithTheWoodenPickaxeMarksBothCorners() throws Exception {
        Console console = new Console(folder);
        // No tp comes before the left click, so the first mark is the starting position 0 64 0.
        assertEquals("First position of a refreshable mine has been stored to X:0, Y:64 Z:0.\nEvent cancelled.\n"
                + "Second position of a refreshable mine has been stored to X:3, Y:66 Z:3.\nEvent cancelled.\n",
                console.type("op", "hold WOODEN_PICKAXE", "left", "tp 3 66 3", "right"));
        // The \S+ parts match the world UID, which the pattern leaves open.
        assertTrue(console.type("hand").matches("WOODEN_PICKAXE \\[start:0.0_64.0_0.0_\\S+, stop:3.0_66.0_3.0_\\S+]\n"));

        // Without op, or holding anything but the wooden pickaxe, the click is not cancelled and
        // nothing is stored.
        assertEquals("Event not cancelled.\nWOODEN_PICKAXE\n", console.type("deop", "hold WOODEN_PICKAXE", "left", "hand"));
        assertEquals("Event not cancelled.\nSTONE\n", console.type("op", "hold STONE", "left", "hand"));
    }

    @Test
    void createStoresTheMineAndFillsItsBox() throws Exception {
        Console console = new Console(folder);
        assertTrue(console.createMine("a").endsWith("Mine a has been created.\n"));
        // The box 0..3 × 64..66 × 0..3 holds 4 × 3 × 4 = 48 blocks, all stone because every chance
        // is 0.
        assertEquals("STONE 48\n", console.type("blocks"));

        YamlConfiguration list = new YamlConfiguration();
        list.load(new File(folder, "RefreshableMines/minelist.yml"));
        assertEquals(Arrays.asList("a"), list.get("mines"));
        YamlConfiguration mine = new YamlConfiguration();
        mine.load(new File(folder, "RefreshableMines/mine/a.yml"));
        assertEquals("a", mine.get("name"));
        assertTrue(((String) mine.get("start")).startsWith("start:0.0_64.0_0.0_"));
        assertTrue(((String) mine.get("stop")).startsWith("stop:3.0_66.0_3.0_"));
        // Throws, failing the test, unless the stored uuid is a valid UUID string.
        UUID.fromString((String) mine.get("uuid"));
        assertEquals(Collections.nCopies(7, 0), new ArrayList<>(((Map<?, ?>) mine.get("chances")).values()));
    }

    @Test
    void createNeedsBothCorners() throws Exception {
        Console console = new Console(folder);
        // Only one corner is marked, so create is refused and neither blocks nor a file appear.
        assertTrue(console.type("op", "hold WOODEN_PICKAXE", "left", "/mine create a")
                .endsWith("You need to define exacly 2 different locations to create a new mine.\n"));
        assertEquals("", console.type("blocks"));
        assertFalse(new File(folder, "RefreshableMines/mine/a.yml").exists());
    }

    @Test
    void mineCommandAnswersWhatItCannotDo() throws Exception {
        Console console = new Console(folder);
        assertEquals("You aren't permitted to use this command.\n", console.type("/mine create a"));
        assertEquals("You need to hold the wooden pickaxe in your hands, which markes the location before.\n",
                console.type("op", "/mine create a"));
        // A missing mine name gives no output at all, not even the usage line.
        assertEquals("", console.type("hold WOODEN_PICKAXE", "/mine create"));
        assertEquals("This action is not provided in this command.\n", console.type("/mine remove a"));
    }

    @Test
    void refreshFillsTheMinedOutBlocksAgain() throws Exception {
        Console console = new Console(folder);
        console.createMine("a");
        // Breaking two corners leaves 46 blocks; refresh fills all 48 again.
        assertEquals("STONE 46\n", console.type("break 0 64 0", "break 3 66 3", "blocks"));
        assertEquals("Mine a has been refreshed.\nSTONE 48\n", console.type("/mine refresh a", "blocks"));
        assertEquals("There is no existing mine with this name.\n", console.type("/mine refresh b"));
    }

    @Test
    void everyMineIsRefreshedEachPeriod() throws Exception {
        Console console = new Console(folder);
        console.createMine("a");
        assertEquals("STONE 47\n", console.type("break 1 65 1", "blocks"));
        // A single wait brings the broken block back without any command.
        assertEquals("STONE 48\n", console.type("wait 1", "blocks"));
    }

    @Test
    void aRestartedServerFindsTheStoredMines() throws Exception {
        new Console(folder).createMine("a");
        // A second Console on the same folder acts as a restart; the world's UID depends only on
        // its name, so the stored locations resolve again.
        Console restarted = new Console(folder);
        assertEquals("Mine a has been refreshed.\nSTONE 48\n", restarted.type("op", "/mine refresh a", "blocks"));
    }

    @Test
    void theStoredLocationIsReadBack() throws Exception {
        Console console = new Console(folder);
        // Fractional and negative coordinates: the box spans x 10..12, y 64..65 and z from
        // floor(-3.5) = -4 to -1, so 3 × 2 × 4 = 24 blocks.
        console.type("op", "hold WOODEN_PICKAXE", "tp 10 64 -3.5", "left", "tp 12 65 -1", "right", "/mine create a");
        YamlConfiguration mine = new YamlConfiguration();
        mine.load(new File(folder, "RefreshableMines/mine/a.yml"));

        Location start = MineCreator.getLocationFromString((String) mine.get("start"));
        assertEquals(Arrays.asList(10.0, 64.0, -3.5), Arrays.asList(start.getX(), start.getY(), start.getZ()));
        // Formatting the parsed location again gives the stored string back, so the round trip
        // loses nothing for these values.
        assertEquals(mine.get("start"), MineCreator.getStringFromLocation("start", start));
        assertEquals("STONE 24\n", console.type("blocks"));
    }
}
