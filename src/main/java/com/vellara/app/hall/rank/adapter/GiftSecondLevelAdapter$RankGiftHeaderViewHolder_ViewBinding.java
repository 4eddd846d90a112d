/*
 * Connects the second level gift ranking header holder to its views: the constructor finds the
 * three place layouts and the divider row by id in the item view and stores them in the holder,
 * and unbind returns those fields to null.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.hall.rank.gift.secondLevel.RankGiftSecondLevelLayout;
import com.vellara.app.modules.hall.R;

public class GiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
    private GiftSecondLevelAdapter.RankGiftHeaderViewHolder target;

    public GiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding(GiftSecondLevelAdapter.RankGiftHeaderViewHolder target,
            View source) {
        this.target = target;
        // A missing id, or a view of another type, makes this throw an exception that quotes the
        // field text.
        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RankGiftSecondLevelLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RankGiftSecondLevelLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RankGiftSecondLevelLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftSecondLevelAdapter.RankGiftHeaderViewHolder target = this.target;
        // Unbind works once; later calls throw because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankOne = null;
        target.rankTwo = null;
        target.rankThree = null;
        target.rankLine = null;
    }
}
