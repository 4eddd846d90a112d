/*
 * Screen routed at "/hall/HallRoomActivity" that hosts one SecondaryHallFragment for the category
 * in classifyId, a floating room control and a dispatch-order tip. findView caches the two views
 * that setView and setListener use. onResume adds the fragment only when none is present and
 * forwards resume to the floating group. HallRoomPresenter calls onRoomIdChanged when an account
 * event arrives, and that method updates both the room session and the floating group's id.
 */
package com.vellara.app.hall.hall.room;

import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.modules.hall.R;
import com.vellara.app.order.OrderHost;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.hall.hall.yule.fragment.SecondaryHallFragment;
import com.vellara.app.widgets.view.AppFloatingGroup;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.widget.BaseViewStub;

@Route(path = "/hall/HallRoomActivity")
public class HallRoomActivity extends SplitSupportMVPActivity<HallRoomView, HallRoomPresenter> implements HallRoomView {

    /**
     * The ARouter injector writes this field directly from the "classifyid" intent extra.
     */
    public String classifyId;

    private AppFloatingGroup floatingGroup;
    private BaseViewStub dispatchTipStub;

    @Override
    protected HallRoomPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses can override this hook to supply a different presenter, because createPresenter
     * delegates to it.
     */
    protected HallRoomPresenter newPresenter() {
        return new HallRoomPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.hall_room_activity;
    }

    @Override
    public void findView() {
        floatingGroup = findViewById(R.id.float_view_container);
        dispatchTipStub = findViewById(R.id.order_dispatch_tip);
    }

    @Override
    public void setView() {
        ServiceLocator.get(OrderHost.class).creatDispatchOrderTip(this, dispatchTipStub);
    }

    @Override
    public void setListener() {
        floatingGroup.setOnFloatClickListener(new AppFloatingGroup.FloatClickListener() {
            @Override
            public void onFloatClick() {
                // Tapping the float enters the room whose id the current room session holds.
                ServiceLocator.get(RoomEntryNavigator.class).enterRoom(ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId());
            }

            @Override
            public void onFloatExit() {
                ServiceLocator.get(RoomEntryNavigator.class).leaveRoom();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check stops a second fragment from being added on every later resume, for example
        // after returning from another screen.
        if (findFragment(SecondaryHallFragment.class) == null) {
            // The text id is parsed before use: "12" becomes 12, and null or "abc" becomes 0.
            loadRootFragment(R.id.frame_layout, SecondaryHallFragment.newInstance(parseIntSafely(classifyId), 0));
        }
        if (floatingGroup != null) {
            floatingGroup.onResume();
        }
    }

    /**
     * Any parse exception is caught, its stack trace is logged at debug level, and 0 is returned.
     */
    private int parseIntSafely(String originString) {
        try {
            return Integer.parseInt(originString);
        } catch (Exception e) {
            LogUtil.d(Log.getStackTraceString(e));
            return 0;
        }
    }

    /**
     * 修改靓号
     */
    @Override
    public void onRoomIdChanged(long roomId, long oldId) {
        // The method acts only when the session's current room id equals oldId and the float view
        // exists. With roomId 8888 and oldId 1234, it stores 8888 as the second id and shows
        // "8888". With roomId 0, it stores and shows 1234.
        if (ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() == oldId && floatingGroup != null) {
            if (roomId > 0) {
                ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().setRoomId2(roomId);
                floatingGroup.setId(String.valueOf(roomId));
            } else {
                ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().setRoomId2(oldId);
                floatingGroup.setId(String.valueOf(oldId));
            }

        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity directly.
        finish();
    }
}
