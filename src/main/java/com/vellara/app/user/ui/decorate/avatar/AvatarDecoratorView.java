/*
 * Displays one avatar decorator row. The item_avatar_decorator layout is inflated into this
 * FrameLayout, and bind fills its image, name, remaining-time label and in-use checkbox from an
 * EffectConfig and an EffectItem. bind first resets the invalid cover and the label color, then
 * picks a case from expireTime: -1 shows the forever text, a past time shows the cover and the
 * invalid text and clears the checkbox, and any other time is turned into text by formatRemain.
 * Views are reached through findCachedView, which keeps each id's lookup in a map, so rebinding a
 * recycled row skips the tree search.
 */
package com.vellara.app.user.ui.decorate.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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

public final class AvatarDecoratorView extends FrameLayout {
    /**
     * Maps a view id to the view found for it and is created on first use. A null result is stored
     * too, but get then returns null, so that id is searched again on the next call.
     */
    private HashMap viewCache;


    public AvatarDecoratorView(Context context) {
        this(context, null);
    }

    public AvatarDecoratorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AvatarDecoratorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attachToRoot is true, so the layout's views become children of this view, which is where
        // findViewById in findCachedView searches.
        LayoutInflater.from(context).inflate(R.layout.item_avatar_decorator, this, true);
    }

    public final void bind(CommonProtos.EffectConfig effectConfig, HallModels.EffectItem effectItem) {
        Intrinsics.checkParameterIsNotNull(effectConfig, "config");
        Intrinsics.checkParameterIsNotNull(effectItem, "effect");
        // The cover is hidden before any case is chosen because a recycled row may still show it
        // from an earlier expired item. Only the expired branch shows it again.
        View invalidCover = findCachedView(R.id.invalidCover);
        Intrinsics.checkExpressionValueIsNotNull((Object) invalidCover, "invalidCover");
        invalidCover.setVisibility(View.GONE);
        ImageLoader2.getInstance().load((ImageView) findCachedView(R.id.imageView10), effectConfig.imageUrl);
        TextView textView15 = (TextView) findCachedView(R.id.textView15);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView15, "textView15");
        textView15.setText(effectConfig.name);
        // expiry time in seconds, -1 means the item never expires
        int expireTime = effectItem.expireTime;
        ((TextView) findCachedView(R.id.tvValidTime)).setTextColor(ColorUtil.parseColor("#ff45b9ff"));
        // Starts from inUse, and only the expired branch overrides it, so an expired item is never
        // shown as checked.
        boolean checked = effectItem.inUse;
        if (expireTime == -1) {
            TextView validTimeView = (TextView) findCachedView(R.id.tvValidTime);
            Intrinsics.checkExpressionValueIsNotNull((Object) validTimeView, "tvValidTime");
            validTimeView.setText(getContext().getString(com.vellara.skin.R.string.forever));
        } else {
            // Whole seconds since the epoch, the same unit as expireTime.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long expireAt = (long) expireTime;
            // The test is strictly greater, so an item whose expiry equals the current second
            // still counts as valid; formatRemain then gets 0 and prints 0 minutes.
            if (currentTimeMillis > expireAt) {
                View invalidCover2 = findCachedView(R.id.invalidCover);
                Intrinsics.checkExpressionValueIsNotNull((Object) invalidCover2, "invalidCover");
                invalidCover2.setVisibility(View.VISIBLE);
                ((TextView) findCachedView(R.id.tvValidTime)).setTextColor(ColorUtil.parseColor("#939393"));
                TextView validTimeView = (TextView) findCachedView(R.id.tvValidTime);
                Intrinsics.checkExpressionValueIsNotNull((Object) validTimeView, "tvValidTime");
                validTimeView.setText(getContext().getString(com.vellara.skin.R.string.invalid));
                checked = false;
            } else {
                TextView validTimeView = (TextView) findCachedView(R.id.tvValidTime);
                Intrinsics.checkExpressionValueIsNotNull((Object) validTimeView, "tvValidTime");
                validTimeView.setText(formatRemain(expireAt - currentTimeMillis));
            }
        }
        CheckBox checkBox = (CheckBox) findCachedView(R.id.cbUsingState);
        Intrinsics.checkExpressionValueIsNotNull((Object) checkBox, "cbUsingState");
        checkBox.setChecked(checked);
    }

    private final String formatRemain(long remain) {
        String string;
        // Thresholds use >, so exactly 86400 falls to the hour branch and gives 24 hours 0
        // minutes. 90000 gives 1 day, 7380 gives 2 hours and 180/60 = 3 minutes, and 59 gives 0
        // minutes.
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
