/*
 * Shows a two-avatar barrage entry with the sender and target avatars, both nicknames shortened
 * and the content text in its own layout. The base constructor inflates the layout picked by the
 * overridden getLayoutId, then bind fills the child views, which findCachedView looks up once per
 * id and keeps in this class's map.
 */
package com.vellara.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.util.ObjectUtils;

import proto.room.barrage.BarrageRecord;

import java.util.HashMap;

/**
 * desc   : 双头像弹幕条目
 */
public final class BarrageDoubleItemView extends BarrageItemView {

    public BarrageDoubleItemView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    /**
     * The base constructor calls this before this class's fields are set, so it must return a
     * constant and must not read instance state.
     */
    @Override
    public int getLayoutId() {
        return R.layout.talk_barrage_item_view2;
    }

    /**
     * Replaces the base lookup with this class's own map; a missing id stores null, and because
     * get then returns null the next call searches the tree again.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }

    @Override
    public void bind(BarrageRecord data) {
        TextView textView = (TextView) this.findCachedView(R.id.tvContent);
        textView.setText((CharSequence) data.content);
        // The left avatar comes from userId and the right from targetUserId; both fall back to the
        // same round placeholder while loading.
        ImageLoader2.getInstance().load((GlideImageView) this.findCachedView(R.id.ivPlayerIcon),
                PathData.getHeadImgUrl(data.userId, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        ImageLoader2.getInstance().load((GlideImageView) this.findCachedView(R.id.ivPlayerIcon2),
                PathData.getHeadImgUrl(data.targetUserId, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        TextView tvNickName1 = (TextView) this.findCachedView(R.id.tvNickName1);
        // Both nicknames go through ObjectUtils.truncate with 4 as its second argument, unlike the
        // single view, which shows the full name.
        tvNickName1.setText((CharSequence) ObjectUtils.truncate(data.nickName, 4));
        TextView tvNickName2 = (TextView) this.findCachedView(R.id.tvNickName2);
        tvNickName2.setText((CharSequence) ObjectUtils.truncate(data.targetNickName, 4));
    }

    /**
     * Kept apart from the base class's private map, so the base lookup and this one never share
     * entries.
     */
    private HashMap cachedViews;
}
