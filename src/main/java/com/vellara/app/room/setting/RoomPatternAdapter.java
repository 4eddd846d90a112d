/*
 * List adapter for room pattern choices: for each row, convert fills the row's pattern view with
 * the bean's title and description, marks it checked when the bean is selected, and applies the
 * skin's mode text colors and background.
 */
package com.vellara.app.room.setting;

import android.content.Context;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomPatternBean;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * @类名: RoomPatternAdapter
 * @包名: com.vellara.app.room.setting
 */
public final class RoomPatternAdapter extends BaseListAdapter<RoomPatternBean> {
    public RoomPatternAdapter(Context context, int layoutId, List<? extends RoomPatternBean> data) {
        // The wildcard list is cast unchecked so the base adapter can hold it; the not-null checks
        // run only after the super call has already received the arguments.
        super(context, layoutId, (List<RoomPatternBean>) data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(ViewHolder helper, RoomPatternBean item, int position) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        final RoomPatternView roomPatternView = (RoomPatternView) helper.findView(R.id.room_pattern_view);
        roomPatternView.setNameAndDesc(item.getTitle(), item.getDescription());
        // The checked state is set from the bean on every bind, so a recycled row never keeps the
        // previous row's selection. The color and background selectors are also reapplied on every
        // bind.
        roomPatternView.setChecked(item.isSelected());
        roomPatternView.setNameStyle(com.vellara.skin.R.color.room_mode_name_textcolor_selector);
        roomPatternView.setDescStyle(com.vellara.skin.R.color.room_mode_desc_textcolor_selector);
        roomPatternView.setBackgroundResource(com.vellara.skin.R.drawable.room_mode_bg_selector);
    }
}
