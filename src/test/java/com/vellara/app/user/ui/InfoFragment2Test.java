package com.vellara.app.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall's "person" tab: the fragment its route names (/user/ui/InfoFragment, as HallActivity
 * builds it) shows the logged-in user's nickname and id, and the gold balance the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFragment2Test extends UserPagesTest {

    @Test
    public void meTabShowsTheLoggedInUser() {
        long id = loginAs("13800138501");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(host);
        assertTrue(page instanceof InfoFragment2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "person").commitNow();
        String name = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        waitUntil(() -> name.contentEquals(((TextView) page.requireView().findViewById(R.id.textView)).getText()));
        drain();
        assertEquals(name, ((TextView) page.requireView().findViewById(R.id.tv_bar_name)).getText().toString());
        waitUntil(() -> "1,000".contentEquals(((TextView) page.requireView().findViewById(R.id.textView_remain)).getText()));
    }
}
