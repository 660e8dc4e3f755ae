/*
 * Checks that LogUtilListener applies log4j.xml at startup and picks up a rewrite later, and that
 * LogUtil.initLoggingFile keeps logging.xml naming b.log after a malformed rewrite.
 */
package com.welrato.config.patch;

import static org.junit.Assert.assertTrue;

import com.welrato.config.patch.listener.LogUtilListener;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LogUtilTest {
    @Test
    public void startThenChange() throws Exception {
        File dir = Files.createTempDirectory("app").toFile();
        // ConfigManager builds its single ConfigInfo when it loads, so app.dir must be set before
        // then.
        System.setProperty("app.dir", dir.getPath());
        writeConfig(dir, "a.log");
        new LogUtilListener().contextInitialized(null);
        assertTrue(new File(dir, "logs/a.log").exists());

        writeConfig(dir, "b.log");
        File b = new File(dir, "logs/b.log");
        // Waits up to 50 × 100 ms, about five seconds, for the rewrite to take effect.
        for (int i = 0; i < 50 && !b.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(b.exists());

        // A raw < inside the attribute value makes this file malformed XML.
        writeConfig(dir, "<");
        LogUtil.initLoggingFile();
        assertTrue(new String(Files.readAllBytes(new File(dir, "logging.xml").toPath())).contains("b.log"));
    }

    private void writeConfig(File dir, String logName) throws Exception {
        // The assertions expect {appLogFolder} to resolve to dir/logs.
        String xml = "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\"><appender name=\"f\" class=\"org.apache.log4j.FileAppender\">"
                + "<param name=\"File\" value=\"{appLogFolder}/" + logName + "\"/></appender><root><appender-ref ref=\"f\"/></root></log4j:configuration>";
        Files.write(new File(dir, "log4j.xml").toPath(), xml.getBytes("UTF-8"));
    }
}
