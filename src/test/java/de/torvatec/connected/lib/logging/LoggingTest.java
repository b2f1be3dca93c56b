/*
 * Checks the logging set up when the application starts. Messages sent to the app, http and
 * console loggers are read back from logcat as captured by ShadowLog, and from per-logger files
 * under connected_app on external storage.
 */
package de.torvatec.connected.lib.logging;

import android.os.Environment;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The application's onCreate configures logging (the boolean resource is on): each category logger
 * writes to logcat and to its own log file under connected_app on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Test
    public void categoryLoggersConfiguredAtStartWriteToLogcatAndTheirOwnFiles() throws Exception {
        Logger app = LoggerFactory.getLogger("app");
        app.debug("vehicle list refreshed");
        LoggerFactory.getLogger("http").info("GET /vehicles 200");
        LoggerFactory.getLogger("console").trace("trace line");

        // get() fails the test when no app-tagged entry contains the message.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("app").stream()
                .filter(l -> l.msg.contains("vehicle list refreshed")).findFirst().get();
        // The logcat priority must match the slf4j level used, here DEBUG.
        assertEquals(Log.DEBUG, item.type);
        // A trace message still reaches logcat under the console tag.
        assertTrue(ShadowLog.getLogsForTag("console").stream().anyMatch(l -> l.msg.contains("trace line")));

        File base = new File(Environment.getExternalStorageDirectory(), "connected_app");
        String appLog = new String(Files.readAllBytes(new File(base, "app/log.txt").toPath()), StandardCharsets.UTF_8);
        // Multiline mode anchors a whole line: a bracketed timestamp, the source class
        // LoggingTest, DEBUG, one more bracketed field, then the message.
        assertTrue(appLog, Pattern.compile("(?m)^\\[\\d{4}-\\d\\d-\\d\\d [\\d:.]+\\]\\[LoggingTest\\]\\[DEBUG\\]\\[[^\\]]+\\]: vehicle list refreshed$").matcher(appLog).find());
        String httpLog = new String(Files.readAllBytes(new File(base, "http/log.txt").toPath()), StandardCharsets.UTF_8);
        // The level is padded to five characters, so INFO is written with a trailing space.
        assertTrue(httpLog.contains("[INFO ]") && httpLog.contains("GET /vehicles 200"));
        // The console logger writes to logcat only; no console directory is created.
        assertFalse(new File(base, "console").exists());
    }
}
