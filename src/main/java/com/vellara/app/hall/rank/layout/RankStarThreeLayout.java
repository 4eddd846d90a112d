/*
 * Declares the same nine ButterKnife-annotated view fields as RankStarLayout but neither inflates
 * a layout nor binds them itself. RankStarThreeLayout_ViewBinding fills the fields from a source
 * view given to its constructor, and until then they stay null.
 */
package com.vellara.app.hall.rank.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

public class RankStarThreeLayout extends ConstraintLayout {



    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;

    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.iv_online_1)
    ImageView iv_online;
    @BindView(R.id.iv_online_bg_1)
    ImageView iv_online_bg;
    @BindView(R.id.text_value)
    TextView text_value;

    protected RankStarThreeLayout(){
        super(null);
    }
}
