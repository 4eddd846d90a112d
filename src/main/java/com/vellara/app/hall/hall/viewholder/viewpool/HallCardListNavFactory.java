/*
 * Sets up a horizontal navigation list. onRecyvlerAttach creates a horizontal wrap-content layout
 * manager and stores it in a field exposed by a getter and setter. It also adds a gap decoration
 * sized by showCleanFootPrintTip and pads both ends with DEFAULT_HORIZONTAL_MARGIN. Subclasses
 * change the item size through getAdapter and the gap through showCleanFootPrintTip.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListNavAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.util.DensityUtil;

public class HallCardListNavFactory extends CommonBaseCardFactory {

    public HallCardListNavFactory(Context context) {
        super(context);
    }

    public HallCardListNavFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // Items are 57 dp in both dimensions.
        return fragment != null ? new CardItemListNavAdapter(fragment, DensityUtils.dp(57.0F),DensityUtils.dp(57.0F)) : new CardItemListNavAdapter(context,DensityUtils.dp(57.0F),DensityUtils.dp(57.0F));
    }

    private WrapContentLinearLayoutManager layoutManager;

    public final void setLayoutManager(WrapContentLinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final WrapContentLinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // Replaces any manager given through setLayoutManager each time a RecyclerView is
        // attached.
        layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(),RecyclerView.HORIZONTAL, false);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(recyclerView.getContext(),RecyclerView.HORIZONTAL, DensityUtil.dpToPx(recyclerView.getContext(), showCleanFootPrintTip()), 0);
        // Edge gaps are turned off because the side padding set below supplies the space at both
        // ends.
        itemDecoration.setIncludeEdge(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0, CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0);
        // Lets items scroll through the padded area instead of being cut off at the padding edge.
        recyclerView.setClipToPadding(false);
    }

    /**
     * The gap between items in dp, which is 10 here. HallCardListNavBountyFactory returns 11 and
     * reuses it in its width math.
     */
    public float showCleanFootPrintTip(){
        return 10f;
    }

    /**
     * 间距
     */
    @Override
    public int getHorMargin(){
        return 0;
    }
}
