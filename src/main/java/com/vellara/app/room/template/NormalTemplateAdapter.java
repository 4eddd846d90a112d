/*
 * Builds the normal room layout by inflating fixed layout resources into containers that the base
 * template adapter passes to each hook. The chair row, bottom tools and foreground overlays are
 * inflated straight into their containers. The talk area is added with a weight so it takes up the
 * leftover space. The tool bar hook adds nothing, and every boolean hook returns true.
 */
package com.vellara.app.room.template;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.log.LogUtil;

public final class NormalTemplateAdapter extends BaseRoomTemplateAdapter {

    @Override
    public boolean onCreateRoomMicChairs(LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_chair, container);
        return true;
    }

    @Override
    public boolean onCrateRoomToolBar(LinearLayout container) {
        // Returns true without inflating anything into the container.
        return true;
    }

    @Override
    public boolean onCreateRoomTalk(LinearLayout container) {
        LogUtil.log("onCreateRoomTalk()");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1.0F;
        // The view is inflated without a parent so that addView can apply lp; height 0 with weight
        // 1 makes the talk area fill whatever height the other children leave in a vertical
        // container.
        container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_talk, (ViewGroup) null, false), lp);
        return true;
    }

    @Override
    public boolean onCreateRoomBottomTool(LinearLayout container) {
        LayoutInflater.from(container.getContext())
                .inflate(R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public void onCreateTemplateForeground(FrameLayout container) {
        // In a FrameLayout, later children are drawn above earlier ones, so this order sets how
        // these five overlays stack.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext())
                .inflate(R.layout.room_viewstub_present_gift_live_layout, container);
        LayoutInflater.from(container.getContext())
                .inflate(R.layout.room_viewstub_right_bottom_activity_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_chair_pk_layout, container);
    }

    @Override
    public int getTemplateChairCount() {
        return 9;
    }
}
