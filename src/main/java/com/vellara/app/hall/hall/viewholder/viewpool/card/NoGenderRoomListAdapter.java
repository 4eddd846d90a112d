/*
 * Reuses the online-player card unchanged except that isGenderVisible returns false, so bindData
 * hides every gender icon.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;

public class NoGenderRoomListAdapter extends OnlinePlayerCardAdapter {
    public NoGenderRoomListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isGenderVisible() {
        return false;
    }
}
