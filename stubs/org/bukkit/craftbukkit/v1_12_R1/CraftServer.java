// Stand-in for CraftBukkit 1.12's CraftServer, with its scheduler and console.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {

    public final List<String> messages = new ArrayList<>();
    public JavaPlugin plugin;
    private final Map<String, CraftPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public void start(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        plugin = JavaPlugin.load(new PluginDescriptionFile(CraftServer.class.getResourceAsStream("/plugin.yml")), pluginsFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.start(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); line = in.ready() ? in.readLine() : "") {
            if (!line.isEmpty()) {
                server.console(line);
            }
            server.tick();
            Thread.sleep(50);
        }
        server.disablePlugin(server.plugin);
    }

    private void console(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        int colon = line.indexOf(": ");
        if (words[0].equals("join")) {
            join(words[1], Integer.parseInt(words[2]));
        } else if (words[0].equals("op")) {
            players.get(words[1]).op = true;
        } else if (line.equals("list")) {
            for (CraftPlayer player : players.values()) {
                System.out.println(player.getName() + ": " + player.listName + " | " + player.getHandle().playerConnection.header + " | " + player.getHandle().playerConnection.footer);
            }
        } else if (colon > 0) {
            dispatch(players.get(line.substring(0, colon)), line.substring(colon + 2));
        } else {
            dispatch(this, line);
        }
    }

    public CraftPlayer join(String name, int ping) throws ReflectiveOperationException {
        CraftPlayer player = new CraftPlayer(this, name, ping);
        players.put(name, player);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Every annotated method gets the join event whatever its parameter type;
                    // Bukkit calls only the handlers declared for that event.
                    method.invoke(listener, new PlayerJoinEvent(player));
                }
            }
        }
        return player;
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void tick() {
        for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
            if (task.getValue()[0] == tick) {
                task.getValue()[0] += task.getValue()[1];
                task.getKey().run();
            }
        }
        tick++;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
        // Returns the task count as the id, and rescheduling the same Runnable replaces its entry;
        // Bukkit gives each task a new id.
        return tasks.size();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void disablePlugin(Plugin plugin) {
        // Only calls onDisable; Bukkit also cancels the plugin's tasks and unregisters its
        // listeners.
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public CraftPlayer getPlayer(String name) {
        // Exact, case-insensitive match only; Bukkit also matches a name prefix.
        return players.get(name);
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        return players.values();
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public Server getServer() {
        return this;
    }
}
