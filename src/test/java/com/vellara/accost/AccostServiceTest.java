package com.vellara.accost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.garradex.miya.service.im.bean.FriendBean;
import com.tencent.imsdk.TIMConversationType;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45: an accost (type 1, from a user's page) reaches the server, which records it and answers
 * with the accost gift; the app's accost session then knows the user. The accosted user finds the
 * accost's private message in their chat with the accoster.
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
        FragmentActivity chatPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chatPage.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(FriendBean.SimpleBean.createSimpleBean(me + "", "", "user" + me),
                        TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ChatAdapter chat = (ChatAdapter) ((RecyclerView) chatPage.findViewById(R.id.recyclerview)).getAdapter();
        waitUntil(() -> chat.getMessages().stream().anyMatch(m -> !m.isSelf() && "送你一个搭讪礼物，认识一下吧".equals(m.getSummary())));
    }
}
