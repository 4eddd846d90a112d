/*
 * Popup announcing bounty tickets, filled from a BountyInfo: it shows the description and ticket
 * count, and its image opens the guide web page. It reports itself available only while the hall
 * screen is on top with the bounty tab selected. It closes itself at update time when there is no
 * description to show.
 */
package com.vellara.app.push;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.hallapi.api.bean.event.BountyEvent;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.CoreEventBus;

import kotlin.jvm.internal.Intrinsics;

import app.proto.BountyConfigs;

public final class BountyTicketRegisterDialog extends ShowDialog {

    private final BountyConfigs.BountyInfo message;

    public BountyTicketRegisterDialog(Context context, BountyConfigs.BountyInfo message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bounty_ticket_regist;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        setCanceledOnTouchOutside(true);
        widthScale(1f);
        // A null or empty description means there is nothing to display, so the dialog dismisses
        // itself and skips binding the views.
        if (message.desc == null || message.desc.length() == 0) {
            dismiss();
            return;
        }
        TextView desView = findViewById(R.id.desTv);
        if (desView != null) {
            desView.setText(message.desc);
        }
        TextView countView = findViewById(R.id.countTv);
        if (countView != null) {
            // A count of 3, for example, shows as "x3".
            countView.setText("x" + message.count);
        }
        ImageView subView = findViewById(R.id.subIv);
        if (subView != null) {
            subView.setOnClickListener(v -> {
                // Posts the bounty event before navigating, then closes the dialog once the guide
                // page has been requested.
                CoreEventBus.post(new BountyEvent("bounty"));
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", AppConfig2.getGuideUrl())
                        .withString("title", "新手指引")
                        .navigation();
                dismiss();
            });
        }
    }

    @Override
    public boolean isDialogAvailable() {

        // Both checks must pass: the stored tab selection must read "bounty" and the top
        // activity's simple class name must be HallActivity. A missing setting reads as an empty
        // string and a missing activity compares as null, so either case gives false.
        if (Intrinsics.areEqual(ConfigStore.getDefault(getContext()).getString("HALL_TAB_SELECT", ""), "bounty")) {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (Intrinsics.areEqual("HallActivity", activity != null ? activity.getClass().getSimpleName() : null)) {
                return true;
            }
        }
        return false;
    }
}
