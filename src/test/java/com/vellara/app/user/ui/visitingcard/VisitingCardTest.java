/*
 * Checks the visiting card another user's profile fills in. Each test creates the card's owner,
 * logs in as the viewer and builds a bare FragmentActivity placed at the top of the app's activity
 * stack. The card is then shown from a VisitBean carrying the owner's id. The first test waits for
 * the server profile, checks name and id, and follows 私聊 to the chat page. The second shows that a
 * profile answer requested elsewhere does not overwrite the card.
 */
package com.vellara.app.user.ui.visitingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.vellara.app.im.ui.chat.ChatActivity;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The visiting card: another user's card, as the user module opens it on a card event,
 * shows the user's name and id (the nice id, or his own) from the server's profile; its 私聊 opens the chat with the user.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitingCardTest extends UserPagesTest {
    @Test
    public void theCardShowsTheUserAndOpensTheChat() {
        long other = phoneLogin("13900001352").accountId;
        loginAs("13900001351");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity stack is fed by hand only when it does not already have this page on top,
        // so it is never recorded twice.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);

        VisitBean visit = new VisitBean();
        visit.setPlayerId(other);
        new VisitingCard().show(visit);
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.llInfo);
        TextView name = card.findViewById(R.id.tvPlayerName);
        // The name arrives asynchronously from the server's profile, so the test waits for it
        // instead of reading it at once.
        waitUntil(() -> ("user" + other).contentEquals(name.getText()));
        // This account has no nice id, so the card falls back to the account id itself.
        assertEquals(String.valueOf(other), ((TextView) card.findViewById(R.id.tvPlayerId)).getText().toString());

        card.findViewById(R.id.llChat).performClick();
        // The route passes the app's interceptors first; the page also started the hall (the login).
        AtomicReference<Intent> chat = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            // Each poll empties the whole start queue, keeping only the ChatActivity intent;
            // interceptor and hall starts are skipped.
            while ((next = shadowOf(page).getNextStartedActivity()) != null) {
                if (ChatActivity.class.getName().equals(next.getComponent().getClassName())) chat.set(next);
            }
            return chat.get() != null;
        });
        // The chat is opened for the card's owner: its FriendBean carries that id.
        assertEquals(other, ((FriendBean) chat.get().getSerializableExtra("FriendBean")).getId());
    }

    @Test
    public void anotherScreensProfileLeavesTheCardsUser() {
        long other = phoneLogin("13900001354").accountId;
        long third = phoneLogin("13900001355").accountId;
        loginAs("13900001353");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);

        VisitBean visit = new VisitBean();
        visit.setPlayerId(other);
        new VisitingCard().show(visit);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.llInfo).findViewById(R.id.tvPlayerName);
        waitUntil(() -> ("user" + other).contentEquals(name.getText()));

        // Another screen's request (its own tag), then a redraw of the card.
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager().asyncGetProfile(8, third);
        // drain lets the third user's profile answer arrive before the redraw, so the card has had
        // the chance to pick it up.
        drain();
        EventBus.post(new RoomEvent.OnRoomAdminSetSuccess());
        // The card still shows its own user, not the third one whose profile just arrived.
        assertEquals("user" + other, name.getText().toString());
    }
}
