/*
 * Bottom sheet that hosts a RoomUserViewDialog list of room users and remembers which chair the
 * caller wants to fill. show(chairId) stores the chair and then shows the sheet. onUpdate forwards
 * that chair to the list, requests page 1 of 50 users, makes both the back and close icons dismiss
 * the sheet, and hands the sheet to the list so row taps can close it.
 */
package com.vellara.app.room.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

public final class RoomUserListDialog extends BottomDialog {
    /**
     * -1 means no target chair; the list then treats row taps as rank mic actions instead of seat
     * requests.
     */
    private int chairId = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_room_user_list;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        // The stored chair is passed to the list before the first page is requested (page index 1,
        // page size 50).
        View view = this.findViewById(R.id.roomUserView);
        ((RoomUserViewDialog) view).setOperationChairId(this.chairId);
        ((RoomUserViewDialog) this.findViewById(R.id.roomUserView)).loadUsers(1, 50);
        view = helper.findViewById(R.id.iv_back);
        ((ImageView) view).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        }));
        view = helper.findViewById(R.id.iv_close);
        ((ImageView) view).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        }));
        // With this reference the list can dismiss the sheet after a row tap has acted.
        view = helper.findViewById(R.id.roomUserView);
        ((RoomUserViewDialog) view).setBottomDialog((BottomDialog) this);
    }

    @Override
    public void show(int chairId) {
        // Stored before showing because onUpdate reads this field when it configures the list.
        this.chairId = chairId;
        super.show();
    }

    public RoomUserListDialog(Context context) {
        super(context);
    }
}
