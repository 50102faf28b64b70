/*
 * Runs the server in a separate JVM for each call: run writes an optional config file, starts
 * net.minecraft.server.Main on the test gun folder with the temp directory as its working
 * directory, feeds it console lines and returns the printed output plus the resulting config file.
 * System properties such as dev mode reach the child JVM through JAVA_TOOL_OPTIONS.
 */
package org.torsarel.just_enough_tacz;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StandInServerTest {
    @TempDir
    Path dir;

    /** Returns what the server printed, then its config file. */
    String run(String config, String console, String options) throws IOException {
        Path file = Files.createDirectories(dir.resolve("config")).resolve("justEnoughTaCZ.toml");
        if (config != null) Files.writeString(file, config);
        ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main", new File("src/test/resources/guns").getAbsolutePath());
        builder.environment().put("JAVA_TOOL_OPTIONS", options);
        Process server = builder.directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing stdin ends the server's console loop, so the process exits and readAllBytes
        // below can return.
        try (Writer in = server.outputWriter()) {
            in.write(console);
        }
        // Output comes first and the config text is appended, so one contains check can match
        // either.
        return new String(server.getInputStream().readAllBytes()) + Files.readString(file);
    }

    @Test
    void startWritesDefaultsAndKeepsValuesInTheFile() throws IOException {
        assertTrue(run(null, "", "").contains("_data)\ndeletedGuns = [\"nmw2:x12_data\"]\n# List of white listed guns. (must be: <gunpack_id>:<name>)\nwhiteList = []"));
        assertTrue(run("deletedGuns = ['nmw2:b_data']", "", "").contains("Loaded: [nmw2:a_data, nmw2:x12_data]"));
    }

    @Test
    void reloadTakesUpTheSavedFile() throws IOException {
        assertTrue(run(null, "jet disable_all\nreload\n", "-Dtorsarel_api.dev_mode=true").contains("Loaded: []\nIndexed: []"));
    }

    @Test
    void blacklistRemovesGunDataByEitherNameAndBlocksIndexByFullId() throws IOException {
        String out = run("deletedGuns = ['nmw2:b', 'nmw2:x12_data', 'a']", "", "");
        // 'a' has no namespace and is rejected. 'nmw2:b' drops b_data's data but not its index
        // entry; only the full id 'nmw2:x12_data' removes a gun from the index.
        assertTrue(out.contains("[JET] wrong gun data: a") && out.contains("Loaded: [nmw2:a_data]\nIndexed: [nmw2:a_data, nmw2:b_data]"));
    }

    @Test
    void whitelistKeepsOnlyListedGunDataAndStillBlocksIndex() throws IOException {
        String out = run("deletedGuns = ['nmw2:a_data']\nwhiteList = ['nmw2:a', 'nmw2:x12_data']", "", "");
        // The whitelist leaves a_data and x12_data loaded, while deletedGuns still keeps a_data
        // out of the index.
        assertTrue(out.contains("[JET] Blocking gun: nmw2:a_data") && out.contains("Loaded: [nmw2:a_data, nmw2:x12_data]\nIndexed: [nmw2:b_data, nmw2:x12_data]"));
        // The two configured entries are logged as four names in the white-list set.
        assertEquals(4, out.split("white list set -> ")[1].split("\n")[0].split(", ").length);
    }

    @Test
    void disableAllOnlyInDevModeWritesRecordedIdsAndAnswersPlayerOrConsole() throws IOException {
        // Without dev mode the command is never registered.
        assertTrue(run(null, "jet disable_all\n", "").contains("Unknown command: jet disable_all"));
        String out = run(null, "/jet disable_all\njet disable_all\n", "-Dtorsarel_api.dev_mode=true");
        assertTrue(out.contains("to Steve: [JET] disabled all TaCZ.\nto console: [JET] disabled all TaCZ."));
        assertTrue(out.contains("deletedGuns = [\"nmw2:a_data\", \"nmw2:b_data\", \"nmw2:x12_data\"]"));
    }
}
