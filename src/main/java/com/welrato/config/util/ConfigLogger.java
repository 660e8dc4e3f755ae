/*
 * Prints the message, then the exception's stack trace, to standard error.
 */
package com.welrato.config.util;

public class ConfigLogger {
    public static void error(String message, Throwable e) {
        System.err.println(message);
        e.printStackTrace();
    }
}
