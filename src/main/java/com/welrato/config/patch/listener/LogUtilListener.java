/*
 * Servlet listener that runs LogUtil.initlog when the web application starts, printing begin and
 * end markers to standard output. Shutdown does nothing.
 */
package com.welrato.config.patch.listener;

import com.welrato.config.patch.LogUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Log设置PATCH。
 * 在WEB应用中运行，设置应用程序的Log4J
 * 只在WEB应用中使用。
 * 如果Log4J的跟Log改变时，也会自动重新设置LOG配置。
 * 
 */
public class LogUtilListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        System.out.println("begin LogInitListener");
        LogUtil.initlog();
        System.out.println("end LogInitListener");
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
