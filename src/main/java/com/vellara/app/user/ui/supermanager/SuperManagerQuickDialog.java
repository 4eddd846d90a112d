/*
 * A bottom sheet of fixed buttons for moderating one user, including mute, ban, kick and
 * pin-to-top actions. Every button goes through onClick to a method that calls
 * ISuperManagerService directly with the user's id. The presenter is used only to fetch the
 * current pin status, which comes back through updateTopState and decides which pin buttons show.
 * superManagerService must be set by initBefore, and the pin views bound by findView, before
 * clicks or updateTopState arrive. Otherwise those paths hit null fields.
 */
package com.vellara.app.user.ui.supermanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.userbasicapi.ISuperManagerService;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

public class SuperManagerQuickDialog extends MVPBaseDialogFragment<SuperManagerView, SuperManagerPresenter> implements View.OnClickListener, SuperManagerView {

    /**
     * Pin-to-top controls bound in findView; updateTopState switches their visibility.
     */
    LinearLayout topLayout;
    TextView top10Mins;
    TextView top30Mins;
    TextView cancelTop;

    /**
     * Every action method checks this for null and does nothing when it is null.
     */
    private IUserBean userBean;
    private ISuperManagerService superManagerService;
    /**
     * Last pin status. 1 shows only the cancel button and 0 shows both duration buttons; any other
     * value leaves the current visibility unchanged.
     */
    private int topState;

    @Override
    protected SuperManagerPresenter createPresenter() {
        return newPresenter();
    }

    protected SuperManagerPresenter newPresenter() {
        return new SuperManagerPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_supermanager_dialog;
    }

    @Override
    public void initBefore() {
        // Fetched once through ServiceLocator; every action method calls this field.
        this.superManagerService = ServiceLocator.get(IUserService.class).getUserBasicMgr().getSuperManagerService();
    }

    @Override
    public void findView() {
        this.topLayout = (LinearLayout) findViewById(R.id.ll_set_top);
        this.top10Mins = (TextView) findViewById(R.id.top_10_mins);
        this.top30Mins = (TextView) findViewById(R.id.top_30_mins);
        this.cancelTop = (TextView) findViewById(R.id.cancel_top);
    }

    /**
     * With no user or no presenter it treats the user as not pinned and updates the view at once.
     * Otherwise it asks the presenter for the status, and the answer arrives later through
     * updateTopState.
     */
    @Override
    public void setView() {
        if (this.userBean == null || mPresenter == null) {
            this.topState = 0;
            updateTopState(this.topState);
            return;
        }
        getPresenter().setUserId(this.userBean.getId());
        getPresenter().requestTopStatus(this.userBean.getId());
    }

    /**
     * Pin controls show only when the open room's id equals both the user's id and the user's room
     * id. For example, room 500 with a user whose id and room id are both 500 shows them, while
     * user id 501 hides the whole row. The room session is read on every call, so the result
     * follows the room that is open now.
     */
    @Override
    public void updateTopState(int result) {
        this.topState = result;
        long roomId = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (this.userBean == null || roomId != this.userBean.getId() || roomId != this.userBean.getRoomId()) {
            this.topLayout.setVisibility(View.GONE);
            return;
        }
        this.topLayout.setVisibility(View.VISIBLE);
        if (this.topState == 1) {
            this.top10Mins.setVisibility(View.GONE);
            this.top30Mins.setVisibility(View.GONE);
            this.cancelTop.setVisibility(View.VISIBLE);
        } else if (this.topState == 0) {
            this.top10Mins.setVisibility(View.VISIBLE);
            this.top30Mins.setVisibility(View.VISIBLE);
            this.cancelTop.setVisibility(View.GONE);
        }
    }

    /**
     * Fifteen buttons share this dialog as their click listener, and onClick tells them apart by
     * view id.
     */
    @Override
    public void setListener() {
        findViewById(R.id.ban_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_one_day).setOnClickListener(this);
        findViewById(R.id.ban_one_forever).setOnClickListener(this);
        findViewById(R.id.ban_account).setOnClickListener(this);
        findViewById(R.id.ban_ip).setOnClickListener(this);
        findViewById(R.id.ban_deviceid).setOnClickListener(this);
        findViewById(R.id.ban_roomid).setOnClickListener(this);
        findViewById(R.id.top_10_mins).setOnClickListener(this);
        findViewById(R.id.top_30_mins).setOnClickListener(this);
        findViewById(R.id.cancel_top).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_day).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_forever).setOnClickListener(this);
        findViewById(R.id.kitout_room).setOnClickListener(this);
        findViewById(R.id.kitout_online).setOnClickListener(this);
    }

    /**
     * Ids are compared in sequence; a view id with no branch is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ban_one_hour) {
            banSpeakOneHour();
        } else if (id == R.id.ban_one_day) {
            banSpeakOneDay();
        } else if (id == R.id.ban_one_forever) {
            banSpeakForever();
        } else if (id == R.id.ban_account) {
            banAccount();
        } else if (id == R.id.ban_ip) {
            banIp();
        } else if (id == R.id.ban_deviceid) {
            banDevice();
        } else if (id == R.id.ban_roomid) {
            banRoom();
        } else if (id == R.id.top_10_mins) {
            setTop10Mins();
        } else if (id == R.id.top_30_mins) {
            setTop30Mins();
        } else if (id == R.id.ban_broadcast_friend_one_hour) {
            banBroadcastOneHour();
        } else if (id == R.id.ban_broadcast_friend_one_day) {
            banBroadcastOneDay();
        } else if (id == R.id.ban_broadcast_friend_forever) {
            banBroadcastForever();
        } else if (id == R.id.kitout_room) {
            kickOutRoom();
        } else if (id == R.id.cancel_top) {
            cancelTopStatus();
        } else if (id == R.id.kitout_online) {
            kickOnline();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // It has to be requested before the dialog's content is
        // shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The window's attributes are changed and then written back with setAttributes, because edits
     * to the attributes object take effect only once it is set again.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Clearing FLAG_DIM_BEHIND
            // leaves the screen behind undimmed.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.windowAnimations = com.vellara.skin.R.style.visitingAnim;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    /**
     * Passes 60 here and 1440 in the one-day variant, the minutes in an hour and in a day.
     */
    public void banSpeakOneHour() {
        if (this.userBean != null) {
            this.superManagerService.banSpeak(this.userBean.getId(), 60, 1);
        }
    }

    public void banSpeakOneDay() {
        if (this.userBean != null) {
            this.superManagerService.banSpeak(this.userBean.getId(), 1440, 1);
        }
    }

    public void banSpeakForever() {
        if (this.userBean != null) {
            // Read in the same unit as the hour and day variants, 5256000 is 3650 days.
            this.superManagerService.banSpeak(this.userBean.getId(), 5256000, 1);
        }
    }

    public void banAccount() {
        if (this.userBean != null) {
            this.superManagerService.banAccount(this.userBean.getId(), 1);
        }
    }

    public void banIp() {
        if (this.userBean != null) {
            this.superManagerService.banIP(this.userBean.getId(), 1);
        }
    }

    public void banDevice() {
        if (this.userBean != null) {
            this.superManagerService.banDevice(this.userBean.getId(), 1);
        }
    }

    public void banRoom() {
        if (this.userBean != null) {
            this.superManagerService.banRoom(this.userBean.getId(), 1);
        }
    }

    /**
     * Pinning is allowed only when the open room's id equals the user's id, the same test
     * updateTopState uses to show these buttons. Unlike that method, it does not compare the
     * user's room id.
     */
    public void setTop10Mins() {
        if (this.userBean == null || ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() != this.userBean.getId()) {
            return;
        }
        if (this.userBean != null) {
            this.superManagerService.setTop(this.userBean.getId(), 10, 1);
        }
    }

    public void setTop30Mins() {
        if (this.userBean == null || ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() != this.userBean.getId()) {
            return;
        }
        if (this.userBean != null) {
            this.superManagerService.setTop(this.userBean.getId(), 30, 1);
        }
    }

    public void banBroadcastOneHour() {
        if (this.userBean != null) {
            this.superManagerService.banBroadcastFriend(this.userBean.getId(), 60, 1);
        }
    }

    public void banBroadcastOneDay() {
        if (this.userBean != null) {
            this.superManagerService.banBroadcastFriend(this.userBean.getId(), 1440, 1);
        }
    }

    public void banBroadcastForever() {
        if (this.userBean != null) {
            this.superManagerService.banBroadcastFriend(this.userBean.getId(), 5256000, 1);
        }
    }

    /**
     * Passes 30 as the middle argument, where the kick-offline call passes 0.
     */
    public void kickOutRoom() {
        if (this.userBean != null) {
            this.superManagerService.kitoutRoom(this.userBean.getId(), 30, 1);
        }
    }

    public void kickOnline() {
        if (this.userBean != null) {
            this.superManagerService.takeLeave(this.userBean.getId(), 0, 1);
        }
    }

    /**
     * Passes 0 for both numbers, where the pin calls pass 10 or 30 and then 1. Unlike the pin
     * methods, it makes no room-id check.
     */
    public void cancelTopStatus() {
        if (this.userBean != null) {
            this.superManagerService.setTop(this.userBean.getId(), 0, 0);
        }
    }
}
