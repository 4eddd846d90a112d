/*
 * Custom FrameLayout for a hall recommended item: every constructor ends in the three-argument
 * one, which inflates hall_recommand_item into this view, caches its child views and then sets the
 * height of the item frame. It uses the same height formula as the hottest item view, so items
 * from both classes get the same height on a given screen.
 */
package com.vellara.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;

/**
 * 大厅-推荐
 */
public class HallRecommandView extends FrameLayout {

    private LinearLayout headLayout;
    private FrameLayout itemLayout;
    private ImageView recommendImage;
    private TextView roomNumber;
    private TextView highQuality;
    private TextView roomDesc;
    private ImageView weekStar;
    private View guardAngel;  // 守护天使
    private View angel;    // 天使

    public HallRecommandView(Context context) {
        this(context, null);
    }

    public HallRecommandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallRecommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_recommand_item, this, true);
        initViews();
    }

    private void initViews() {
        headLayout = findViewById(R.id.ll_head);
        itemLayout = findViewById(R.id.fl_item);
        recommendImage = findViewById(R.id.iv_recommand);
        roomNumber = findViewById(R.id.tv_room_number);
        highQuality = findViewById(R.id.tv_hight_quality);
        roomDesc = findViewById(R.id.tv_room_desc);
        guardAngel = findViewById(R.id.guard_angel);
        angel = findViewById(R.id.angel);
        weekStar = findViewById(R.id.imageview_weekstar);

        // itemLayout must sit inside a LinearLayout in the inflated layout, because its layout
        // params are cast to LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)itemLayout.getLayoutParams();
        // Height is (screen width - 48dp) / 3. For example, a 720px screen at density 2 gives (720
        // - 96) / 3 = 208px.
        params.height = (DensityUtils.getScreenWidth() - DisplayUtil.dp2px(48.0F)) / 3;
        itemLayout.setLayoutParams(params);
    }
}
