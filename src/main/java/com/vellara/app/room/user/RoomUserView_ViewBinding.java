/*
 * Assigns the ListView with id lv_room_userlist_listview to RoomUserView.mUserListview at
 * construction, failing through ButterKnife if the view is missing or has the wrong type. unbind
 * clears the field once and nulls target, so a repeated unbind throws IllegalStateException.
 */
package com.vellara.app.room.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomUserView_ViewBinding implements Unbinder {
    private RoomUserView target;

    public RoomUserView_ViewBinding(RoomUserView target, View source) {
        this.target = target;
        target.mUserListview = Utils.findRequiredViewAsType(source, R.id.lv_room_userlist_listview, "field 'mUserListview'", ListView.class);
    }

    @Override
    public void unbind() {
        RoomUserView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping both references ends the binding; target stays null after this.
            this.target = null;
            target.mUserListview = null;
        }
    }
}
