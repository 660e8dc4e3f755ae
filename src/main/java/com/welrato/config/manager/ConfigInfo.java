/*
 * Finds the application directory from the app.dir system property, falling back to the working
 * directory, and its logs subfolder; the property is read once, when an instance is built.
 */
package com.welrato.config.manager;

import java.io.File;

public class ConfigInfo {
    private final File appDir = new File(System.getProperty("app.dir", "."));

    public File getAppDir() {
        return appDir;
    }

    public File getAppLogDir() {
        return new File(appDir, "logs");
    }
}
