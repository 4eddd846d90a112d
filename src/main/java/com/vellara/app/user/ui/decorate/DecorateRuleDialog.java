/*
 * Shows the decorate rules layout as a dialog. isCancelable returns false, so the dialog closes
 * through dismiss when the tvOk view, found in onShow, is clicked.
 */
package com.vellara.app.user.ui.decorate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;

public final class DecorateRuleDialog extends SimpleDialogHelper {

    public DecorateRuleDialog(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_decorate_rule;
    }

    @Override
    public void onShow() {
        View tvOk = findView(R.id.tvOk);
        if (null != tvOk) {
            tvOk.setOnClickListener((View view) -> {
                dismiss();
            });
        }
    }
}
