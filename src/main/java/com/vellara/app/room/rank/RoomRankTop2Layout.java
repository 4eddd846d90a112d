/*
 * Shows one slot for second or third place in the room rank header. initViews inflates the head
 * item layout, keeps references to its avatar, name, two caption views and rank frame, and adds it
 * as this view's child. setWithOutData fills the slot when that place has no data.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;

/**
 *   功能：房间冠榜第二、三名布局
 */
public class RoomRankTop2Layout extends ConstraintLayout {

    private ImageView championImage;
    private ImageView headImage;
    private TextView nameText;
    private TextView descText;
    private TextView desc2Text;
    private long roomId = 0;
    private String label = "";

    public RoomRankTop2Layout(Context context) {
        super(context);
        initViews(context);
    }


    public RoomRankTop2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }




    private void initViews(Context context) {
        // Inflated with a null root, so the layout's own root layout params are dropped and
        // addView below gives it default ConstraintLayout params.
        View rootView = inflate(context, R.layout.room_rank_head_item, null);
        headImage = (ImageView) rootView.findViewById(R.id.head_image);
        nameText = (TextView) rootView.findViewById(R.id.name_text);
        descText = (TextView)rootView.findViewById(R.id.tvDesc);
        desc2Text = (TextView)rootView.findViewById(R.id.tvDesc2);
        championImage = (ImageView) rootView.findViewById(R.id.champion_image);
        addView(rootView);
    }



    /**
     * Shows the placeholder avatar and the no-data text, hides both captions, and sets the frame
     * for rank 2 or 3; any other rank leaves the frame image unchanged.
     */
    public void setWithOutData(int rank){
        ImageLoader.loadImage(getContext(), drawable.skin_ic_default_round_dark_placeholder, headImage);
        nameText.setText(getContext().getString(string.room_rank_no_data));
        descText.setVisibility(View.GONE);
        desc2Text.setVisibility(View.GONE);
        switch (rank) {
            case 2:
                championImage.setImageResource(drawable.rank_headbg_no2);
                break;
            case 3:
                championImage.setImageResource(drawable.rank_headbg_no3);
                break;
        }
    }


}
