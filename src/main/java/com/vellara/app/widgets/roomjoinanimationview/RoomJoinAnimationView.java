/*
 * Container view in the MVP setup that receives the player-change and notice callbacks of
 * JoinAnimationContract and forwards them to a child join-animation view. Player changes go to
 * show2 and notices to the child's queue, both only when submoduleType is not CHAT. Its height is
 * set from the screen width, and child lookups go through a per-id cache.
 */
package com.vellara.app.widgets.roomjoinanimationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garradex.miya.service.gift.SubmoduleType;
import com.vellara.app.R;
import com.vellara.app.common.data.notice.NoticeBean;
import com.vellara.app.utils.DensityUtils;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;

import java.util.HashMap;

/**
 * 房间动画view
 *
 */

public final class RoomJoinAnimationView extends BaseMvpView<JoinAnimationContract, RoomJoinPresenter> implements JoinAnimationContract {


    @Override
    public RoomJoinPresenter createPresenter() {
        return this.newPresenter();
    }

    public RoomJoinAnimationView(Context context) {
        super(context);
    }

    public RoomJoinAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomJoinAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Defaults to ROOM; setting CHAT makes both contract callbacks return without touching the
     * child view.
     */
    private SubmoduleType submoduleType = SubmoduleType.ROOM;

    public final SubmoduleType getSubmoduleType() {
        return this.submoduleType;
    }

    public final void setSubmoduleType(SubmoduleType value) {
        this.submoduleType = value;
    }

    protected RoomJoinPresenter newPresenter() {
        return new RoomJoinPresenter();
    }

    protected void findView() {
    }

    protected void setView() {

        //水平方向的长宽比为1.875
        int height = (int) (DensityUtils.getScreenWidth() / 1.875);

        // Assumes layout params are already set; for a 1080 px wide screen the height becomes 1080
        // / 1.875 = 576 px.
        getLayoutParams().height = height;
    }

    protected void setListener() {
    }

    public int getContentViewId() {
        return R.layout.room_join_animation_view;
    }

    @Override
    public void onPlayerChanged(ChairMessages.ChairNickInfo player) {
        if (this.submoduleType == SubmoduleType.CHAT) {
            return;
        }
        // The child is looked up through the cache; if the layout has no joinAnimationView, view
        // is null and the player change is dropped.
        UserJoinAndIntimateView view = (UserJoinAndIntimateView) this._$_findCachedViewById(R.id.joinAnimationView);
        if (view != null) {
            view.show2(player);
        }
    }

    @Override
    public void onNoticeReceived(NoticeBean noticeBean) {
        if (this.submoduleType == SubmoduleType.CHAT) {
            return;
        }
        UserJoinAndIntimateView view = (UserJoinAndIntimateView) this._$_findCachedViewById(R.id.joinAnimationView);
        if (view != null) {
            view.enqueueNotice(noticeBean);
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * A miss calls findViewById and stores the result. A null result is stored too, but since get
     * returns null again, it is looked up anew on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

    private HashMap cachedViews;
}
