package com.vellara.app.im.ui.visit;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.im.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44, visitors: a zone's ask for its owner's visitor count counts as a visit, and the owner's
 * visit record page (访客记录, from 我的 or the message tab) lists the visitor with how often.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordActivityTest extends UserPagesTest {
    @Test
    public void aVisitShowsInTheOwnersVisitRecord() {
        long owner = phoneLogin("13900004402").accountId;
        long visitor = loginAs("13900004401");
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getProfileManager().getVisitorNum(owner);
        waitUntil(() -> server.visitors(owner).contains(visitor));

        loginAs("13900004402");
        VisitRecordActivity page = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.im_visit_record_rv);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("user" + visitor, ((TextView) list.getChildAt(0).findViewById(R.id.im_visit_name_tv)).getText().toString());
        assertEquals("访问1次", ((TextView) list.getChildAt(0).findViewById(R.id.im_visit_count_tv)).getText().toString());
    }
}
