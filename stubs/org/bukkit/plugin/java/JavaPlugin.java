// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private static PluginDescriptionFile loading;
    private static File loadingFolder;

    private final PluginDescriptionFile description = loading;
    private final Path configFile = loadingFolder.toPath().resolve(description.getName() + "/config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public static JavaPlugin load(PluginDescriptionFile description, File pluginsFolder) throws ReflectiveOperationException {
        loading = description;
        loadingFolder = pluginsFolder;
        return (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        // Exact, case-sensitive keys under commands only; Bukkit lowercases the name and also
        // resolves aliases and namespaced forms.
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            // A missing file throws here; Bukkit logs it and loads an empty configuration with the
            // jar's config.yml as defaults.
            config.loadFromString(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.write(configFile, getConfig().saveToString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
