package com.talrelin.miya.module.cp.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.talrelin.miya.module.cp.R;

/**
 * CP / blind-date room (template 100): the host's chair and eight CP chairs, the normal talk list and bottom bar.
 */
public final class CpTemplateAdapter extends BaseRoomTemplateAdapter {
    @Override
    public int getTemplateChairCount() {
        return 9;
    }

    @Override
    public boolean onCrateRoomToolBar(LinearLayout container) {
        return false;
    }

    @Override
    public boolean onCreateRoomMicChairs(LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.cp_template_chair_view, container);
        return true;
    }

    @Override
    public boolean onCreateRoomTalk(LinearLayout container) {
        // The talk list takes the height the chairs and the bottom bar leave.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_talk, (ViewGroup) null, false), params);
        return true;
    }

    @Override
    public boolean onCreateRoomBottomTool(LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public void onCreateTemplateForeground(FrameLayout container) {
        // The room PK bar stands below the steps row (where the other modes put it, 76dp down, the steps are).
        View pk = LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, container, false);
        ((ViewGroup.MarginLayoutParams) pk.getLayoutParams()).topMargin = DisplayUtils.INSTANCE.dp2px(container.getContext(), 108f);
        container.addView(pk);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_present_gift_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_right_bottom_activity_layout, container);
    }
}
