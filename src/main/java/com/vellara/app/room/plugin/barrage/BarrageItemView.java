/*
 * Shows a single-avatar barrage entry: one text view holding the nickname and the content, and the
 * sender's avatar. The constructor inflates the layout returned by getLayoutId into this frame, so
 * a subclass picks its layout by overriding that method. bind then fills the views through the
 * lazy id-to-view cache.
 */
package com.vellara.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.room.R;

import proto.room.barrage.BarrageRecord;

import java.util.HashMap;

public class BarrageItemView extends FrameLayout {

    public BarrageItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs inside the superclass constructor chain, so an overriding getLayoutId executes
        // before any subclass field initializers.
        LayoutInflater.from(context).inflate(this.getLayoutId(), (ViewGroup) this);
    }

    public int getLayoutId() {
        return R.layout.talk_barrage_item_view;
    }

    /**
     * Searches the view tree only on the first request for an id and returns the stored view after
     * that.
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

    public void bind(BarrageRecord data) {
        TextView textView = (TextView) this.findCachedView(R.id.tvContent);
        // Joins the two parts with a full-width colon; Java string concatenation renders a null
        // nickname or content as the text "null".
        textView.setText((CharSequence) (data.nickName + "：" + data.content));
        ImageLoader2.getInstance().load((GlideImageView) this.findCachedView(R.id.ivPlayerIcon),
                PathData.getHeadImgUrl(data.userId, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
    }

    private HashMap cachedViews;
}
