package com.vellara.app.room.plugin.cake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomStateMgr;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room's cake dialog: a cake sync shows it over the room; its rule button opens the rule
 * sheet and hides the dialog; closing the rule sheet brings the dialog back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CakeDialogTest extends UserPagesTest {

    @Before
    public void frameEvery16Ms() {
        // A frame every 16 ms, as the start gives: the cake's endless animation otherwise runs each
        // next frame at once, and a wait's step of the clock never ended.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    @Test
    public void theRuleSheetHidesTheCakeDialogUntilItCloses() throws Exception {
        long me = loginAs("13900003301");
        RouteContext.useRunningApplication();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null);

        EventBus.post(new CakeEvents.CakeSyncEvent());
        waitUntil(() -> cakeDialog(room) != null && cakeDialog(room).getVisibility() == View.VISIBLE);
        CakeDialogView dialog = cakeDialog(room);

        dialog.findViewById(R.id.ivCakeRule).performClick();
        waitUntil(() -> dialog.getVisibility() == View.GONE
                && room.getSupportFragmentManager().findFragmentByTag("cakeRuleDialog") != null);
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("cakeRuleDialog")).dismiss();
        waitUntil(() -> dialog.getVisibility() == View.VISIBLE);
    }

    /** With the app's cake switch on (the room's is on), the room shows the cake; a tap opens the dialog on the server's levels. */
    @Test
    public void theRoomsCakeOpensTheCakeDialog() throws Exception {
        System.setProperty("stubserver.switches", "241=1");
        try {
            long me = loginAs("13900003302");
            RouteContext.useRunningApplication();
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
            ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
            View cake = room.findViewById(room.getResources().getIdentifier("cakeView", "id", room.getPackageName()));
            waitUntil(() -> cake.getVisibility() == View.VISIBLE);

            cake.performClick();
            waitUntil(() -> cakeDialog(room) != null && cakeDialog(room).getVisibility() == View.VISIBLE);
            // The server's levels: nothing given in the room yet, the first of 1000 is empty.
            waitUntil(() -> findText(cakeDialog(room), "0/1000") != null);
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /**
     * Gifts that fill the cake's first level rain its drops over the room; a drop grabbed wins the
     * level's award (one 玫瑰, into the bag), shown in the award dialog.
     */
    @Test
    public void aFilledLevelRainsDropsAndAGrabWinsTheAward() throws Exception {
        System.setProperty("stubserver.switches", "241=1");
        try {
            long receiver = phoneLogin("13900003303").accountId;
            long me = loginAs("13900003304");
            RouteContext.useRunningApplication();
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
            ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().visible().get();
            View cake = room.findViewById(room.getResources().getIdentifier("cakeView", "id", room.getPackageName()));
            waitUntil(() -> cake.getVisibility() == View.VISIBLE);

            // The rain's layer goes over the screen on top; its first drop is tapped once it falls.
            ViewGroup screen = BaseApp.gStack.getTopActivity().findViewById(android.R.id.content);
            screen.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View layer) {
                    layer.post(() -> ((ViewGroup) layer).findViewById(R.id.cake_drop).performClick());
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 10, "", 0);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CakeAwardDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰") != null);
            assertEquals(1, server.bagCount(me, 2));
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    private static CakeDialogView cakeDialog(RoomActivity room) {
        View found = room.findViewById(R.id.cakeDialogRootView);
        return found == null ? null : (CakeDialogView) ((View) found.getParent()).getParent();
    }

    @After
    public void leave() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        RouteContext.restore();
    }
}
