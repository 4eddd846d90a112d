/*
 * Dialog that displays a styled message passed to its constructor and closes from a single OK
 * button. onUpdate binds the text view, the transparent background and the OK listener. show
 * re-applies the stored message when the text view is already bound, so showing the same instance
 * again displays the message again.
 */
package com.vellara.app.hall.view;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class IntimateLevelUpTipDialog extends ShowDialog {

    private TextView levelUpText;
    private SpannableString tipText;

    public IntimateLevelUpTipDialog(Context context, SpannableString msg) {
        super(context);
        this.tipText = msg;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.intimate_level_up_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        widthScale(0.8f);
        bgColor(com.vellara.skin.R.color.transparent);
        levelUpText = (TextView) holder.findView(R.id.room_tv_intimate_level_up);
        View okView = holder.findView(R.id.tv_up_level_tip_ok);
        levelUpText.setText(tipText);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // levelUpText stays null until onUpdate has run, so on the first show this is skipped and
        // the text comes from onUpdate.
        if (levelUpText != null) {
            levelUpText.setText(tipText);
        }
        super.show();
    }
}
