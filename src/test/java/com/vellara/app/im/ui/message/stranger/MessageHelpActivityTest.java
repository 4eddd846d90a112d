/*
 * Robolectric tests of the stranger-message page. Each case logs in two accounts and has the
 * second one send a text to the first. It then opens MessageHelpActivity and checks the list. The
 * first case sends through a ChatFragment hosted in a bare FragmentActivity, then follows a row
 * tap to the ChatActivity intent. The second case sends through the IM service's chat controller
 * and empties the list through the page's delete dialog. Routing is pointed at the running
 * application before each case and restored after it.
 */
package com.vellara.app.im.ui.message.stranger;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.talrelin.miya.RouteContext;
import com.tencent.imsdk.TIMConversationType;
import com.vellara.app.im.ui.chat.ChatActivity;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stranger messages: a conversation with someone who is not a friend is listed on the
 * stranger page (the message tab's 陌生人消息 row), with its last message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHelpActivityTest extends UserPagesTest {
    @Before
    public void routes() throws ReflectiveOperationException {
        // The case's route lookups use the running test application; restore in the @After method
        // puts them back, so the two must stay paired.
        RouteContext.useRunningApplication();
    }

    @After
    public void restore() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void aConversationWithAStrangerIsListed() {
        ShadowTencentIm.pastEarlierTests();
        // The stranger logs in only so its account id can be taken; everything after this runs as
        // the second account, uid.
        long stranger = phoneLogin("13900001392").accountId;
        long uid = loginAs("13900001391");
        // Sending must wait until the IM SDK reports uid as its logged-in user; the id is compared
        // as a string because getLoginUser returns text.
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        // A bare FragmentActivity hosts ChatFragment itself instead of starting ChatActivity. The
        // peer is built from the stranger's id as text, with a display name, in a C2C
        // conversation.
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chat.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(FriendBean.SimpleBean.createSimpleBean(stranger + "", "", "小七"),
                        TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ((EditText) chat.findViewById(R.id.editText)).setText("在吗");
        chat.findViewById(R.id.sendText).performClick();
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
        // Only the first message in the adapter is checked. The wait ends once its status is
        // send-success, so the message has gone out before the chat is closed and the stranger
        // page is built.
        waitUntil(() -> !messages.getMessages().isEmpty()
                && messages.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        chat.finish();

        MessageHelpActivity page = Robolectric.buildActivity(MessageHelpActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.im_msg_help_recycler_view);
        // Two waits are needed: the item count shows the data has loaded, and the child count
        // shows rows have been laid out, which getChildAt(0) below depends on.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("在吗", ((TextView) list.getChildAt(0).findViewById(R.id.last_message)).getText().toString());
        // The row's name comes from the server's player list, asked for once the row is drawn.
        waitUntil(() -> ("user" + stranger).equals(((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString()));

        // Tapping the row opens the chat with the stranger.
        list.getChildAt(0).performClick();
        // The reference keeps the ChatActivity intent across polls. Each getNextStartedActivity
        // call removes one intent from the queue, so any other started activity is read and
        // dropped.
        AtomicReference<Intent> next = new AtomicReference<>();
        // (A hall page that an earlier login started may come first.)
        waitUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && ChatActivity.class.getName().equals(started.getComponent().getClassName())) next.set(started);
            return next.get() != null;
        });
        assertEquals(ChatActivity.class.getName(), next.get().getComponent().getClassName());
        // The row passes the peer as a serialized FriendBean under the key FriendBean, and its id
        // must equal the stranger's account id.
        assertEquals(stranger, ((FriendBean) next.get().getSerializableExtra("FriendBean")).getId());
    }

    /** Clearing the stranger messages (the clear icon, then sure) empties the page, and the page opened again lists none. */
    @Test
    public void clearedStrangerMessagesAreGone() {
        ShadowTencentIm.pastEarlierTests();
        // The accounts of the case above, so that each case meets the same ids whichever runs first.
        long stranger = phoneLogin("13900001392").accountId;
        long uid = loginAs("13900001391");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        // The flag is set only in onSuccess; onError does nothing, so a failed send leaves the
        // flag false and the wait below unmet.
        AtomicBoolean sent = new AtomicBoolean();
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIChatMessageCtrl().sendMessage(stranger,
                V2TIMManager.getMessageManager().createTextMessage("在吗"), new IMessageCallBack() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        sent.set(true);
                    }

                    @Override
                    public void onError(int code, String info) {
                    }
                });
        waitUntil(sent::get);

        MessageHelpActivity page = Robolectric.buildActivity(MessageHelpActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.im_msg_help_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        page.findViewById(R.id.iv_delete).performClick();
        // The dialog's buttons get their listeners once it is attached to its window.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button's id comes from com.vellara.app.R, not this module's R, because the
        // dialog's layout is resolved there.
        ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit).performClick();
        // The open page must reach zero rows before it is finished, and a fresh page must show
        // empty_view with no rows, so the clearing is checked both in place and after a reload.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        page.finish();

        MessageHelpActivity again = Robolectric.buildActivity(MessageHelpActivity.class).setup().get();
        waitUntil(() -> again.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.im_msg_help_recycler_view)).getAdapter().getItemCount());
    }
}
