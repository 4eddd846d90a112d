/*
 * Implements the room's top toolbar. It shows the room name, the "ID" text, a lock icon, a follow
 * button, a network-signal icon and a swappable rank icon. findView binds the child views. setView
 * shows the values from enterRoomParams, which must be given beforehand through
 * setEnterRoomParams. The refresh methods re-read room name, ids, password state and pattern from
 * the presenter, and the follow state from IRoomService's session. Clicks either call the room
 * service directly or post events on CoreEventBus, leaving the real handling to whoever
 * subscribes. onDestroyView releases the share controller and any showing exit dialog.
 */
package com.vellara.app.room.home.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.room.home.roominfo.RoomInfoCell;
import com.vellara.app.room.rank.personal.PersonalRankView;
import com.vellara.app.room.rank.RoomRankIconView;
import com.vellara.app.share.ShareController;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.util.NetworkUtils;

public class RoomToolBarView extends MvpBaseView<RoomToolBarContract, RoomToolbarPresenter>
        implements RoomToolBarContract {
    protected static final String TAG = "RoomToolBarView";
    private TextView roomNameView;
    private TextView roomIdView;
    private ImageView lockIcon;
    private View backView;
    private ConstraintLayout roomInfoLayout;
    private FrameLayout followLayout;
    private FrameLayout operationLayout;
    private ImageView netStatusIcon;
    /**
     * Created lazily by showShareDialog and released and cleared in onDestroyView.
     */
    public ShareController shareDialog;
    private BottomDialog exitDialog;
    /**
     * Read only by setView, which shows nothing from it while it is null.
     */
    private EnterRoomParam enterRoomParams;
    // 0:3格，1:2格，2:1格
    private int netSignalLevel;

    /**
     * Always holds at most one child, because setTopHeadView removes all views before adding the
     * new rank view.
     */
    private FrameLayout rankIconContainer;

    public RoomToolBarView(Context context) {
        super(context);
    }

    public RoomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RoomToolbarPresenter createPresenter() {
        return newPresenter();
    }

    protected RoomToolbarPresenter newPresenter() {
        return new RoomToolbarPresenter();
    }

    protected void findView() {
        roomNameView = findViewById(R.id.tv_name_room);
        roomIdView = findViewById(R.id.tv_roomId);
        lockIcon = findViewById(R.id.ivRoomLock);
        backView = findViewById(R.id.layout_back);
        roomInfoLayout = findViewById(R.id.clRoomInfo);
        followLayout = findViewById(R.id.tv_follow);
        operationLayout = findViewById(R.id.fl_operation);
        netStatusIcon = findViewById(R.id.ivNetStatus);
        // This id comes from the skin module's resources rather than the room module's.
        rankIconContainer = findViewById(com.vellara.skin.R.id.layoutRankIcon);
    }

    @Override
    protected void setView() {
        if (enterRoomParams == null) return;
        String id = "ID " + enterRoomParams.getRoomId();
        roomIdView.setText(id);
        roomNameView.setText(enterRoomParams.getRoomName());
    }

    @Override
    protected void setListener() {
        followLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the room service to collect the room; the follow button's visibility
                // is not changed here.
                ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().collectRoom();
            }
        });
        operationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit dialog is requested through the event bus instead of being shown from
                // this view.
                CoreEventBus.post(new RoomEvent.ShowExitRoomDialog());
            }
        });
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEventBus.post(new BackEvent.Pressed());
            }
        });
        roomInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when there is no live activity, so the room info window is never
                // shown on a missing or finishing activity.
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                RoomInfoCell cell = new RoomInfoCell(activity);
                cell.widthScale(1f);
                cell.show();

            }
        });
    }

    public int getContentViewId() {
        return R.layout.room_tool_bar_view;
    }

    /**
     * Prefers the presenter's second room id whenever it is non-zero. For example, roomId2 0 and
     * roomId 12345 give "ID 12345", while roomId2 888 gives "ID 888". The follow button is hidden
     * when the session's base info marks the room as collected and shown otherwise. The rank icon
     * is rebuilt from the given pattern.
     */
    public void refreshRoomUi(int pattern, int voiceMode) {
        setRoomName(getPresenter().getRoomName());
        setLockVisible(getPresenter().isRoomHasPswd());
        setTopHeadView(pattern);
        String id;
        if (getPresenter().getRoomId2() != 0L) {
            id = "ID " + getPresenter().getRoomId2();
            roomIdView.setText(id);
        } else {
            id = "ID " + getPresenter().getRoomId();
            roomIdView.setText(id);
        }
        final IRoomService service = ServiceLocator.getService(IRoomService.class);
        if (service.getRoomSession().getRoomBaseInfo().isCollect()) {
            Logger.info(TAG, "setUIAfterRoomPattern focused" + ("-->hidden roomid:%d"), getPresenter().getRoomId());
            followLayout.setVisibility(View.GONE);

        } else {
            Logger.info(TAG, "setUIAfterRoomPattern not focus" + ("-->show  roomid:%d"), getPresenter().getRoomId());
            followLayout.setVisibility(View.VISIBLE);
        }
    }


    public void setEnterRoomParams(EnterRoomParam enterRoomParams) {
        this.enterRoomParams = enterRoomParams;
    }

    @Override
    public void onCollectStateChanged(boolean isCollected) {
        // Same visibility rule as refreshRoomUi: a collected room hides the follow button.
        if (isCollected) {
            Logger.info(TAG, "  collected" + ("    roomid:%d"), getPresenter().getRoomId());

            followLayout.setVisibility(View.GONE);
        } else {
            Logger.info(TAG, "not collected" + ("  roomid:%d"), getPresenter().getRoomId());

            followLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNetWorkStatus(int level) {
        // Without network the icon is hidden and the level set to 3. With network, values up to
        // 120 pick room_signal_3 (level 0), up to 260 room_signal_2 (level 1), and higher ones
        // room_signal_1 (level 2); for example, 200 gives level 1.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            netStatusIcon.setVisibility(VISIBLE);
            if (level >= 0 && level <= 120) {
                netSignalLevel = 0;
                netStatusIcon.setBackgroundResource(com.vellara.skin.R.drawable.room_signal_3);
            } else if (level <= 260) {
                netSignalLevel = 1;
                netStatusIcon.setBackgroundResource(com.vellara.skin.R.drawable.room_signal_2);
            } else {
                netSignalLevel = 2;
                netStatusIcon.setBackgroundResource(com.vellara.skin.R.drawable.room_signal_1);
            }
        } else {
            netSignalLevel = 3;
            netStatusIcon.setVisibility(GONE);
            // The background is still switched to room_signal_0 while hidden, so the icon is
            // current if it is made visible elsewhere.
            netStatusIcon.setBackgroundResource(com.vellara.skin.R.drawable.room_signal_0);
        }
    }


    @Override
    public void refreshRoomMode(boolean isModelChange) {
        // Reads the pattern and voice mode fresh from the presenter and rebuilds the UI from them.
        int roomPattern = getPresenter().getRoomPattern();
        int mode = getPresenter().getRoomVoiceMode();
        refreshRoomUi(roomPattern, mode);
    }

    @Override
    public void refreshAll() {
        // Passing 0 shows the strongest-signal icon whenever the network is available, until a
        // real level arrives.
        setNetWorkStatus(0);
        refreshRoomUi(getPresenter().getRoomPattern(), getPresenter().getRoomVoiceMode());
    }

    @Override
    public void onRoomUpdated(long roomId, long roomId2) {

    }

    public void setRoomName(String name) {
        roomNameView.setText(name);
    }

    public void setLockVisible(boolean isVisible) {
        if (isVisible) {
            lockIcon.setVisibility(VISIBLE);
        } else {
            lockIcon.setVisibility(GONE);
        }
    }

    /**
     * Behaves exactly like setLockVisible.
     */
    public void setLock(boolean isLock) {
        setLockVisible(isLock);
    }

    @Override
    public void showShareDialog() {
        Activity activity = getActivity();

        // No share sheet is shown without a live, non-finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A single ShareController is kept and reused across calls until onDestroyView releases it.
        shareDialog = shareDialog == null ? new ShareController(activity) : shareDialog;
        shareDialog.showDefaultShareSheet();
    }


    @Override
    public RoomToolbarPresenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareDialog != null) {
            // Releasing and then nulling the controller makes the next showShareDialog build a new
            // one for the current activity.
            shareDialog.release();
        }
        // Cancels the exit dialog only if it is showing, then drops the reference either way.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.cancel();
        }
        exitDialog = null;
        shareDialog = null;
    }


    /**
     * Rebuilds the rank icon only when the event's pattern differs from the session's. It uses the
     * session's value, not the event's, e.g. an event with 101 while the session holds 100
     * installs a RoomRankIconView.
     */
    public void onUpdateRoomModel(RoomEvent.UpdateRoomModelEvent event) {
        int nowModel = event.roomPattern;
        int roomModel = ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern();
        if (nowModel == roomModel) {
            return;
        }
        setTopHeadView(roomModel);
    }

    /**
     * Pattern 101 gets a PersonalRankView and every other value a RoomRankIconView; a new view
     * instance is created on every call.
     */
    private void setTopHeadView(int model) {
        BaseMvpView view = (model == 101)
                ? new PersonalRankView(getContext())
                : new RoomRankIconView(getContext());
        rankIconContainer.removeAllViews();
        rankIconContainer.addView(view);
    }
}
