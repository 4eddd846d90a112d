/*
 * Opens a player's zone screen when the avatar is clicked, passing the player id with room id and
 * room type fixed at zero, launched from the top activity of BaseApp.gStack, and reports the icon
 * click only on arrival.
 */
package com.vellara.app.order.ui.recommend;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import proto.nano.CommentProtos;

final class ZoneClickListener implements View.OnClickListener {

    /**
     * Captured when the adapter binds the avatar, so each click targets that row's player.
     */
    final CommentProtos.Player player;

    @Override
    public final void onClick(View view) {
        Postcard request = ARouter.getInstance().build("/user/zone/MyZoneActivity").withLong("playerid", this.player.id).withLong("room_id", 0L).withInt("room_type", 0);
        ActivityStack activityStack = BaseApp.gStack;
        request.navigation((Context) activityStack.getTopActivity(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                Report.INSTANCE.onClickRecommendIcon();
            }
        });
    }

    ZoneClickListener(CommentProtos.Player player) {
        super();
        this.player = player;
    }
}
