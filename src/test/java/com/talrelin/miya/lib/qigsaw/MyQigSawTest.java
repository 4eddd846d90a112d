/*
 * Tests two things: the update check of MyQigSaw against a split config saved before each test,
 * and the split downloader against a local HTTP server. setUp stores a baseline config, and each
 * isUpdateNeeded call compares a freshly built config with it. The download tests start an
 * in-process server on a free port and hand QigsawDownloader a list of DownloadRequest values.
 * They then block on a CountDownLatch that the downloader's callback releases. Afterwards they
 * check which files ended up in the cache's splits directory. Each server is stopped in a finally
 * block, so a failed assert still frees its port.
 */
package com.talrelin.miya.lib.qigsaw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.iqiyi.android.qigsaw.core.splitdownload.DownloadCallback;
import com.iqiyi.android.qigsaw.core.splitdownload.DownloadRequest;
import com.sun.net.httpserver.HttpServer;
import com.talrelin.miya.lib.qigsaw.download.QigsawDownloader;
import com.vellara.app.download.helper.Md5Helper;
import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.talrelin.miya.lib.qigsaw.util.SplitCacheStore;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Split update check: an update is taken only for the same build with a changed split version. */
@RunWith(RobolectricTestRunner.class)
public class MyQigSawTest {
    /**
     * The Robolectric application, reset in setUp, gives the context for the cache store and the
     * cache directory.
     */
    private Application app;

    /**
     * Only the build id, the version of the "miya" split and validTime vary. The app version and
     * the update list stay fixed, so each case differs from the baseline in just the field it
     * names.
     */
    private static SplitBean bean(String qigsawId, String miyaVersion, long validTime) {
        return new Gson().fromJson("{\"appVersionName\":\"1.0\",\"qigsawId\":\"" + qigsawId + "\","
                + "\"splits\":[{\"splitName\":\"miya\",\"version\":\"" + miyaVersion + "\"}],"
                + "\"updateSplits\":[\"miya\"],\"validTime\":" + validTime + "}", SplitBean.class);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Saved again before every test, so each comparison starts from build-1 with miya at 1.0.0
        // and validTime 0.
        SplitCacheStore.instance.saveSplitBean(app, bean("build-1", "1.0.0", 0));
    }

    @Test
    public void changedSplitVersionOfTheSameBuildNeedsUpdate() {
        assertTrue(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.1", 0)));
    }

    @Test
    public void sameVersionOtherBuildOrExpiredConfigNeedNone() {
        // From the baseline, the four cases are: the same version, a new version under build-2, a
        // new version with validTime 1000, and no config at all. Each one must report no update.
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.0", 0)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-2", "1.0.1", 0)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.1", 1000)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, null));
    }

    /** A split already fetched is copied in place, and the next split is still downloaded. */
    @Test
    public void aPreDownloadedFirstSplitLeavesTheNextToDownload() throws Exception {
        // Port 0 lets the system pick a free port. Every path gets the same answer, so the second
        // request's download produces a file with the text "next".
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // The declared length of 4 matches the four bytes written next.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("next".getBytes());
            exchange.close();
        });
        http.start();
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            // The pre-fetched file goes where MyQigSaw places the "miya" split for this URL. Its
            // MD5 becomes the first request's expected checksum, and the second request has an
            // empty checksum.
            File first = MyQigSaw.INSTANCE.getSplitFile("miya", base + "first.apk");
            first.getParentFile().mkdirs();
            Files.write(first.toPath(), "first".getBytes());
            String dir = app.getCacheDir() + "/splits/";
            CountDownLatch completed = new CountDownLatch(1);
            new QigsawDownloader().startDownload(1, Arrays.asList(
                    new DownloadRequest(base + "first.apk", dir, "first.apk", Md5Helper.INSTANCE.fileMd5(first), "miya"),
                    new DownloadRequest(base + "next.apk", dir, "next.apk", "", "miya")), new DownloadCallback() {
                public void onStart() {}
                public void onProgress(long currentLength) {}
                public void onCompleted() { completed.countDown(); }
                public void onError(int errorCode) {}
            });
            // The callback runs off the test thread. await returns false after 10 seconds without
            // onCompleted, and then the assert fails.
            assertTrue(completed.await(10, TimeUnit.SECONDS));
            // Both files must exist in the same target directory: the first one taken from the
            // pre-fetched copy, the second one downloaded.
            assertTrue(new File(dir, "first.apk").exists());
            assertTrue(new File(dir, "next.apk").exists());
        } finally {
            http.stop(0);
        }
    }

    /** A server that answers with an error status: the download fails, and no split file is kept. */
    @Test
    public void anErrorAnswerIsAFailedDownload() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // The body length of 9 matches "not found". The status code alone is what must make
            // the download fail.
            exchange.sendResponseHeaders(404, 9);
            exchange.getResponseBody().write("not found".getBytes());
            exchange.close();
        });
        http.start();
        try {
            String dir = app.getCacheDir() + "/splits/";
            CountDownLatch failed = new CountDownLatch(1);
            new QigsawDownloader().startDownload(2, Arrays.asList(new DownloadRequest(
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/gone.apk", dir, "gone.apk", "", "miya")), new DownloadCallback() {
                public void onStart() {}
                public void onProgress(long currentLength) {}
                public void onCompleted() {}
                public void onError(int errorCode) { failed.countDown(); }
            });
            // Only onError releases this latch, so an onCompleted call would leave the wait to
            // time out.
            assertTrue(failed.await(10, TimeUnit.SECONDS));
            // No file under the requested name may remain after the error.
            assertFalse(new File(dir, "gone.apk").exists());
        } finally {
            http.stop(0);
        }
    }
}
