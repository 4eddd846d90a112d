/*
 * A dialog fragment where a typed user id is sent to the room's chair control, to seat that user
 * at a chosen chair position. Binding happens in setView, and the event bus registration made in
 * findView lasts until onDestroyView. While the view exists, a sit-chair failure event shows its
 * error text in the dialog and a success event closes it. The keyboard for the id field is raised
 * 500 ms after the view is created, and any pending callback is dropped when the view is
 * destroyed. A dismiss listener, if present, is told before the base dismissal runs.
 */
package com.vellara.app.room.home.chair;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.common.color.KeyboardUtil;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpBaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoldUserSitChairDialog extends MvpBaseDialogFragment {
    @BindView(R.id.room_btn_hold_confirm)
    public View mBtnConfirm;
    @BindView(R.id.room_edt_hod_user_id)
    public EditText mEdtUserId;
    @BindView(R.id.room_chair_hold_tv_explain)
    public TextView mHoldUserResult;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dismissListener != null) {
            this.dismissListener.onDismissed();
        }
        super.onDismiss(dialogInterface);
    }

    public interface DismissListener {
        void onDismissed();
    }

    private DismissListener dismissListener;

    /**
     * Seat index passed to sitChair. It stays 0 unless setChairPosition is called before the user
     * confirms.
     */
    private int chairPosition;

    public void setChairPosition(int chairPosition) {
        this.chairPosition = chairPosition;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The dialog's default window background is not
                // drawn behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_dialog_hold_user_sitchair;
    }

    @Override
    public void findView() {
        // Registration here pairs with the unregister in onDestroyView, so both event handlers
        // below only run while the dialog's view exists.
        CoreEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreEventBus.unregister(this);
        // Drops the delayed keyboard runnable if the dialog is torn down within 500 ms, so it
        // never touches a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        // Assigns the annotated fields and click handlers. Those fields are null until this runs.
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.setKeyboardVisible(mEdtUserId, true);
            }
        }, 500);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Leaves the dialog open and shows the failure message, so the user can correct the id and
     * retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomEvent.SitChairFail sitChairFail) {
        mHoldUserResult.setVisibility(View.VISIBLE);
        mHoldUserResult.setText(sitChairFail.getErrorMsg());
    }

    /**
     * Shares its name with the failure handler. The event bus picks the handler by parameter type,
     * so only success events reach this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomEvent.SitChairSuccess sitChairSuccess) {
        dismissAllowingStateLoss();
    }

    @OnClick
    public void holdUser(View view) {
        // Input is trimmed first, so "  42 " is sent as 42L. Text that is not a valid long,
        // including numbers too large for a long, triggers the first catch and a toast asking for
        // a correct id. Any other exception shows its message, and String.valueOf turns a null
        // message into "null". Empty input shows a toast saying the id cannot be empty. The dialog
        // closes only through the success event.
        String userIdStr = mEdtUserId.getText().toString().trim();
        if (StringUtils.isNotEmpty(userIdStr)) {
            try {
                ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getChairCtrl().sitChair(Long.parseLong(userIdStr), chairPosition);
            } catch (NumberFormatException e) {
                ToastUtils.show3("请输入正确的id");
            } catch (Exception e) {
                ToastUtils.show3(String.valueOf(e.getMessage()));
            }
        } else {
            ToastUtils.show3("id不能为空");
        }
    }

    @OnClick
    public void cancelHoldUser(View view) {
        // Dismisses first and then hides the keyboard for the id field.
        dismissAllowingStateLoss();
        KeyboardUtil.setKeyboardVisible(mEdtUserId, false);
    }
}
