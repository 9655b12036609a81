// Stand-in for Bukkit's static access to the server: the stand-in server's own version and port.
package org.bukkit;

import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final ServicesManager services = new ServicesManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static ServicesManager getServicesManager() {
        return services;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static String getVersion() {
        return "stand-in (MC: 1.12.2)";
    }

    /**
     * Always 25565 here, while Bukkit gives the server's configured port.
     */
    public static int getPort() {
        return 25565;
    }

}
