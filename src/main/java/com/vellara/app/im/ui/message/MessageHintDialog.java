/*
 * Tells the user the other person is not in the room. It checks through the friendship control
 * whether the current user already follows userId. If so, only an OK button is shown. Otherwise a
 * follow prompt with the bottom layout is shown, and its follow button calls modifyFriendShip with
 * that state.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.im.IImService;
import com.vellara.app.im.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.service.ServiceLocator2;

public class MessageHintDialog extends ShowDialog {

    private long userId;

    private TextView followButton;
    private TextView okButton;
    private TextView hintText;
    private LinearLayout bottomLayout;
    /**
     * Recomputed on each onUpdate: 2 when isFocus(userId) is true, otherwise 1.
     */
    private int friendState;

    public MessageHintDialog(Context context, long userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_greet_hint_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        followButton = holder.getView(R.id.follow);
        hintText = holder.getView(R.id.hintText);
        bottomLayout = holder.getView(R.id.bottom_layout);
        okButton = holder.getView(R.id.ok);
        if(ServiceLocator2.getService(IImService.class).getIImBasicMgr().getIFriendShipCtrl().isFocus(userId)){
            friendState = 2;
        }else{
            friendState = 1;
        }
        if (friendState == 2) {// 已关注
            hintText.setText("对方不在房间中\n");
            okButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            // In the not-followed case the OK button is hidden and the bottom layout with follow
            // and cancel is shown.
            hintText.setText("对方现在不在房间中，你可以关注他，以后在你的关注中可以快速的找到他\n");
            bottomLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInner();
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, and then friendState from the latest onUpdate is
                // passed to modifyFriendShip.
                dismissInner();
                ServiceLocator2.getService(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(userId, friendState);
            }
        });
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInner();
            }
        });
    }
}
