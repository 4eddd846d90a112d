/*
 * Supplies a hall card whose items come from CardItemMyBountyTicketAdapter, shown as a vertical
 * list with a horizontal margin. getAdapter builds the adapter for whichever host the factory was
 * given, and onRecyvlerAttach gives the card's RecyclerView a vertical
 * WrapContentLinearLayoutManager.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemMyBountyTicketAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public final class HallCardMyBountyTicketFactory extends CommonBaseCardFactory {
    public HallCardMyBountyTicketFactory(Context context) {
        super(context);

    }

    public HallCardMyBountyTicketFactory(Fragment fragment) {
        super(fragment);

    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // Uses the fragment-based constructor when the factory was built with a fragment, and the
        // context one otherwise.
        return fragment != null ? new CardItemMyBountyTicketAdapter(fragment) : new CardItemMyBountyTicketAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false));


    }

    @Override
    public int getHorMargin() {
        // The margin is 14 dp converted to pixels, so it scales with screen density.
        return DensityUtils.dpToPx(14.0F);
    }


}
