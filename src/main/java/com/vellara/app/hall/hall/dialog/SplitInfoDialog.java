/*
 * Shows a received split config as one formatted text built from its SplitBean, with an OK button
 * that only closes the dialog.
 */
package com.vellara.app.hall.hall.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

/**
 * Tells which split config the app received: its app version and id, the splits it updates and
 * its update note.
 */
public class SplitInfoDialog extends ShowDialog {
    private final SplitBean splitBean;

    public SplitInfoDialog(Context context, SplitBean splitBean) {
        super(context);
        this.splitBean = splitBean;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hall_dialog_split_info;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // Sets the width scale to 0.86 each time the content is bound.
        widthScale(0.86f);
        // A null split list becomes an empty string, so the format's third argument is never null;
        // splits a and b show as "a, b".
        String splits = splitBean.getUpdateSplits() != null ? TextUtils.join(", ", splitBean.getUpdateSplits()) : "";
        ((TextView) holder.findView(R.id.tv_split_info)).setText(getContext().getString(R.string.hall_split_info,
                splitBean.getAppVersionName(), splitBean.getQigsawId(), splits, splitBean.getUpdateInfo()));
        // The OK button dismisses the dialog and changes nothing else.
        holder.findView(R.id.tv_split_info_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
