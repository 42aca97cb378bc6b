// Stand-in for Bukkit's Server (stubs/): its worlds, the plug-in's commands, the event bus and a
// tick clock that runs the scheduled tasks as it is advanced.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final Map<UUID, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Server() {
        Bukkit.server = this;
    }

    public String getBukkitVersion() {
        return "1.16.5-R0.1-SNAPSHOT";
    }

    public World createWorld(String name) {
        World world = new World(name);
        worlds.put(world.getUID(), world);
        return world;
    }

    public World getWorld(UUID uid) {
        return worlds.get(uid);
    }

    public void addCommand(PluginCommand command) {
        commands.put(command.getName(), command);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs the task first after delay ticks, then every period ticks. */
    public void runTaskTimer(Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(1, delay), Math.max(1, period)));
    }

    /** Advances the clock tick by tick and runs each task as it comes due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due == currentTick) {
                    task.due += task.period;
                    task.runnable.run();
                }
            }
        }
    }

    private static class Task {
        private final Runnable runnable;
        private long due;
        private final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
