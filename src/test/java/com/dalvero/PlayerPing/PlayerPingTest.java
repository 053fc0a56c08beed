/*
 * Runs the plugin end to end on the fake 1.12 server. Each test starts a fresh server with the
 * plugin's folder under a temporary directory. It joins Alice at 42 ms and Bob at 120 ms, then
 * types commands and checks the exact chat lines, list names and tab header and footer that
 * result. Messages are collected per receiver, so a test reads either the console's list or Bob's.
 * Timer tests change a ping and call tick once so the plugin's repeating tasks run.
 */
package com.dalvero.PlayerPing;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerPingTest {

    /**
     * Expected before each prefixed plugin reply, written in translated § colour codes.
     */
    private static final String PREFIX = "§8[§bPing§8] ";

    @TempDir
    File plugins;
    CraftServer server;
    CraftPlayer bob;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new CraftServer();
        server.start(plugins);
        // Join handlers run on each join, so Bob's list already holds his welcome line until type
        // clears it.
        server.join("Alice", 42);
        bob = server.join("Bob", 120);
    }

    private List<String> type(List<String> messages, String... commands) {
        messages.clear();
        for (String command : commands) {
            // The list passed in picks the sender by identity, not contents: the console's own
            // list sends as the console, and any other list sends as Bob.
            server.dispatch(messages == server.messages ? server : bob, command);
        }
        return messages;
    }

    @Test
    void startWritesConfigAndStopDisables() {
        assertTrue(new File(plugins, "PlayerPing/config.yml").exists());
        server.disablePlugin(server.plugin);
        // Disabling is expected to clear the static instance.
        assertNull(PlayerPing.getInstance());
    }

    @Test
    void runsFrom1_8Up() throws ReflectiveOperationException {
        // This subclass's package ends in v1_10_R1, so the matching version-specific manager
        // should be chosen.
        new org.bukkit.craftbukkit.v1_10_R1.CraftServer().start(plugins);
        assertTrue(PlayerPing.getNMSManager() instanceof com.dalvero.PlayerPing.nms.v1_10_R1.NMSManagerImpl);
        // v1_7_R4 is below 1.8, so starting here is expected to leave no instance.
        new org.bukkit.craftbukkit.v1_7_R4.CraftServer().start(plugins);
        assertNull(PlayerPing.getInstance());
    }

    @Test
    void ownPing() {
        // A non-op with no argument gets his own ping.
        assertEquals(asList(PREFIX + "§7Bob, your ping: §a120ms"), type(bob.messages, "pingc"));
    }

    @Test
    void otherPing() {
        bob.op = true;
        // alice must find Alice regardless of case, naming yourself gives the own-ping wording,
        // and an unknown name gives Not online.
        assertEquals(asList(PREFIX + "§7Alice's ping: §a42ms", PREFIX + "§7Bob, your ping: §a120ms", PREFIX + "§cNot online."), type(bob.messages, "pingc alice", "pingc Bob", "pingc Carol"));
    }

    @Test
    void consolePing() {
        // The console has no ping of its own, so a bare pingc only prints usage.
        assertEquals(asList(PREFIX + "§7Usage: pingc <player>", PREFIX + "§7Bob's ping: §a120ms", PREFIX + "§cNot online."), type(server.messages, "pingc", "pingc Bob", "pingc Carol"));
    }

    @Test
    void help() {
        // An unknown pp subcommand with extra words falls back to the two help lines, which carry
        // no prefix.
        assertEquals(asList("§b/pingc [player]", "§b/pp version|reload"), type(bob.messages, "playerping a b"));
    }

    @Test
    void version() {
        assertEquals(asList(PREFIX + "§7PlayerPing §a1.0"), type(server.messages, "pp v"));
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        Path config = plugins.toPath().resolve("PlayerPing/config.yml");
        // Replaces ': &a' with ' "\ &a' so the message templates contain a quote and a backslash;
        // both must survive the reload and the JSON escaping of the tab footer.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(": &a", " \"\\ &a").getBytes("UTF-8"));
        bob.op = true;
        assertEquals(asList(PREFIX + "§7PlayerPing 1.0 reloaded.", PREFIX + "§7Bob, your ping \"\\ §a120ms"), type(bob.messages, "pp rl", "pingc"));
        // One tick runs the tab-list task, which rebuilds the footer from the reloaded config.
        server.tick();
        assertEquals("§7Bob \"\\ §a120ms", bob.getHandle().playerConnection.footer);
    }

    @Test
    void deniedWithoutPermission() {
        // With the permission defaults removed, non-op Bob must be refused for all five command
        // forms.
        server.plugin.getDescription().getPermissions().clear();
        assertEquals(Collections.nCopies(5, PREFIX + "§cNo permission."), type(bob.messages, "pingc", "pingc Alice", "pp", "pp version", "pp reload"));
    }

    @Test
    void joinMessage() {
        // The welcome line sent on join is Bob's only message before any command.
        assertEquals(asList("§7Welcome Bob, ping §a120ms"), bob.messages);
    }

    @Test
    void joinTabList() {
        assertEquals("§bPlayerPing", bob.getHandle().playerConnection.header);
        assertEquals("§7Bob: §a120ms", bob.getHandle().playerConnection.footer);
    }

    @Test
    void listNameTimer() {
        // Changing the handle's ping and ticking once should refresh the list name from the new
        // value.
        bob.getHandle().ping = 80;
        server.tick();
        assertEquals("§fBob §a80ms", bob.listName);
    }

    @Test
    void tabListTimer() {
        // The same single tick should also rebuild the tab footer with the new ping.
        bob.getHandle().ping = 80;
        server.tick();
        assertEquals("§7Bob: §a80ms", bob.getHandle().playerConnection.footer);
    }
}
