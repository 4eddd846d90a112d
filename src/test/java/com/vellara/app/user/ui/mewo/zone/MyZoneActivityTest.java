package com.vellara.app.user.ui.mewo.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user's zone (/user/zone/MyZoneActivity, opened with "playerid" as the 我的 tab and the cards
 * open it): the server's profile fills the head, the personal tab (资料) lists the gift wall, and
 * on another user's zone the bar's 关注 follows that user at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyZoneActivityTest extends UserPagesTest {

    @Test
    public void theZoneShowsTheUserAndItsBarFollows() {
        long other = phoneLogin("13800139302").accountId;
        long me = loginAs("13800139301");
        String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();

        MyZoneActivity mine = open(me);
        View root = mine.getWindow().getDecorView();
        waitUntil(() -> myName.contentEquals(((TextView) mine.findViewById(R.id.zone_player_name_tv)).getText()));
        assertNotNull(findText(root, "资料"));
        waitUntil(() -> findText(root, "礼物墙") != null);
        assertEquals(View.GONE, mine.findViewById(R.id.user_zone_bottom_bar_ll).getVisibility());

        MyZoneActivity theirs = open(other);
        View theirRoot = theirs.getWindow().getDecorView();
        TextView follow = theirs.findViewById(R.id.user_zone_follow_tv3);
        waitUntil(() -> "关注".contentEquals(follow.getText()));
        tapText(theirRoot, "关注");
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        drain();
    }

    private static MyZoneActivity open(long playerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyZoneActivity.class).putExtra("playerid", playerId);
        return Robolectric.buildActivity(MyZoneActivity.class, intent).setup().get();
    }
}
