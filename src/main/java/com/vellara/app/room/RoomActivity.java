package com.vellara.app.room;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.RoomHomeFragment;
import com.vellara.app.room.param.EnterRoomParam;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The voice room: entered with an EnterRoomParam under EnterRoomParam.enterRoomParamKey. One
 * instance at a time; entering another room while it is open hands it the new param.
 */
@Route(path = RoomActivity.PATH)
public class RoomActivity extends SplitSupportActivity {
    public static final String PATH = "/room/RoomView/RoomActivity";

    FrameLayout mSnowContainer;
    LinearLayout mDateCardContainer;

    private EnterRoomParam roomParam;
    private Unbinder unbinder;

    /** Opens the room screen for param (or hands param to the open one). */
    public static void enterRoom7(EnterRoomParam param) {
        ARouter.getInstance().build(PATH)
                .withParcelable(EnterRoomParam.enterRoomParamKey, param)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_activity);
        unbinder = ButterKnife.bind(this);
        readParam(getIntent());
        // The room's home (template: chairs, talk, bottom bar) fills the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new RoomHomeFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readParam(intent);
    }

    private void readParam(Intent intent) {
        EnterRoomParam param = EnterRoomParam.fromIntent(intent);
        roomParam = param != null ? param : new EnterRoomParam();
    }

    public EnterRoomParam getRoomParam() {
        return roomParam;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
