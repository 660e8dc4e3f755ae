/*
 * Callback that ConfigManager's timer runs with a config's name when that config file's
 * modification time changes.
 */
package com.welrato.config.manager;

public interface ConfigChangedNotification {
    void notify(String configName);
}
