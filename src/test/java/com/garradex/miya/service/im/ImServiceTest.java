package com.garradex.miya.service.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The IM service, which the private messages rest on: a login to the app logs the IM SDK in as the
 * same account with the signature the server gives, and a text sent through the chat controller
 * leaves a conversation with the receiver holding it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImServiceTest extends UserPagesTest {
    @Test
    public void loginLogsTheImInAndATextReachesItsConversation() {
        // The IM service outlives each test's Application in this JVM and drops a login that comes
        // within two seconds of its last one; the clock starts again with each test, so it is set
        // past any earlier test's.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        long friend = phoneLogin("13900000502").accountId;
        long uid = loginAs("13900000501");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));

        IImService im = ServiceLocator2.getService(IImService.class);
        AtomicReference<V2TIMMessage> sent = new AtomicReference<>();
        im.getIImBasicMgr().getIChatMessageCtrl().sendTextMsg(friend, "晚上开黑吗", new IMessageCallBack() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sent.set(message);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        waitUntil(() -> sent.get() != null);

        TIMConversation withFriend = null;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (String.valueOf(friend).equals(conversation.getPeer())) {
                withFriend = conversation;
            }
        }
        assertNotNull(withFriend);
        assertEquals("晚上开黑吗", ((TIMTextElem) withFriend.getLastMsg().getElement(0)).getText());
    }
}
