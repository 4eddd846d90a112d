/*
 * Assigns the ListView with id lv_room_userlist_listview to RoomUserViewDialog.mUserListview when
 * constructed, and clears that field on unbind. The ButterKnife lookup fails if the view is
 * missing or has another type. unbind works once; because target is nulled, a second call throws
 * IllegalStateException.
 */
package com.vellara.app.room.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomUserViewDialog_ViewBinding implements Unbinder {
    private RoomUserViewDialog target;

    public RoomUserViewDialog_ViewBinding(RoomUserViewDialog target, View source) {
        this.target = target;
        target.mUserListview = Utils.findRequiredViewAsType(source, R.id.lv_room_userlist_listview, "field 'mUserListview'", ListView.class);
    }

    @Override
    public void unbind() {
        RoomUserViewDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is nulled before the field is cleared, so any later unbind call takes the
            // throwing branch.
            this.target = null;
            target.mUserListview = null;
        }
    }
}
