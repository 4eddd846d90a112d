/*
 * Keeps one floating label with the current room's name on a page's decor view, built on the first
 * show and reused by later calls. Each show checks the room session: outside a room it detaches
 * the label, and inside it refreshes the name and makes the label visible. hide only sets the
 * label to GONE and leaves it attached. close detaches it and drops the reference, so the next
 * show builds a new one on the page it is given.
 */
package com.vellara.app.widgets.floatingWindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.service.ServiceLocator2;

import java.lang.ref.WeakReference;

/**
 * The floating entry back to the room the user is in, shown over a page outside the room; a tap
 * returns to the room.
 */
public class FloatWindowManager {
    private TextView floatView;

    /** Shows the entry over the page while the user is in a room; otherwise takes it away. */
    public void show(WeakReference<Activity> pageRef) {
        Activity page = pageRef.get();
        // When the page has been collected the call returns at once, and a label already shown is
        // left as it is.
        if (page == null) {
            return;
        }
        final IRoomSession session = ServiceLocator2.get(IRoomService.class).getRoomSession();
        if (!session.isEnterRoom()) {
            close();
            return;
        }
        if (floatView == null) {
            floatView = new TextView(page);
            floatView.setBackgroundColor(0xE65B3FD9);
            floatView.setTextColor(0xFFFFFFFF);
            floatView.setPadding(24, 12, 24, 12);
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room id is read when the tap happens, from the session captured when the
                    // label was built.
                    ServiceLocator2.get(RoomService.class).enterRoom(session.getRoomBaseInfo().getRoomId(), null);
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            // Lifts the label 240 raw pixels above the bottom edge; the value is not scaled by
            // density, and neither is the padding above.
            params.bottomMargin = 240;
            ((ViewGroup) page.getWindow().getDecorView()).addView(floatView, params);
        }
        floatView.setText(session.getRoomBaseInfo().getRoomName());
        floatView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void close() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
