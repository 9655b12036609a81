/*
 * Gathers environment facts at construction: OS, Java and server versions, server port, plugin
 * name and jar size. It then sends them once, from an asynchronous task, as a key=value POST body
 * to a fixed stats endpoint.
 */
package ru.velrira.mshop.utils;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Debug implements Runnable {

    private HashMap<String, Object> data = new HashMap<>();

    public Debug(JavaPlugin pl) {
        data.put("osName", System.getProperty("os.name"));
        data.put("osVer", System.getProperty("os.version"));
        data.put("javaVer", System.getProperty("java.version"));

        data.put("coreVer", Bukkit.getVersion());
        data.put("corePort", Bukkit.getPort());

        data.put("plName", pl.getName());
        // Size is taken from the file the plugin class was loaded from; File.length gives 0 if
        // that path names no file.
        data.put("plSize", new File(pl.getClass().getProtectionDomain().getCodeSource().getLocation().getFile()).length());

        Bukkit.getScheduler().runTaskAsynchronously(pl, this);
    }

    @Override
    public void run() {
        try {
            URL url = new URL("http://stats.example/debug/collect/");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
            }

            try (OutputStream os = con.getOutputStream()) {
                // The map is never empty here, so there is always a trailing ampersand to drop.
                os.write(sb.substring(0, sb.length() - 1).getBytes());
            }

            // Reading the response code completes the request; any exception is swallowed so the
            // report cannot disturb startup.
            con.getResponseCode();
        } catch (Exception e) {}
    }

}
