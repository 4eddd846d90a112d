/*
 * Initialises PushSdk with a PushConfig whose callback records each call as a prefixed string. It
 * then calls the GeTui intent service's client-id hook directly and, after running the main
 * looper, checks that exactly one callback, onClientId, received the id.
 */
package com.fenlario.lib.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenlario.lib.push.listener.PushCallback;
import com.fenlario.lib.push.service.GeTuiIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Push SDK wrapper: what the GeTui service receives reaches the app's callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSdkTest {

    @Test
    public void serviceEventsReachTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        // Each entry joins the callback's name prefix with its argument, so one comparison checks
        // both which callback ran and what it was given.
        final List<String> events = new ArrayList<>();
        PushSdk.getInstance().init(PushConfig.builder().setApplication(app).setAppId("id").setAppKey("key")
                .setSecret("secret").setCallback(new PushCallback() {
                    @Override
                    public void onNotificationArrived(String data) {
                        events.add("arrived:" + data);
                    }

                    @Override
                    public void onClientId(String cid) {
                        events.add("cid:" + cid);
                    }

                    @Override
                    public void onCommandResult(String msg) {
                        events.add("cmd:" + msg);
                    }

                    @Override
                    public void onNotificationClicked(String data) {
                        events.add("clicked:" + data);
                    }

                    @Override
                    public void onTransmitMessage(String data) {
                        events.add("transmit:" + data);
                    }
                }).build());

        // The service is created directly rather than started, and it is given the application as
        // its context.
        new GeTuiIntentService().onReceiveClientId(app, "cid-1");
        // Runs what the service posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A size of one shows that no other callback fired for this single event.
        assertEquals(1, events.size());
        assertEquals("cid:cid-1", events.get(0));
    }
}
