/*
 * Both tests create a second account, log in as another one and block the second with
 * operateFriendType type 3, then read the blacklist page's ListView. The first test enters through
 * the settings row and removes the single row with its tvCancel button. It then checks that both
 * this page and a freshly built one show tvEmpty, so the removal reached the server and not only
 * the adapter. The second test opens the page while the list is empty, blocks afterwards and
 * triggers the SmartRefreshLayout's autoRefresh. It checks that a refresh bringing a row hides
 * tvEmpty.
 */
package com.vellara.app.user.ui.setting.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.setting.SetActivity;
import com.vellara.service.protocol.suspends.FriendSuspend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The blacklist: the settings' row lists the users blocked, and 移除 takes one off the
 * server's list.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonBlackListActivityTest extends UserPagesTest {

    @Test
    public void blockedUserIsListedAndRemoved() {
        // Only the account id of this phone login is kept; the loginAs that follows picks the
        // account that does the blocking.
        long blocked = phoneLogin("13700137561").accountId;
        loginAs("13700137562");
        // Type 3 is the operation both tests perform before they expect a blacklist row; await
        // hands the call its callback c.
        await(c -> FriendSuspend.INSTANCE.operateFriendType(blocked, 3, null, c));

        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The login's own page (the hall) is not what this test follows.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        settings.findViewById(R.id.user_black_list_rl).performClick();
        drain();
        // The row's intent is read from the settings activity's shadow, now that the application's
        // queue was emptied above.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PersonBlackListActivity.class.getName(), next.getComponent().getClassName());

        // The page is built from the very intent the settings row started.
        PersonBlackListActivity page = Robolectric.buildActivity(PersonBlackListActivity.class, next).setup().get();
        ListView list = page.findViewById(R.id.lv_black_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView with a null convertView inflates a fresh row bound to position 0, and its
        // buttons act on that adapter item.
        View row = list.getAdapter().getView(0, null, list);
        // A non-empty name shows that the blocked user's profile was filled in.
        assertFalse(((TextView) row.findViewById(R.id.tvName)).getText().toString().isEmpty());

        row.findViewById(R.id.tvCancel).performClick();
        waitUntil(() -> page.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        // The server's list is empty now: the page opened again says so.
        PersonBlackListActivity again = Robolectric.buildActivity(PersonBlackListActivity.class, next).setup().get();
        // The new instance shares no adapter state with the first, so its empty hint can only come
        // from the server's reply.
        waitUntil(() -> again.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefreshThatBringsRowsHidesTheEmptyHint() {
        long blocked = phoneLogin("13700137563").accountId;
        loginAs("13700137564");
        PersonBlackListActivity page = Robolectric.buildActivity(PersonBlackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonBlackListActivity.class)).setup().get();
        // Waiting for the empty hint first makes sure the first load is over, so a row can only
        // come from the refresh.
        waitUntil(() -> page.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        await(c -> FriendSuspend.INSTANCE.operateFriendType(blocked, 3, null, c));
        ((SmartRefreshLayout) page.findViewById(R.id.layoutRefresh)).autoRefresh();
        ListView list = page.findViewById(R.id.lv_black_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The hint must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, page.findViewById(R.id.tvEmpty).getVisibility());
    }
}
