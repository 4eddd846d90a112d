/*
 * Runs the activity side of the room screen. It reads the param from every intent, the first and
 * each new one, builds the home fragment and a hidden gift records fragment once, and asks the
 * presenter to enter the room. The presenter answers through RoomView: a join result that may
 * prompt for a password or close the screen, the entered callback that starts the room's gift
 * query, and calls to show gift, cake, rank, share and exit panels. The gift panel and cake dialog
 * are built lazily from their stubs through module services, and the gift effect manager lives
 * from onCreate to onDestroy.
 */
package com.vellara.app.room;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.user.IUserBean;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.gift.gifteffect.GiftEffectManager;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.modules.room.R;
import androidx.fragment.app.Fragment;
import com.vellara.app.room.gift.GiftRecordFragment;
import com.vellara.app.room.home.RoomHomeFragment;
import com.vellara.app.room.plugin.cake.CakeDialogView;
import com.vellara.app.room.service.RoomModuleService;
import com.vellara.app.room.home.toolbar.RoomExitDialogView;
import com.vellara.app.room.home.toolbar.RoomShareDialogView;
import com.vellara.app.room.setting.RoomPasswordDialog;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.room.rank.RankDialogFragment;

import app.proto.ChairMessages;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import proto.game.GameMessages;

/**
 * The voice room: entered with an EnterRoomParam under EnterRoomParam.enterRoomParamKey. One
 * instance at a time; entering another room while it is open hands it the new param. The view of
 * RoomPresenter, which sends the enter request for the param.
 */
@Route(path = RoomActivity.PATH)
public class RoomActivity extends SplitSupportMVPActivity<RoomView, RoomPresenter> implements RoomView {
    /**
     * The route path ARouter resolves to this activity; enterRoom7 navigates by it.
     */
    public static final String PATH = "/room/RoomView/RoomActivity";
    /** The enter's answer for a locked room entered without its password (or a wrong one). */
    public static final int ROOM_LOCKED = 2007;

    FrameLayout mSnowContainer;
    LinearLayout mDateCardContainer;

    /**
     * Never null once readParam has run, because a missing param is replaced by a default
     * EnterRoomParam.
     */
    private EnterRoomParam roomParam;
    private Unbinder unbinder;
    /**
     * Null until the first giftView() call; hideGiftView relies on that to skip a panel that was
     * never made.
     */
    private GiftDisplayView giftView;
    private CakeDialogView cakeDialog;
    /**
     * Created at the end of onCreate and released in onDestroy.
     */
    private GiftEffectManager giftEffects;

    /** Opens the room screen for param (or hands param to the open one). */
    public static void enterRoom7(EnterRoomParam param) {
        ARouter.getInstance().build(PATH)
                .withParcelable(EnterRoomParam.enterRoomParamKey, param)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The param is read before super.onCreate, so roomParam is already set when the base
        // class's creation runs.
        readParam(getIntent());
        super.onCreate(savedInstanceState);
        // The room's home (template: chairs, talk, bottom bar) fills the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // On a recreated activity the container already holds the restored home fragment, so a
            // new one is added only when it is empty. commitAllowingStateLoss keeps the commit
            // from throwing after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new RoomHomeFragment())
                    .commitAllowingStateLoss();
        }
        // The room's gift records page, kept from the entry on so that it gathers the room's gifts.
        if (getSupportFragmentManager().findFragmentByTag("giftRecord") == null) {
            // Added hidden under the giftRecord tag, which selectHomeTab later finds it by; the
            // tag check stops recreation from adding a second copy.
            Fragment records = new GiftRecordFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.roomForegroundContainer, records, "giftRecord")
                    .hide(records).commitAllowingStateLoss();
        }
        // mPresenter comes from createPresenter; the enter request goes out after both fragment
        // transactions are queued.
        mPresenter.requestEnterRoom(roomParam);
        // The effects draw into flt_snow_container.
        giftEffects = new GiftEffectManager((ViewGroup) findViewById(R.id.flt_snow_container));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_activity;
    }

    @Override
    public void findView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return new RoomPresenter();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launching
        // one.
        setIntent(intent);
        readParam(intent);
        // The open screen enters again with the new param; its fragments are not rebuilt.
        mPresenter.requestEnterRoom(roomParam);
    }

    private void readParam(Intent intent) {
        EnterRoomParam param = EnterRoomParam.fromIntent(intent);
        // fromIntent can give null when no param is under the key; the default keeps getRoomParam
        // and the presenter from seeing null.
        roomParam = param != null ? param : new EnterRoomParam();
    }

    public EnterRoomParam getRoomParam() {
        return roomParam;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter after the base class has handled it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRoomEntered() {
        // The gift query uses the room id of the param that is current when the entered callback
        // arrives.
        mPresenter.queryRoomGift(roomParam.getRoomId());
    }

    @Override
    public void showJoinResult(int result, String msg) {
        // A locked room asks for its password and enters again with it; cancelling leaves.
        if (result == ROOM_LOCKED) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show3(msg);
            }
            RoomPasswordDialog dialog = new RoomPasswordDialog(this);
            // The listener gets whether the user confirmed and the password typed; the dialog is
            // dismissed first in both cases.
            dialog.setOnPasswordResult((sure, password) -> {
                dialog.dismiss();
                if (sure) {
                    // Entering again reuses the same param plus the password; a wrong password
                    // comes back as ROOM_LOCKED and asks again.
                    mPresenter.enterRoomWithPassword(roomParam, password);
                } else {
                    finish();
                }
                // The listener is a Kotlin function type, so the Java lambda must return Unit.
                return kotlin.Unit.INSTANCE;
            });
            dialog.show();
            // Returning here keeps the locked case out of the failure branch below, which would
            // close the screen.
            return;
        }
        // A failed join leaves the room screen with the server's reason.
        if (result != 0) {
            // Result 0 is success and does nothing here; any other code toasts the message when
            // there is one and closes the screen.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show3(msg);
            }
            finish();
        }
    }

    /** The gift panel, made on first use in the stub's place. */
    private GiftDisplayView giftView() {
        // Built once through the gift module service in place of room_gift_stub, then reused.
        if (giftView == null) {
            giftView = (GiftDisplayView) ServiceLocator.get(IGiftModuleService.class)
                    .createGiftView(this, (BaseViewStub) findViewById(R.id.room_gift_stub));
        }
        return giftView;
    }

    @Override
    public void showGiftEmpty() {
        // show(null) opens the panel with no chosen receiver.
        giftView().show(null);
    }

    @Override
    public void showGiftTarget(ChairMessages.GiftTarget target) {
        // The target's id, name, chair index and charm and wealth levels are copied into the
        // PlayerBean the panel takes.
        PlayerBean player = new PlayerBean();
        player.setId(target.id);
        player.setName(target.name);
        player.setChairId(target.chairIndex);
        player.setCharmLevel(target.charmLevel);
        player.setWealthLevel(target.wealthLevel);
        giftView().show(player);
    }

    @Override
    public void showUserInfo(IUserBean user) {
        // Only the user's id and name are copied, so the other player fields keep their defaults.
        PlayerBean player = new PlayerBean();
        player.setId(user.getId());
        player.setName(user.getName());
        giftView().show(player);
    }

    @Override
    public void hideGiftView() {
        // Skips creating the panel just to hide it.
        if (giftView != null) {
            giftView.hide();
        }
    }

    @Override
    public void exitRoomUi() {
        finish();
    }

    @Override
    public void refreshRoomTheme() {
        // Hands the background image view and the animation view to the presenter, which applies
        // the room's pattern to them.
        mPresenter.applyRoomPattern((android.widget.ImageView) findViewById(R.id.iv_room_bg), (com.tencent.qgame.animplayer.AnimView) findViewById(R.id.mp4AnimationView));
    }

    @Override
    public void showRoomRank() {
        // A new rank dialog is built on every call.
        new RankDialogFragment().show(getSupportFragmentManager(), "");
    }

    @Override
    public void showCollectionDialog() {
    }

    @Override
    public void showRealIdAuthDialog() {
    }

    /** Page 0 is the room's gift records (the gift tips banner leads there); back returns home. */
    @Override
    public void selectHomeTab(int res) {
        Fragment records = getSupportFragmentManager().findFragmentByTag("giftRecord");
        // Only res 0 is handled, and only while the records page is hidden, so repeated calls
        // don't stack back-stack entries.
        if (res == 0 && records != null && records.isHidden()) {
            // addToBackStack makes back undo the show, hiding the records page again.
            getSupportFragmentManager().beginTransaction().show(records).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void showHoldMic(long id, String name) {
    }

    @Override
    public void onIntimateUpLevel(IntimateEvent.IntimateUpLevelEvent event) {
    }

    @Override
    public void onHalfClose() {
    }

    @Override
    public void showBagItem(GameMessages.GameInfo item) {
    }

    @Override
    public void showBagResult(GameMessages.GameInfo item, boolean success, String msg) {
    }

    @Override
    public void showCakeDialog() {
        if (cakeDialog == null) {
            // Built on the first show from room_cake_stub through the room module service; later
            // shows reuse it and only push an update.
            cakeDialog = (CakeDialogView) SC.getImpl(RoomModuleService.class)
                    .createCakeDialog(this, (BaseViewStub) findViewById(R.id.room_cake_stub));
        }
        cakeDialog.onCakeUpdate();
    }

    @Override
    public void hideCakeDialog() {
        // There is nothing to end if the cake dialog was never shown.
        if (cakeDialog != null) {
            cakeDialog.onCakeEnd();
        }
    }

    @Override
    public void hideMusicPlayer() {
    }

    @Override
    public void showMateMatch(ChairMessages.DateNotice mateMatch) {
    }

    /** The room's share panel drops in over the room (from the exit panel's or an invite's share). */
    @Override
    public void showShareDialog() {
        // The share panel goes into fl_container, the home fragment's container.
        new RoomShareDialogView(this).show((FrameLayout) findViewById(R.id.fl_container));
    }

    /** The exit panel (share, report, exit, rooms to go on to) slides in over the room from the toolbar. */
    @Override
    public void showExitDialog() {
        // The exit panel goes into roomForegroundContainer, the container that also holds the gift
        // records page.
        new RoomExitDialogView(this).show((FrameLayout) findViewById(R.id.roomForegroundContainer));
    }

    @Override
    public void onUserListReady() {
    }

    @Override
    public void updateBgColor(boolean flag) {
    }

    @Override
    public void showForegroundMask(boolean isMask) {
    }

    @Override
    public void showOrderList(String json) {
    }

    @Override
    public void onRoomSettingChanged(boolean success) {
    }

    @Override
    protected void onDestroy() {
        // The effects are released before super.onDestroy runs.
        giftEffects.release();
        // unbinder is null if findView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
