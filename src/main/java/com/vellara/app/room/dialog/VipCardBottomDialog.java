/*
 * Shows a bottom sheet as wide as the screen and eight ninths as tall, with a
 * GiftTestConfigDialogView as its content. One static instance is kept. Companion.show dismisses
 * any current dialog before it creates and shows a new one. Companion.dismiss and a user cancel
 * both clear the reference, so each later show starts from an empty slot.
 */
package com.vellara.app.room.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;

public final class VipCardBottomDialog extends SimpleDialogHelper {

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateDialogView() {
        Activity activity = this.getActivity();

        return (View)(new GiftTestConfigDialogView(activity));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Without this, instance would keep pointing at a cancelled dialog until the next show or
        // dismiss.
        instance = (VipCardBottomDialog) null;
    }

    @Override
    public int getHeight() {
        // For example, a 1800 px tall screen gives 1800 * 8 / 9 = 1600 px.
        return DisplayUtil.getScreenHeight() * 8 / 9;
    }

    @Override
    public int getWidth() {
        return DisplayUtil.getScreenWidth();
    }

    @Override
    public int getGravity() {
        // 80 is the value of Android's Gravity.BOTTOM, which anchors the dialog to the screen
        // bottom.
        return 80;
    }

    @Override
    public SlideType getSlideType() {
        return SlideType.BOTTOM_SLID;
    }

    private static VipCardBottomDialog instance;

    public VipCardBottomDialog(Activity activity) {
        super(activity);
    }

    public static final void setInstance(VipCardBottomDialog dialog) {
        instance = dialog;
    }

    public static final VipCardBottomDialog getInstance() {
        return instance;
    }

    public static final class Companion {

        public static void show(Activity activity) {
            // Dismissing first stops a second sheet from stacking on top of one that is still
            // open.
            dismiss();
            VipCardBottomDialog.setInstance(new VipCardBottomDialog(activity));
            VipCardBottomDialog dialog = VipCardBottomDialog.getInstance();
            if (dialog != null) {
                dialog.show();
            }

        }

        public static void dismiss() {
            VipCardBottomDialog dialog = VipCardBottomDialog.getInstance();
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared even when no dialog was showing, so the slot is always empty afterwards.
            VipCardBottomDialog.setInstance((VipCardBottomDialog) null);
        }

        private Companion() {
        }

    }
}
