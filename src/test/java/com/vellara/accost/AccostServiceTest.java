package com.vellara.accost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.im.ui.message.stranger.MessageHelpActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45: an accost (type 1, from a user's page) reaches the server, which records it and answers
 * with the accost gift; the app's accost session then knows the user. The accosted user finds the
 * accost's private message from the accoster on the stranger page (陌生人消息).
 */
@RunWith(RobolectricTestRunner.class)
public class AccostServiceTest extends UserPagesTest {
    @Test
    public void accostIsRecordedAndItsMessageReachesTheAccostedUser() {
        ShadowTencentIm.pastEarlierTests();
        long target = phoneLogin("13900000452").accountId;
        long me = loginAs("13900000451");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AccostService2 accost = ServiceLocator2.get(AccostService2.class);
        assertFalse(accost.getAccostSession().hasConversation(target));

        accost.doAccost(page, 1, target, container);

        waitUntil(() -> server.accosted(me).contains(target));
        waitUntil(() -> accost.getAccostSession().hasConversation(target));
        assertTrue(accost.getAccostSession().hasConversation(target));
        page.finish();

        loginAs("13900000452");
        waitUntil(() -> String.valueOf(target).equals(V2TIMManager.getInstance().getLoginUser()));
        MessageHelpActivity strangers = Robolectric.buildActivity(MessageHelpActivity.class).setup().get();
        RecyclerView list = strangers.findViewById(R.id.im_msg_help_recycler_view);
        // The row comes first and its last line and name once they are read.
        waitUntil(() -> findText(list, "送你一个搭讪礼物，认识一下吧") != null);
        assertEquals(R.id.last_message, findText(list, "送你一个搭讪礼物，认识一下吧").getId());
        waitUntil(() -> findText(list, "user" + me) != null);
    }
}
