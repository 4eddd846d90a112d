/*
 * Builds the anchor room layout by inflating layouts into the containers that the base room
 * adapter passes to each hook. It declares five chairs and places the chair row, a talk area and
 * the bottom tools. It stacks four foreground layouts and adds no toolbar. The boolean hooks
 * return true after adding their view, except the toolbar hook, which returns false.
 */
package com.talrelin.miya.anchorroom.template;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.talrelin.miya.anchorroom.R;
import com.dalvenix.core.log.LogUtil;

public final class AnchorTemplateAdapter extends BaseRoomTemplateAdapter {
    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public int getTemplateChairCount() {
        // Five matches the cap in ChairAdapter.getItemCount.
        return 5;
    }

    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public boolean onCreateRoomMicChairs(LinearLayout container) {
        // Inflating with container as root attaches the chair view to container directly.
        LayoutInflater.from(container.getContext()).inflate(R.layout.anchor_template_chair_view, container);
        return true;
    }

    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public boolean onCreateRoomTalk(LinearLayout parentView) {
        LogUtil.debug("onCreateRoomTalk()");
        // Height 0 with weight 1 lets the talk area take the space left
        // in parentView along its orientation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        // The talk layout is inflated with no parent and not attached, so its own root layout
        // params are dropped and the weighted params above apply when it is added.
        parentView.addView(LayoutInflater.from(parentView.getContext()).inflate(R.layout.room_template_anchor_talk, (ViewGroup) null, false), params);
        return true;
    }

    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public boolean onCreateRoomBottomTool(LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.anchor_room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public void onCreateTemplateForeground(FrameLayout container) {
        // Inflation order sets drawing order in the FrameLayout: each later layout is drawn above
        // the earlier ones, so the activity layout ends on top.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_present_gift_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.anchor_room_viewstub_right_bottom_activity_layout, container);
    }

    @Override // com.garradex.miya.service.room.template.BaseRoomTemplateAdapter
    public boolean onCrateRoomToolBar(LinearLayout container) {
        // Adds nothing to container.
        return false;
    }
}
