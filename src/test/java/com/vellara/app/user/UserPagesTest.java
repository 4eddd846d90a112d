package com.vellara.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.rpc.request.ApiRequest;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomBasicMgr;
import com.garradex.miya.service.room.session.RoomTicket;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.pk.RoomGamePKPresenter;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.UAuthReq;

import com.google.protobuf.nano.MessageNano;

import app.proto.ProtoMessages;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;

/**
 * The user pages' tests run against the server stand-in on this machine, which the settings point
 * the app at before it starts; accounts are made by phone and code through the request layer, and
 * the app is logged in through its login manager, as the login pages hand it a token.
 */
public abstract class UserPagesTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    /**
     * The app's event bus outlives each test's Application, and its main-thread poster is a handler
     * on the main looper. When a test ends with the poster's wake-up message still queued,
     * Robolectric drops the message with the looper's queue and the poster waits for it forever,
     * so no main-thread event would reach the next test's screens: it is woken again.
     */
    @Before
    public void wakeTheBusMainThreadPoster() throws ReflectiveOperationException {
        java.lang.reflect.Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Object poster = field.get(com.dalvenix.core.CoreEventBus.getEventBus());
        if (poster instanceof android.os.Handler) {
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            android.os.Handler handler = (android.os.Handler) poster;
            if (active.getBoolean(poster) && !handler.hasMessages(0)) {
                handler.sendMessage(handler.obtainMessage());
            }
        }
    }

    /** The screens this test opens, kept apart from the app's own activity stack. */
    private final ActivityStack screens = new ActivityStack();

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens);
    }

    /**
     * Screens a test left open are closed after it: an open screen's presenters would otherwise
     * take the next test class's events for a trend or room of the same id.
     */
    @After
    public void closeScreens() {
        while (screens.size() > 0) {
            Activity screen = screens.getTopActivity();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            // As Robolectric's own destroy: the window goes, so its views are detached too.
            View window = screen.getWindow().getDecorView();
            if (window.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(window);
            screens.onActivityDestroyed(screen);
            // Off the app's activity stack too, where a test may have put it.
            BaseApp.gStack.onActivityDestroyed(screen);
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(screens);
    }

    /** What a test's login left running on the main looper is let finish before the next test. */
    @After
    public void drain() {
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The app's long link outlives each test's Application: it is closed, as a logout does. */
    @AfterClass
    public static void stopServer() {
        // The room the class's user is in, or was entering, is left: the next class's server gives
        // its rooms the same ids, and a room the app believes it holds would not be entered afresh
        // (its talk list would keep the old room's state).
        leaveRoomUnsent();
        AppServer.closeLink();
        // The class's user is forgotten, as a logout does: the next class's server gives its users the
        // same ids, and a login there would otherwise seem done before it is.
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).reset();
        server.stop();
        // Answers already on their way (a login's hall page among them) land here, not in the
        // next test class.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The phone's account, made by its first login through the request layer. */
    protected static GetLoginWithPhoneSmsResponse phoneLogin(String phone) {
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c));
        String code = server.smsCode(phone);
        return ((ResultBean<GetLoginWithPhoneSmsResponse>) await(
                c -> UAuthReq.INSTANCE.getLoginWithPhoneSMS(phone, "86", code, null, null, c))).getRes();
    }

    /** The app logged in as the phone's account (made if new), its profile loaded; its id. */
    protected long loginAs(String phone) {
        GetLoginWithPhoneSmsResponse login = phoneLogin(phone);
        IUserService users = ServiceLocator.get(IUserService.class);
        users.getLoginManager().handleShortLoginSuccess(phone, false, login.loginType, login.key, login.isNewUser);
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() == login.accountId);
        drain();
        return login.accountId;
    }

    protected static String toastText() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.garradex.miya.core.R.id.textView1)).getText().toString();
    }

    protected interface SuspendCall {
        Object start(Continuation<Object> continuation);
    }

    /** A suspend call of the request layer, run to its result. */
    @SuppressWarnings("unchecked")
    protected static Object await(SuspendCall call) {
        AtomicReference<Object> result = AppServer.start((tag, c) -> call.start((Continuation<Object>) c));
        // waited as a page waits: the main looper's clock moves with it
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** Logs the phone's account in and enters its own room, as the room's service does (no screen); its id. */
    protected long enterOwnRoom(String phone) {
        long uid = loginAs(phone);
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom() && rooms.getRoomSession().getRoomBaseInfo().getRoomId() == uid);
        return uid;
    }

    /** The room PK this room was invited to, agreed by its owner (the room's PK presenter's calls). */
    protected static void agreeToTheInvitedPk() {
        AtomicReference<ProtoMessages.Stats> pk = new AtomicReference<>();
        new RoomGamePKPresenter().fetchPkInfo(stats -> {
            pk.set(stats);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> pk.get() != null);
        AtomicReference<ProtoMessages.Owner> agreed = new AtomicReference<>();
        new RoomGamePKPresenter().sendPkAction(pk.get().code, 1, owner -> {
            agreed.set(owner);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> agreed.get() != null);
    }

    /** A call of another account (by its token), sent to the server as its own app would. */
    protected static void callAs(String token, String servant, String func, MessageNano request) throws Exception {
        ApiRequest.RequestPacket packet = new ApiRequest.RequestPacket();
        packet.servantName = servant;
        packet.funcPath = func;
        packet.headers = new HashMap<>();
        packet.headers.put("X-Token", token);
        packet.body = MessageNano.toByteArray(request);
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.getShortLinkPort() + "/shortmsg").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(MessageNano.toByteArray(packet));
        ApiRequest.UpdateCallback answer = MessageNano.mergeFrom(new ApiRequest.UpdateCallback(),
                connection.getInputStream().readAllBytes());
        assertEquals(answer.message, 0, answer.code);
    }

    /** What the app asked the screen for last (screens opened before it, as the hall after a login, passed over). */
    protected static Intent started(Class<? extends Activity> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The page's coroutines wait on the main looper's clock (delay), so it moves with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The room page the app started, opened and made the app's top screen (the app's activity stack hears only the first test's Application). */
    protected static ActivityController<RoomActivity> startedRoomPage() {
        ActivityController<RoomActivity> controller =
                Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup();
        if (BaseApp.gStack.getTopActivity() != controller.get()) BaseApp.gStack.onActivityCreated(controller.get(), null);
        return controller;
    }

    /** The room entered through the app's room entry from an idle room state, its page opened; returns once entered. */
    protected static ActivityController<RoomActivity> enterRoomPage(long roomId) {
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, false, null, 0);
        ActivityController<RoomActivity> controller = startedRoomPage();
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == roomId);
        return controller;
    }

    /**
     * After a test in a room: its page closed (a game page stops hearing the game's events), the room
     * left at once, the routes given back their Application and the user's token dropped.
     */
    protected void leaveRoomPage(ActivityController<RoomActivity> controller) throws ReflectiveOperationException {
        if (controller != null) controller.pause().stop().destroy();
        ((RoomBasicMgr) ServiceLocator.get(IRoomService.class).getRoomBasicMgr()).doLeaveRoom(false);
        drain();
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }

    /** The room the app holds or was entering is left without a leave request, its session cleared. */
    protected static void leaveRoomUnsent() {
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        if (rooms.getRoomSession().isEnterRoom() || rooms.getRoomSession().getRoomBaseInfo().getRoomId() > 0) {
            rooms.getRoomBasicMgr().leaveRoom(false);
            waitUntil(() -> !rooms.getRoomSession().isEnterRoom() && rooms.getRoomSession().getRoomBaseInfo().getRoomId() == 0);
        }
    }

    /** The first view under root, depth first, that shows exactly this text; null if none does. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under root that shows this text: the view itself, or its nearest parent that takes taps. */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("shown: " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The texts the view draws (its drawText calls), in order. */
    protected static String drawnText(View view) {
        StringBuilder drawn = new StringBuilder();
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }
}
