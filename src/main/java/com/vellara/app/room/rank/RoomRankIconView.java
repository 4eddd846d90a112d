/*
 * Shows a room's online user count next to three round avatar slots and opens the rank sheet when
 * tapped. It is the view side of a presenter pair: the base layout builds a RoomRankPresenter
 * through createPresenter, and this view receives results through the RoomRankCallback methods.
 * onRoomRankData writes the count from a top-three response and then resets the slots through
 * setData, while onRoomRankClear rewrites the count from the presenter's stored total. Child views
 * are found lazily through a map cache keyed by view id.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import proto.room.RankData;
import app.proto.ChairMessages;

import java.util.HashMap;

/**
 *   功能：显示在线数量，前三用户头像
 */
public class RoomRankIconView extends MVPBaseLayout<RoomRankCallback, RoomRankPresenter> implements RoomRankCallback {
    /**
     * Map from view id to the found child; null until the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    @Override
    protected RoomRankPresenter createPresenter() {
        // Goes through newPresenter, which subclasses can override to supply another presenter.
        return this.newPresenter();
    }

    public RoomRankIconView(Context context) {
        super(context);
    }

    public RoomRankIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRankIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RoomRankPresenter newPresenter() {
        return new RoomRankPresenter();
    }

    /**
     * This is the layout the base class shows for this view. findView and setView look nothing up,
     * because children are found on demand through the cache.
     */
    public int getContentViewId() {
        return R.layout.layout_room_rank_icon;
    }

    protected void findView() {
    }

    @Override
    protected void setView() {
    }

    /** A tap opens the room's rank sheet (online, charm and prestige lists). */
    @Override
    protected void setListener() {
        setOnClickListener(ShowRankDialogClickListener.INSTANCE);
    }

    /**
     * The answer to the top-three request carries the room's online count. Avatars the answer does
     * not carry keep their placeholders.
     */
    @Override
    public void onRoomRankData(ChairMessages.GetTopThreeRoomOnlineNumRsp response) {
        TextView onlineCountView = (TextView) this._$_findCachedViewById(R.id.tv_online_count);
        // totalNum is shown as a plain decimal number, so 128 becomes "128".
        onlineCountView.setText((CharSequence) String.valueOf(response.totalNum));
        // A zero-length array sends setData to its first case, which hides the crown and loads the
        // placeholder into all three slots.
        this.setData(new RankData.RoomRankEntry[0]);
    }

    /**
     * Reads the count held by the presenter instead of a response, so it can update the number
     * between rank responses (a room count broadcast).
     */
    @Override
    public void onRoomRankClear() {
        RoomRankPresenter presenter = this.getPresenter();
        int onlineCount = presenter.getTotalUserNum();
        TextView onlineCountView = (TextView) this._$_findCachedViewById(R.id.tv_online_count);
        onlineCountView.setText((CharSequence) String.valueOf(onlineCount));
    }

    /**
     * Fills the avatar slots from the start of rankList, one slot per entry up to three, and
     * ignores any entries after the third. All three frames stay visible in every case, and the
     * crown over the first slot shows whenever at least one entry exists. Example: two entries
     * fill slots 1 and 2 from their icons via PathData.getHeadImgUrl, and slot 3 gets the
     * placeholder.
     */
    private final void setData(RankData.RoomRankEntry[] rankList) {
        FrameLayout layout;
        // Each case sets every frame, the crown and all three images, so a shorter list replaces
        // avatars left by a longer earlier one.
        switch (rankList.length) {
            case 0:
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl1);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl2);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl3);
                layout.setVisibility(View.VISIBLE);
                ImageView crownView = (ImageView) this._$_findCachedViewById(R.id.ivTop1Crown);
                // With no entries there is no first place to crown.
                crownView.setVisibility(View.GONE);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv1)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv2)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv3)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                break;
            case 1:
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl1);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl2);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl3);
                layout.setVisibility(View.VISIBLE);
                crownView = (ImageView) this._$_findCachedViewById(R.id.ivTop1Crown);
                crownView.setVisibility(View.VISIBLE);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv1)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[0].icon, 1));
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv2)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv3)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                break;
            case 2:
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl1);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl2);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl3);
                layout.setVisibility(View.VISIBLE);
                crownView = (ImageView) this._$_findCachedViewById(R.id.ivTop1Crown);
                crownView.setVisibility(View.VISIBLE);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv1)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[0].icon, 1));
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv2)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[1].icon, 1));
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv3)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                break;
            // Three or more entries: only indices 0 to 2 are read.
            default:
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl1);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl2);
                layout.setVisibility(View.VISIBLE);
                layout = (FrameLayout) this._$_findCachedViewById(R.id.onLineAvatarFl3);
                layout.setVisibility(View.VISIBLE);
                crownView = (ImageView) this._$_findCachedViewById(R.id.ivTop1Crown);
                crownView.setVisibility(View.VISIBLE);
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv1)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[0].icon, 1));
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv2)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[1].icon, 1));
                ((GlideImageView) this._$_findCachedViewById(R.id.onLineAvatarIv3)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((View) this).load(PathData.getHeadImgUrl(rankList[2].icon, 1));
        }

    }

    /**
     * Drops the cached views so the next lookup calls findViewById again; it does nothing if no
     * lookup has been made yet.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Checks the cache first and calls findViewById on a miss; a stored null counts as a miss on
     * the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
