/*
 * Final screen of group creation, showing the new group's picture and name as step three. Its
 * public fields receive the photo path and name from the intent injector. Back closes the screen,
 * while the confirm button closes it and also posts a create-success event. onCreate sets the
 * slide-up entry animation and finish sets the slide-down exit.
 */
package com.garradex.miya.community.ui.group.create;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.CoreEventBus;

@Route(path = "/community/group/GroupCreateSuccessActivity")
public final class GroupCreateSuccessActivity extends CommonBaseActivity<IGroupCreateSuccessView, GroupCreateSuccessPresenter> implements
        IGroupCreateSuccessView {

    /**
     * Public so the route injector can assign it. An empty or null path skips both image loads.
     */
    public String mGroupImg = "";

    /**
     * Shown as-is in the name view; a null here shows as empty text.
     */
    public String mGroupName= "";

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every close path, both buttons included, leaves with
        // down_out and with no animation for the screen beneath.
        this.overridePendingTransition(0, com.vellara.skin.R.anim.down_out);
    }

    @Override
    public void setView() {
        // Lets the content sit under a transparent status bar, then puts the status bar in light
        // mode.
        StatusBarUtil.setTransparentForImageView((Activity) this, (ConstraintLayout) this.findViewById(R.id.cl_content));
        StatusBarUtil.setLightMode((Activity) this);
        ((ImageView) this.findViewById(R.id.iv_back)).setImageResource(com.vellara.skin.R.drawable.group_icon_close);
        ((TextView) this.findViewById(R.id.tv_step_num)).setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T6));
        // The step counter is fixed at 3 on this screen.
        TextView tv_step_num = (TextView) this.findViewById(R.id.tv_step_num);
        tv_step_num.setText((CharSequence) "3");
        ((TextView) this.findViewById(R.id.tv_step)).setTextColor(getResources().getColor(com.vellara.skin.R.color.group_create_step_num_white_bg));
        if (!TextUtils.isEmpty((CharSequence) this.mGroupImg)) {
            // The large background and the small preview, with corner radius 5, both load from the
            // same path and share the same placeholder.
            ImageLoaderFactory.getInstance().loadImage((ImageView) this.findViewById(R.id.iv_bg),
                    this.mGroupImg,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findViewById(R.id.iv_bg_small),
                    5,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    this.mGroupImg);
        }
        TextView tv_group_name = (TextView) this.findViewById(R.id.tv_group_name);
        tv_group_name.setText((CharSequence) this.mGroupName);
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) this.findViewById(R.id.iv_back)).setOnClickListener((View.OnClickListener) (new
                View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GroupCreateSuccessActivity.this.finish();
            }
        }));
        GradientButton sureButton = (GradientButton) this.findViewById(R.id.gb_sure);
        sureButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // finish() runs before the event is posted, so this screen has already begun
                // closing when subscribers handle CreateGroupSuccessEvent.
                GroupCreateSuccessActivity.this.finish();
                CoreEventBus.post(new CommunityEvent.CreateGroupSuccessEvent());
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with finish: this screen slides in with up_in while the previous screen gets no
        // exit animation.
        this.overridePendingTransition(com.vellara.skin.R.anim.up_in, 0);
    }

    @Override
    protected GroupCreateSuccessPresenter createPresenter() {
        return new GroupCreateSuccessPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_create_success_activity;
    }

}
