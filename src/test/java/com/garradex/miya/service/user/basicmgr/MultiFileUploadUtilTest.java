/*
 * Uploads real temporary files through MultiFileUploadUtil and UploadManager against a server
 * started once for the class, then reads each returned address back over HTTP to compare bytes.
 * The success test polls the main looper for up to ten seconds while the callback fills an
 * AtomicReference. The two missing-file tests show that a missing path fails at once: as a thrown
 * UploadException from UploadManager, and as an onFail call from MultiFileUploadUtil.
 */
package com.garradex.miya.service.user.basicmgr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A report's attachments (UploadService.submitReport) go up one after another through the upload
 * library to the storage host, which the settings point at the server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiFileUploadUtilTest {
    /**
     * All tests in the class share this server; its short-link port is part of every returned
     * address.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void eachAttachmentIsStoredAndItsAddressHandedBack() throws Exception {
        // Different contents let the read-back tell the two uploads apart.
        File first = file("first.jpg", "one");
        File second = file("second.jpg", "two");
        // The 5 given to each FileInfo reappears as the /upload/5/ segment of the returned
        // address.
        List<MultiFileUploadUtil.FileInfo> files = new ArrayList<>(Arrays.asList(
                new MultiFileUploadUtil.FileInfo(5, first.getPath(), null),
                new MultiFileUploadUtil.FileInfo(5, second.getPath(), null)));
        AtomicReference<List<MultiFileUploadUtil.FileInfo>> done = new AtomicReference<>();
        new MultiFileUploadUtil(files, new MultiFileUploadUtil.UploadCallback() {
            @Override
            public void onSuccess(List<MultiFileUploadUtil.FileInfo> list) {
                done.set(list);
            }

            @Override
            public void onFail(String localFilePath) {
                // fail throws an AssertionError from inside the callback.
                fail("upload of " + localFilePath + " failed");
            }
        }).upload();
        // The callback is awaited by running the main looper every 10 ms until it fires or ten
        // seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<MultiFileUploadUtil.FileInfo> uploaded = done.get();
        // Both files come back in one onSuccess list, in the order given, as the byte checks below
        // confirm.
        assertEquals(2, uploaded.size());
        String firstUrl = uploaded.get(0).getRemoteUrl();
        String secondUrl = uploaded.get(1).getRemoteUrl();
        assertTrue(firstUrl, firstUrl.startsWith("http://127.0.0.1:" + server.getShortLinkPort() + "/upload/5/"));
        // Distinct addresses show that the second upload did not overwrite the first.
        assertNotEquals(firstUrl, secondUrl);
        assertArrayEquals("one".getBytes(StandardCharsets.UTF_8), read(firstUrl));
        assertArrayEquals("two".getBytes(StandardCharsets.UTF_8), read(secondUrl));
    }

    @Test(expected = UploadException.class)
    public void aFileThatIsNotThereIsRefusedAtOnce() throws Exception {
        // The exception is thrown by the call itself, so the test needs no waiting.
        UploadManager.getInstance().upload(5, new File("/no/such/file.jpg").getPath(), null, null);
    }

    /** An attachment that is no longer there fails the upload, so the report hears of it. */
    @Test
    public void anAttachmentThatIsNotThereFailsTheUpload() {
        String missing = new File("/no/such/file.jpg").getPath();
        AtomicReference<String> failed = new AtomicReference<>();
        new MultiFileUploadUtil(new ArrayList<>(Arrays.asList(new MultiFileUploadUtil.FileInfo(5, missing, null))),
                new MultiFileUploadUtil.UploadCallback() {
                    @Override
                    public void onSuccess(List<MultiFileUploadUtil.FileInfo> list) {
                        fail("the upload of a missing file succeeded");
                    }

                    @Override
                    public void onFail(String localFilePath) {
                        failed.set(localFilePath);
                    }
                }).upload();
        // This is checked right after upload() with no looper run, so onFail must already have
        // been called with the same path.
        assertEquals(missing, failed.get());
    }

    private static File file(String name, String content) throws Exception {
        // Each file gets its own new temporary directory, so names never clash between runs.
        File file = new File(Files.createTempDirectory("upload").toFile(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies the whole stream until its end.
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
