/*
 * Inflates the charge item layout into itself and shows one charge option's count and formatted
 * price, styled as selected or unselected. A map from layout ids to child views saves repeated
 * findViewById searches during setItem. setItem reads the view's current selected state, so
 * setSelected has to be called first, as ChargeAdapter does. Selected rows get the selected
 * drawable and the skin's money color on both labels, and unselected rows get the other drawable
 * and fixed gray colors.
 */
package com.talrelin.miya.charge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.common.color.ColorUtil;
import com.talrelin.miya.charge.R;
import com.dalvenix.core.ui.baseview.BaseViewGroup;

import kotlin.jvm.internal.Intrinsics;

import proto.message.ConfigProto;

import java.util.HashMap;

public final class ChargeItemView extends BaseViewGroup {

    /**
     * Created on the first lookup and keyed by boxed view id.
     */
    private HashMap cachedViews;

    /**
     * Empties the cache, so later lookups search the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews  != null) {
            this.cachedViews.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(Integer.valueOf(id));
        // A missing id is stored as null and misses again next time, so a view absent from the
        // layout is searched for on every lookup.
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public final void setItem(ConfigProto.ChargeItem item) {

        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView label = (TextView) this._$_findCachedViewById(R.id.tvCount);
        // The text is set only when the label exists in the inflated layout.
        if (label != null) {
            label.setText((CharSequence)String.valueOf(item.count));
        }

        label = (TextView) this._$_findCachedViewById(R.id.tvPrice);
        if (label != null) {
            // The price is turned into a string and passed as the single format argument of the
            // charge_price string.
            label.setText((CharSequence) this.getContext().getString(com.vellara.skin.R.string.charge_price, new Object[]{String.valueOf(item.price)}));
        }

        // This reflects whatever setSelected set before this call.
        if (this.isSelected()) {
            ((ConstraintLayout)this._$_findCachedViewById(R.id.chargeItemBg)).setBackgroundResource(com.vellara.skin.R.drawable.shape_charge_item_selected);
            TextView textView = (TextView)this._$_findCachedViewById(R.id.tvCount);
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.color_charge_money_text));
            textView = (TextView)this._$_findCachedViewById(R.id.tvPrice);
            context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.color_charge_money_text));
        } else {
            ((ConstraintLayout)this._$_findCachedViewById(R.id.chargeItemBg)).setBackgroundResource(com.vellara.skin.R.drawable.shape_charge_item_unselected);
            ((TextView)this._$_findCachedViewById(R.id.tvCount)).setTextColor(ColorUtil.parseColor("#3C3C3C"));
            ((TextView)this._$_findCachedViewById(R.id.tvPrice)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
        }

    }


    public ChargeItemView(Context context) {
        // Chains to the three-argument constructor with no attributes and a default style of 0,
        // which inflates the layout.
        this(context, (AttributeSet)null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ChargeItemView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ChargeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // With attachToRoot true, the layout's children become children of this view, which is
        // where the cached lookups search.
        LayoutInflater.from(context).inflate(R.layout.view_charge_item, (ViewGroup) this, true);
    }
}
