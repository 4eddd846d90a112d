/*
 * Connects the gift ranking header holder to its views: the constructor looks up the first, second
 * and third place layouts and the divider row by id inside the item view and stores them in the
 * holder's fields, and unbind later sets those fields back to null. ButterKnife.bind in the holder
 * reaches this class by its name.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.hall.rank.layout.RankGiftLayout;
import com.vellara.app.hall.rank.layout.RankGiftTopOneLayout;
import com.vellara.app.modules.hall.R;

public class GiftAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
    private GiftAdapter.RankGiftHeaderViewHolder target;

    public GiftAdapter$RankGiftHeaderViewHolder_ViewBinding(GiftAdapter.RankGiftHeaderViewHolder target, View source) {
        this.target = target;
        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RankGiftTopOneLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RankGiftLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RankGiftLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftAdapter.RankGiftHeaderViewHolder target = this.target;
        // A second unbind call throws, since the target was dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankOne = null;
        target.rankTwo = null;
        target.rankThree = null;
        target.rankLine = null;
    }
}
