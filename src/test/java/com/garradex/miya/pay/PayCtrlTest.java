/*
 * Calls the loaded pay service's control and reads each outcome only from PayEvent posts on the
 * core event bus. One server is started for the whole class. Each test subscribes before it runs
 * and unsubscribes after, and awaitEvent runs the main looper until the first event lands.
 * Alipay's answer is overridden per test through PayTask.answerForTest.
 */
package com.garradex.miya.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.pay.event.PayEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Charging through the pay service the app loads: the server stand-in makes the order, WeChat is
 * not on this phone and Alipay's stand-in answers unpaid, unless the test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCtrlTest {
    private static StubServer server;
    /**
     * onPay fills this list on the main thread; JUnit makes a new instance per test, so each test
     * sees only its own events.
     */
    private final List<PayEvent> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void listen() {
        CoreEventBus.register(this);
    }

    @After
    public void stopListening() {
        CoreEventBus.unregister(this);
        // Resetting the answer keeps a paid answer from one test from leaking into the next.
        PayTask.answerForTest(null);
    }

    /**
     * With MAIN delivery, events reach the list only while the main looper is run, which
     * awaitEvent does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        events.add(event);
    }

    @Test
    public void wechatPayReportsThatWechatIsMissing() {
        // The first argument comes back as the event's id, checked below.
        ServiceLocator2.get(IPaySvr.class).getPayCtrl().wechatPay(7, "1001", 6, 1);
        PayEvent event = awaitEvent();
        assertEquals(7, event.getId());
        assertFalse(event.isSuccess());
        assertEquals("未安装微信", event.getErrorMsg());
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestPays() {
        ServiceLocator2.get(IPaySvr.class).getPayCtrl().aliPay(3, "1001", 6, 1);
        PayEvent unpaid = awaitEvent();
        assertFalse(unpaid.isSuccess());
        assertEquals("用户取消支付", unpaid.getErrorMsg());

        // The unpaid event is cleared so that awaitEvent returns the second call's event, not the
        // earlier one.
        events.clear();
        PayTask.answerForTest("9000");
        ServiceLocator2.get(IPaySvr.class).getPayCtrl().aliPay(4, "1001", 6, 1);
        PayEvent paid = awaitEvent();
        assertEquals(4, paid.getId());
        assertTrue(paid.isSuccess());
    }

    @Test
    public void anOrderWithoutGoldIsRefused() {
        // A zero third argument is refused with the parameter error message.
        ServiceLocator2.get(IPaySvr.class).getPayCtrl().aliPay(5, "1001", 0, 1);
        PayEvent event = awaitEvent();
        assertFalse(event.isSuccess());
        assertEquals("充值参数错误", event.getErrorMsg());
    }

    private PayEvent awaitEvent() {
        // This runs up to 500 rounds of idling the looper and then sleeping 10 ms, about five
        // seconds in all, and stops as soon as an event is recorded.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout this fails with a readable message instead of an index error from get(0).
        assertFalse("a pay event arrives", events.isEmpty());
        return events.get(0);
    }
}
