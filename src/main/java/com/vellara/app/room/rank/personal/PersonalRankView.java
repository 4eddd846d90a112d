package com.vellara.app.room.rank.personal;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vellara.app.room.rank.RoomRankIconView;
import com.dalvenix.core.util.DensityUtil;

/**
 * The room toolbar's rank badge in a personal room (pattern 101): the online count and the top
 * three, as in other rooms; a tap opens the personal room's rank list (RoomPersonalRankView).
 */
public class PersonalRankView extends RoomRankIconView {
    private static final int PERSONAL_RANK = 7;
    private static final int HEIGHT_DP = 480;

    public PersonalRankView(Context context) {
        super(context);
    }

    public PersonalRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRankList();
            }
        });
    }

    private void showRankList() {
        final RoomPersonalRankView rankView = new RoomPersonalRankView(getContext());
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(rankView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), HEIGHT_DP));
        }
        dialog.show();
        // The list loads once the view is attached, when its presenter hears the answer.
        rankView.post(new Runnable() {
            @Override
            public void run() {
                rankView.setFlagAndLoadData(PERSONAL_RANK);
            }
        });
    }
}
