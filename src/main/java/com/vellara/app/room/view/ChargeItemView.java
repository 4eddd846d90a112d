/*
 * Displays one charge option from a ConfigProto.ChargeItem. The item_charge layout is inflated
 * into this frame. bind fills in the count, the price and the recommend badge, and
 * setClickCallback makes the ctlItem container report the bound item. Child views are looked up
 * through a lazily built map from view id to view, so repeated binds do not search the view tree
 * again.
 */
package com.vellara.app.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.modules.room.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import proto.message.ConfigProto;

import java.util.HashMap;

public final class ChargeItemView extends FrameLayout {

    public ChargeItemView(Context context) {
        this(context, null);
    }

    public ChargeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated layout becomes a child of this frame and
        // findViewById on this view can reach tvCount, tvMoney, tvRecommend and ctlItem.
        layoutInflater.inflate(R.layout.item_charge, this, true);
    }

    /**
     * Holds the item from the last bind call; the click listener reads it when a click happens, so
     * it stays null until bind has run.
     */
    private ConfigProto.ChargeItem item;
    private Function1<? super ConfigProto.ChargeItem, Unit> clickCallback;

    /**
     * May be called again to rebind the view; each call replaces the stored item and rewrites
     * every text and the badge visibility.
     */
    public final void bind(ConfigProto.ChargeItem item, boolean isRecommend) {
        Intrinsics.checkNotNullParameter(item, "item");

        this.item = item;
        TextView textView = (TextView) findCachedViewById(R.id.tvCount);
        Intrinsics.checkNotNullExpressionValue(textView, "tvCount");
        textView.setText(String.valueOf(item.count));

        TextView textView2 = (TextView) findCachedViewById(R.id.tvMoney);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvMoney");
        // The price is turned into a string and placed into the charge_price resource from the
        // skin module, so the currency format comes from that resource.
        textView2.setText(getContext().getString(com.vellara.skin.R.string.charge_price, String.valueOf(item.price)));

        TextView tvRecommend = (TextView) findCachedViewById(R.id.tvRecommend);
        Intrinsics.checkNotNullExpressionValue(tvRecommend, "tvRecommend");
        // GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
        tvRecommend.setVisibility(isRecommend ? View.VISIBLE : View.GONE);
    }

    /**
     * The click listener is only attached here, so the item is not clickable until a callback is
     * set; a later call replaces the stored callback.
     */
    public final void setClickCallback(Function1<? super ConfigProto.ChargeItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.clickCallback = callback;

        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.ctlItem);

        constraintLayout.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The callback and item are read when the click happens, not when the listener is
                // created, so a later bind or callback is picked up without attaching a new
                // listener.
                Function1 function1 = ChargeItemView.this.clickCallback;
                if (function1 != null) {
                    Unit unit = (Unit) function1.invoke(ChargeItemView.this.item);
                }
            }
        });
    }

    /**
     * Created on the first lookup and never cleared, so it assumes view ids keep pointing at the
     * same child views.
     */
    private HashMap viewCache;

    /**
     * A null result from findViewById is stored as well, but get then returns null again, so that
     * id is searched for again on the next call.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));

        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }
}
