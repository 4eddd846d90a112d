/*
 * Opens a chat with a recommended player: onClick wraps the player's id, icon and name in a
 * FriendBean.SimpleBean, calls prepareChat on ChatManager, routes to the chat screen with that
 * bean and a say-hello flag, then reports the click.
 */
package com.vellara.app.order.ui.recommend;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.report.Report;
import com.vellara.app.im.ChatManager;

import proto.nano.CommentProtos;

import java.io.Serializable;

final class ChatClickListener implements View.OnClickListener {

    /**
     * Captured at construction, so a click uses this player even if the row's view is later
     * rebound.
     */
    final CommentProtos.Player player;

    @Override
    public final void onClick(View view) {
        CommentProtos.Player target = player;
        FriendBean.SimpleBean bean = FriendBean.createSimpleBean(target.id, target.icon, target.name);
        ChatManager.getInstance().prepareChat();
        ARouter.getInstance().build("/im/ui/ChatActivity").withBoolean("triggerSayHello", true).withSerializable("FriendBean", (Serializable) bean).navigation();
        Report.INSTANCE.onClickSkillDetailChat();
    }

    ChatClickListener(CommentProtos.Player player) {
        super();
        this.player = player;
    }
}
