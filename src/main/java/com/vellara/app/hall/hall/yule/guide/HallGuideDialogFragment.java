/*
 * Dialog that shows a guide card with a user's icon, name and guide text, plus a looping Lottie
 * button. A caller sets the guide data and a popup position, usually through showGuide. showDialog
 * then reports the display, closes that popup and passes the same position to the app-init dialog
 * callback. The Lottie button enters a greet room for the guide's room and user, and close simply
 * dismisses. The enterClicked flag connects the clicks to onDismiss. onDismiss cancels the receive
 * window only when the user did not enter, then asks the popup manager to show again.
 */
package com.vellara.app.hall.hall.yule.guide;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.lottie.LottieUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.room.service.RoomModuleService;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.api.bean.GreetInfo;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import app.proto.ChairMessages;

public class HallGuideDialogFragment extends MVPBaseDialogFragment<Object, HallGuidePresenter> {
    @BindView(R.id.close)
    ImageView close;
    /**
     * Saved in onAttach and used to load the user icon.
     */
    private Context context;
    private ChairMessages.GuideInfo guideData;
    @BindView(R.id.hall_guide_go_tv)
    LottieAnimationView mLookTv;
    @BindView(R.id.hall_guide_room_iv)
    ImageView mRoomIv;
    @BindView(R.id.hall_guide_tv)
    TextView mUserGuideTv;
    @BindView(R.id.hall_guide_user_name_tv)
    TextView mUserNameTv;
    /**
     * Popup position set by setGuideData, default 0. It goes to closePopupWindow, dialogCallbackV2
     * and the GreetInfo.
     */
    private int position = 0;
    /**
     * True only after the enter button was used. showDialog and the close button reset it, and
     * onDismiss reads it.
     */
    private boolean enterClicked = false;

    @Override
    protected HallGuidePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        // The dialog or its window may be absent. The
        // transparent background lets the layout's own shape show.
        if (getDialog() != null && getDialog().getWindow() != null && (window = getDialog().getWindow()) != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static HallGuideDialogFragment newInstance() {
        return new HallGuideDialogFragment();
    }

    /**
     * Only stores the two values; nothing is drawn or shown here.
     */
    public void setGuideData(ChairMessages.GuideInfo guideData2, int position2) {
        this.guideData = guideData2;
        this.position = position2;
    }

    /** Shows the guide that a popup notice carries; the notice's id goes back to the popup queue. */
    public void showGuide(ChairMessages.GuideInfo guide, int popupId) {
        setGuideData(guide, popupId);
        showDialog();
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
    }

    public void initBefore() {
    }

    public int getContentViewId() {
        return R.layout.hall_dialog_room_guide;
    }

    public void findView() {
        if (getView() != null) {
            // With no view, no binding happens and the bound fields stay null.
            ButterKnife.bind(this, getView());
        }
    }

    public void setView() {
        // Without data or a user, the whole setup is skipped, including the animation, so the
        // layout's defaults stay visible.
        if (this.guideData != null && this.guideData.user != null) {
            ImageLoader.load(this.context, this.guideData.user.icon, this.mRoomIv, true);
            if (this.guideData.user.name != null) {
                this.mUserNameTv.setText(this.guideData.user.name);
            }
            if (this.guideData.guideText != null) {
                this.mUserGuideTv.setText(this.guideData.guideText);
            }
            LottieUtils.INSTANCE.playAnimation(this.mLookTv, "guide_lottie_main/data.json", -1, 1, 30, true, null);
        }
    }

    public void setListener() {
        this.mLookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a user there is no room to enter, so this acts like closing.
                if (HallGuideDialogFragment.this.guideData == null || HallGuideDialogFragment.this.guideData.user == null) {
                    HallGuideDialogFragment.this.dismiss();
                    return;
                }
                HallGuideDialogFragment.this.enterClicked = true;
                // The position from setGuideData travels with the greet info. This path reads
                // guideData and its user only after the check above.
                EnterRoomCallback callback = new EnterRoomCallback(8, new GreetInfo(0, 0L, "", HallGuideDialogFragment.this.position, "", "", 0, 0));
                // Passes the room id, the user's id and name, and the guide's extra, with a
                // callback that carries the position.
                ServiceLocator2.getService(RoomModuleService.class).enterGreetRoom(HallGuideDialogFragment.this.guideData.roomId, HallGuideDialogFragment.this.guideData.user.id, HallGuideDialogFragment.this.guideData.user.name, "", 3, HallGuideDialogFragment.this.guideData.extra, callback);
                Report.INSTANCE.OnWelcomeWindowClick();
                // enterClicked is already true here, so the onDismiss that follows skips
                // cancelReceiveWindow.
                HallGuideDialogFragment.this.dismiss();
            }
        });
        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit reset so that onDismiss cancels the receive window for this path.
                HallGuideDialogFragment.this.enterClicked = false;
                HallGuideDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal other than through the enter button cancels the receive window, for
        // example close, back or a touch outside.
        if (!this.enterClicked) {
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getUserListCtrl().cancelReceiveWindow();
        }
        // Runs on every dismissal path, so the popup manager is asked to show again whether or not
        // a room was entered.
        ServiceLocator2.getService(PushService2.class).getPopupWindowManager().showPopupWindow(0, false);
        super.onDismiss(dialog);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Reset after super.showDialog, so a reused instance does not carry an earlier enter into
        // this showing.
        this.enterClicked = false;
        Report.INSTANCE.ShowWelcomeWindow();
        // Example: showGuide(guide, 5) leads to closePopupWindow(5) and dialogCallbackV2(5), and a
        // later enter sends 5 in the GreetInfo.
        ServiceLocator2.getService(PushService2.class).getPopupWindowManager().closePopupWindow(this.position);
        ServiceLocator2.getService(IAppService.class).getAppBasicMgr().getAppInit().dialogCallbackV2(this.position);
    }

    /**
     * createPresenter returns whatever this builds, so overriding it changes the dialog's
     * presenter.
     */
    protected HallGuidePresenter newPresenter() {
        return new HallGuidePresenter();
    }
}
