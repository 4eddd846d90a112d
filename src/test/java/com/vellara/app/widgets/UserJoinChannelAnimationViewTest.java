package com.vellara.app.widgets;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proto.ChairMessages;

/**
 * A user who enters without an entrance show is told by a line that slides in: the name, then
 * "进入了房间" (or "首次进入房间" the first time).
 */
@RunWith(RobolectricTestRunner.class)
public class UserJoinChannelAnimationViewTest extends UserPagesTest {

    @Test
    public void aJoinWithoutAShowSlidesItsLineIn() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserJoinChannelAnimationView view = new UserJoinChannelAnimationView(page);
        page.setContentView(view);
        ChairMessages.ChairNickInfo info = new ChairMessages.ChairNickInfo();
        info.nickName = "小明";
        info.isFirst = true;
        view.show2(info);
        waitUntil(() -> view.getTextView().getText().length() > 0);
        String line = view.getTextView().getText().toString();
        assertTrue(line, line.startsWith("小明 ") && line.endsWith("首次进入房间"));
    }

    /** A member without a name has no line to show; the next one's line still slides in. */
    @Test
    public void aJoinWithoutANameDoesNotHoldUpTheNext() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserJoinChannelAnimationView view = new UserJoinChannelAnimationView(page);
        page.setContentView(view);
        view.show2(new ChairMessages.ChairNickInfo());
        ChairMessages.ChairNickInfo info = new ChairMessages.ChairNickInfo();
        info.nickName = "小红";
        view.show2(info);
        waitUntil(() -> view.getTextView().getText().length() > 0);
        String line = view.getTextView().getText().toString();
        assertTrue(line, line.startsWith("小红 ") && line.endsWith("进入了房间"));
    }
}
