/*
 * Horizontal navigation card that inherits all of HallCardListNavFactory's layout manager, spacing
 * and padding, and changes only the item size passed to CardItemListNavAdapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListNavAdapter;
import com.vellara.app.utils.DensityUtils;

public final class HallCardListNavBigFactory extends HallCardListNavFactory{

    public HallCardListNavBigFactory(Context context) {
        super(context);
    }

    public HallCardListNavBigFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // Passes 104 dp and 48 dp, converted by DensityUtils, in place of the base factory's 57 dp
        // by 57 dp.
        return fragment != null ? new CardItemListNavAdapter(fragment,DensityUtils.dp(104.0F),DensityUtils.dp(48.0F)) : new CardItemListNavAdapter(context,DensityUtils.dp(104.0F),DensityUtils.dp(48.0F));
    }
}
