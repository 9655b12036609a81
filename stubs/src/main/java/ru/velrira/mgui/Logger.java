// Stand-in for the menu library's logger.
package ru.velrira.mgui;

public class Logger {

    public static void error(String message) {
        System.out.println("[mGui] " + message);
    }

}
