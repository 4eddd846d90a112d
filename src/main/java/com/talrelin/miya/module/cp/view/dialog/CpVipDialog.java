/*
 * Centered dialog that shows the avatar of the current session's VIP player. onUpdate reads the
 * VIP player id from the CP service, looks that player up in the room user list and loads its
 * icon. Between onStart and destroy the dialog is registered on the event bus, and a scene-player
 * event with the same id reloads the icon.
 */
package com.talrelin.miya.module.cp.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garradex.miya.service.cp.ICPService;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public final class CpVipDialog extends ShowDialog {

    private ImageView vipIcon;
    /**
     * Set in onUpdate and compared in scenePlayerRsp; it stays 0 until onUpdate runs.
     */
    private long vipPlayerId;

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with unregister in destroy, so events arrive only while the
        // dialog is in use.
        CoreEventBus.register(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();

            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_cp_vip_dialog;
    }

    @Override
    public void onUpdate(DialogHolder dialogHolder) {
        this.vipIcon = dialogHolder != null ? (ImageView) dialogHolder.getView(R.id.iv_cp_vip_icon) : null;
        this.vipPlayerId = ServiceLocator2.get(ICPService.class).getCpDatingSession().getVipPlayerId();
        Object roomService = ServiceLocator2.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
        // A player missing from the list gives null, and the loader is then given a null icon; a
        // later scene-player event for this id reloads it.
        ChairMessages.ChairNickInfo queryPlayer = roomBasicMgr.getUserListCtrl().queryPlayer(this.vipPlayerId);
        ImageView icon = this.vipIcon;
        ImageLoader.loadImage(icon != null ? icon.getContext() : null, queryPlayer != null ? queryPlayer.icon : null, this.vipIcon, false);
    }

    @Override
    protected void destroy() {
        super.destroy();
        CoreEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void scenePlayerRsp(RoomEvent.ScenePlayerEvent event) {
        if (event.getScenePlayer().id == this.vipPlayerId) {
            ImageView icon = this.vipIcon;
            if (icon != null) {
                Context context = icon != null ? icon.getContext() : null;
                ChairMessages.ChairNickInfo scenePlayer = event.getScenePlayer();
                ImageLoader.loadImage(context, scenePlayer != null ? scenePlayer.icon : null, this.vipIcon, false);
            }
        }
    }

    public CpVipDialog(Context context) {
        super(context);
    }
}
