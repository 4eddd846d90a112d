/*
 * Renders one owned effect as a card with a background image, name, remaining time, selection
 * marker and preview button. The constructors chain to the three-argument one, which inflates
 * item_material_card directly into this FrameLayout, so children are found with the view's own
 * findViewById through an id-keyed cache. bind fills every part on each call and first resets the
 * cover, the remaining-time color and the selection state, so a reused card keeps nothing from a
 * prior effect. Remaining time is computed from expireTime against the current time in seconds,
 * and formatRemain turns it into text.
 */
package com.vellara.app.user.ui.decorate.effect;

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

public final class EffectCardView extends FrameLayout
{
    private HashMap _$_findViewCache;

    /**
     * The first call for an id searches this view and stores the result, and later calls reuse it.
     * The cache is never cleared and lives as long as the card and its inflated children.
     */
    public View _$_findCachedViewById(int k)
    {
        if (_$_findViewCache == null)
        {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(k);
        if (view == null)
        {
            view = findViewById(k);
            _$_findViewCache.put(k, view);
        }
        return view;
    }

    public EffectCardView(Context context)
    {
        this(context, null);
    }

    public EffectCardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public EffectCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.item_material_card, this, true);
    }

    public final void bind(CommonProtos.EffectConfig effectConfig, HallModels.EffectItem effect)
    {
        Intrinsics.checkParameterIsNotNull(effectConfig, "effectConfig");
        Intrinsics.checkParameterIsNotNull(effect, "effect");
        ImageLoader2.getInstance().loadRadius((ImageView) _$_findCachedViewById(R.id.ivBg), 6, com.vellara.skin.R.drawable.default_loadfail, effectConfig.imageUrl);
        View _$_findCachedViewById = _$_findCachedViewById(R.id.timeoutCover);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "timeoutCover");
        // The cover is hidden up front; only the expired branch below shows it again.
        _$_findCachedViewById.setVisibility(View.GONE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvName");
        textView.setText(effectConfig.name);
        int i = effect.expireTime;
        boolean selected = effect.selected;
        TextView tvRemain = (TextView) _$_findCachedViewById(R.id.tvRemain);
        // The default color is set before branching, and the expired branch overrides it with
        // another color.
        tvRemain.setTextColor(ColorUtil.parseColor("#ff45b9ff"));
        // -1 means the effect never expires
        if (i == -1)
        {
            textView = (TextView) _$_findCachedViewById(R.id.tvRemain);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
            textView.setText(getContext().getString(com.vellara.skin.R.string.forever));
        }
        else
        {
            // Holds the current Unix time in whole seconds, the same unit expireTime is compared
            // in.
            long millis = (System.currentTimeMillis() / 1000);
            // Only a time strictly past the expiry counts as expired. When the two are equal, the
            // card shows 0 minutes remaining.
            if (millis > ((long) i))
            {
                ((TextView) _$_findCachedViewById(R.id.tvRemain)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
                textView = (TextView) _$_findCachedViewById(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
                textView.setText(getContext().getString(com.vellara.skin.R.string.invalid));
                View timeoutCover = _$_findCachedViewById(R.id.timeoutCover);
                Intrinsics.checkExpressionValueIsNotNull(timeoutCover, "timeoutCover");
                timeoutCover.setVisibility(View.VISIBLE);
                // An expired effect is never shown as selected, whatever effect.selected holds.
                selected = false;
            }
            else
            {
                textView = (TextView) _$_findCachedViewById(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
                textView.setText(formatRemain(((long) i) - millis));
            }
        }
        ImageView imageView;
        // The selection marker and the outline are always shown or hidden together.
        if (selected)
        {
            imageView = (ImageView) _$_findCachedViewById(R.id.ivSelected);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivSelected");
            imageView.setVisibility(View.VISIBLE);
            View _$_findCachedViewById2 = _$_findCachedViewById(R.id.outline);
            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById2, "outline");
            _$_findCachedViewById2.setVisibility(View.VISIBLE);
        }
        else
        {
            imageView = (ImageView) _$_findCachedViewById(R.id.ivSelected);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivSelected");
            imageView.setVisibility(View.GONE);
            View _$_findCachedViewById3 = _$_findCachedViewById(R.id.outline);
            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById3, "outline");
            _$_findCachedViewById3.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvPreview);
        // Every card shares the one stateless listener, so a click does not depend on which effect
        // this card shows.
        textView2.setOnClickListener(PreviewClickListener.INSTANCE);
    }

    /**
     * Picks a unit from the size of remain in seconds: over a day gives whole days, over an hour
     * gives hours plus leftover minutes, and anything else gives whole minutes, with each division
     * truncating. For example, 7500 gives 2 hours and (7500 % 3600) / 60 = 5 minutes, and 90000
     * gives 1 day. Exactly 86400 falls to the hour branch and shows 24 hours 0 minutes.
     */
    private final String formatRemain(long remain)
    {
        String remainText;
        if (remain > ((long) 86400))
        {
            remainText = getContext().getString(com.vellara.skin.R.string.remain_days, Long.valueOf(remain / ((long) 86400)));
            Intrinsics.checkExpressionValueIsNotNull(remainText, "context.getString(com.mi\u2026 remain / (24 * 60 * 60))");
        }
        else if (remain > ((long) 3600))
        {
            remainText = getContext().getString(com.vellara.skin.R.string.remain_day_hour, Long.valueOf(remain / ((long) 3600)), Long.valueOf((remain % ((long) 3600)) / ((long) 60)));
            Intrinsics.checkExpressionValueIsNotNull(remainText, "context.getString(com.mi\u2026 remain % (60 * 60) / 60)");
        }
        else
        {
            remainText = getContext().getString(com.vellara.skin.R.string.remain_minute, Long.valueOf(remain / ((long) 60)));
            Intrinsics.checkExpressionValueIsNotNull(remainText, "context.getString(com.mi\u2026in_minute, remain / (60))");
        }
        return remainText;
    }
}
