/*
 * Dialog that reports the end of a chair PK. It shows either a winner panel, with the winner's
 * avatar and nickname and an optional guard avatar, or a no-winner panel. Each panel has its own
 * root background drawable. onCreateView inflates the chair_pk_result_dialog layout.
 * setUiBeforShow chooses the panel from the finish info passed to the constructor, and onStart
 * sizes the window.
 */
package com.vellara.app.room.plugin.chairpk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.dialog.CenterBaseDialog;

import kotlin.jvm.internal.Intrinsics;

import proto.room.PkMessages;

public final class ChairPkResultDialog extends CenterBaseDialog<ChairPkResultDialog> {
    private View contentView3;
    private final PkMessages.PkFinishInfo pkFinishInfo;

    public ChairPkResultDialog(PkMessages.PkFinishInfo pkFinishInfo, Context context) {
        super(context);
        // Both arguments must be non-null. The winner and guard inside the finish info may still
        // be null, and they are checked below.
        Intrinsics.checkParameterIsNotNull(pkFinishInfo, "pkFinishInfo");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pkFinishInfo = pkFinishInfo;
    }

    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.chair_pk_result_dialog, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…r_pk_result_dialog, null)");
        this.contentView3 = inflate;
        View contentView = this.contentView3;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return contentView;
    }

    public void setUiBeforShow() {
        setCanceledOnTouchOutside(false);
        ((ImageView) findViewById(R.id.ivKnow)).setOnClickListener(view -> dismiss());
        FrameLayout flNoWinner;
        ConstraintLayout clWinner;
        // A missing winner and a winner with userId 0 are treated the same way. For example, a
        // winner whose userId is 0 gets the no-winner panel and the no-winner background, and
        // nothing is loaded.
        if (this.pkFinishInfo.winner == null || this.pkFinishInfo.winner.userId == 0) {
            flNoWinner = (FrameLayout) findViewById(R.id.flNoWinner);
            Intrinsics.checkExpressionValueIsNotNull(flNoWinner, "flNoWinner");
            flNoWinner.setVisibility(View.VISIBLE);
            clWinner = (ConstraintLayout) findViewById(R.id.clWinner);
            Intrinsics.checkExpressionValueIsNotNull(clWinner, "clWinner");
            clWinner.setVisibility(View.GONE);
            ((ConstraintLayout) findViewById(R.id.clResultDialogRoot)).setBackgroundResource(com.vellara.skin.R.drawable.chair_pk_result_dialog_bg_no_winner);
            return;
        }
        flNoWinner = (FrameLayout) findViewById(R.id.flNoWinner);
        Intrinsics.checkExpressionValueIsNotNull(flNoWinner, "flNoWinner");
        flNoWinner.setVisibility(View.GONE);
        clWinner = (ConstraintLayout) findViewById(R.id.clWinner);
        Intrinsics.checkExpressionValueIsNotNull(clWinner, "clWinner");
        clWinner.setVisibility(View.VISIBLE);
        ((ConstraintLayout) findViewById(R.id.clResultDialogRoot)).setBackgroundResource(com.vellara.skin.R.drawable.chair_pk_result_dialog_bg);
        // The winner's avatar URL is built with a second argument of 0, and the dark round
        // placeholder drawable is passed along with it.
        ImageLoaderFactory.getInstance().loadImageWithPlaceholder((ImageView) findViewById(R.id.ivWinnerIcon), PathData.getHeadImgUrl(this.pkFinishInfo.winner.avatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        TextView tvWinnerName = (TextView) findViewById(R.id.tvWinnerName);
        Intrinsics.checkExpressionValueIsNotNull(tvWinnerName, "tvWinnerName");
        tvWinnerName.setText(this.pkFinishInfo.winner.nickName);
        // The guard is optional. When it is null, ivGuardIcon keeps whatever the layout gives it.
        if (this.pkFinishInfo.guard != null) {
            ImageLoaderFactory.getInstance().loadImageWithPlaceholder((ImageView) findViewById(R.id.ivGuardIcon), PathData.getHeadImgUrl(this.pkFinishInfo.guard.avatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        }
    }

    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window is full width and wraps its height. The transparent window background
            // leaves only the root's drawable visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
