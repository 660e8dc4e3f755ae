/*
 * Loads the "log4j" configuration text from ConfigManager, adds a log4j.dtd doctype, replaces the
 * {appLogFolder} placeholder with the application's log directory, writes the result as
 * logging.xml in the application directory and configures log4j from that file. initlog applies
 * this once and then registers a change notification so each later change to "log4j" repeats the
 * whole process.
 */
package com.welrato.config.patch;

import com.happyelements.rdcenter.commons.util.XmlUtil;
import com.welrato.config.manager.ConfigChangedNotification;
import com.welrato.config.manager.ConfigManager;
import com.welrato.config.manager.FileContent;
import com.welrato.config.util.ConfigLogger;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.xml.DOMConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentException;

public class LogUtil {
    private static final String CONFIG_NAME = "log4j";

    private static final String LOGGING_NAME = "logging.xml";

    /**
     * The first call applies the current configuration immediately; the registered callback covers
     * only later changes.
     */
    public static void initlog() {
        initLoggingFile();
        ConfigManager.registerNotification(CONFIG_NAME, new ConfigChangedNotification() {
            public void notify(String configName) {
                initLoggingFile();
            }
        });
    }

    /**
     * Parse or write errors are logged, and DOMConfigurator is not reached, so log4j keeps its
     * previous setup. The return value is always null.
     */
    static File initLoggingFile() {
        FileContent fc = ConfigManager.get(FileContent.class, CONFIG_NAME);
        String logDir = ConfigManager.getInstance().getConfigInfo().getAppLogDir().getAbsolutePath();
        File configDirFile = ConfigManager.getInstance().getConfigInfo().getAppDir();
        // With no stored content, nothing is written and logging is left untouched.
        if (fc != null && fc.getContent() != null) {
            try {
                String log4jXml = fc.getContent();
                Document content = XmlUtil.readXml(log4jXml, true);
                content.addDocType("log4j:configuration", null, "log4j.dtd");
                log4jXml = content.asXML();
                // Backslashes become forward slashes, so a directory like C:\app\logs is
                // substituted as C:/app/logs.
                log4jXml = log4jXml.replace("{appLogFolder}", logDir.replace('\\', '/'));
                // The text is parsed again so the document that gets written contains the
                // substituted path.
                content = XmlUtil.readXml(log4jXml, true);
                File loggingFile = new File(configDirFile, LOGGING_NAME);
                XmlUtil.writeXml(content, loggingFile);
                DOMConfigurator.configure(loggingFile.getAbsolutePath());
            } catch (DocumentException e) {
                ConfigLogger.error("init custom log4j propertie error: " + e.getMessage(), e);
            } catch (IOException e) {
                ConfigLogger.error("init custom log4j propertie error: " + e.getMessage(), e);
            }
        }
        return null;
    }

}
