package com.talrelin.miya.anchorroom.pk;

import static org.junit.Assert.assertEquals;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.anchorroom.IAnchorPkService;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent;
import com.talrelin.miya.anchorroom.pk.invite.AnchorPKInviteActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

/**
 * The anchor PK: anchor A invites anchor B's room; B finds the invite in his room and
 * accepts; the server's push (700004) reaches B's PK through AnchorPkService and the PK plays, a
 * gift given in B's room raising B's score.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorPkPresenterTest extends UserPagesTest {

    @Test
    public void anInvitedAnchorAcceptsAndThePkPlays() {
        long b = enterOwnRoom("13915000011");
        long a = enterOwnRoom("13915000012");
        AnchorPkPresenter inviter = new AnchorPkPresenter();
        inviter.onCreate();
        CoreEventBus.post(new PkInviteEvent(a, b, "", 0));
        // The invite pushed back to A's room: A waits for the answer.
        waitUntil(() -> inviter.currentPkStats() != null && inviter.currentPkStats().mode == 0);
        assertEquals(IAnchorPkService.PK_STATUS_INVITE, ServiceLocator2.get(IAnchorPkService.class).getPkStatus());
        inviter.onDestroy();

        enterOwnRoom("13915000011");
        AnchorPkPresenter invited = new AnchorPkPresenter();
        invited.onCreate();
        invited.loadPk();
        waitUntil(() -> ServiceLocator2.get(IAnchorPkService.class).getPkStatus() == IAnchorPkService.PK_STATUS_RECEIVER);
        assertEquals(a, invited.currentPkStats().primary.window.roomId);
        CoreEventBus.post(new PkInviteEvent(1));
        waitUntil(() -> ServiceLocator2.get(IAnchorPkService.class).getPkStatus() == IAnchorPkService.PK_STATUS_PLAYING);
        assertEquals(1, invited.currentPkStats().mode);
        // A gift given in B's room while the PK plays raises B's side, pushed to his PK.
        ServiceLocator.get(IGiftService.class).sendGift(90001, 3, 1, "", 0);
        waitUntil(() -> invited.currentPkStats().secondary.flags == 100);
        invited.onDestroy();
    }

    /**
     * The invite page (the host seat's PK button) lists the anchor rooms the server finds open to
     * a PK: the hall's anchor room with its anchor and audience, the caller's own room left out.
     */
    @Test
    public void theInvitePageListsTheAnchorRoomsOpenToAPk() {
        enterOwnRoom("13915000013");
        View page = Robolectric.buildActivity(AnchorPKInviteActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> findText(page, "主播房主持") != null);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) page.findViewById(com.talrelin.miya.anchorroom.R.id.inviteRv)).getAdapter().getItemCount());
    }

}
