/*
 * Shows a received coupon in a dialog body and forwards taps on its order button. The constructor
 * inflates the layout and wires tvToOrder to whatever toOrderClick holds at tap time, so the
 * callback can be set after construction. bindCoupon fills the image, title, remaining validity,
 * description, header, button and right-hand label, and falls back to fixed strings where the
 * coupon leaves fields unset. formatRemainingTime derives the countdown from expireTime in seconds
 * against the current clock. Child views come from a per-id cache that _$_clearFindViewByIdCache
 * can empty.
 */
package com.vellara.app.order.ui.order.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.R;
import com.dalvenix.core.ui.baseview.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import java.util.HashMap;

public final class CouponReceiveDialogView extends BaseView {

    private HashMap _$_findViewCache;
    /**
     * Read by the tvToOrder listener when tapped; while it is null, taps do nothing.
     */
    private Function0<Unit> toOrderClick;

    public final Function0<Unit> getToOrderClick() {
        return this.toOrderClick;
    }

    public final void setToOrderClick(Function0<Unit> toOrderClick) {
        this.toOrderClick = toOrderClick;
    }

    public CouponReceiveDialogView(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CouponReceiveDialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CouponReceiveDialogView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come before the tvToOrder lookup below, because that view belongs to this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_receive_coupon_dialog, this, true);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvToOrder);
        if (textView != null) {
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> toOrderClick = getToOrderClick();
                    if (toOrderClick != null) {
                        toOrderClick.invoke();
                    }
                }
            });
        }
    }

    /**
     * Memoised findViewById keyed by id; a stored null is retried on the next call, because get
     * cannot tell it apart from a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);

        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Empties the cache so the next lookups go back to findViewById; the map itself is kept.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Binds the image and every text; the whole bind is skipped when ivCoupon is absent. title and
     * desc fall back only when null, so an empty string shows as is. topTitle, buttonText and
     * rightText fall back when null or empty, through TextUtils.isEmpty.
     */
    public final void bindCoupon(CommentProtos.ReceivedCoupon coupon) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        if (((ImageView) _$_findCachedViewById(R.id.ivCoupon)) != null) {
            ImageLoader.loadImage(getContext(), PathData.getCdnImagePath(coupon.imageUrl), (ImageView) _$_findCachedViewById(R.id.ivCoupon));
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            String text = coupon.title;
            if (text == null) {
                text = "优惠劵";
            }
            textView.setText(text);
            textView = (TextView) _$_findCachedViewById(R.id.tvValidTime);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvValidTime");
            // The countdown is computed once, at bind time, and is not refreshed as time passes.
            textView.setText(formatRemainingTime(coupon));
            textView = (TextView) _$_findCachedViewById(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDesc");
            text = coupon.desc;
            if (text == null) {
                text = "--";
            }
            textView.setText(text);
            if (TextUtils.isEmpty(coupon.topTitle)) {
                textView = (TextView) _$_findCachedViewById(R.id.tvTopTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvTopTitle");
                textView.setText("恭喜获得");
            } else {
                textView = (TextView) _$_findCachedViewById(R.id.tvTopTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvTopTitle");
                textView.setText(coupon.topTitle);
            }
            if (TextUtils.isEmpty(coupon.buttonText)) {
                textView = (TextView) _$_findCachedViewById(R.id.tvToOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvToOrder");
                textView.setText("点个单试试");
            } else {
                textView = (TextView) _$_findCachedViewById(R.id.tvToOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvToOrder");
                textView.setText(coupon.buttonText);
            }
            if (TextUtils.isEmpty(coupon.rightText)) {
                textView = (TextView) _$_findCachedViewById(R.id.tvRight);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvRight");
                textView.setText("优惠劵");
                return;
            }
            textView = (TextView) _$_findCachedViewById(R.id.tvRight);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvRight");
            textView.setText(coupon.rightText);
        }
    }

    // Formats the time left until expiry as days and hh:mm:ss.
    private final String formatRemainingTime(CommentProtos.ReceivedCoupon coupon) {
        long expireTime = coupon.expireTime;
        // The current time in whole seconds, to match the unit of expireTime.
        long now = System.currentTimeMillis() / ((long) 1000);
        // A coupon past expireTime gets the all-zero text directly; when now equals expireTime,
        // the normal path produces the same digits.
        if (now <= expireTime) {
            long remaining = expireTime - now;
            // Splits the remaining seconds into days, hours, minutes and seconds. For example,
            // 90061 seconds gives 1 day with 3661 left, then 1 hour with 61 left, then 1 minute
            // with 1 second, printed as 01天01:01:01.
            long days = remaining / 86400;
            remaining %= (long) 86400;
            long hours = remaining / 3600;
            remaining %= (long) 3600;
            long minutes = remaining / 60;
            remaining %= (long) 60;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("有效期还剩");
            // Each unit is zero-padded to at least two digits; a count of days of 100 or more
            // prints all of its digits, such as 123天.
            if (days < 10) {
                stringBuilder.append("0");
                stringBuilder.append(days);
            } else {
                stringBuilder.append(days);
            }
            stringBuilder.append("天");
            if (hours < 10) {
                stringBuilder.append("0");
                stringBuilder.append(hours);
            } else {
                stringBuilder.append(hours);
            }
            stringBuilder.append(":");
            if (minutes < 10) {
                stringBuilder.append("0");
                stringBuilder.append(minutes);
            } else {
                stringBuilder.append(minutes);
            }
            stringBuilder.append(":");
            if (remaining < 10) {
                stringBuilder.append("0");
                stringBuilder.append(remaining);
            } else {
                stringBuilder.append(remaining);
            }
            return stringBuilder.toString();
        }
        return "有效期还剩0天00:00:00";
    }
}
