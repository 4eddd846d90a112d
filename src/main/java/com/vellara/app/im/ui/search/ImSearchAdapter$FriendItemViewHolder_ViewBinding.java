/*
 * Wires the five views of a person row in the search results into FriendItemViewHolder's fields,
 * and clears them again in unbind. The holder's constructor reads the add button's text right
 * after binding, so these lookups must succeed before that read.
 */
package com.vellara.app.im.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public final class ImSearchAdapter$FriendItemViewHolder_ViewBinding implements Unbinder {
    private ImSearchAdapter.FriendItemViewHolder target;

    @Override
    public void unbind() {
        ImSearchAdapter.FriendItemViewHolder friendItemViewHolder = this.target;
        if (friendItemViewHolder != null) {
            this.target = null;
            friendItemViewHolder.headIv = null;
            friendItemViewHolder.addIv = null;
            friendItemViewHolder.nameTv = null;
            friendItemViewHolder.descTv = null;
            friendItemViewHolder.enterRoomIv = null;
            return;
        }
        // Thrown on a repeat unbind, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public ImSearchAdapter$FriendItemViewHolder_ViewBinding(ImSearchAdapter.FriendItemViewHolder friendItemViewHolder, View view) {
        this.target = friendItemViewHolder;
        // Each lookup throws when the id is missing from the row layout or the view is not of the
        // named type.
        friendItemViewHolder.headIv = Utils.findRequiredViewAsType(view, R.id.people_head_iv, "field 'headIv'", ImageView.class);
        friendItemViewHolder.addIv = Utils.findRequiredViewAsType(view, R.id.people_add_iv, "field 'addIv'", TextView.class);
        friendItemViewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.people_name_tv, "field 'nameTv'", TextView.class);
        friendItemViewHolder.descTv = Utils.findRequiredViewAsType(view, R.id.people_desc_tv, "field 'descTv'", TextView.class);
        friendItemViewHolder.enterRoomIv = Utils.findRequiredViewAsType(view, R.id.people_enter_room_iv, "field 'enterRoomIv'", TextView.class);
    }
}
