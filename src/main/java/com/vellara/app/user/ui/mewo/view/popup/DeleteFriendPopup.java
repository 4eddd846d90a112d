/*
 * Small wrap-content popup whose whole view acts as one tap target for deleting a friend.
 * setFriendInfo must supply the friend before the tap. On a tap, the popup dismisses and, when
 * both an id and a name are present, posts a delete-dialog event carrying them together with the
 * intimate type given at construction. showAtLocation shifts the requested position.
 */
package com.vellara.app.user.ui.mewo.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garradex.miya.service.intimate.IntimateEvent;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.popup.BasePopupWindow;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.EventBusHelper;

public class DeleteFriendPopup extends BasePopupWindow {
    
    private int intimateType;
    /**
     * Zero until setFriendInfo runs; a zero id or an empty name suppresses the event.
     */
    private long friendUserId;
    private String friendName;
    
    public DeleteFriendPopup(Context context, int intimateType) {
        super(context);
        this.intimateType = intimateType;
        initContentView(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    private void initContentView(Context context) {
        // The inflater comes from the application context, and the root is inflated with no
        // parent, so no layout params are taken from a container.
        LayoutInflater mInflater = (LayoutInflater)
                context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layoutId = R.layout.user_dialog_delete_friend;
        View rootView = mInflater.inflate(layoutId, null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // tapping the popup asks for the friend to be deleted
                if( 0 != friendUserId && ! TextUtil.isEmpty(friendName)){
                    EventBusHelper.post(new IntimateEvent.IntimateDeleteDialogEvent(friendUserId, friendName, intimateType));
                }
            }
        });
        setContentView(rootView);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(com.vellara.skin.R.drawable.user_miwo_delete_friend_bg));
    }
    
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Offsets every placement 116dp to the left and 8dp down from the requested point.
        super.showAtLocation(parent, gravity, x- DisplayUtil.dp2px(116), y+DisplayUtil.dp2px(8));
    }
    
    public void setFriendInfo(long friendUserId, String friendName){
        this.friendUserId = friendUserId;
        this.friendName = friendName;
    }
}
