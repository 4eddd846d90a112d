/*
 * Sets the stubserver.phoneAccounts system property so that two accounts are bound to one phone.
 * The test logs in by SMS and then calls createNewTokenAndLogin for the first account. The change
 * page's RecyclerView must list both accounts. Tapping row 0, the current account, only shows a
 * toast, while tapping row 1 switches the session's master profile to the next account id. The
 * test relies on the second account's id being one above the first.
 */
package com.vellara.app.user.ui.setting.changeaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.uauth.GetLoginWithPhoneSmsResponse;

/**
 * The change-account page lists the accounts bound to the user's phone; the current one
 * is refused, another one tapped becomes the account logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountActivityTest extends UserPagesTest {

    @Test
    public void anotherAccountOfThePhoneIsSwitchedTo() {
        String phone = "13800138021";
        // The value has the form phone:count, here asking for two accounts on this phone.
        System.setProperty("stubserver.phoneAccounts", phone + ":2");
        GetLoginWithPhoneSmsResponse login = phoneLogin(phone);
        IUserService users = ServiceLocator.get(IUserService.class);
        // As the account picker logs in as the phone's first account.
        users.getLoginManager().createNewTokenAndLogin(phone, login.accountId, login.key, "", true);
        // The login counts as finished once the session's profile carries the first account's id.
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() == login.accountId);
        drain();

        ChangeAccountActivity page = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // An AT_MOST height lets the list wrap its two rows inside 1280 pixels while still
        // creating their view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toast is checked right after the click with no wait, so refusing the current account
        // needs no server call.
        assertEquals("已经是当前账号了", toastText());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second account's id is the first's plus one, so for example 5000 becomes 5001.
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() == login.accountId + 1);
        waitUntil(() -> "切换账号成功".equals(toastText()));
        // Runs whatever main-thread work the switch left queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
