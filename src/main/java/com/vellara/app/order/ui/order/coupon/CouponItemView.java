/*
 * Renders one coupon row in a FrameLayout and turns taps on it into selection changes. bindCoupon
 * stores the coupon, the currently selected coupon and the enabled flag in fields, then paints
 * colours, checkbox state, name, expiry date and the optional limit description. The click
 * listener set in the constructor reads those same fields at tap time. On an enabled row, a tap
 * passes the row's coupon to onItemClick when it differs from the selected one, and null when it
 * is already selected, so a second tap deselects. Child views are looked up through
 * _$_findCachedViewById, which memoises findViewById results per id.
 */
package com.vellara.app.order.ui.order.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.report.Report;
import com.vellara.app.order.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public final class CouponItemView extends FrameLayout {

    /**
     * Receives the coupon to select, or null to clear the selection; when unset, a tap on a new
     * coupon still reports the selection but changes nothing.
     */
    private Function1<? super CommentProtos.OrderInfo, Unit> onItemClick;
    /**
     * Lazily created id-to-view map used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Snapshot from the last bindCoupon call; the click listener compares it with selectedCoupon
     * by equals to decide between selecting and clearing.
     */
    private CommentProtos.OrderInfo coupon;
    private CommentProtos.OrderInfo selectedCoupon;
    /**
     * Set to true in the constructor, so a view that was never bound still reacts to taps;
     * bindCoupon overwrites it.
     */
    private boolean enabled;


    /**
     * The stored callback accepts any OrderInfo, so casting it to Function1<OrderInfo, Unit> lets
     * callers invoke it with an OrderInfo or null.
     */
    public final Function1<CommentProtos.OrderInfo, Unit> getOnItemClick() {
        return (Function1<CommentProtos.OrderInfo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super CommentProtos.OrderInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Binds a coupon for display. selectedCouponBean may be null, meaning nothing is selected, and
     * enabled picks the red or gray styling and whether the checkbox shows. When llCouponName is
     * not found the whole bind is skipped, so the fields keep their previous values.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void bindCoupon(CommentProtos.OrderInfo couponBean, CommentProtos.OrderInfo selectedCouponBean, boolean enabled) {
        CommentProtos.CouponLimit[] limits;
        Intrinsics.checkParameterIsNotNull(couponBean, "coupon");
        // llCouponName serves both as the presence check for the inflated layout and as the source
        // of the Context for the colour and drawable lookups below.
        if (((LinearLayout) _$_findCachedViewById(R.id.llCouponName)) != null) {
            this.enabled = enabled;
            this.coupon = couponBean;
            this.selectedCoupon = selectedCouponBean;
            CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.cbCoupon);
            if (checkBox != null) {
                // Checked only when the row's coupon equals the selected one; a null selection
                // leaves every row unchecked, because couponBean itself is never null here.
                checkBox.setChecked(Intrinsics.areEqual(couponBean, selectedCouponBean));
            }
            int textColor;
            int lineColor;
            // Both branches set the same views and differ only in colours, background drawable and
            // checkbox visibility.
            if (enabled) {
                Context context = ((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "llCouponName.context");
                textColor = context.getResources().getColor(com.vellara.skin.R.color.color_light_red);
                Context context2 = ((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "llCouponName.context");
                lineColor = context2.getResources().getColor(com.vellara.skin.R.color.color_light_red_line);
                ConstraintLayout container = (ConstraintLayout) _$_findCachedViewById(R.id.ctlCouponContainer);
                if (container != null) {
                    container.setBackground(AppCompatResources.getDrawable(((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext(), com.vellara.skin.R.drawable.shape_skill_item_light_red_bg_no_line));
                }
                TextView nameView = (TextView) _$_findCachedViewById(R.id.tvCouponName);
                nameView.setTextColor(textColor);
                TextView validTimeView = (TextView) _$_findCachedViewById(R.id.tvCouponValidTime);
                validTimeView.setTextColor(textColor);
                _$_findCachedViewById(R.id.line).setBackgroundColor(lineColor);
                TextView limitedDescView = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
                limitedDescView.setTextColor(textColor);
                checkBox = (CheckBox) _$_findCachedViewById(R.id.cbCoupon);
                if (checkBox != null) {
                    // The disabled branch uses GONE, so disabled rows
                    // cannot show a check.
                    checkBox.setVisibility(View.VISIBLE);
                }
            } else {
                Context context3 = ((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "llCouponName.context");
                textColor = context3.getResources().getColor(com.vellara.skin.R.color.text_gray);
                Context context4 = ((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "llCouponName.context");
                lineColor = context4.getResources().getColor(com.vellara.skin.R.color.color_light_gray_line);
                ConstraintLayout container = (ConstraintLayout) _$_findCachedViewById(R.id.ctlCouponContainer);
                if (container != null) {
                    container.setBackground(AppCompatResources.getDrawable(((LinearLayout) _$_findCachedViewById(R.id.llCouponName)).getContext(), com.vellara.skin.R.drawable.shape_skill_item_gray_bg));
                }
                TextView nameView = (TextView) _$_findCachedViewById(R.id.tvCouponName);
                nameView.setTextColor(textColor);
                TextView validTimeView = (TextView) _$_findCachedViewById(R.id.tvCouponValidTime);
                validTimeView.setTextColor(textColor);
                _$_findCachedViewById(R.id.line).setBackgroundColor(lineColor);
                TextView limitedDescView = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
                limitedDescView.setTextColor(textColor);
                checkBox = (CheckBox) _$_findCachedViewById(R.id.cbCoupon);
                if (checkBox != null) {
                    checkBox.setVisibility(View.GONE);
                }
            }
            TextView nameView = (TextView) _$_findCachedViewById(R.id.tvCouponName);
            if (nameView != null) {
                // couponBean.setting may be null, in which case the name is left empty.
                nameView.setText(couponBean.setting != null ? couponBean.setting.name : null);
            }
            TextView validTimeView = (TextView) _$_findCachedViewById(R.id.tvCouponValidTime);
            if (validTimeView != null) {
                // expireTime is treated as seconds and multiplied by 1000 to get the milliseconds
                // format expects. A SimpleDateFormat built from a pattern alone uses the device's
                // default locale and time zone.
                validTimeView.setText("有效期至 " + new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(couponBean.expireTime * 1000)));
            }
            CommentProtos.OrderSetting orderSetting = couponBean.setting;
            // The limit description shows only when the coupon has a setting with a non-empty
            // limits array and a non-empty limitedDesc. Every other combination hides both the
            // divider line and the description text.
            if (orderSetting != null && (limits = orderSetting.limits) != null && limits.length != 0) {
                String limitedDesc = couponBean.setting.limitedDesc;
                // An empty or null limitedDesc hides the divider and the text, then returns, since
                // nothing below applies.
                if (TextUtils.isEmpty(limitedDesc)) {
                    View line = _$_findCachedViewById(R.id.line);
                    Intrinsics.checkExpressionValueIsNotNull(line, "line");
                    line.setVisibility(View.GONE);
                    TextView limitedDescView = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
                    Intrinsics.checkExpressionValueIsNotNull(limitedDescView, "tvCouponLimitedDesc");
                    limitedDescView.setVisibility(View.GONE);
                    return;
                }
                // Visibility is set explicitly in every branch because a view that is bound again
                // may still carry GONE from an earlier coupon.
                View line2 = _$_findCachedViewById(R.id.line);
                Intrinsics.checkExpressionValueIsNotNull(line2, "line");
                line2.setVisibility(View.VISIBLE);
                TextView limitedDescView = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
                Intrinsics.checkExpressionValueIsNotNull(limitedDescView, "tvCouponLimitedDesc");
                limitedDescView.setVisibility(View.VISIBLE);
                TextView limitedDescText = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
                Intrinsics.checkExpressionValueIsNotNull(limitedDescText, "tvCouponLimitedDesc");
                limitedDescText.setText(limitedDesc);
                return;
            }
            // Reached when setting is null, or when limits is null or empty.
            View line3 = _$_findCachedViewById(R.id.line);
            Intrinsics.checkExpressionValueIsNotNull(line3, "line");
            line3.setVisibility(View.GONE);
            TextView limitedDescView = (TextView) _$_findCachedViewById(R.id.tvCouponLimitedDesc);
            Intrinsics.checkExpressionValueIsNotNull(limitedDescView, "tvCouponLimitedDesc");
            limitedDescView.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the three-argument constructor, which does the inflation and listener setup.
     */
    public CouponItemView(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CouponItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CouponItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.enabled = true;
        // Inflates with attachToRoot set to true, so the layout's children sit under this view and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_coupon_item, this, true);
        // Whole-row listener; it reads enabled, coupon and selectedCoupon at click time, so it
        // follows the latest bindCoupon.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps on disabled rows are ignored.
                if (enabled) {
                    // Before any bind, coupon and selectedCoupon are both null and therefore
                    // equal, so a tap sends null through the else branch.
                    if (!Intrinsics.areEqual(coupon, selectedCoupon)) {
                        Report.INSTANCE.onCouponSelected();
                        Function1<CommentProtos.OrderInfo, Unit> onItemClick = getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(coupon);
                        }
                    } else if (CouponItemView.this.getOnItemClick() != null) {
                        Function1<CommentProtos.OrderInfo, Unit> onItemClick2 = CouponItemView.this.getOnItemClick();
                        if (onItemClick2 != null) {
                            onItemClick2.invoke(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the cached view for an id, or looks it up once and stores it. A stored null is
     * looked up again on the next call, because get cannot tell it apart from a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }
}
