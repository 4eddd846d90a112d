/*
 * Binds the view fields of a MakeOrderFragment to views in a given hierarchy and clears them
 * again, using Butter Knife's Utils lookups. The constructor looks up each id and stores the view
 * in the matching fragment field. unbind reverses this and can succeed once, because it clears the
 * stored target before checking it again on a later call. Each lookup is required, so the layout
 * behind source must contain every id listed here.
 */
package com.vellara.app.order.ui.order.makeorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;

public class MakeOrderFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; it becomes null after unbind, which marks the
     * bindings as cleared.
     */
    private MakeOrderFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is missing from source, or if the view
     * there is not of the given class. The quoted "field '...'" text names the field in that error
     * message.
     */
    public MakeOrderFragment_ViewBinding(MakeOrderFragment target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBtnBack'", ImageView.class);
        target.mIvHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_make_order_head_image, "field 'mIvHeadImage'", ImageView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_make_order_name, "field 'mTvName'", TextView.class);
        target.mTvClanHint = Utils.findRequiredViewAsType(source, R.id.tv_clan_hint, "field 'mTvClanHint'", TextView.class);
        target.mTvClan = Utils.findRequiredViewAsType(source, R.id.tv_make_order_clan, "field 'mTvClan'", TextView.class);
        target.mGbInRoom = Utils.findRequiredViewAsType(source, R.id.gb_in_room, "field 'mGbInRoom'", GradientButton.class);
        target.mRvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'mRvOrderType'", RecyclerView.class);
        target.mRvOrderPriceType = Utils.findRequiredViewAsType(source, R.id.rv_order_price_type, "field 'mRvOrderPriceType'", RecyclerView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mNewUserTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_total_price, "field 'mNewUserTvTotalPrice'", TextView.class);
        target.mNewUserTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_real_price, "field 'mNewUserTvRealPrice'", TextView.class);
        target.mNewUserTvTotalPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_total_price_hint, "field 'mNewUserTvTotalPriceHint'", TextView.class);
        target.orderMakeLayout = Utils.findRequiredViewAsType(source, R.id.order_make_total_price_layout, "field 'orderMakeLayout'", LinearLayout.class);
        target.orderMakeNewUserLayout = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_layout, "field 'orderMakeNewUserLayout'", RelativeLayout.class);
        // Bound with findRequiredView and no class, so no type check is made; any view class under
        // this id is accepted.
        target.mGbConfirm = Utils.findRequiredView(source, R.id.gb_make_order_confirm, "field 'mGbConfirm'");
        target.mLlClan = Utils.findRequiredViewAsType(source, R.id.ll_clan, "field 'mLlClan'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectedSkillName = Utils.findRequiredViewAsType(source, R.id.tv_selected_skill_name, "field 'tvSelectedSkillName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // Like mGbConfirm, this is taken as a plain View and is not cast to a narrower type.
        target.llSelectTime = Utils.findRequiredView(source, R.id.llSelectTime, "field 'llSelectTime'");
        target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local copy so the fields can still be reached after this.target is cleared
        // below.
        MakeOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes a second unbind fail at the check above
        // instead of running again.
        this.target = null;

        // Nulling every field lets the fragment drop the old view hierarchy once its view is gone.
        // Any later use of these fields before a new binding sees null.
        target.mBtnBack = null;
        target.mIvHeadImage = null;
        target.mIvSex = null;
        target.mTvName = null;
        target.mTvClanHint = null;
        target.mTvClan = null;
        target.mGbInRoom = null;
        target.mRvOrderType = null;
        target.mRvOrderPriceType = null;
        target.mTvTotalPrice = null;
        target.mNewUserTvTotalPrice = null;
        target.mNewUserTvRealPrice = null;
        target.mNewUserTvTotalPriceHint = null;
        target.orderMakeLayout = null;
        target.orderMakeNewUserLayout = null;
        target.mGbConfirm = null;
        target.mLlClan = null;
        target.mRoot = null;
        target.tvTitle = null;
        target.tvSelectedSkillName = null;
        target.tvCount = null;
        target.llSelectTime = null;
        target.tvSelectedTime = null;
    }
}
