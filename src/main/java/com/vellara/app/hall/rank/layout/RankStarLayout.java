/*
 * Shows one ranked entry from a RankBean in a ConstraintLayout inflated from
 * hall_rank_star_head_item, whose child views ButterKnife assigns to the annotated fields through
 * RankStarLayout_ViewBinding. Both constructors inflate and bind, so bindData can be called as
 * soon as the view exists. bindData sets the avatar, grade badge, gap texts, live indicator and
 * shortened name. It also installs an avatar click handler that routes to enterRankRoom or
 * openUserHome, and both of those read the current room or user session from ServiceLocator2.
 */
package com.vellara.app.hall.rank.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

public class RankStarLayout extends ConstraintLayout {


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

    private long userId = 0;
    private String userName = "";


    public RankStarLayout(Context context) {
        super(context);
        initView(context);
    }

    public RankStarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout directly, so the returned view is this
     * layout itself. Binding must come after inflation because the fields stay null until
     * ButterKnife resolves each id inside it, and a missing id fails here rather than in bindData.
     */
    private void initView(Context context){
        View view = inflate(context, R.layout.hall_rank_star_head_item,this);
        ButterKnife.bind(this,view);

    }


    /**
     * Per the comment below, type 1 marks an anchor and 2 a user. For any other type, the badge,
     * bottom image and gap text visibility keep whatever a previous bind left, which matters when
     * the same view is reused for another entry.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(RankBean bean, int type, int pos){
        userId = bean.getId();
        userName = bean.getName();
        String imageUrl = bean.getIcon();
        ImageLoader.load(getContext(), imageUrl,  mHeadImage,true);

        //1 主播 2用户
        if (bean.getRoomId() > 0 && type == 1) {
            // The live indicator appears only for an anchor with a positive room id. The drawable
            // must be an AnimationDrawable for the cast below, and its animation is restarted on
            // every bind.
            iv_online_bg.setVisibility(VISIBLE);
            iv_online.setVisibility(VISIBLE);
            iv_online.setImageDrawable(getContext().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            AnimationDrawable animationDrawable=(AnimationDrawable) iv_online.getDrawable();
            animationDrawable.start();
        } else {
            iv_online_bg.setVisibility(GONE);
            iv_online.setVisibility(GONE);
        }

        // The gap text is filled for every type but is made visible only for type 1 further down.
        text_value.setText(NumberFormatter.INSTANCE.format(bean.getGapVal()));
        // The format argument is the ranking minus one, so ranking 3 passes 2 into hall_rank_gap.
        text_desc.setText(getContext().getString(com.vellara.skin.R.string.hall_rank_gap, bean.getRanking()-1));

        if (type == 1){
            mStarImage.setVisibility(View.VISIBLE);
            // The anchor_grade key picks the anchor badge set. The background arrives through the
            // callback, so it may be applied after bindData has returned.
            GradeDrawableLoader.instance.load(getContext(), bean.getLevel(), "anchor_grade", new GradeDrawableLoader.Callback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    mStarImage.setBackground(drawable);
                }
            });
            iv_bottom.setImageResource(com.vellara.skin.R.drawable.star_rank_top2_bottom);
            text_value.setVisibility(VISIBLE);
            text_desc.setVisibility(VISIBLE);
        }else if (type == 2){
            mStarImage.setVisibility(View.VISIBLE);
            // This is the same lookup with the user_grade key; type 2 also swaps the bottom image
            // and hides both gap texts.
            GradeDrawableLoader.instance.load(getContext(), bean.getLevel(), "user_grade", new GradeDrawableLoader.Callback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    mStarImage.setBackground(drawable);
                }
            });
            iv_bottom.setImageResource(com.vellara.skin.R.drawable.star_rank_top2_bottom_num);
            text_value.setVisibility(GONE);
            text_desc.setVisibility(GONE);
        }

        // Each bind replaces the listener. Taps act only for type 1: a positive room id enters
        // that room, otherwise the profile opens, so taps on a type 2 entry do nothing.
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
        // Names longer than 8 chars are cut to the first 8 plus an ellipsis, so "abcdefghij"
        // becomes "abcdefgh..." while an 8-char name stays whole. A null name throws at length().
        if (bean.getName().length() > 8){
            name = bean.getName().substring(0,8)+"...";
        }else{
            name = bean.getName();
        }
        mNameText.setText(name);
    }
    /**
     * Shows the at_same_room toast when the current session's room id equals the entry's room.
     * Otherwise it hands the entry's room id to RoomService.enterRoom with a null second argument.
     */
    private void enterRankRoom(RankBean bean) {
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() == bean.getRoomId()){
            ToastUtils.show3(getContext().getString(com.vellara.skin.R.string.at_same_room));
        }else {
            ServiceLocator2.getService(RoomService.class).enterRoom(bean.getRoomId(), null);
        }
    }

    /**
     * Passes the logged-in profile id first and the entry's id second to the user home page. When
     * the logged-in id is not positive, the tap does nothing.
     */
    private void openUserHome(RankBean userBean) {
        long uid = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        if (uid>0){
            ServiceLocator2.getService(FlutterService.class).toUserHomePage(uid,userBean.getId());
        }
    }
}
