/*
 * Writes log lines to daily files. append, used by Logger2, opens the day's file under the folder
 * from getLogName on first use or when the date changes, and keeps one shared writer open. append
 * and flush are synchronized on the class, so writes and flushes do not interleave.
 */
package com.dalvenix.core.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The log files: one a day, named after the date, under logPath + logDir. Logger2 appends its
 * lines here once Logger2.init(true) has run.
 */
public final class LogFileManager {
    /**
     * One day in milliseconds, used to name the previous day's file.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private static String logPath = "";
    private static String logDir = "";
    private static Writer writer;
    private static String writerName;

    public static void setLogPath(String path) {
        logPath = path;
    }

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    /** The folder of the log files. */
    public static String getLogName() {
        // For example, path "/data" and dir "/core/logs" give "/data/core/logs/".
        return logPath + logDir + File.separator;
    }

    public static String getCurrentLogName() {
        return name(System.currentTimeMillis());
    }

    public static String getPreviousLogName() {
        return name(System.currentTimeMillis() - DAY);
    }

    private static String name(long time) {
        // Eight-digit year, month and day plus ".log"; Locale.US keeps the digits ASCII on every
        // device locale.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time)) + ".log";
    }

    static synchronized void append(String line) {
        try {
            String name = getCurrentLogName();
            // A new date name closes the old writer, so lines after midnight go to the new day's
            // file.
            if (writer == null || !name.equals(writerName)) {
                if (writer != null) {
                    writer.close();
                }
                File dir = new File(getLogName());
                dir.mkdirs();
                // Opened in append mode, so reopening the day's file keeps its earlier lines.
                writer = new FileWriter(new File(dir, name), true);
                writerName = name;
            }
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            // After a write or open failure the writer is dropped, and the next append tries to
            // open the file again.
            writer = null;
        }
    }

    public static synchronized void flush() {
        if (writer != null) {
            try {
                // Flushes only; the writer stays open for later lines.
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
