/*
 * Displays one entrance effect row. The item_entrance_show layout is inflated into this
 * FrameLayout, and bind fills its rounded background image, name, remaining-time label and
 * selection marks from an EffectConfig and an EffectItem. bind hides the timeout cover and resets
 * the label color, then picks a case from expireTime: -1 shows the forever text, a past time shows
 * the cover and white invalid text and clears the selection, and any other time goes through
 * formatRemain. The final selected flag then shows or hides ivSelected and outline together.
 */
package com.vellara.app.user.ui.decorate.entrance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.user.R;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommonProtos;
import proto.model.HallModels;

import java.util.HashMap;

public final class EntranceShowView extends FrameLayout {
    /**
     * Maps a view id to its found view and is created on first use. A null result is stored but
     * searched again on the next call.
     */
    private HashMap viewCache;


    public EntranceShowView(Context context) {
        this(context, null);
    }

    public EntranceShowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EntranceShowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attachToRoot is true, so the inflated views are children of this view and findViewById
        // in findCachedView can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_entrance_show, this, true);
    }

    public final void bind(CommonProtos.EffectConfig effectConfig, HallModels.EffectItem effectItem) {
        Intrinsics.checkParameterIsNotNull(effectConfig, "effectConfig");
        Intrinsics.checkParameterIsNotNull(effectItem, "effect");
        // Loads the background with a corner radius of 6, passing the default_loadfail drawable
        // along with the URL.
        ImageLoader2.getInstance().loadRadius((ImageView) findCachedView(R.id.ivBg), 6, com.vellara.skin.R.drawable.default_loadfail, effectConfig.imageUrl);
        View timeoutCover = findCachedView(R.id.timeoutCover);
        Intrinsics.checkExpressionValueIsNotNull((Object) timeoutCover, "timeoutCover");
        // Hidden first because a recycled row may still show the cover from an earlier expired
        // item.
        timeoutCover.setVisibility(View.GONE);
        TextView nameView = (TextView) findCachedView(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull((Object) nameView, "tvName");
        nameView.setText(effectConfig.name);
        // expiry time in seconds, -1 means the item never expires
        int expireTime = effectItem.expireTime;
        // Starts from inUse, and only the expired branch clears it.
        boolean selected = effectItem.inUse;
        ((TextView) findCachedView(R.id.tvRemain)).setTextColor(ColorUtil.parseColor("#ff45b9ff"));
        if (expireTime == -1) {
            TextView remainView = (TextView) findCachedView(R.id.tvRemain);
            Intrinsics.checkExpressionValueIsNotNull((Object) remainView, "tvRemain");
            remainView.setText(getContext().getString(com.vellara.skin.R.string.forever));
        } else {
            // Whole seconds since the epoch, matching the unit of expireTime.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long expireAt = (long) expireTime;
            // Strictly greater, so expiry equal to the current second still counts as valid and
            // prints 0 minutes.
            if (currentTimeMillis > expireAt) {
                ((TextView) findCachedView(R.id.tvRemain)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
                TextView remainView = (TextView) findCachedView(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull((Object) remainView, "tvRemain");
                remainView.setText(getContext().getString(com.vellara.skin.R.string.invalid));
                View timeoutCover2 = findCachedView(R.id.timeoutCover);
                Intrinsics.checkExpressionValueIsNotNull((Object) timeoutCover2, "timeoutCover");
                timeoutCover2.setVisibility(View.VISIBLE);
                selected = false;
            } else {
                TextView remainView = (TextView) findCachedView(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull((Object) remainView, "tvRemain");
                remainView.setText(formatRemain(expireAt - currentTimeMillis));
            }
        }
        // Both marks are set on every bind, visible or gone, so a recycled row never keeps a mark
        // from its previous item.
        if (selected) {
            ImageView selectedIcon = (ImageView) findCachedView(R.id.ivSelected);
            Intrinsics.checkExpressionValueIsNotNull((Object) selectedIcon, "ivSelected");
            selectedIcon.setVisibility(View.VISIBLE);
            View outline2 = findCachedView(R.id.outline);
            Intrinsics.checkExpressionValueIsNotNull((Object) outline2, "outline");
            outline2.setVisibility(View.VISIBLE);
            return;
        }
        ImageView selectedIcon = (ImageView) findCachedView(R.id.ivSelected);
        Intrinsics.checkExpressionValueIsNotNull((Object) selectedIcon, "ivSelected");
        selectedIcon.setVisibility(View.GONE);
        View outline3 = findCachedView(R.id.outline);
        Intrinsics.checkExpressionValueIsNotNull((Object) outline3, "outline");
        outline3.setVisibility(View.GONE);
    }

    private final String formatRemain(long remain) {
        String string;
        // Thresholds use >, so 86400 exactly gives 24 hours 0 minutes. 90000 gives 1 day, 7380
        // gives 2 hours and 3 minutes, and anything under 60 gives 0 minutes.
        if (remain > 86400) {
            string = getContext().getString(com.vellara.skin.R.string.remain_days, Long.valueOf(remain / 86400));
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(com.mi… remain / (24 * 60 * 60))");
        } else if (remain > 3600) {
            string = getContext().getString(com.vellara.skin.R.string.remain_day_hour, Long.valueOf(remain / 3600), Long.valueOf((remain % 3600) / 60));
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(com.mi… remain % (60 * 60) / 60)");
        } else {
            string = getContext().getString(com.vellara.skin.R.string.remain_minute, Long.valueOf(remain / 60));
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(com.mi…in_minute, remain / (60))");
        }
        return string;
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
