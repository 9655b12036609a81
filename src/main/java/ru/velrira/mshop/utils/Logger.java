/*
 * Sends an info message through the plug-in's own logger, so Main.plugin must be set before any
 * call.
 */
package ru.velrira.mshop.utils;

import ru.velrira.mshop.Main;

public class Logger {

    public static void info(String message) {
        Main.plugin.getLogger().info(message);
    }

}
