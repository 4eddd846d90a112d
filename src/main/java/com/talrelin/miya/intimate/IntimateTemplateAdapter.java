/*
 * Builds the screen of a two-chair room template by filling the containers handed to each hook.
 * Each onCreate hook inflates one layout into its container and returns true, except the toolbar
 * hook, which adds nothing and returns false. getTemplateChairCount reports 2 chairs. The
 * foreground hook stacks four layouts in one FrameLayout, in the order they are called.
 */
package com.talrelin.miya.intimate;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.dalvenix.core.log.LogUtil;

public final class IntimateTemplateAdapter extends BaseRoomTemplateAdapter {

    @Override
    public boolean onCrateRoomToolBar(LinearLayout topToolContainer) {
        // 模板没有
        return false;
    }

    @Override
    public boolean onCreateRoomMicChairs(LinearLayout room_mic_container_view) {

        // Passing the container as root attaches the inflated chair layout to it at once, so no
        // addView call is needed.
        LayoutInflater.from(room_mic_container_view.getContext())
                .inflate(R.layout.intimate_template_chair_view, room_mic_container_view);
        return true;
    }

    @Override public int getTemplateChairCount() {
        return 2;
    }

    @Override public boolean onCreateRoomTalk(LinearLayout room_mic_container_view) {
        // 中间 聊天记录
        LogUtil.info("onCreateRoomTalk()");
        // In a vertical LinearLayout, a height of 0 with weight 1 makes the talk view fill
        // whatever height the other children leave.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        // Null root and attachToRoot false keep the XML root's params from applying, so the
        // weighted params above are the ones used.
        room_mic_container_view.addView(LayoutInflater.from(room_mic_container_view.getContext())
                .inflate(R.layout.room_template_normal_talk, null, false), layoutParams);
        return true;
    }

    @Override
    public boolean onCreateRoomBottomTool(LinearLayout bottom_view_container_layout) {
        // 麦位 底部工具栏
        LayoutInflater.from(bottom_view_container_layout.getContext())
                .inflate(R.layout.room_template_normal_bottom_operation_view,
                        bottom_view_container_layout);

        return true;
    }

    @Override
    public void onCreateTemplateForeground(FrameLayout room_template_foreground) {
        // Each inflate appends to the FrameLayout, so later layers draw over earlier ones, and
        // swapping these calls changes which overlay covers which.
        LayoutInflater.from(room_template_foreground.getContext())
                .inflate(R.layout.room_viewstub_game_pk_layout, room_template_foreground);
        LayoutInflater.from(room_template_foreground.getContext())
                .inflate(R.layout.room_viewstub_live_layout, room_template_foreground);
        LayoutInflater.from(room_template_foreground.getContext())
                .inflate(R.layout.room_viewstub_present_gift_live_layout, room_template_foreground);
        LayoutInflater.from(room_template_foreground.getContext())
                .inflate(R.layout.room_viewstub_right_bottom_activity_layout,
                        room_template_foreground);
    }
}
