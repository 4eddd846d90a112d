/*
 * Dialog fragment that shows one gift's details: name, price, how it is obtained, icon, and a
 * status button styled by the gift's detail value. setGift must store the gift before setView
 * reads it; a null gift leaves the texts empty. onStart resizes the dialog window each time it
 * starts. Views are found through an id-keyed cache that onDestroyView empties, so a recreated
 * view is looked up fresh. No presenter is created.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;

public final class GiftDetailDialog extends MvpDialogFragment<Object, BasePresenter<Object>> {
    private GiftsBean gift;
    /**
     * View cache keyed by resource id. It is created on the first lookup and emptied when the view
     * is destroyed.
     */
    private HashMap cachedViews;

    public int getContentViewId() {
        return R.layout.user_zone_gift_detail_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.applyWindowLayout();
    }

    /**
     * Centers the window at a fixed width of 285dp, lets the height wrap the content, and clears
     * the window's own background drawable.
     */
    private final void applyWindowLayout() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = DensityUtil.dip2px(this.getContext(), 285F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(null);
            }
        }

    }

    /**
     * setView reads this field each time it runs, so it must be set before then.
     */
    public final void setGift(GiftsBean gift) {
        this.gift = gift;
    }

    public void findView() {
    }

    public void initBefore() {
    }

    public void setListener() {
    }

    /**
     * Fills the views from the stored gift. Each field is read through a null check on the gift,
     * so a missing gift yields null texts rather than failing in those reads.
     */
    public void setView() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Asks for a window without a title bar, so only the layout's content is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        TextView titleView = (TextView)this._$_findCachedViewById(R.id.tv_title);
        GiftsBean titleGift = this.gift;
        titleView.setText((CharSequence)(titleGift != null ? titleGift.getName() : null));
        TextView priceView = (TextView)this._$_findCachedViewById(R.id.tv_gift_price);
        if (priceView != null) {
            GiftsBean priceGift = this.gift;
            priceView.setText((CharSequence)(priceGift != null ? String.valueOf(priceGift.getPrice()) : null));
        }

        GiftsBean wayGift = this.gift;
        CharSequence getWay = (CharSequence)(wayGift != null ? wayGift.getGetWay() : null);
        TextView contentView = (TextView)this._$_findCachedViewById(R.id.tv_content);
        // An absent or empty way-to-obtain text hides the content view entirely instead of showing
        // a blank line.
        if (getWay == null || getWay.length() == 0) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            TextView wayView = (TextView)this._$_findCachedViewById(R.id.tv_content);
            if (wayView != null) {
                GiftsBean textGift = this.gift;
                wayView.setText((CharSequence)(textGift != null ? textGift.getGetWay() : null));
            }
        }

        Context context = this.getContext();
        GiftsBean iconGift = this.gift;
        String url = iconGift != null ? iconGift.getGiftIcon() : null;

        // The icon goes through the head-image loader with the gift's icon url; a null gift passes
        // a null url.
        HeadImageLoader.loadHeadFallbackUrl(context, url, (ImageView)this._$_findCachedViewById(R.id.iv_gift), true);

        GiftsBean detailGift = this.gift;
        Integer giftDetail = detailGift != null ? detailGift.getGiftDetail() : null;
        // giftDetail: 0 = taken off sale, 1 = on sale, 2 = limited gift
        if (giftDetail != null && giftDetail.intValue() == 0) {
            // Value 0 relabels the confirm button and gives it its own border colour and the DT4
            // skin text colour.
            GradientButton button = (GradientButton)this._$_findCachedViewById(R.id.btn_confirm);
            button.setText((CharSequence)"礼物已下架");
            // The border colour list maps one state to this one colour at width 2, and the text
            // colour is set only while a context is attached.
            int[] colors = new int[]{ColorUtil.parseColor("#D1D1D1")};
            ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setBorder(2.0F, new ColorStateList((new int[][]{new int[]{16842910}}), colors));
            Context ctx = this.getContext();
            if (ctx != null) {
                int color = ContextCompat.getColor(ctx, com.vellara.skin.R.color.COLOR_DT4);
                ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setTextColor(color);
            }
        } else if (giftDetail != null && giftDetail.intValue() == 1) {
            // Values 1 and 2 share the same border and A1 text colour and differ only in the
            // label. Null or any other value leaves the button as the layout defines it.
            GradientButton button = (GradientButton)this._$_findCachedViewById(R.id.btn_confirm);
            button.setText((CharSequence)"礼物热销中");
            int[] colors = new int[]{ColorUtil.parseColor("#C074FF")};
            ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setBorder(2.0F, new ColorStateList((new int[][]{new int[]{16842910}}), colors));
            Context ctx = this.getContext();
            if (ctx != null) {
                int color = ContextCompat.getColor(ctx, com.vellara.skin.R.color.COLOR_A1);
                ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setTextColor(color);
            }
        } else if (giftDetail != null && giftDetail.intValue() == 2) {
            GradientButton button = (GradientButton)this._$_findCachedViewById(R.id.btn_confirm);
            button.setText((CharSequence)"限定礼物");
            int[] colors = new int[]{ColorUtil.parseColor("#C074FF")};
            ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setBorder(2.0F, new ColorStateList((new int[][]{new int[]{16842910}}), colors));
            Context ctx = this.getContext();
            if (ctx != null) {
                int color = ContextCompat.getColor(ctx, com.vellara.skin.R.color.COLOR_A1);
                ((GradientButton)this._$_findCachedViewById(R.id.btn_confirm)).setTextColor(color);
            }
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adding only when the fragment is not yet added keeps repeated calls from attaching it
        // twice. commitNow applies the transaction synchronously, so isAdded is already true when
        // show returns.
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction added = transaction.add(this, tag);
                if (added != null) {
                    added.commitNow();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied here because the cached views belong to the destroyed view hierarchy; the next
        // lookup searches the new one.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    /**
     * Returns the cached view for the id, or else looks it up under the fragment's root view and
     * caches the result. With no root view yet, it returns null without caching. A lookup that
     * finds nothing stores null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        // Returns no presenter; this dialog sets up all its views itself in setView.
        return null;
    }

}
