/*
 * Reads config files named <name>.xml from the application directory and watches them for changes.
 * The directory comes from the singleton's ConfigInfo, which is built once when this class loads.
 * get returns a file's UTF-8 text wrapped in FileContent. Every watcher shares one daemon Timer,
 * which checks each registered file's modification time once a second and calls its notification
 * when the time differs.
 */
package com.welrato.config.manager;

import com.welrato.config.util.ConfigLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private static final Timer TIMER = new Timer(true);

    private final ConfigInfo configInfo = new ConfigInfo();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    /**
     * Returns null if the file is missing or can't be read; type.cast throws ClassCastException
     * unless type can hold a FileContent.
     */
    public static <T> T get(Class<T> type, String configName) {
        File file = configFile(configName);
        if (!file.exists()) {
            return null;
        }
        try {
            return type.cast(new FileContent(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
        } catch (IOException e) {
            ConfigLogger.error("read config " + configName + " error: " + e.getMessage(), e);
            return null;
        }
    }

    public static void registerNotification(final String configName, final ConfigChangedNotification notification) {
        final File file = configFile(configName);
        TIMER.schedule(new TimerTask() {
            // File.lastModified gives 0 for a missing file, so creating, editing or deleting the
            // file after registration each fires notify.
            private long lastModified = file.lastModified();

            public void run() {
                long modified = file.lastModified();
                if (modified != lastModified) {
                    lastModified = modified;
                    notification.notify(configName);
                }
            }
        }, 1000, 1000);
    }

    private static File configFile(String configName) {
        // For example, "log4j" resolves to <app dir>/log4j.xml.
        return new File(INSTANCE.configInfo.getAppDir(), configName + ".xml");
    }
}
