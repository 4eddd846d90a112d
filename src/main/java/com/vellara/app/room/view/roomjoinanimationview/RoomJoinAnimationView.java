/*
 * Hosts the animation shown when a player joins the room, as a layout bound to its own presenter.
 * createPresenter defers to newPresenter for the instance. showJoinAnimation is the view-interface
 * entry that hands a player to the inner join animation widget.
 */
package com.vellara.app.room.view.roomjoinanimationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.vellara.app.modules.room.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.UserJoinChannelAnimationView;
import com.dalvenix.core.ui.mvp.MvpBaseLayout;

import app.proto.ChairMessages;

/**
 * 显示加入的视图
 */
public final class RoomJoinAnimationView extends MvpBaseLayout<RoomJoinAnimationContract,RoomJoinAnimationPresenter>implements RoomJoinAnimationContract {


    @Override
    public RoomJoinAnimationPresenter createPresenter() {
        return newPresenter();
    }

    public RoomJoinAnimationView(Context context) {
        super(context);
    }

    public RoomJoinAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomJoinAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    protected RoomJoinAnimationPresenter newPresenter() {
        return new RoomJoinAnimationPresenter();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setView() {
        ViewGroup.LayoutParams layoutParams=getLayoutParams();
        // The height follows the screen width at a fixed ratio. On a 1080px-wide screen it becomes
        // 1080 / 1.875 = 576px. The layout params must already be assigned when setView runs.
        layoutParams.height= (int) (DensityUtils.getScreenWidth()/1.875);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.room_join_animation_view;
    }

    @Override
    public void showJoinAnimation(ChairMessages.ChairNickInfo player) {
        UserJoinChannelAnimationView joinAnimationView = (UserJoinChannelAnimationView) findViewById(R.id.joinAnimationView);
        // The widget is looked up on each call; if the layout does not contain it, the join is
        // skipped without error.
        if (joinAnimationView != null) {
            joinAnimationView.show2(player);
        }
    }

}
