/*
 * Runs the upgrade check against two local servers. The StubServer from AppServer answers the
 * check, and system properties set beforehand describe the offered update. A JDK HttpServer serves
 * the apk bytes from the offered URL. The test polls the main looper until the dialog appears,
 * clicks its button, then polls until an install intent is started, and checks that the downloaded
 * file holds exactly the served bytes. The latch dialogGone ties the two servers' timing together:
 * the file server holds back its answer until the test has seen the dialog's view gone.
 */
package com.fenlario.jdnuwa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.fenlario.jdnuwa.network.ApkUtil;
import com.qualara.nuwa.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * App upgrade: the check as the hall sets it up goes to the server, an answer that
 * offers a newer version shows the update dialog, and its button downloads the apk and hands it
 * to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class NuWaManagerTest {
    /**
     * The served body; the last assertion compares the saved file with these bytes.
     */
    private static final byte[] APK = "new version apk".getBytes();
    private static HttpServer files;
    private static StubServer server;
    /**
     * Counted down by the test once the dialog's view is gone; the file handler waits on it before
     * answering.
     */
    private static final CountDownLatch dialogGone = new CountDownLatch(1);

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the download
        // URL.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            // On a phone the dismissed dialog is gone long before the apk has arrived.
            try {
                // If the latch is never counted down, the wait times out after ten seconds and the
                // apk is sent anyway, because the await's result is ignored.
                dialogGone.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on to answer the request.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(APK);
            }
        });
        files.start();
        System.setProperty("stubserver.upgrade.url", "http://127.0.0.1:" + files.getAddress().getPort() + "/newVersion.apk");
        System.setProperty("stubserver.upgrade.versionCode", "999999");
        // The dialog's version text is checked below to begin with this versionName.
        System.setProperty("stubserver.upgrade.versionName", "9.9.9");
        server = AppServer.start();
    }

    @AfterClass
    public static void noMoreUpdate() {
        // The properties are JVM-wide, so they are cleared here, or later test classes would still
        // see them.
        System.clearProperty("stubserver.upgrade.url");
        System.clearProperty("stubserver.upgrade.versionCode");
        System.clearProperty("stubserver.upgrade.versionName");
        // A delay of 0 stops the file server without waiting for open exchanges.
        files.stop(0);
        // As every class that starts the server: the next class's app talks to its own.
        AppServer.closeLink();
        server.stop();
    }

    @Test
    public void anOfferedUpdateShowsTheDialogWhoseButtonDownloadsAndInstalls() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The answer to the check arrives later, so the loop below polls for the dialog.
        new NuWaManager.Builder().setContext(activity).setProductId(1).build().checkUpdate();

        Fragment dialog = null;
        long deadline = System.currentTimeMillis() + 10000;
        // Each round runs the main looper's due work and sleeps for 10 ms, for up to ten seconds
        // in all.
        while (dialog == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            dialog = activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        }
        assertNotNull("no update dialog", dialog);
        TextView version = dialog.requireView().findViewById(R.id.txt_new_version);
        // The version text starts with the offered versionName, 9.9.9.
        assertEquals("9.9.9版本升级", version.getText().toString());

        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        Intent install = null;
        // This second wait gets its own ten seconds on top of the first deadline.
        while (install == null && System.currentTimeMillis() < deadline + 10000) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // A dismissed dialog has no view, so this releases the file server's answer; counting
            // down again in later rounds has no further effect.
            if (dialog.getView() == null) {
                dialogGone.countDown();
            }
            // The installer is started from the application, so the application's shadow records
            // the intent.
            install = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no install started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The file is expected in ApkUtil's download directory, under the same name as the offered
        // URL's last segment.
        File apk = new File(ApkUtil.getDownloadDir(activity), "newVersion.apk");
        // The intent's data is expected to carry the file's absolute path.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
