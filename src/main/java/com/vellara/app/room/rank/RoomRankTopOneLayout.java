/*
 * Shows first place in the room rank header. initViews inflates the top-one item layout, takes its
 * avatar, name and value views and adds it as a child. setTopData then fills these from a
 * TopRankData with the room icon, a shortened name and the first-place label.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.skin.R.string;

/**
 *   功能：房间冠榜冠军布局
 *         显示头像与房间名
 */
public class RoomRankTopOneLayout extends LinearLayout {

    ImageView headImage;
    TextView nameText;
    private TextView valueText;
    private long roomId = 0;
    private String roomName = "";

    public RoomRankTopOneLayout(Context context) {
        super(context);
        // The context field must be set before initViews, which inflates with it; the field has no
        // initializer, so the value assigned here stays.
        this.context = context;
        initViews();
    }


    public RoomRankTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private Context context;


    private void initViews() {
        View rootView = inflate(context, R.layout.room_rank_top_one_head_item, null);
        headImage = rootView.findViewById(R.id.head_image);
        nameText = rootView.findViewById(R.id.name_text);
        valueText = rootView.findViewById(R.id.tv_value);
        addView(rootView);
        ButterKnife.bind(this,rootView);
    }

    public void setTopData(TopRankData rankData){
        this.roomId = rankData.roomId;
        this.roomName = rankData.name;
        String roomIcon = rankData.icon;
        ImageLoader.loadImage(getContext(), roomIcon, headImage,true);
        // The name must be non-null, since its length is read without a check. Example: a
        // 10-character name keeps its first 8 characters followed by "..."; the length counts
        // UTF-16 units.
        String roomName = rankData.name;
        // 名称超过 8 个字符时截断
        if(roomName.length()>8) {
            roomName = roomName.substring(0, 8) + "...";
        }
        nameText.setText(roomName);
        valueText.setVisibility(View.VISIBLE);
        valueText.setText(getContext().getString(string.room_rank_first));

    }

}
