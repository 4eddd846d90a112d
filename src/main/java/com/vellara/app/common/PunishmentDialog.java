/*
 * Shows a punishment notice that cannot be cancelled or closed by touching outside, filled from a
 * type code and a duration given to the constructor. onUpdate derives the title, description, type
 * name and release time from these two values. The confirm button then acts on the type before
 * dismissing: it posts a confirm event, leaves the room, or posts a logout for the types
 * shouldLogout accepts. The dialog is also registered on CoreEventBus while it is attached to a
 * window.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.util.DateUtil;
import com.vellara.app.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.user.event.account.LogoutEvent;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.serviceapi.hall.event.punish.PunishConfirmEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

public class PunishmentDialog extends ShowDialog {
    private TextView titleView;
    private TextView descView;
    private TextView typeView;
    private TextView timeView;
    private int punishType;
    /**
     * Duration in seconds; it is multiplied by 1000 before being added to the current time in
     * milliseconds.
     */
    private long duration;
    /**
     * Names indexed by type - 1, so type 1 takes the first of these 16 entries; types above 16 get
     * no name.
     */
    private static final String[] typeNames = {"封号", "禁言", "封房间", "封IP", "封设备id",
            "踢下线", "封语音助手设备", "警告", "置顶", "禁止广播交友", "踢出房间",
            "封手机", "封身份证", "禁私聊", "限制发布动态", "限制评论动态"};

    public PunishmentDialog(Context context, int type, long time) {
        super(context);
        punishType = type;
        duration = time;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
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
        // Types of 0 or less keep the layout's own texts, but the confirm button below is still
        // wired.
        if (punishType > 0) {
            boolean hideUntilText = false, isWarning = false;
            if (punishType == 8) {
                isWarning = true;
            }
            boolean hideRoutine = false;
            // Type 6 clears any warning flag and hides the release time.
            if (punishType == 6) {
                isWarning = false;
                hideUntilText = true;
                hideRoutine = true;
            }
            // Integer division takes the seconds down to whole years, so the time is hidden only
            // from six full years up; e.g. 86400 gives 0 years.
            boolean longTerm = duration / 3600 / 24 / 365 > 5;
            String title = isWarning ? "警告" : "处罚通知";
            String desc = isWarning ? getContext().getResources().getString(com.vellara.skin.R.string.skin_punishment_warn_desc) : getContext().getResources().getString
                    (com.vellara.skin.R.string.skin_punishmented_hint_desc);
            String type = "处罚类型：" + (punishType <= typeNames.length ? typeNames[punishType - 1] : "");
            // e.g. a duration of 86400 shows the moment one day from now.
            String time = "解除时间：" + DateUtil.formatMillisWith(System.currentTimeMillis() + duration * 1000L, "yyyy.MM.dd  HH:mm");
            titleView.setText(title);
            descView.setText(desc);
            typeView.setText(type);
            timeView.setText(time);
            // The release time shows only for a non-warning, non-type-6 punishment shorter than
            // that long-term bound.
            timeView.setVisibility(isWarning || hideRoutine || hideUntilText || longTerm ? View.GONE : View.VISIBLE);
        }
        holder.findView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 10 and 3 have their own actions and skip the logout check; every path ends
                // in dismiss.
                if (punishType == 10) {
                    CoreEventBus.post(new PunishConfirmEvent());
                } else if (punishType == 3) {
                    ServiceLocator2.getService(RoomService.class).leaveRoom();
                } else {
                    if (shouldLogout(punishType)) {
                        CoreEventBus.post(new LogoutEvent());
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach, so the dialog is registered only while attached.
        CoreEventBus.register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    public static boolean shouldLogout(int type) {
        return type == 4 || type == 1 || type == 5 || type == 6;
    }
}
