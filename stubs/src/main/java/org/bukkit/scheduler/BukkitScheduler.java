// Stand-in for Bukkit's scheduler: an asynchronous task runs on a thread of its own.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    /**
     * Ignores the plugin and returns no BukkitTask, unlike Bukkit.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        new Thread(task).start();
    }

}
