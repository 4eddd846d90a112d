/*
 * Publishing notice dialog that reuses NormalTip's behavior with its own layout,
 * dialog_publish_notice. Each override tells the base class which view in that layout serves as
 * the title, message, cancel or submit control. The views are looked up through the DialogHolder
 * that the base class passes in and are cast to the type each method returns.
 */
package com.garradex.miya.community.ui.trend.publish;

import android.content.Context;
import android.widget.TextView;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.NormalTip;

public final class TrendPublishDialog extends NormalTip {
    public TrendPublishDialog(Context context) {
        super(context);
    }

    @Override
    public TextView getCancelTextView(DialogHolder dialogHolder) {
        return (TextView) dialogHolder.getView(R.id.tv_cancel);
    }

    @Override
    public TextView getMsgTextView(DialogHolder dialogHolder) {
        return (TextView) dialogHolder.getView(R.id.tv_message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_publish_notice;
    }

    @Override
    public GradientButton getSubmitTextView(DialogHolder dialogHolder) {
        return (GradientButton) dialogHolder.getView(R.id.tv_submit);
    }

    @Override
    public TextView getTitleTextView(DialogHolder dialogHolder) {
        return (TextView) dialogHolder.getView(R.id.tv_title);
    }
}
