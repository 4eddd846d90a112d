/*
 * Opens the details screen for one skill of a recommended player. onClick stops the shared voice
 * playback, routes with the skill id and player id from the top activity of BaseApp.gStack, and
 * reports the click only once ARouter signals arrival.
 */
package com.vellara.app.order.ui.recommend;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.report.Report;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import proto.nano.CommentProtos;

final class SkillClickListener implements View.OnClickListener {

    /**
     * Both fields are fixed at construction, when bindSkill binds a row.
     */
    final CommentProtos.SkillInfo skillInfo;
    final CommentProtos.Player player;

    @Override
    public final void onClick(View view) {
        // Copied to a final local so the anonymous callback can read the skill id.
        final CommentProtos.SkillInfo info = skillInfo;
        HallOrderVoicePlayManager voicePlayManager = HallOrderVoicePlayManager.getInstance();
        voicePlayManager.stopVoice();
        // Skill id and player id are passed; the details screen asks for the player itself, since
        // its "playerBean" extra holds another message than this list's player.
        Postcard request = ARouter.getInstance().build("/order/skill/SkillDetailsActivity1").withInt("skillid", info.skillId).withLong("playerid", player.id);
        ActivityStack activityStack = BaseApp.gStack;
        request.navigation((Context) activityStack.getTopActivity(), new NavCallback() {
            // onArrival runs only after navigation succeeds, so a failed route sends no report.
            @Override
            public void onArrival(Postcard postcard) {
                Report.INSTANCE.onClickRecommendItem(info.skillId);
            }
        });
    }

    SkillClickListener(CommentProtos.SkillInfo skillInfo, CommentProtos.Player player) {
        super();
        this.skillInfo = skillInfo;
        this.player = player;
    }
}
