/*
 * Shows a full-width bottom sheet with a calendar switch and a close icon. Each onUpdate resets
 * the sbOpen switch to off and hands it to OpenSwitchListener, which turns it on and asks for
 * calendar permission. The close icon dismisses the dialog. setOpenChecked lets a caller set the
 * switch state afterwards.
 */
package com.vellara.app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.view.SwitchButton;

public final class CalendarPermissionDialog extends BottomDialog {
    public CalendarPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A transparent window background lets only the layout's own drawing show, with no default
        // dialog frame behind it.
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // Each lookup is null-guarded, so a holder or layout without sbOpen or closeIv simply
        // skips that part.
        SwitchButton switchButton = null;
        this.widthScale(1.0F);
        if (holder != null) {
            switchButton = (SwitchButton) holder.getView(R.id.sbOpen);
        }
        if (switchButton != null) {
            // The switch starts off on every update, whatever state it had before.
            switchButton.setChecked(false);
        }
        if (switchButton != null) {
            switchButton.setOnClickListener((View.OnClickListener) (new OpenSwitchListener(switchButton)));
        }
        if (holder != null) {
            ImageView closeView = (ImageView) holder.getView(R.id.closeIv);
            if (closeView != null) {
                closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CalendarPermissionDialog.this.dismiss();
                    }
                }));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_calendar_permission_layout;
    }

    /**
     * Does nothing when no sbOpen view is found in the dialog.
     */
    public final void setOpenChecked(boolean checked) {
        SwitchButton switchButton = (SwitchButton) CalendarPermissionDialog.this.findViewById(R.id.sbOpen);
        if (switchButton != null) {
            switchButton.setChecked(checked);
        }

    }
}
