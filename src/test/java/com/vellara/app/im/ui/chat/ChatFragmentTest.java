/*
 * Robolectric tests that drive the IM chat screen end to end, plus two checks of
 * ChatFragmentPresenter and ChatAdapter on their own. In most tests, accounts are logged in
 * through the UserPagesTest helpers, and the test polls with waitUntil until the IM SDK reports
 * the expected login user. A ChatFragment is then attached to a bare FragmentActivity through
 * open. The test acts on its views (typing, clicking send, feeding onActivityResult) and polls
 * again until the ChatAdapter or the view tree reaches the expected state. Tests that switch the
 * IM to another account go through imLoginAgainAs, and they begin by calling
 * ShadowTencentIm.pastEarlierTests.
 */
package com.vellara.app.im.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.garradex.miya.service.app.AppEvent;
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
import com.vellara.app.im.ui.chat.fragment.ChatFragmentPresenter;
import com.vellara.app.im.ui.chat.fragment.ChatView;
import com.vellara.app.im.ui.chat.item.LoadMoreItem;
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
 * The chat: opened with another user, a text typed and sent goes through the IM to the
 * server stand-in's IM cloud and stays in the list, sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest extends UserPagesTest {
    /**
     * The sender's history is read at index 0 in all these tests, as the message just sent; the
     * assertions then check its text, its self flag, the cleared input and its peer.
     */
    @Test
    public void aTextSentShowsInTheChatAsSent() {
        // The IM SDK's state outlives each test's Application.
        ShadowTencentIm.pastEarlierTests();
        // The friend's account is created first so its id exists, and the sender logs in last so
        // the IM ends up as the sender; getLoginUser returns a String, hence the String.valueOf
        // comparison, polled because the IM login finishes asynchronously.
        long friend = phoneLogin("13900001302").accountId;
        long uid = loginAs("13900001301");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));

        // The chat page as ChatActivity holds it (the activity itself waits for the gift module).
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The friend id is passed as its decimal string; the nickname is what the title shows.
        FriendBean bean = FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七");
        // commitNow creates the fragment's view at once, so the findViewById calls below find the
        // input bar without waiting.
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(bean, TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ((EditText) page.findViewById(R.id.editText)).setText("晚上开黑吗");
        page.findViewById(R.id.sendText).performClick();

        RecyclerView list = page.findViewById(R.id.recyclerview);
        ChatAdapter messages = (ChatAdapter) list.getAdapter();
        // The isEmpty check comes first so the && short-circuits; reading get(0) before the
        // message lands would throw instead of letting the poll retry.
        waitUntil(() -> !messages.getMessages().isEmpty()
                && messages.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        TMessage sent = messages.getMessages().get(0);
        assertEquals("晚上开黑吗", sent.getSummary());
        assertTrue(sent.isSelf());
        // A successful send leaves the input box empty.
        assertEquals("", ((EditText) page.findViewById(R.id.editText)).getText().toString());
        // For a C2C message the user ID is the peer's, so this checks the message went to the
        // friend, not to the sender.
        assertEquals(String.valueOf(friend), sent.getMessage().getUserID());
    }

    /**
     * Each send first sends the chat's END message online only (ChatFragmentPresenter): the chat
     * opened again, on both sides, holds the text alone, with no empty bubble for the END.
     */
    @Test
    public void theChatOpenedAgainHoldsTheTextAloneOnBothSides() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13910420102").accountId;
        long uid = loginAs("13910420101");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        // A real send, so that history exists on the IM side for both accounts.
        ChatFragment chat = open(friend);
        ((EditText) chat.getView().findViewById(R.id.editText)).setText("明天见");
        chat.getView().findViewById(R.id.sendText).performClick();
        waitUntil(() -> !messages(chat).getMessages().isEmpty()
                && messages(chat).getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        // Finishing the page drops this fragment, so the next open builds a fresh one that loads
        // the history from the IM rather than showing the list already in memory.
        chat.getActivity().finish();

        // Reopened as the sender, the history is loaded into a new adapter, which is polled until
        // the text appears.
        ChatAdapter mine = messages(open(friend));
        waitUntil(() -> summaries(mine).contains("明天见"));
        // An empty summary here would be the bubble for the online-only END message; summaries
        // turns a null summary into "null", so only empty strings trip this.
        assertFalse(summaries(mine).contains(""));
        // The IM is switched to the friend's account, and the chat is opened with uid from that
        // side, to check the receiver's history the same way.
        imLoginAgainAs("13910420102");
        waitUntil(() -> String.valueOf(friend).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatAdapter theirs = messages(open(uid));
        waitUntil(() -> summaries(theirs).contains("明天见"));
        assertFalse(summaries(theirs).contains(""));
    }

    /** A quick phrase the user saved shows in the chat's strip, and a tap on it sends it. */
    @Test
    public void aSavedPhraseIsSentFromTheStrip() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001304").accountId;
        long uid = loginAs("13900001303");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        // The phrase is saved before the chat opens, so the strip the fragment loads holds exactly
        // this one entry.
        await(c -> CommonMsgSuspends.INSTANCE.addCommonMsg("在吗？", null, c));

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendBean bean = FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七");
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(bean, TIMConversationType.C2C, 0, false, false))
                .commitNow();
        RecyclerView strip = page.findViewById(R.id.rvCommonMsg);
        // The strip fills asynchronously; both visibility and the single child are awaited before
        // reading its text.
        waitUntil(() -> strip.getVisibility() == View.VISIBLE && strip.getChildCount() == 1);
        assertEquals("在吗？", ((TextView) strip.getChildAt(0).findViewById(R.id.tvMsg)).getText().toString());
        // Tapping the row itself sends the phrase; no input or send button is involved.
        strip.getChildAt(0).performClick();

        ChatAdapter messages = (ChatAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
        waitUntil(() -> !messages.getMessages().isEmpty()
                && messages.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        assertEquals("在吗？", messages.getMessages().get(0).getSummary());
        // Once a message is sent from it, the strip is hidden.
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
        // A real 40x30 PNG is written to the cache directory so the image send path has a
        // decodable file.
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ChatFragment chat = open(friend);
        // The result is fed straight into onActivityResult with request code 400 and the path and
        // isOri extras, skipping the picker UI.
        chat.onActivityResult(400, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("isOri", false));
        ChatAdapter sent = messages(chat);
        waitUntil(() -> !sent.getMessages().isEmpty()
                && sent.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        // The sent entry is an ImageMessage, not a text message.
        assertTrue(sent.getMessages().get(0) instanceof ImageMessage);
        chat.getActivity().finish();

        // The 2001 ms idle in imLoginAgainAs lets this second login in the same test take effect.
        imLoginAgainAs("13900001306");
        waitUntil(() -> String.valueOf(friend).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatFragment answer = open(uid);
        ChatAdapter received = messages(answer);
        // The received picture is found by type and by not being self, since its position among
        // other entries is not fixed.
        waitUntil(() -> received.getMessages().stream().anyMatch(m -> m instanceof ImageMessage && !m.isSelf()));
        ((EditText) answer.getView().findViewById(R.id.editText)).setText("收到图片了");
        answer.getView().findViewById(R.id.sendText).performClick();
        // The reply just sent sits at index 0, above the received picture, and is awaited until
        // the IM confirms it.
        waitUntil(() -> received.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        answer.getActivity().finish();

        // Back as the first account, a fresh chat must show the reply as an incoming (not self)
        // message.
        imLoginAgainAs("13900001305");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatAdapter back = messages(open(friend));
        waitUntil(() -> back.getMessages().stream().anyMatch(m -> !m.isSelf() && "收到图片了".equals(m.getSummary())));
    }

    /** An empty picture file is not sent: 文件不存在. */
    @Test
    public void anEmptyPictureIsNotSent() throws IOException {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001372").accountId;
        long uid = loginAs("13900001371");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // Opening and closing the stream without writing leaves a zero-byte file at the path.
        new FileOutputStream(picture).close();

        ChatFragment chat = open(friend);
        chat.onActivityResult(400, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("isOri", false));
        // Nothing positive can be awaited here, so pending work is drained first; otherwise the
        // absence check below could pass only because the send had not run yet.
        drain();
        assertFalse(messages(chat).getMessages().stream().anyMatch(m -> m instanceof ImageMessage));
    }

    /**
     * An order placed with a player shows in their chat as the new order's card (its skill and
     * count), and once he takes it, as the taken order's card with the price.
     */
    @Test
    public void anOrderShowsInTheChatPlacedAndTaken() {
        // The player logs in first and the bill push is handled while he is the current user;
        // drain lets it finish before the buyer's login replaces him.
        ShadowTencentIm.pastEarlierTests();
        long player = loginAs("13900001314");
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        long buyer = loginAs("13900001313");
        waitUntil(() -> String.valueOf(buyer).equals(V2TIMManager.getInstance().getLoginUser()));
        // The order is placed from the buyer's side; the count 2 is what the card later shows as
        // "王者荣耀 x2局".
        ServiceLocator.get(OrderHost.class).getOrderMgr().updateOrderFull(player, 1, 2, "王者荣耀", null, true, null, 0);

        loginAs("13900001314");
        // Setting 1 is also awaited so the player's order settings are loaded before the card is
        // drawn.
        waitUntil(() -> String.valueOf(player).equals(V2TIMManager.getInstance().getLoginUser())
                && ServiceLocator.get(OrderHost.class).getSettingMgr().getSetting(1) != null);
        ChatFragment chat = open(buyer);
        RecyclerView list = chat.getView().findViewById(R.id.recyclerview);
        // The RecyclerView only binds item views during a layout pass, so each poll measures and
        // lays it out at 720x1280 before checking; later polls bind items that arrived since.
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            // The sub-title view exists only in the order card's layout, so its presence shows the
            // card was bound, not some other row.
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.order_msg_item_sub_title) != null;
        });
        View card = list.getChildAt(0);
        assertEquals("新订单", ((TextView) card.findViewById(R.id.order_msg_item_big_title)).getText().toString());
        assertEquals("王者荣耀 x2局", ((TextView) card.findViewById(R.id.order_msg_item_sub_title)).getText().toString());

        // The player takes it (its 接单 button's call); the buyer's chat shows the order taken.
        CommentProtos.BillOrder seen = ((com.garradex.miya.service.im.bean.OrderCustomMessage) messages(chat).getMessages().get(0)).getOrder();
        ServiceLocator.get(OrderHost.class).getOrderMgr().onOrderChanged(seen.recordInfo.buttons[1]);
        // Two entries: the new-order card and the taken-order card.
        waitUntil(() -> messages(chat).getMessages().size() == 2);
        chat.getActivity().finish();
        loginAs("13900001313");
        waitUntil(() -> String.valueOf(buyer).equals(V2TIMManager.getInstance().getLoginUser()));
        // As the buyer again, the chat is laid out and polled the same way until the taken card's
        // price view is bound.
        RecyclerView mine = open(player).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> {
            mine.measure(0, 0);
            mine.layout(0, 0, 720, 1280);
            return mine.getChildCount() > 0 && mine.getChildAt(0).findViewById(R.id.tvSkillPriceUnit) != null;
        });
        // The taken card shows the price per round and the skill with its count.
        assertEquals("30金币/局", ((TextView) mine.getChildAt(0).findViewById(R.id.tvSkillPriceUnit)).getText().toString());
        assertEquals("王者荣耀x2", ((TextView) mine.getChildAt(0).findViewById(R.id.tvSkillName)).getText().toString());
    }

    /** A picture sent shows in the chat; a tap opens it big (the viewer's save button once it shows). */
    @Test
    public void aSentPictureOpensBig() throws Exception {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001312").accountId;
        long uid = loginAs("13900001311");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatFragment chat = open(friend);
        chat.onActivityResult(400, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("isOri", false));
        RecyclerView list = chat.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            // Besides the send status, the self-side image view must have its click listener,
            // because clicking before the row is bound would do nothing.
            return messages(chat).getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                    && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.rightImgMessage).hasOnClickListeners();
        });
        Intent big;
        // The try/finally makes restore run even when the click or the wait throws.
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            list.getChildAt(0).findViewById(R.id.rightImgMessage).performClick();
            // A one-element array lets the lambda keep the last intent it pulled, since a lambda
            // cannot assign a local.
            Intent[] started = new Intent[1];
            // getNextStartedActivity pops one intent per call, so each poll discards intents for
            // other activities until the big-image viewer's turns up.
            waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && com.vellara.app.im.image.ChatBigImageActivity.class.getName().equals(started[0].getComponent().getClassName()));
            big = started[0];
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        // The viewer receives the same file path that was sent.
        assertEquals(picture.getPath(), big.getStringExtra("path"));
        // The viewer is built from the captured intent, and its save button becoming visible shows
        // the image was loaded.
        com.vellara.app.im.image.ChatBigImageActivity viewer = Robolectric.buildActivity(com.vellara.app.im.image.ChatBigImageActivity.class, big).setup().get();
        waitUntil(() -> viewer.findViewById(R.id.saveBtn).getVisibility() == View.VISIBLE);
        viewer.finish();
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
        // As in the order test, the push is handled while the player is logged in, so the player
        // card the chat later fetches reflects it.
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        // The viewer account logs in last, and the chat is opened with the player from its side.
        imLoginAgainAs("13900001307");

        TextView online = open(player).getView().findViewById(R.id.txtOnline);
        // The online text comes from an asynchronous fetch, so it is polled.
        waitUntil(() -> "在线".equals(online.getText().toString()));
    }

    /**
     * The chat puts its partner's card (GetChatCardInfo, drawn by PlayerLabelAdapter) above its
     * history: the partner's own labels, as the tag page saved them.
     */
    @Test
    public void theChatShowsThePartnersCard() {
        ShadowTencentIm.pastEarlierTests();
        long partner = loginAs("13900001312");
        // The partner saves two labels under type 1 while logged in.
        ServiceLocator.get(com.garradex.miya.service.user.IUserService.class).getUserTagManager()
                .updateUserLabel(1, java.util.Arrays.asList(5, 6));
        // The labels are awaited on the server before the login switch, so the card fetched later
        // holds both.
        waitUntil(() -> server.labels(partner, 1).length == 2);
        imLoginAgainAs("13900001311");

        // findText searches the chat's whole view tree for the shown label names and the age line.
        View chat = open(partner).getView();
        waitUntil(() -> findText(chat, "可爱") != null);
        assertTrue(findText(chat, "温柔") != null && findText(chat, "年龄: 0") != null);
    }

    /** In a room the chat opens as a bottom dialog (the chat route's choice there), with the chat in it. */
    @Test
    public void theChatDialogHoldsTheChat() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001310").accountId;
        // No IM login wait here: only the dialog's creation and title are checked.
        loginAs("13900001309");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The room's screen under it, as the keyboard helper reads the activity's content.
        page.setContentView(new android.widget.FrameLayout(page));
        // navigation() returns the route's target, which the cast requires to be a DialogFragment;
        // the FriendBean goes in under the key "FriendBean".
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/im/ui/ChatDialog")
                .withSerializable("FriendBean", FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七")).navigation();
        dialog.show(page.getSupportFragmentManager(), "ImDialogFragment");
        // The dialog's view is created after show, so it is polled until the title view exists.
        waitUntil(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.txtTitle) != null);
        assertEquals("小七", ((TextView) dialog.getView().findViewById(R.id.txtTitle)).getText().toString());
    }

    /** The sender's 未读 label stands beside each row's bubble, clear of it: a text's and a picture's. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theReadLabelStandsBesideTheBubble() throws IOException {
        // The qualifiers fix a 360dp-wide xhdpi screen, so density is 2 and the 16dp limit below
        // is 32 px.
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13900001352").accountId;
        long uid = loginAs("13900001351");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatFragment chat = open(friend);
        ((EditText) chat.getView().findViewById(R.id.editText)).setText("周六去看电影吗");
        chat.getView().findViewById(R.id.sendText).performClick();
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.onActivityResult(400, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("isOri", false));
        RecyclerView list = chat.getView().findViewById(R.id.recyclerview);
        java.util.List<View> rows = new java.util.ArrayList<>();
        waitUntil(() -> {
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.tvReadStatus);
                // Only rows whose read label is shown with the unread text are kept; the poll ends
                // once both the text row and the picture row qualify.
                if (shown != null && shown.isShown() && "未读".contentEquals(shown.getText())) rows.add(list.getChildAt(i));
            }
            return rows.size() == 2;
        });
        for (View row : rows) {
            View label = row.findViewById(R.id.tvReadStatus);
            // A picture row shows the image bubble; otherwise the text bubble is used.
            View bubble = row.findViewById(R.id.rightImgMessage).isShown() ? row.findViewById(R.id.rightImgMessage) : row.findViewById(R.id.rightMessage);
            int[] labelAt = new int[2];
            int[] bubbleAt = new int[2];
            label.getLocationInWindow(labelAt);
            bubble.getLocationInWindow(bubbleAt);
            // The gap is the bubble's left edge minus the label's right edge; for example, a label
            // at x=400 with width 60 and a bubble at x=470 give 10, within 0..32.
            int gap = bubbleAt[0] - labelAt[0] - label.getWidth();
            // A zero width would mean the label was never laid out, so it fails too.
            assertTrue(label.getWidth() > 0 && gap >= 0 && gap <= 16 * label.getResources().getDisplayMetrics().density);
        }
    }

    /** The other account opens the chat (it reads the line there): the sender's line then reads 已读. */
    @Test
    public void theLineReadsReadOnceTheOtherOpenedTheChat() {
        ShadowTencentIm.pastEarlierTests();
        long friend = phoneLogin("13910420104").accountId;
        long uid = loginAs("13910420103");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        ChatFragment chat = open(friend);
        ((EditText) chat.getView().findViewById(R.id.editText)).setText("在干嘛");
        chat.getView().findViewById(R.id.sendText).performClick();
        waitUntil(() -> !messages(chat).getMessages().isEmpty()
                && messages(chat).getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        chat.getActivity().finish();

        imLoginAgainAs("13910420104");
        waitUntil(() -> String.valueOf(friend).equals(V2TIMManager.getInstance().getLoginUser()));
        // Opening the chat on the friend's side is what marks the message read.
        ChatAdapter theirs = messages(open(uid));
        waitUntil(() -> summaries(theirs).contains("在干嘛"));
        imLoginAgainAs("13910420103");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        // Reopened as the sender, the first read-status view in the tree is polled until it shows
        // the read text.
        View mine = open(friend).getView();
        waitUntil(() -> {
            TextView shown = mine.findViewById(R.id.tvReadStatus);
            return shown != null && shown.isShown() && "已读".contentEquals(shown.getText());
        });
    }

    /** With the chat's gift switch (255) on, the input bar's gift button opens the gift board over the chat, its gifts listed. */
    @Test
    public void theGiftButtonOpensTheGiftBoard() {
        // The switch is set as a system property before any login; the finally clears it so later
        // tests in the same JVM don't see it.
        System.setProperty("stubserver.switches", "255=1");
        try {
            ShadowTencentIm.pastEarlierTests();
            long friend = phoneLogin("13910420106").accountId;
            loginAs("13910420105");
            // The gifts, as the hall loads them after the login.
            com.garradex.miya.service.gift.IGiftService gifts = ServiceLocator.get(com.garradex.miya.service.gift.IGiftService.class);
            // The gift list is requested and awaited until gift id 2 is present before the chat
            // activity is built.
            gifts.reqGiftConfig();
            waitUntil(() -> gifts.getIdGiftBean(2) != null);
            // The full ChatActivity is used here, with the uid and nickName extras, since the gift
            // button lives in its input bar.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                    new Intent().putExtra("uid", friend).putExtra("nickName", "小七")).setup().get();
            View gift = chat.findViewById(R.id.iv_gift_send);
            waitUntil(gift::isShown);
            gift.performClick();
            waitUntil(() -> {
                // The board opens over the chat, so the text is looked up from the window's decor
                // view, not from the chat's content.
                View rose = findText(chat.getWindow().getDecorView(), "玫瑰");
                return rose != null && rose.isShown();
            });
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /** The IM switched off (switch 60 pushed off) is told to the chat page; switched on, nothing is. */
    @Test
    public void theImSwitchedOffIsToldToThePage() {
        // The presenter is built with a null first argument and no login; only its switch handling
        // is exercised.
        ChatFragmentPresenter presenter = new ChatFragmentPresenter(null, TIMConversationType.C2C, 0);
        java.util.List<String> told = new java.util.ArrayList<>();
        // A dynamic proxy records the name of every ChatView method called and returns null, so
        // any call, expected or not, shows in told.
        ChatView view = (ChatView) java.lang.reflect.Proxy.newProxyInstance(ChatView.class.getClassLoader(),
                new Class<?>[]{ChatView.class}, (proxy, method, args) -> {
                    told.add(method.getName());
                    return null;
                });
        presenter.attachView(view);
        presenter.onOnOffEvent(new AppEvent.OnOffEvent(60, true));
        presenter.onOnOffEvent(new AppEvent.OnOffEvent(60, false));
        // The list equality proves exactly one call across both events, and that it was
        // showImClosed.
        assertEquals(java.util.Collections.singletonList("showImClosed"), told);
        // Neither event detaches the view.
        assertTrue(presenter.getView() == view);
    }

    /** The chat page with the user, as ChatActivity holds it. */
    /** A login to another account; the IM drops a login within 2 s of the last one (ImBasicMgr), and a user takes longer. */
    /** A conversation's messages handed to the list again in full replace the ones it held. */
    @Test
    public void messagesSetAgainReplaceTheOnesHeld() {
        // Adding then resetting with one item each: appending would leave 2 entries, replacing
        // leaves 1.
        ChatAdapter messages = new ChatAdapter(null);
        messages.setMessages(java.util.Collections.singletonList(new LoadMoreItem()));
        messages.setMessages(java.util.Collections.singletonList(new LoadMoreItem()));
        assertEquals(1, messages.getMessages().size());
    }

    /**
     * Idling the main looper 2001 ms advances the clock 1 ms past the 2-second window since the
     * last login, then logs in; it returns loginAs's account id.
     */
    private long imLoginAgainAs(String phone) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2001));
        return loginAs(phone);
    }

    /**
     * Each call builds a new FragmentActivity, so callers finish the previous one themselves; the
     * nickname is "user" followed by the id.
     */
    private static ChatFragment open(long with) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chat = ChatFragment.newInstance(FriendBean.SimpleBean.createSimpleBean(with + "", "", "user" + with),
                TIMConversationType.C2C, 0, false, false);
        // commitNow creates the view before returning, which messages relies on.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        return chat;
    }

    private static java.util.List<String> summaries(ChatAdapter messages) {
        java.util.List<String> all = new java.util.ArrayList<>();
        // String.valueOf maps a null summary to "null", so such an entry never equals the empty
        // string.
        for (TMessage m : messages.getMessages()) all.add(String.valueOf(m.getSummary()));
        return all;
    }

    /**
     * Valid only after the fragment's view exists; the list's adapter is the ChatAdapter the
     * fragment installed.
     */
    private static ChatAdapter messages(ChatFragment chat) {
        return (ChatAdapter) ((RecyclerView) chat.getView().findViewById(R.id.recyclerview)).getAdapter();
    }
}
