/*
 * Custom FrameLayout for a hall hottest item that inflates hall_hottest_view into itself, caches
 * its child views and sets the height of the item frame from the screen width. The one- and
 * two-argument constructors delegate to the three-argument one, so inflation, lookup and sizing
 * happen once per instance. No data is bound in this class.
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

public class HallHottestView extends FrameLayout {

    private TextView highQuality;
    private LinearLayout headLayout;
    private FrameLayout hottestItem;
    private ImageView recommendImage;
    private TextView roomNumber;
    private TextView invitingDesc;
    private ImageView weekStar;
    private View angel;
    private View guardAngel;

    public HallHottestView(Context context) {
        this(context, null);
    }

    public HallHottestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallHottestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_hottest_view, this, true);
        initViews();
    }

    private void initViews() {
        highQuality = findViewById(R.id.tv_hight_quality);
        headLayout = findViewById(R.id.ll_head);
        hottestItem = findViewById(R.id.fl_hotest_item);
        recommendImage = findViewById(R.id.iv_recommand);
        roomNumber = findViewById(R.id.tv_room_number);
        invitingDesc = findViewById(R.id.tv_room_inviting_desc);
        guardAngel = findViewById(R.id.guard_angel);
        angel = findViewById(R.id.angel);
        weekStar = findViewById(R.id.imageview_weekstar);

        // The cast requires hottestItem's parent in the layout to be a LinearLayout; otherwise
        // construction throws a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)hottestItem.getLayoutParams();
        // Height is one third of the screen width minus 48dp. For example, a 1080px screen at
        // density 3 gives (1080 - 144) / 3 = 312px, and integer division drops any remainder.
        params.height = (DensityUtils.getScreenWidth() - DisplayUtil.dp2px(48.0F)) / 3;
        hottestItem.setLayoutParams(params);
    }
}
