/*
 * Exercises Downloader end to end against a local HttpServer. The server serves a 200,000-byte
 * payload, a small zip for paths ending in .zip, and holds /slow requests until released. Each
 * download reports to a Recorder whose latch trips on completion or on error. await idles the main
 * looper while waiting, so listener events posted there get delivered. The last test calls
 * OkHttpDownload directly with a stub request to check how a throwing parse is reported.
 */
package com.vellara.app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.garradex.downloadcenter.http.OkHttpDownload;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Background resource download: Downloader, set up by the app at its start, through the
 * download center to storage.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private HttpServer server;
    private byte[] payload;
    private File dir;
    /**
     * Opened once, by the test that starts the slow downloads; each /slow handler blocks on it for
     * up to ten seconds.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counts down once for each /slow request that reaches the server; zero means three were in
     * progress together.
     */
    private final CountDownLatch held = new CountDownLatch(3);

    @Before
    public void setUp() throws Exception {
        payload = new byte[200_000];
        for (int i = 0; i < payload.length; i++) {
            // A byte pattern that changes from one position to the next (i=9 gives 279, stored as
            // 23), so a shifted or truncated copy fails the array comparison.
            payload[i] = (byte) (i * 31);
        }
        // Port 0 lets the system choose a free port; url reads it back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/slow")) {
                held.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = exchange.getRequestURI().getPath().endsWith(".zip") ? zip() : payload;
            // Sending the exact length sets a fixed Content-Length, which the progress asserts
            // compare against.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        // A pooled executor lets held /slow requests block without stalling other requests,
        // whereas without an executor the server handles requests on its single dispatcher thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // A fresh directory name for each test keeps files from earlier tests, such as those the
        // already-downloaded check looks for, from leaking in.
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl" + System.nanoTime());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private byte[] zip() throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a/theme.txt"));
            zip.write("theme".getBytes());
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Waits for the latch while the main looper runs what is posted to it, where a download's events arrive. */
    private static boolean await(CountDownLatch latch, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            // Runs everything queued on the paused main looper; without this the listener
            // callbacks posted there would never run and the latch would time out.
            shadowOf(Looper.getMainLooper()).idle();
            // Short timed waits interleave latch checks with looper idling.
            latch.await(10, TimeUnit.MILLISECONDS);
        }
        // False when the deadline passed with the latch still open.
        return latch.getCount() == 0;
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /**
     * Records the last reported sizes and how the download ended; done trips on either onComplete
     * or onError.
     */
    private static class Recorder implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Stays 0 until onError sets a type, and the -1 in the size fields means no progress was
         * reported.
         */
        final AtomicInteger errorType = new AtomicInteger(0);
        final AtomicLong lastProgress = new AtomicLong(-1);
        final AtomicLong total = new AtomicLong(-1);
        /**
         * Written on the callback thread and read by the test thread, hence volatile.
         */
        volatile boolean completed;

        @Override
        public void onStart(Downloader downloader) {
        }

        @Override
        public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
            total.set(totalSize);
            lastProgress.set(curSize);
        }

        @Override
        public void onError(Downloader downloader, int type, String info) {
            errorType.set(type);
            done.countDown();
        }

        @Override
        public void onComplete(Downloader downloader) {
            completed = true;
            done.countDown();
        }
    }

    @Test
    public void downloadsFileToStorageReportingProgressAndCompletion() throws Exception {
        Recorder recorder = new Recorder();
        new Downloader.Builder(url("res.bin"), dir.getPath(), "res.bin").setListener(recorder).build().start();

        assertTrue(await(recorder.done, 20));
        assertTrue(recorder.completed);
        // The reported total and the final progress both equal the 200,000 served bytes.
        assertEquals(payload.length, recorder.total.get());
        assertEquals(payload.length, recorder.lastProgress.get());
        assertArrayEquals(payload, Files.readAllBytes(new File(dir, "res.bin").toPath()));
        assertFalse(new File(dir, "res.bin.tmp").exists());

        // The same file again counts as already downloaded (-5), with no second transfer.
        Recorder again = new Recorder();
        new Downloader.Builder(url("res.bin"), dir.getPath(), "res.bin").setListener(again).build().start();
        // A shorter wait is enough because no transfer should happen.
        assertTrue(await(again.done, 5));
        assertEquals(-5, again.errorType.get());
    }

    @Test
    public void md5MismatchFailsAndKeepsNoFile() throws Exception {
        Recorder recorder = new Recorder();
        new Downloader.Builder(url("bad.bin"), dir.getPath(), "bad.bin")
                .setUserAgent("00000000000000000000000000000000").setListener(recorder).build().start();

        assertTrue(await(recorder.done, 20));
        assertFalse(recorder.completed);
        // The download fails through onError with type 2 and never reaches onComplete, and no file
        // exists under its final name.
        assertEquals(2, recorder.errorType.get());
        assertFalse(new File(dir, "bad.bin").exists());
    }

    @Test
    public void zipIsUnzippedAndRemovedWhenAsked() throws Exception {
        Recorder recorder = new Recorder();
        File target = new File(dir, "theme");
        // With these builder settings the archive is extracted into target and the downloaded zip
        // is deleted, as the asserts below check.
        new Downloader.Builder(url("theme.zip"), dir.getPath(), "theme.zip")
                .setResume(true).setChecksum(target.getPath()).setCacheEnabled(true)
                .setListener(recorder).build().start();

        assertTrue(await(recorder.done, 20));
        assertTrue(recorder.completed);
        // The entry name a/theme.txt from zip() keeps its folder under target.
        assertEquals("theme", new String(Files.readAllBytes(new File(target, "a/theme.txt").toPath())));
        assertFalse(new File(dir, "theme.zip").exists());
    }

    @Test
    public void eachEndedDownloadFreesItsSlot() throws Exception {
        // Two at once: when one ends, the other, still running, must not take a second slot.
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        new Downloader.Builder(url("first.bin"), dir.getPath(), "first.bin").setListener(first).build().start();
        new Downloader.Builder(url("second.bin"), dir.getPath(), "second.bin").setListener(second).build().start();
        assertTrue(await(first.done, 20));
        assertTrue(await(second.done, 20));

        // All three slots are free again, so three downloads held by the server run at once.
        Recorder[] slow = {new Recorder(), new Recorder(), new Recorder()};
        for (int i = 0; i < slow.length; i++) {
            new Downloader.Builder(url("slow" + i + ".bin"), dir.getPath(), "slow" + i + ".bin").setListener(slow[i]).build().start();
        }
        // Times out after five seconds unless all three requests reached the server together.
        boolean allRunning = held.await(5, TimeUnit.SECONDS);
        // Released before asserting, so the held handlers and their downloads can finish even when
        // the assert fails.
        release.countDown();
        assertTrue(allRunning);
        for (Recorder recorder : slow) {
            assertTrue(await(recorder.done, 20));
        }
    }

    @Test
    public void aParseThatThrowsEndsTheRequestAsFailed() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        // A one-element array lets the anonymous class store the message.
        String[] error = new String[1];
        new OkHttpDownload().downloadFile(new IOkRequest() {
            public String getUrl() { return url("res.bin"); }
            // The stub supplies only a URL; parseResponse throws, and onResponseFail records the
            // message and opens the latch.
            public String getPath() { return null; }
            public Map<String, String> getHeaders() { return Collections.emptyMap(); }
            public boolean getIsNeedProgress() { return false; }
            public String getFileMd5() { return null; }
            public boolean getIsCanceled() { return false; }
            public void cancel() { }
            public ResponseListener getResponseListener() { return null; }
            public void setExtendParam(String key, Object value) { }
            public void onParseStart() { }
            public void parseResponse(Response response) throws IOException { throw new IOException("disk read failed"); }
            public void onParseFinish() { }
            public void onResponseFail(RequestError e) { error[0] = e.getMessage(); failed.countDown(); }
            public void onUpdateDownloadSize(long downloaded) { }
            public void onDownloadProgress(ProgressInfo progressInfo) { }
            public void onRenameError(boolean srcFileExists, long srcFileLength) { }
            public void onIOExceptionWithNoSpace(String spaceInfo) { }
        });
        // A plain latch wait that does not idle the main looper, so the failure must reach
        // onResponseFail without the main looper running.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals("disk read failed", error[0]);
    }
}
