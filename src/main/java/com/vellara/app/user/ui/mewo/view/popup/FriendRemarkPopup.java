package com.vellara.app.user.ui.mewo.view.popup;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The small popup over a best friend's card that names the friend whose remark is edited. */
public class FriendRemarkPopup extends PopupWindow {
    private final TextView nameView;
    private long friendId;

    public FriendRemarkPopup(Context context, int style) {
        super(context);
        nameView = new TextView(context);
        setContentView(nameView);
        setOutsideTouchable(true);
    }

    public void setFriend(long friendId, String friendName) {
        this.friendId = friendId;
        nameView.setText(friendName);
    }
}
