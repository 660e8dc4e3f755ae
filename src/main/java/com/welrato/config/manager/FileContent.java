/*
 * Holds a config file's full text as returned by ConfigManager.get.
 */
package com.welrato.config.manager;

public class FileContent {
    private final String content;

    public FileContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
