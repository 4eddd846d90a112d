package com.vellara.app.hall.rank.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

/**
 * Declares the same nine bound fields as RankStarLayout, filled by its binding class from the same
 * view ids. It has no bindData.
 */
public class RankStarThreeLayout extends ConstraintLayout {



    @BindView
    ImageView mHeadImage;
    @BindView
    ImageView mChampionImage;
    @BindView
    ImageView mStarImage;
    @BindView
    TextView mNameText;

    @BindView
    TextView text_desc;
    @BindView
    ImageView iv_bottom;
    @BindView
    ImageView iv_online;
    @BindView
    ImageView iv_online_bg;
    @BindView
    TextView text_value;

    protected RankStarThreeLayout(){
        super(null);
    }
}
