/*
 * Assigns each of BlackGoldContainerLayout's eight view fields from the given source view, looking
 * them up by id, and sets them all back to null on unbind.
 */
package com.vellara.app.gift.gifteffect.blackgold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class BlackGoldContainerLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout until unbind; null means the bindings were already cleared.
     */
    private BlackGoldContainerLayout target;

    public BlackGoldContainerLayout_ViewBinding(BlackGoldContainerLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the id is
        // missing or the view has a different type, so every one of these views must exist in the
        // inflated layout.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
        target.mFlBlackGold = Utils.findRequiredViewAsType(source, R.id.fl_black_gold, "field 'mFlBlackGold'", FrameLayout.class);
        target.mIvGiver = Utils.findRequiredViewAsType(source, R.id.iv_giver, "field 'mIvGiver'", ImageView.class);
        target.mIvRecipient = Utils.findRequiredViewAsType(source, R.id.iv_recipient, "field 'mIvRecipient'", ImageView.class);
        target.mTvYouandme = Utils.findRequiredViewAsType(source, R.id.tv_youandme, "field 'mTvYouandme'", TextView.class);
        target.mGiverName = Utils.findRequiredViewAsType(source, R.id.giver_name, "field 'mGiverName'", TextView.class);
        target.mRecipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'mRecipientName'", TextView.class);
        target.mLlBlackGoldPicture = Utils.findRequiredViewAsType(source, R.id.ll_black_gold_picture, "field 'mLlBlackGoldPicture'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the views can still be
        // cleared; a second unbind throws IllegalStateException.
        BlackGoldContainerLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mFlBlackGold = null;
        target.mIvGiver = null;
        target.mIvRecipient = null;
        target.mTvYouandme = null;
        target.mGiverName = null;
        target.mRecipientName = null;
        target.mLlBlackGoldPicture = null;
    }
}
