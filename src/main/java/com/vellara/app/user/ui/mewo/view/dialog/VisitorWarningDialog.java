/*
 * Notice dialog on the visit-record page. It shows the text given at construction, or empty text
 * if that is null, and closes when the confirm button is tapped.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

/**
 * 浏览记录提示对话框
 */

public class VisitorWarningDialog extends ShowDialog {
    private String content;

    public VisitorWarningDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_zone_dialog_visitor_warning;
    }

    @Override
    public void onUpdate(final DialogHolder holder) {
        // The confirm button is the only control wired up here.
        holder.getContentView().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView)holder.getContentView().findViewById(R.id.tv_content)).setText(content == null ? "" : content);
    }

    @Override
    public void show() {
        // Adds nothing to the base class behaviour.
        super.show();
    }

}
