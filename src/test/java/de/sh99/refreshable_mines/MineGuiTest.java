/*
 * Drives the mine editor through the test console: each test starts a new server in a temporary
 * folder, creates mine "a" over the 48-block box, then opens the editor with /mine manage and
 * clicks slots by number. The tests check the printed listing, the 5-point steps on an ore and the
 * wrap to 0 after 100, that Save writes the chances to the mine's YAML file and refills the box,
 * that Cancel leaves the file unchanged, and that every click or drag in the editor is cancelled.
 */
package de.sh99.refreshable_mines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MineGuiTest {

    @TempDir
    File folder;

    Console console;

    @BeforeEach
    void createMine() throws Exception {
        console = new Console(folder);
        console.createMine("a");
    }

    @Test
    void manageOpensTheEditorWithTheStoredChances() {
        // A new mine stores 0 for every ore, so all seven read 0%.
        assertEquals("Inventory a\n0 COAL_ORE [0%]\n1 IRON_ORE [0%]\n2 GOLD_ORE [0%]\n3 LAPIS_ORE [0%]\n4 REDSTONE_ORE [0%]\n"
                + "5 DIAMOND_ORE [0%]\n6 EMERALD_ORE [0%]\n7 EMERALD_BLOCK \"Save\"\n8 REDSTONE_BLOCK \"Cancel\"\n",
                console.type("/mine manage a"));
    }

    @Test
    void clickingAnOreRaisesItsChanceUpTo100ThenBackTo0() {
        console.type("/mine manage a", "click 1");
        // One click on IRON_ORE and two on COAL_ORE give 5% and 10%; a click changes only its own
        // slot.
        assertTrue(console.type("click 0", "click 0").contains("0 COAL_ORE [10%]\n1 IRON_ORE [5%]\n"));
        // Clicks 3 to 20 bring COAL_ORE to 20 × 5 = 100%, the highest value kept; the next click
        // on it wraps to 0.
        for (int click = 3; click <= 20; click++) {
            console.type("click 0");
        }
        assertTrue(console.type("click 2").contains("0 COAL_ORE [100%]\n1 IRON_ORE [5%]\n2 GOLD_ORE [5%]\n"));
        assertTrue(console.type("click 0").contains("0 COAL_ORE [0%]\n"));
    }

    @Test
    void saveStoresTheChancesAndRebuildsTheMine() throws Exception {
        console.type("/mine manage a");
        for (int click = 1; click <= 20; click++) {
            console.type("click 0");
        }
        // With COAL_ORE at 100%, every roll below 100 picks coal, so all 48 blocks become coal
        // ore.
        assertEquals("Mine has been successfully edited.\nEvent cancelled.\nCOAL_ORE 48\n", console.type("click 7", "blocks"));
        YamlConfiguration mine = new YamlConfiguration();
        mine.load(new File(folder, "RefreshableMines/mine/a.yml"));
        assertEquals(100, mine.get("chances.COAL_ORE"));
        // Save closed the editor, so another click finds no open inventory.
        assertEquals("No inventory is open.\n", console.type("click 7"));

        // Mine b was never created: Save is cancelled without the success message, the editor
        // stays open and no file is written.
        console.type("/mine manage b");
        assertEquals("Event cancelled.\n", console.type("click 7"));
        assertTrue(console.type("click 0").startsWith("Inventory b\n0 COAL_ORE [5%]\n"));
        assertFalse(new File(folder, "RefreshableMines/mine/b.yml").exists());
    }

    @Test
    void cancelClosesTheEditorAndKeepsTheChances() throws Exception {
        console.type("/mine manage a", "click 0");
        assertEquals("Editing mine has been canceled.\nEvent cancelled.\nNo inventory is open.\n", console.type("click 8", "click 0"));
        YamlConfiguration mine = new YamlConfiguration();
        mine.load(new File(folder, "RefreshableMines/mine/a.yml"));
        // The editor showed 5% for coal, but after Cancel the file still holds 0.
        assertEquals(0, mine.get("chances.COAL_ORE"));
    }

    @Test
    void nothingCanBeTakenOutOfTheEditor() {
        console.type("/mine manage a");
        // The click also prints the updated inventory first, so only the end is checked.
        assertTrue(console.type("click 3").endsWith("Event cancelled.\n"));
        assertEquals("Event cancelled.\n", console.type("click 3 NUMBER_KEY"));
        assertEquals("Event cancelled.\n", console.type("drag"));
    }
}
