/*
 * Checks that enabling the plug-in writes config.yml with period 1 when the file is missing and
 * keeps a period already in it on the next start. It also checks that a command line without the
 * leading slash answers with the usage line.
 */
package de.sh99.refreshable_mines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RefreshableMinesPluginTest {

    @TempDir
    File folder;

    @Test
    void enableWritesTheDefaultPeriodAndKeepsOne() throws Exception {
        File config = new File(folder, "RefreshableMines/config.yml");
        Console console = new Console(folder);
        assertEquals("period: 1\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        assertEquals("/mine <create|refresh|manage> <name>\n", console.type("mine create x"));

        Files.write(config.toPath(), "period: 5\n".getBytes(StandardCharsets.UTF_8));
        new Console(folder);
        assertEquals("period: 5\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    }
}
