package com.vellara.app.im.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.TMessage;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.im.message.ImageMessage;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.vellara.app.order.OrderHost;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.service.ServiceLocator;
import com.vellara.service.protocol.suspends.CommonMsgSuspends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.CommentProtos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Job 42, the chat: opened with another user, a text typed and sent goes through the IM to the
 * server stand-in's IM cloud and stays in the list, sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest extends UserPagesTest {
    @Test
    public void aTextSentShowsInTheChatAsSent() {
        // The IM SDK's state outlives each test's Application.
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001302").accountId;
        long uid = loginAs("13900001301");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));

        // The chat page as ChatActivity holds it (the activity itself waits for the gift module).
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendBean bean = FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七");
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(bean, TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ((EditText) page.findViewById(R.id.editText)).setText("晚上开黑吗");
        page.findViewById(R.id.sendText).performClick();

        RecyclerView list = page.findViewById(R.id.recyclerview);
        ChatAdapter messages = (ChatAdapter) list.getAdapter();
        waitUntil(() -> !messages.getMessages().isEmpty()
                && messages.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        TMessage sent = messages.getMessages().get(0);
        assertEquals("晚上开黑吗", sent.getSummary());
        assertTrue(sent.isSelf());
        assertEquals("", ((EditText) page.findViewById(R.id.editText)).getText().toString());
        assertEquals(String.valueOf(friend), sent.getMessage().getUserID());
    }

    /** A quick phrase the user saved shows in the chat's strip, and a tap on it sends it. */
    @Test
    public void aSavedPhraseIsSentFromTheStrip() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001304").accountId;
        long uid = loginAs("13900001303");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        await(c -> CommonMsgSuspends.INSTANCE.addCommonMsg("在吗？", null, c));

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendBean bean = FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七");
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(bean, TIMConversationType.C2C, 0, false, false))
                .commitNow();
        RecyclerView strip = page.findViewById(R.id.rvCommonMsg);
        waitUntil(() -> strip.getVisibility() == View.VISIBLE && strip.getChildCount() == 1);
        assertEquals("在吗？", ((TextView) strip.getChildAt(0).findViewById(R.id.tvMsg)).getText().toString());
        strip.getChildAt(0).performClick();

        ChatAdapter messages = (ChatAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
        waitUntil(() -> !messages.getMessages().isEmpty()
                && messages.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        assertEquals("在吗？", messages.getMessages().get(0).getSummary());
        assertEquals(View.GONE, strip.getVisibility());
    }

    /**
     * A picture (as the image preview hands it back) goes to the other account, which finds it in
     * its chat and answers; the answer arrives in the first account's chat.
     */
    @Test
    public void aPictureArrivesAndTheReplyComesBack() throws IOException {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001306").accountId;
        long uid = loginAs("13900001305");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ChatFragment chat = open(friend);
        chat.onActivityResult(400, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("isOri", false));
        ChatAdapter sent = messages(chat);
        waitUntil(() -> !sent.getMessages().isEmpty()
                && sent.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        assertTrue(sent.getMessages().get(0) instanceof ImageMessage);
        chat.getActivity().finish();

        imLoginAgainAs("13900001306");
        waitUntil(() -> String.valueOf(friend).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatFragment answer = open(uid);
        ChatAdapter received = messages(answer);
        waitUntil(() -> received.getMessages().stream().anyMatch(m -> m instanceof ImageMessage && !m.isSelf()));
        ((EditText) answer.getView().findViewById(R.id.editText)).setText("收到图片了");
        answer.getView().findViewById(R.id.sendText).performClick();
        waitUntil(() -> received.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        answer.getActivity().finish();

        imLoginAgainAs("13900001305");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatAdapter back = messages(open(friend));
        waitUntil(() -> back.getMessages().stream().anyMatch(m -> !m.isSelf() && "收到图片了".equals(m.getSummary())));
    }

    /**
     * The chat asks the order service for the other user's player card: a certified player who is
     * logged in shows as online under the title.
     */
    @Test
    public void aPlayersChatShowsHimOnline() {
        ShadowTencentIm.pastEarlierTests();
        long player = loginAs("13900001308");
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        imLoginAgainAs("13900001307");

        TextView online = open(player).getView().findViewById(R.id.txtOnline);
        waitUntil(() -> "在线".equals(online.getText().toString()));
    }

    /** In a room the chat opens as a bottom dialog (the chat route's choice there), with the chat in it. */
    @Test
    public void theChatDialogHoldsTheChat() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001310").accountId;
        loginAs("13900001309");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The room's screen under it, as the keyboard helper reads the activity's content.
        page.setContentView(new android.widget.FrameLayout(page));
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/im/ui/ChatDialog")
                .withSerializable("FriendBean", FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七")).navigation();
        dialog.show(page.getSupportFragmentManager(), "ImDialogFragment");
        waitUntil(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.txtTitle) != null);
        assertEquals("小七", ((TextView) dialog.getView().findViewById(R.id.txtTitle)).getText().toString());
    }

    /** The chat page with the user, as ChatActivity holds it. */
    /** A login to another account; the IM drops a login within 2 s of the last one (ImBasicMgr), and a user takes longer. */
    private long imLoginAgainAs(String phone) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2001));
        return loginAs(phone);
    }

    private static ChatFragment open(long with) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chat = ChatFragment.newInstance(FriendBean.SimpleBean.createSimpleBean(with + "", "", "user" + with),
                TIMConversationType.C2C, 0, false, false);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        return chat;
    }

    private static ChatAdapter messages(ChatFragment chat) {
        return (ChatAdapter) ((RecyclerView) chat.getView().findViewById(R.id.recyclerview)).getAdapter();
    }
}
