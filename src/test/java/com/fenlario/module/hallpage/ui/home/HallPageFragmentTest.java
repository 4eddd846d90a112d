package com.fenlario.module.hallpage.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall page framework as the hall's main page uses it: the server's 娱乐 tab, whose entry
 * carries second-level navs, is a multiple tab, each sub nav's page with the server's card for it;
 * once the hall's guide is placed, the second-level page's guide points at that tab's title.
 */
@RunWith(RobolectricTestRunner.class)
public class HallPageFragmentTest extends UserPagesTest {

    @Test
    public void multipleTabShowsItsSubNavsCardsAndTheGuideToIt() {
        loginAs("13800139001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HallMainFragment.newInstance(0, 0), "ent").commitNow();
        View page = host.getWindow().getDecorView();
        waitUntil(() -> findText(page, "更多好玩的在这里") != null);
        int[] title = new int[2];
        findText(page, "娱乐").getLocationInWindow(title);
        assertEquals(title[1], (int) ((View) findText(page, "更多好玩的在这里").getParent()).getTranslationY());
        tapText(page, "娱乐");
        waitUntil(() -> findText(page, "在房间") != null && findText(page, "房间") != null);
        waitUntil(() -> findText(page, "房间里的人") != null && findText(page, "娱乐房间") != null);
    }
}
