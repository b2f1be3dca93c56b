/*
 * Replaces the current logback configuration with a set of named loggers for an Android app.
 * configure must run first: it sets the base directory under external storage, resets the logger
 * context and then builds each logger. The app, a4a, http and remote360 loggers each log at DEBUG
 * and above to a rolling file in their own subdirectory and also to logcat, while the console
 * logger logs at TRACE and above to logcat only. Each file logger is assembled the same way from
 * the shared factory helpers, and every encoder, policy and appender is started before it is
 * attached.
 */
package de.torvatec.connected.lib.logging;

import android.os.Environment;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import org.slf4j.LoggerFactory;

/**
 * Logging configuration setup to have loggers for different categories
 */
public class LogConfigurator {

    /**
     * Null until configure assigns it; every path built by the setup methods is concatenated onto
     * it, so they only work after that assignment.
     */
    private static String baseLogDir = null;

    public static void configure() {
        baseLogDir = Environment.getExternalStorageDirectory().getPath() + "/connected_app/";

        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Reset stops and detaches appenders from any earlier configuration, so calling configure
        // again does not leave duplicate appenders on the same loggers.
        lc.reset();

        setupAppLogger(lc);
        setupA4aLogger(lc);
        setupHttpLogger(lc);
        setupConsoleLogger(lc);
        setupRemote360Logger(lc);
    }

    private static void setupAppLogger(final LoggerContext loggerContext) {
        String logDir = joinPath(baseLogDir, "app/");

        // With a storage path P this file is P/connected_app/app/log.txt; rolled-over files go in
        // the same directory.
        RollingFileAppender<ILoggingEvent> rfAppender =
                createFileAppender(loggerContext, joinPath(logDir, logFileName()));

        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy =
                createRollingPolicy(loggerContext, rfAppender, logDir);

        // The policy is started before the appender, and only after createRollingPolicy has set
        // its parent, so the appender starts with a ready policy.
        rollingPolicy.start();

        PatternLayoutEncoder encoder = createEncoder(loggerContext, "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%class{0}][%-5level][%thread]: %msg%n");
        encoder.start();

        rfAppender.setRollingPolicy(rollingPolicy);
        rfAppender.setEncoder(encoder);
        // Started only after both policy and encoder are attached, since the appender needs them
        // in place to write events.
        rfAppender.start();

        Logger logger = (Logger) LoggerFactory.getLogger("app");
        // DEBUG drops TRACE events for this logger; only the console logger is set to TRACE.
        logger.setLevel(Level.DEBUG);
        logger.addAppender(rfAppender);
        // Each logger gets its own logcat appender instance, built with its own encoder.
        logger.addAppender(createLogcatAppender(loggerContext));
    }

    /**
     * Same steps as setupAppLogger with the a4a subdirectory and logger name; a change to one file
     * logger's pattern or policy has to be repeated in all four.
     */
    private static void setupA4aLogger(final LoggerContext loggerContext) {
        String logDir = joinPath(baseLogDir, "a4a/");

        RollingFileAppender<ILoggingEvent> rfAppender =
                createFileAppender(loggerContext, joinPath(logDir, logFileName()));

        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy =
                createRollingPolicy(loggerContext, rfAppender, logDir);

        rollingPolicy.start();

        PatternLayoutEncoder encoder = createEncoder(loggerContext, "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%class{0}][%-5level][%thread]: %msg%n");
        encoder.start();

        rfAppender.setRollingPolicy(rollingPolicy);
        rfAppender.setEncoder(encoder);
        rfAppender.start();

        Logger logger = (Logger) LoggerFactory.getLogger("a4a");
        logger.setLevel(Level.DEBUG);
        logger.addAppender(rfAppender);
        logger.addAppender(createLogcatAppender(loggerContext));
    }

    private static void setupHttpLogger(final LoggerContext loggerContext) {
        String logDir = joinPath(baseLogDir, "http/");

        RollingFileAppender<ILoggingEvent> rfAppender =
                createFileAppender(loggerContext, joinPath(logDir, logFileName()));

        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy =
                createRollingPolicy(loggerContext, rfAppender, logDir);

        rollingPolicy.start();

        PatternLayoutEncoder encoder = createEncoder(loggerContext, "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%class{0}][%-5level][%thread]: %msg%n");
        encoder.start();

        rfAppender.setRollingPolicy(rollingPolicy);
        rfAppender.setEncoder(encoder);
        rfAppender.start();

        Logger logger = (Logger) LoggerFactory.getLogger("http");
        logger.setLevel(Level.DEBUG);
        logger.addAppender(rfAppender);
        logger.addAppender(createLogcatAppender(loggerContext));
    }

    private static void setupRemote360Logger(final LoggerContext loggerContext) {
        String logDir = joinPath(baseLogDir, "remote360/");

        RollingFileAppender<ILoggingEvent> rfAppender =
                createFileAppender(loggerContext, joinPath(logDir, logFileName()));

        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy =
                createRollingPolicy(loggerContext, rfAppender, logDir);

        rollingPolicy.start();

        PatternLayoutEncoder encoder = createEncoder(loggerContext, "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%class{0}][%-5level][%thread]: %msg%n");
        encoder.start();

        rfAppender.setRollingPolicy(rollingPolicy);
        rfAppender.setEncoder(encoder);
        rfAppender.start();

        Logger logger = (Logger) LoggerFactory.getLogger("remote360");
        logger.setLevel(Level.DEBUG);
        logger.addAppender(rfAppender);
        logger.addAppender(createLogcatAppender(loggerContext));
    }

    private static String logFileName() {
        return "log.txt";
    }

    private static String rollingFileNamePattern() {
        return "log.%d{yyyy-MM-dd}.txt";
    }

    /**
     * Plain concatenation with no separator added, so the parent must already end in a slash, as
     * baseLogDir and every subdirectory name here do.
     */
    private static String joinPath(String parent, String child) {
        return parent + child;
    }

    private static PatternLayoutEncoder createEncoder(final LoggerContext loggerContext, final String pattern) {
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setPattern(pattern);
        encoder.setContext(loggerContext);
        return encoder;
    }

    private static TimeBasedRollingPolicy<ILoggingEvent> createRollingPolicy(final LoggerContext loggerContext,
                                                                             final RollingFileAppender<ILoggingEvent> rfAppender,
                                                                             final String logDir) {
        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<>();
        // The date token makes the rollover daily, archiving the active log.txt under a
        // day-stamped name in the same directory.
        rollingPolicy.setFileNamePattern(logDir + rollingFileNamePattern());
        // Keeps 30 rollover periods, which with the daily pattern means about 30 days of archived
        // files; older ones are removed.
        rollingPolicy.setMaxHistory(30);
        rollingPolicy.setParent(rfAppender);
        rollingPolicy.setContext(loggerContext);
        return rollingPolicy;
    }

    private static RollingFileAppender<ILoggingEvent> createFileAppender(final LoggerContext loggerContext, final String file) {
        RollingFileAppender<ILoggingEvent> rfAppender = new RollingFileAppender<>();
        rfAppender.setContext(loggerContext);
        rfAppender.setFile(file);
        // Appending keeps the existing log.txt content across restarts instead of truncating it.
        rfAppender.setAppend(true);
        // Lazy means the file is opened on the first logged event rather than at start, so a
        // logger that never writes creates no file.
        rfAppender.setLazy(true);
        return rfAppender;
    }

    private static void setupConsoleLogger(final LoggerContext loggerContext) {
        Logger console = (Logger) LoggerFactory.getLogger("console");
        console.setLevel(Level.TRACE);

        console.addAppender(createLogcatAppender(loggerContext));
    }

    private static LogcatAppender createLogcatAppender(final LoggerContext loggerContext) {
        LogcatAppender logcatAppender = new LogcatAppender();
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        // Unlike the file pattern, this one has no date field.
        encoder.setPattern("[%class{0}][%-5level][%thread]: %msg%n");
        encoder.setContext(loggerContext);
        encoder.start();
        logcatAppender.setEncoder(encoder);
        logcatAppender.start();
        return logcatAppender;
    }

}
