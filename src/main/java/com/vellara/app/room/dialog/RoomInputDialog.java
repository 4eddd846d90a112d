/*
 * Bottom-sheet dialog hosting the room chat view and text input, shown through a launcher that
 * keeps a single static instance. Showing posts a room input event with true and cancelling posts
 * one with false, so other room code can track whether the input is open. A fresh
 * RoomInputPresenter relays game talk permission and keyboard events back through
 * RoomInputCallback, and the dialog closes itself when talking is forbidden or the keyboard hides.
 * Tapping the background, the hide icon or the photo button also closes it, the last after posting
 * an activity request for picking a photo.
 */
package com.vellara.app.room.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.talk.RoomTalkView;
import com.vellara.app.room.home.talk.talkinput.RoomTalkTextInputView;
import com.vellara.app.room.result.ActivityResultHolder;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.dialog.MvpDialog;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 输入框弹出页面
 */
public final class RoomInputDialog extends MvpDialog implements
        RoomInputCallback {

    /**
     * Dialog currently tracked by the launcher, or null; cleared by the launcher's dismiss and by
     * onCancel.
     */
    private static RoomInputDialog instance;

    public static final RoomInputLauncher launcher = new RoomInputLauncher();

    public static final class RoomInputLauncher {

        private RoomInputLauncher() {

        }

        /**
         * Closes and forgets any previous dialog first, so only one input dialog is tracked at a
         * time.
         */
        public final void show(final Activity activity) {
            dismiss();

            RoomInputDialog.setInstance(new RoomInputDialog(activity));
            RoomInputDialog instance = RoomInputDialog.getInstance();
            instance.show();
        }

        public final void dismiss() {
            RoomInputDialog instance = RoomInputDialog.getInstance();
            if (null != instance) {
                instance.dismiss();
            }
            RoomInputDialog.setInstance((RoomInputDialog) null);
        }
    }

    public RoomInputDialog(final Activity activity) {
        super(activity);
    }

    @Override
    public BasePresenter createPresenter() {
        // getScope returns a new RoomInputPresenter on each call; the base dialog receives the one
        // made here.
        return (BasePresenter) this.getScope();
    }

    @Override
    public SimpleDialogHelper show() {
        // The open event is posted before the dialog is actually shown.
        EventBus.post(new RoomEvent.OnRoomInputDialogShow(true));
        return super.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_room_input_dialog;
    }

    @Override
    protected void buildDialog() {
        super.buildDialog();
        View contentView = this.getContentView();
        if (contentView != null) {
            // A tap on the content root itself dismisses the dialog.
            contentView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    RoomInputDialog.this.dismiss();
                }
            }));
        }

        View talkParent = this.getContentView();
        RoomTalkView talkView = (talkParent != null ? (RoomTalkView) talkParent.findViewById(R.id.rtv_room_talk_view) : null);
        if (talkView != null) {
            // Marks the talk view as hosted inside this dialog.
            talkView.inDialog = true;
        }

        View hideParent = this.getContentView();
        if (hideParent != null) {
            View hideView = hideParent.findViewById(R.id.ivHide);
            if (hideView != null) {
                hideView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        RoomInputDialog.this.dismiss();
                    }
                }));
            }
        }

        View inputParent = this.getContentView();
        if (inputParent != null) {
            RoomTalkTextInputView input = (RoomTalkTextInputView) inputParent.findViewById(R.id.inputView);
            if (input != null) {

                class PickPhotoClick extends Lambda<Unit> implements Function0<Unit> {
                    PickPhotoClick() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        this.pickPhoto();
                        return Unit.INSTANCE;
                    }

                    public final void pickPhoto() {
                        // The activity request is posted before the dialog is dismissed.
                        EventBus.post(new ActivityResultHolder.ActivityRequest());
                        RoomInputDialog.this.dismiss();
                    }
                }
                input.setOnPickPhotoClick((Function0<Unit>) (new PickPhotoClick()));
            }
        }
    }

    /**
     * Together with the width, dim and slide settings below, this lays the dialog across the full
     * screen width at the bottom, sliding in from below and leaving the room behind undimmed.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return DisplayUtil.getScreenWidth();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public float getDimAmount() {
        return 0.0F;
    }

    @Override
    public SlideType getSlideType() {
        return SlideType.BOTTOM_SLID;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Clears the static instance before posting the closed event and passing on to the base
        // cancel handling.
        instance = (RoomInputDialog) null;
        EventBus.post(new RoomEvent.OnRoomInputDialogShow(false));
        super.onCancel(dialog);
    }

    public RoomInputPresenter getScope() {
        return new RoomInputPresenter();
    }

    public static final RoomInputDialog getInstance() {
        return instance;
    }

    public static final void setInstance(RoomInputDialog dialog) {
        instance = dialog;
    }

    @Override
    public void setCanTalk(boolean canTalk) {
        // Only a loss of talk permission acts: a toast says public chat messages cannot be sent
        // during a game, then the dialog closes; true is ignored.
        if (!canTalk) {
            ToastUtil.show("游戏中不可发送公屏消息哦～");
            dismiss();
        }
    }

    @Override
    public void setKeyboardShown(boolean shown) {
        // A hidden keyboard closes the dialog; a shown one needs no action.
        if (shown == false) {
            dismiss();
        }
    }
}
