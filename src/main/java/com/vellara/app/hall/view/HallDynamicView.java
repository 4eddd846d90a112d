/*
 * Custom FrameLayout for a hall dynamic item: every constructor ends in the three-argument one,
 * which inflates hall_dynamic_view into this view and caches its child views in fields. No data is
 * bound in this class.
 */
package com.vellara.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;

/**
 * 大厅-动态
 */
public class HallDynamicView extends FrameLayout {

    private TextView qualityLabel;
    private TextView roomNumber;
    private FrameLayout headFrame;
    private ImageView recommendImage;
    private TextView invitingDesc;

    public HallDynamicView(Context context) {
        this(context, null);
    }

    public HallDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls in initViews can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.hall_dynamic_view, this, true);
        initViews();
    }

    private void initViews() {
        qualityLabel = findViewById(R.id.tv_hight_quality);
        headFrame = findViewById(R.id.flt_head);
        recommendImage = findViewById(R.id.iv_recommand);
        roomNumber = findViewById(R.id.tv_room_number);
        invitingDesc = findViewById(R.id.tv_room_inviting_desc);
    }
}
