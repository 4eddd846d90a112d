/*
 * Behaves as CardItemListRoomSexAdapter, passing both constructors through, except that
 * isGenderVisible is overridden to return false.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class CardItemListMyCoolletionAdapter extends CardItemListRoomSexAdapter {

    public CardItemListMyCoolletionAdapter(Context context) {
        super(context);
    }

    public CardItemListMyCoolletionAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean isGenderVisible() {
        return false;
    }

}
