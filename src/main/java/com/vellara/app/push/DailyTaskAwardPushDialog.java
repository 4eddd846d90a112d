/*
 * Shows a daily-task reward as a red packet that opens on tap. updateViews, run from onUpdate,
 * first hides the more link and the award text. It then fills the award text and title from the
 * first reward and wires three click listeners. Tapping the packet background reveals the hidden
 * views and swaps in the opened background, and from then on the more link's visibility serves as
 * the opened flag. The more link reports the click, routes to the daily task center and dismisses
 * the dialog; the close button only dismisses.
 */
package com.vellara.app.push;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.proto.TaskProto.AwardInfo;
import app.proto.TaskProto.AwardItem;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

public final class DailyTaskAwardPushDialog extends ShowDialog {
    /**
     * Award payload given at construction; when it is null, updateViews returns at once and the
     * layout keeps its own contents and has no click listeners.
     */
    private final AwardInfo award;

    public DailyTaskAwardPushDialog(Context context, AwardInfo awardInfo) {
        super(context);
        this.award = awardInfo;
    }

    @Override // com.vellara.app.widgets.dialog.ShowDialog
    public int getLayoutResId() {
        return R.layout.daily_task_award_dialog_view;
    }

    @Override // com.vellara.app.widgets.dialog.ShowDialog
    public void onUpdate(DialogHolder dialogHolder) {
        updateViews();
    }

    private final void updateViews() {
        AwardInfo awardInfo = this.award;
        AwardItem[] awardItemArr = null;
        if (awardInfo == null) {
            return;
        }
        // The more link and the award text start hidden, so the packet looks closed until the
        // background is tapped.
        TextView moreView = (TextView) findViewById(R.id.tv_more);
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
        TextView awardView = (TextView) findViewById(R.id.tv_award);
        if (awardView != null) {
            awardView.setVisibility(View.GONE);
        }
        if (awardInfo != null) {
            awardItemArr = awardInfo.rewards;
        }
        // Only the first reward is shown; any later entries in rewards are ignored.
        if (!(awardItemArr.length == 0)) {
            CharSequence charSequence = awardInfo.rewards[0].awardText;
            // Without a prepared awardText, the label is built from amount and unit after a plus
            // sign with no separator, so amount 50 and unit coins reads +50coins.
            if (charSequence == null || charSequence.length() == 0) {
                TextView awardLabel = (TextView) findViewById(R.id.tv_award);
                if (awardLabel != null) {
                    awardLabel.setText((CharSequence) ("+" + awardInfo.rewards[0].amount + awardInfo.rewards[0].unit));
                }
            } else {
                TextView awardLabel = (TextView) findViewById(R.id.tv_award);
                if (awardLabel != null) {
                    awardLabel.setText((CharSequence) awardInfo.rewards[0].awardText);
                }
            }
            CharSequence rewardName = awardInfo.rewards[0].name;
            // The title keeps its layout text unless the first reward has a non-empty name, which
            // is then shown with a fixed suffix appended.
            if (!(rewardName == null || rewardName.length() == 0)) {
                TextView titleView = (TextView) findViewById(R.id.tv_title);
                if (titleView != null) {
                    titleView.setText((CharSequence) (awardInfo.rewards[0].name + "奖励红包"));
                }
            }
        }
        ImageView closeButton = (ImageView) findViewById(R.id.btn_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DailyTaskAwardPushDialog.this.dismiss();
                }
            });
        }
        TextView moreButton = (TextView) findViewById(R.id.tv_more);
        if (moreButton != null) {
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Report.INSTANCE.onClickTaskRedPacketMoreClick();
                    // Reports first, then navigates using the activity on top of the app's stack
                    // as the context, then dismisses, so the dialog is closed after the jump is
                    // started.
                    Postcard postcard = ARouter.getInstance().build("/user/ui/DailyTaskCenterActivity");
                    ActivityStack activityStack = BaseApp.gStack;
                    postcard.navigation((Context) activityStack.getTopActivity());
                    DailyTaskAwardPushDialog.this.dismiss();
                }
            });
        }
        ConstraintLayout packetView = (ConstraintLayout) findViewById(R.id.cl_bg);
        if (packetView != null) {
            packetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TextView moreView = (TextView) DailyTaskAwardPushDialog.this.findViewById(R.id.tv_more);
                    // This runs only while the packet is still closed.
                    // Later taps don't reset the background or report the receive again.
                    if (moreView == null || moreView.getVisibility() != View.VISIBLE) {
                        TextView moreLabel = (TextView) DailyTaskAwardPushDialog.this.findViewById(R.id.tv_more);
                        if (moreLabel != null) {
                            moreLabel.setVisibility(View.VISIBLE);
                        }
                        TextView awardLabel = (TextView) DailyTaskAwardPushDialog.this.findViewById(R.id.tv_award);
                        if (awardLabel != null) {
                            awardLabel.setVisibility(View.VISIBLE);
                        }
                        ConstraintLayout packetView = (ConstraintLayout) DailyTaskAwardPushDialog.this.findViewById(R.id.cl_bg);
                        if (packetView != null) {
                            // The opened background comes from the skin module's resources, not
                            // from this module's R.
                            packetView.setBackground(ContextCompat.getDrawable(DailyTaskAwardPushDialog.this.getContext(), com.vellara.skin.R.drawable.daily_task_award_opened_bg));
                        }
                        Report.INSTANCE.onClickTaskRedPacketReceive();
                    }
                }
            });
        }
    }
}
