package com.garradex.miya.community.ui.homepage;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.constant.CommunityConstant;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall's "community" tab: the fragment its route names shows the community hall page with the
 * server's community nav (the community home type's).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMainFragmentTest extends UserPagesTest {

    @Test
    public void communityTabShowsTheCommunityNav() {
        loginAs("13800138901");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        assertTrue(page instanceof CommunityMainFragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "community").commitNow();
        waitUntil(() -> texts(page.requireView()).contains("广场"));
        drain();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
