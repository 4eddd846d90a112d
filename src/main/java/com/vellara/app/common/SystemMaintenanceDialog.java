/*
 * Shows a system maintenance notice in the punishment dialog layout with the type and time rows
 * hidden, and the notice cannot be cancelled. Its confirm button clears the stored maintenance
 * content, calls finishAll on BaseApp's activity stack and then ends the process.
 */
package com.vellara.app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.app.IAppService;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

public class SystemMaintenanceDialog extends ShowDialog {
    private TextView titleView;
    private TextView descView;
    private TextView typeView;
    private TextView timeView;
    private String content;
    private Context context;

    public SystemMaintenanceDialog(Context context, String content, String result) {
        super(context);
        this.context = context;
        this.content = content;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public SystemMaintenanceDialog(Context context, String content) {
        this(context, content, "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_punishment;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        titleView = (TextView) holder.findView(R.id.tv_title);
        descView = (TextView) holder.findView(R.id.tv_desc);
        typeView = (TextView) holder.findView(R.id.tv_type);
        timeView = (TextView) holder.findView(R.id.tv_time);
        // With empty content nothing is bound, so the layout's texts stay and the confirm button
        // gets no listener here.
        if (!TextUtils.isEmpty(content)) {
            final String desc = content;
            String title = "系统维护";
            titleView.setText(title);
            descView.setText(desc);
            typeView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            holder.findView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IAppService appService = ServiceLocator2.getService(IAppService.class);
                    // The order is to clear the session's maintenance text, finish the activity
                    // stack, then kill the process and exit the VM; nothing after these calls runs
                    // once the process is gone.
                    appService.getAppSession().getMaintainInfo().setContent("");
                    BaseApp.gStack.finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
        }
    }
}
