/*
 * Horizontal navigation card whose item size follows the screen width and the item count. The
 * data-taking getAdapter sizes items with calcItemWidth and derives the second dimension at a
 * 56:107 ratio, while the no-argument form falls back to a fixed 104 dp by 48 dp. Its
 * showCleanFootPrintTip value of 11 sets the gap the parent decoration adds and also enters the
 * width math.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListNavAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.utils.DensityUtils;

import java.util.List;

/**
 * 悬赏厅导航
 */
public final class HallCardListNavBountyFactory extends HallCardListNavFactory {

    public HallCardListNavBountyFactory(Context context) {
        super(context);
    }

    public HallCardListNavBountyFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter(HallModBean data) {
        int dp = calcItemWidth(context, data);
        // Uses integer division: a width of 311 px gives 311 * 56 / 107 = 162 px.
        return fragment != null ? new CardItemListNavAdapter(fragment,dp,(dp * 56) / 107) : new CardItemListNavAdapter(context,dp,(dp * 56) / 107);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        return fragment != null ? new CardItemListNavAdapter(fragment,DensityUtils.dp(104.0F),DensityUtils.dp(48.0F)) : new CardItemListNavAdapter(context,DensityUtils.dp(104.0F),DensityUtils.dp(48.0F));
    }

    @Override
    public float showCleanFootPrintTip() {
        return 11f;
    }

    public final int calcItemWidth(Context context, HallModBean data) {
        int screenWidth = DisplayUtils.INSTANCE.getScreenWidth(context);
        List<?> list = data != null ? data.getItems() : null;
        // Null data or a null item list counts as zero items and takes the three-across branch.
        int items = list != null ? list.size() : 0;

        // up to three items fill the row; more items leave room to scroll
        if (items <= 3) {
            // For example, assuming a 1080 px screen, a 40 px margin and density 3: (1080 - 80 -
            // 66) / 3 = 311 px.
            return (screenWidth - (CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN * 2) - (DensityUtils.dp(showCleanFootPrintTip())*2)) / 3;
        }
        return (screenWidth - CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN - DensityUtils.dp(20.0F) -  DensityUtils.dp(showCleanFootPrintTip())*3) / 3;
    }
}
