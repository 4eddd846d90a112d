/*
 * Shows the top ranked entry from a RankBean in a LinearLayout that wraps the
 * hall_rank_top_one_star_head_item layout, with ButterKnife filling the annotated fields through
 * RankStarTopOneLayout_ViewBinding. After construction, bindData loads the avatar and grade badge,
 * toggles the live indicator and shortens the name. It also sets an avatar click handler that
 * either enters the entry's room or opens its home page. Unlike RankStarLayout, it has no gap
 * value texts or bottom image, and it binds the online views by the unsuffixed ids.
 */
package com.vellara.app.hall.rank.layout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

public class RankStarTopOneLayout extends LinearLayout {


    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.rank_gift_linearlayout)
    LinearLayout mRankGiftLinearlayout;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.iv_online_bg)
    ImageView iv_online_bg;

    private Context context;

    private long userId = 0;
    private String userName = "";


    public RankStarTopOneLayout(Context context) {
        super(context);
        // This is assigned before initView because the inflation there reads this field.
        this.context=context;
        initView();
    }

    public RankStarTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView(){
        // Inflating with no parent drops the XML root's layout attributes, so addView gives the
        // child this LinearLayout's default layout params. ButterKnife then searches for ids
        // inside that child only.
        View view = View.inflate(context, R.layout.hall_rank_top_one_star_head_item,null);
        addView(view);
        ButterKnife.bind(this,view);
    }

    /**
     * Type 1 is an anchor and 2 a user; for other values the badge keeps whatever a previous bind
     * set.
     */
    public void bindData(RankBean bean, int type){
        userId = bean.getId();
        userName = bean.getName();
        String imageUrl = bean.getIcon();
        ImageLoader.load(getContext(), imageUrl,  mHeadImage,true);


        if (type == 1){
            mStarImage.setVisibility(View.VISIBLE);
            // The anchor_grade key selects the anchor badge set. The background is applied
            // whenever the loader calls back, possibly after this method returns.
            GradeDrawableLoader.instance.load(getContext(), bean.getLevel(), "anchor_grade", new GradeDrawableLoader.Callback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    mStarImage.setBackground(drawable);
                }
            });
        }else if (type == 2){
            mStarImage.setVisibility(View.VISIBLE);
            GradeDrawableLoader.instance.load(getContext(), bean.getLevel(), "user_grade", new GradeDrawableLoader.Callback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    mStarImage.setBackground(drawable);
                }
            });
        }

        //1 主播 2用户
        if (bean.getRoomId() > 0 && type == 1) {
            // Only an anchor with a positive room id shows the animated live indicator. The
            // drawable must be an AnimationDrawable for the cast, and the animation restarts on
            // each bind.
            iv_online_bg.setVisibility(VISIBLE);
            iv_online.setVisibility(VISIBLE);
            iv_online.setImageDrawable(getContext().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            AnimationDrawable animationDrawable=(AnimationDrawable) iv_online.getDrawable();
            animationDrawable.start();
        } else {
            iv_online_bg.setVisibility(GONE);
            iv_online.setVisibility(GONE);
        }

        // The listener is replaced on every bind and acts only for type 1: a positive room id
        // enters that room, otherwise the entry's home page opens. Taps on type 2 entries do
        // nothing.
        mHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    if(bean.getRoomId()>0){
                        enterRankRoom(bean);
                    }else{
                        openUserHome(bean);
                    }
                }
            }
        });

        String name;
        // Names of more than 8 chars keep the first 8 plus "...", so a 9-char name loses its last
        // char while an 8-char name stays whole.
        if (bean.getName().length() > 8){
             name = bean.getName().substring(0,8)+"...";
        }else{
            name = bean.getName();
        }
        mNameText.setText(name);
    }


    /**
     * Shows the at_same_room toast when the session's current room id equals the entry's room, and
     * otherwise asks RoomService to enter that room.
     */
    private void enterRankRoom(RankBean bean) {
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() == bean.getRoomId()){
            ToastUtils.show3(getContext().getString(com.vellara.skin.R.string.at_same_room));
        }else {
            ServiceLocator2.getService(RoomService.class).enterRoom(bean.getRoomId(), null);
        }
    }

    /**
     * Does nothing unless the logged-in profile id is positive; otherwise it passes that id and
     * the entry's id to the user home page.
     */
    private void openUserHome(RankBean userBean) {
        long uid = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        if (uid>0){
            ServiceLocator2.getService(FlutterService.class).toUserHomePage(uid,userBean.getId());
        }
    }

}
