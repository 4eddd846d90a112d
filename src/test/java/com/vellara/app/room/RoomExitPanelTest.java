/*
 * Drives a room page through its toolbar panels. Each test logs in, routes through the running
 * application and enters the room page. Panels are found in the view tree by type: the toolbar by
 * a depth-first walk, the exit panel as the foreground container's only child, and the share panel
 * among fl_container's children. One test opens the share panel from the exit panel, one posts the
 * share event directly and checks each platform label's text color is light, and one leaves the
 * room and waits for the page to finish and the session to report no room.
 */
package com.vellara.app.room;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.R;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.home.toolbar.RoomExitDialogView;
import com.vellara.app.room.home.toolbar.RoomShareDialogView;
import com.vellara.app.room.home.toolbar.RoomToolBarView;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toolbar's exit button slides the exit panel in over the room; its share button
 * gives way to the room's share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomExitPanelTest extends UserPagesTest {

    @Test
    public void theExitPanelOpensAndItsShareShowsTheSharePanel() throws Exception {
        long me = loginAs("13900001301");
        RouteContext.useRunningApplication();
        RoomActivity room = enterRoomPage(me).get();

        toolbar(room.getWindow().getDecorView()).findViewById(R.id.fl_operation).performClick();
        ViewGroup foreground = room.findViewById(R.id.roomForegroundContainer);
        // The exit panel must be the container's single child; a second view there would fail the
        // wait.
        waitUntil(() -> foreground.getChildCount() == 1 && foreground.getChildAt(0) instanceof RoomExitDialogView);
        drain();
        foreground.getChildAt(0).findViewById(R.id.imageView5).performClick();
        ViewGroup container = room.findViewById(R.id.fl_container);
        waitUntil(() -> {
            // Every child is checked because the share panel need not be the only view in the
            // container.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof RoomShareDialogView) return true;
            }
            return false;
        });
        assertTrue(room.findViewById(R.id.fl_container).isShown());
    }

    /** The share panel is dark (#2B2440): its platforms' labels are light, as its 好友 is. */
    @Test
    public void theSharePanelsLabelsAreLight() throws Exception {
        long me = loginAs("13910400002");
        RouteContext.useRunningApplication();
        RoomActivity room = enterRoomPage(me).get();
        CoreEventBus.post(new RoomEvent.ShowRoomShareDialog());
        waitUntil(() -> room.findViewById(R.id.share_wechat) != null);
        for (int id : new int[] {R.id.share_wechat, R.id.share_wechat_moments, R.id.share_qq, R.id.share_qq_zone}) {
            TextView label = room.findViewById(id).findViewById(R.id.tv_share_platform);
            // OR-ing in 0xFF000000 forces full alpha so only the color's RGB is judged: a label
            // color of 0x00FFFFFF becomes opaque white with luminance 1, which passes the 0.5 bar.
            assertTrue(label.getText() + " dark", Color.luminance(label.getCurrentTextColor() | 0xFF000000) > 0.5f);
        }
    }

    /** The exit panel's 退出房间 leaves the room, and its page closes. */
    @Test
    public void theExitPanelsLeaveClosesTheRoomPage() throws Exception {
        long me = loginAs("13910400001");
        RouteContext.useRunningApplication();
        RoomActivity room = enterRoomPage(me).get();

        toolbar(room.getWindow().getDecorView()).findViewById(R.id.fl_operation).performClick();
        ViewGroup foreground = room.findViewById(R.id.roomForegroundContainer);
        waitUntil(() -> foreground.getChildCount() == 1 && foreground.getChildAt(0) instanceof RoomExitDialogView);
        drain();
        foreground.getChildAt(0).findViewById(R.id.imageView6).performClick();
        // Both waits are needed: the page finishing and the room session no longer reporting an
        // entered room.
        waitUntil(room::isFinishing);
        waitUntil(() -> !ServiceLocator.get(IRoomService.class).getRoomSession().isEnterRoom());
    }

    /**
     * Returns the first RoomToolBarView met depth first, or null when none; for a view that is not
     * a group the loop runs zero times.
     */
    private static View toolbar(View root) {
        if (root instanceof RoomToolBarView) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = toolbar(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @After
    public void restoreRoutes() throws Exception {
        RouteContext.restore();
    }
}
