/*
 * Robolectric tests of the visit record page. In the first case one account asks for the owner's
 * visitor count through the profile manager, and the test waits for the server to record the
 * visit. It then opens VisitRecordActivity as the owner and checks the top row's name and count.
 * The second case records 21 visits through direct VisitNum calls, one per new account, and drives
 * load-more twice to page through them ten at a time.
 */
package com.vellara.app.im.ui.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.PushProto;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellara.app.im.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Visitors: a zone's ask for its owner's visitor count counts as a visit, and the owner's
 * visit record page (访客记录, from 我的 or the message tab) lists the visitor with how often.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordActivityTest extends UserPagesTest {
    @Test
    public void aVisitShowsInTheOwnersVisitRecord() {
        long owner = phoneLogin("13900004402").accountId;
        long visitor = loginAs("13900004401");
        // Asking for the owner's visitor count is what counts as the visit. The server's visitor
        // set for owner must hold visitor before the switch to the owner.
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getProfileManager().getVisitorNum(owner);
        waitUntil(() -> server.visitors(owner).contains(visitor));

        loginAs("13900004402");
        VisitRecordActivity page = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.im_visit_record_rv);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("user" + visitor, ((TextView) list.getChildAt(0).findViewById(R.id.im_visit_name_tv)).getText().toString());
        // A single call made by this visitor gives a count of one visit.
        assertEquals("访问1次", ((TextView) list.getChildAt(0).findViewById(R.id.im_visit_count_tv)).getText().toString());
    }

    /** With 21 visitors (ten a page), the second page leaves load-more ready, and the next pull brings the third. */
    @Test
    public void aPageWithMoreAfterItLetsTheNextOneLoad() throws Exception {
        long owner = phoneLogin("13900004403").accountId;
        // One request aimed at the owner is reused for all 21 calls. Each call carries the key of
        // a different phone login, with numbers counting up from a base, so the owner gets 21
        // distinct visitors.
        PushProto.VisitNumRequest visit = new PushProto.VisitNumRequest();
        visit.playerId = owner;
        for (int i = 0; i < 21; i++) {
            callAs(phoneLogin(String.valueOf(13900004410L + i)).key, "user.UserExtObj", "VisitNum", visit);
        }

        loginAs("13900004403");
        VisitRecordActivity page = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.im_visit_record_rv);
        SmartRefreshLayout refresh = page.findViewById(R.id.im_visit_record_refresh_layout);
        // The first page holds ten rows, and autoLoadMore must report that it started. The wait
        // for 20 shows the second page arrived. drain settles that load before the next pull,
        // whose 21st row needs a third page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        drain();
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() >= 21);
    }
}
