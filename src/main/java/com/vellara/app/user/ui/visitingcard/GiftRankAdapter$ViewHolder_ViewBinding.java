/*
 * Binds a gift-rank row's icon and rank text views from the row's view into the holder's fields,
 * and clears them on unbind.
 */
package com.vellara.app.user.ui.visitingcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public final class GiftRankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftRankAdapter.ViewHolder target;

    public GiftRankAdapter$ViewHolder_ViewBinding(GiftRankAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or of another type; the quoted
        // field name goes into that error message.
        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.user_visiting_gift_iv, "field 'mRankIv'", ImageView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.user_visiting_gift_rank_tv, "field 'mRankTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftRankAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields so any later unbind hits the check above.
            this.target = null;
            target.mRankIv = null;
            target.mRankTv = null;
        }
    }
}
