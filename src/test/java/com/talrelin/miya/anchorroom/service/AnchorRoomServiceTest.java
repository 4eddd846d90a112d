package com.talrelin.miya.anchorroom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.anchorroom.IAnchorRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.event.EventLogin;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.anchorroom.R;
import com.talrelin.miya.anchorroom.view.AnchorRoomClosedActivity;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Ending a live through the anchor room service the module registers: the anchor's end-live call
 * is answered and the server's end-live push reaches the service, which posts the end of the
 * live and opens the closed page with the live's summary.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorRoomServiceTest extends UserPagesTest {
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void listen() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        // Screens of earlier tests are off the app's stack: the closed page opens from this app.
        while (BaseApp.gStack.size() > 0) BaseApp.gStack.onActivityDestroyed(BaseApp.gStack.getTopActivity());
        CoreEventBus.register(this);
    }

    @After
    public void stopListening() throws ReflectiveOperationException {
        CoreEventBus.unregister(this);
        RouteContext.restore();
    }

    // Taken on the posting thread: pushes are handled off the main thread.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void theAnchorEndsTheLive() {
        // The anchor room's host (the server stand-in's first template room, 101).
        loginAs("13900090001");
        // The end-live call goes on the long link: once it has logged in.
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof EventLogin.OnLongLoginSuccess));
        ServiceLocator2.get(IAnchorRoomService.class).endLive();
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof RoomEvent.EndLiveEvent));

        // The closed page opens on the push's summary: the anchor sees the totals; with no gifts
        // given, no player is ranked.
        AtomicReference<Intent> closed = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (AnchorRoomClosedActivity.class.getName().equals(next.getComponent().getClassName())) closed.set(next);
            }
            return closed.get() != null;
        });
        AnchorRoomClosedActivity page = Robolectric.buildActivity(AnchorRoomClosedActivity.class, closed.get()).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llAnchorAmount).getVisibility());
        assertEquals("0", ((TextView) page.findViewById(R.id.tvTotalPayPlayerNum)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tvTime)).getText().toString().startsWith("直播时长  "));
        assertEquals(View.GONE, page.findViewById(R.id.tvPlayerNameTop1).getVisibility());
    }
}
