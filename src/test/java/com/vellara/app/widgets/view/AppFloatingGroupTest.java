package com.vellara.app.widgets.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomBasicMgr;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The floating room: while the room service holds a room the user left open, the float
 * shows that room (name and id); a tap hands over to return to it, and leaving the room hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFloatingGroupTest {

    @Test
    public void showsTheRoomLeftOpenReturnsOnTapAndHidesOnLeave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppFloatingGroup floating = new AppFloatingGroup(activity);
        floating.setVisibility(View.GONE);
        activity.setContentView(floating);
        // Attaching registers the float for room events; the avatar does not turn yet.
        shadowOf(Looper.getMainLooper()).idle();
        final AtomicInteger returns = new AtomicInteger();
        floating.setOnFloatClickListener(new AppFloatingGroup.FloatClickListener() {
            @Override
            public void onFloatClick() {
                returns.incrementAndGet();
            }

            @Override
            public void onFloatExit() {
            }
        });

        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomBaseInfo room = rooms.getRoomSession().getRoomBaseInfo();
        room.setRoomId(100001);
        room.setRoomId2(8001);
        room.setRoomName("夜聊");
        floating.onResume();
        assertEquals(View.VISIBLE, floating.getVisibility());
        assertEquals("夜聊", ((TextView) floating.findViewById(R.id.tv_float_name)).getText().toString());
        assertEquals("8001", ((TextView) floating.findViewById(R.id.tv_float_id)).getText().toString());

        floating.findViewById(R.id.llt_text).performClick();
        assertEquals(1, returns.get());
        assertEquals(View.GONE, floating.getVisibility());

        floating.onResume();
        // The leave runs here on the main thread, where the room event reaches the float at once;
        // the avatar now turns without end, so the looper is not run.
        ((RoomBasicMgr) rooms.getRoomBasicMgr()).doLeaveRoom(false);
        assertEquals(View.GONE, floating.getVisibility());
        assertTrue(!rooms.getRoomSession().isEnterRoom());
        floating.onStop();
    }

    @Test
    public void aDraggedFloatStaysOnTheScreenAfterItsNameGrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        AppFloatingGroup floating = new AppFloatingGroup(activity);
        // As the hall places it: at the bottom right, as wide as its content.
        screen.addView(floating, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        activity.setContentView(screen);
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomBaseInfo room = rooms.getRoomSession().getRoomBaseInfo();
        room.setRoomId(100001);
        room.setRoomName("夜聊");
        floating.onResume();
        layOut(activity);

        // Dragged to the left, then back into a room whose name is longer.
        drag(floating, 200, 300, 100, 300);
        room.setRoomName("夜聊到天亮的房间");
        floating.onResume();
        layOut(activity);
        // Dragged far to the right: it stops at the screen's right edge.
        drag(floating, 100, 300, 2000, 300);
        int[] at = new int[2];
        floating.getLocationOnScreen(at);
        assertEquals(floating.screenWidth, at[0] + floating.getWidth());
        floating.onStop();
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    private static void drag(AppFloatingGroup floating, float fromX, float fromY, float toX, float toY) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        floating.onInterceptTouchEvent(down);
        // Past the click slop the float takes the gesture; the moves after it drag the float.
        float slopX = fromX + Math.signum(toX - fromX) * 20;
        assertTrue(floating.onInterceptTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, slopX, fromY, 0)));
        floating.onTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_MOVE, toX, toY, 0));
        floating.onTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
