/*
 * Copies and drains byte streams. copy moves data in fixed-size chunks and asks an optional
 * ProgressChecker before starting and after each chunk whether to continue. shouldAbort turns a
 * stop request into an abort only while under 75% of the estimated total. drain reads a stream to
 * its end and then closes it.
 */
package com.common.core.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流工具类
 */
public final class StreamUtils {
    /**
     * 拷贝流
     *
     * @param source         源流
     * @param dst            目标流
     * @param progressChecker 进度检测器
     * @param bufferSize      缓冲大小
     * @return 是否成功
     * @throws IOException io异常
     */
    public static boolean copy(final InputStream source, final OutputStream dst, ProgressChecker progressChecker, final int bufferSize) throws IOException {
        // available() only estimates the bytes readable without blocking, so it serves as the
        // progress total and not as a limit.
        int totalSize = source.available();

        if (totalSize <= 0) {
            // This fallback total is used when there is no estimate, and it keeps shouldAbort from
            // dividing by zero.
            totalSize = 512000;
        }

        final byte[] buf = new byte[bufferSize];
        int len;
        int transferSize = 0;

        if (shouldAbort(progressChecker, 0, totalSize)) {
            return false;
        }

        while ((len = source.read(buf, 0, bufferSize)) != -1) {
            dst.write(buf, 0, len);
            transferSize += len;

            if (shouldAbort(progressChecker, transferSize, totalSize)) {
                return false;
            }
        }
        dst.flush();
        return true;
    }

    private static boolean shouldAbort(ProgressChecker progressChecker, int transferredSize, int totalSize) {
        // 判断当前下载进度是否在阈值以上：用于判断忽略还是中断下载
        if (progressChecker != null && !progressChecker.shouldContinue(transferredSize, totalSize)) {
            // With a total of 1000, a stop request at 700 bytes gives 70 and aborts. At 800 bytes
            // it gives 80, so the request is ignored and the copy runs on. The long multiply keeps
            // large byte counts from overflowing int.
            return transferredSize * 100L / totalSize < 75;
        }

        return false;
    }

    /**
     * 抽干流
     * <p>
     * 注意：流在抽干后自动关闭，但是不用刻意去关闭流
     *
     * @param in 流
     */
    public static void drain(InputStream in) {
        byte[] buf = new byte[32768];
        int count;
        do {
            try {
                count = in.read(buf, 0, buf.length);
            } catch (IOException e) {
                closeQuietly(in);
                return;
            } catch (Throwable e) {
                closeQuietly(in);
                throw e;
            }
        } while (count != -1);
        closeQuietly(in);
    }
    
    /**
     * 关闭流
     *
     * @param closeable 流
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            // A null argument is also ignored here, because the resulting NullPointerException is
            // caught with everything else.
            closeable.close();
        } catch (final Exception ioe) {
            // ignore
        }
    }

    /**
     * 进度检测器
     */
    public interface ProgressChecker {
        /**
         * 是否该继续
         *
         * @param downloadSize 下载大小
         * @param totalSize    总大小
         * @return 是否该继续
         */
        boolean shouldContinue(int downloadSize, int totalSize);
    }
}
