/*
 * Supplies the order-room layout to the shared room template by filling the containers handed to
 * each hook. The hooks add a chair row, a bottom operation bar, a talk area that takes the
 * remaining space, and a stack of foreground overlays. The toolbar hook adds nothing and returns
 * false, while the other boolean hooks return true after adding their views. The chair count
 * reported here is nine.
 */
package com.talrelin.miya.orderroom.template;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.talrelin.miya.orderroom.R;

public final class OrderRoomTemplateAdapter extends BaseRoomTemplateAdapter {

    @Override
    public int getTemplateChairCount() {
        return 9;
    }

    @Override
    public boolean onCreateRoomMicChairs(final LinearLayout container) {
        // Passing the container as root attaches the inflated chairs straight into it, using the
        // params declared in the layout file.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_order_chair, (ViewGroup)container);
        return true;
    }

    @Override
    public boolean onCrateRoomToolBar( final LinearLayout container) {
        return false;
    }

    @Override
    public boolean onCreateRoomBottomTool(final LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_order_bottom_operation_view, (ViewGroup)container);
        return true;
    }

    @Override
    public boolean onCreateRoomTalk( final LinearLayout container) {
        // Height 0 with weight 1 makes the talk area take the space
        // left along the container's axis.
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0F;
        // The talk layout is inflated with no root and not attached, so it can be added with the
        // weighted params built above instead of the layout's own root params.
        container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_order_talk, (ViewGroup)null, false), (ViewGroup.LayoutParams)layoutParams);
        return true;
    }

    @Override
    public void onCreateTemplateForeground(final FrameLayout container) {
        // All four overlays are attached to the same FrameLayout in this order, so each later one
        // draws above the earlier ones where they overlap.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, (ViewGroup)container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, (ViewGroup)container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_present_gift_live_layout, (ViewGroup)container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.order_room_viewstub_right_bottom_activity_layout, (ViewGroup)container);
    }
}
