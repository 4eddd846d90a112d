/*
 * Drives a ShareController on a bare FragmentActivity for a logged-in account, opening the
 * parameter sheet first and then the default sheet. Each sheet is read back with
 * ShadowDialog.getLatestDialog, so every check depends on which dialog opened last. Between steps,
 * drain runs the main looper for about a second so that each dialog or toast is shown before it is
 * read.
 */
package com.vellara.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.share.ShareParam;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sharing: the controller's share sheet sends a button's share to its platform (the
 * WeChat stand-in answers that it is not there, and the page says so), and the room's sheet opens
 * the in-app friends list from its friends entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareControllerTest extends UserPagesTest {

    @Test
    public void aSheetSharesToAPlatformOrOpensTheFriendsList() {
        loginAs("13900000271");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareController controller = new ShareController(activity);
        ShareParam param = new ShareParam();
        param.setTitle("周末歌会");
        param.setText("一起来唱歌");
        param.setSiteUrl("http://127.0.0.1/share");
        controller.showParamShareSheet(param);
        drain();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // tapText climbs from the matching text view to its nearest parent with a click listener,
        // so the label itself need not be clickable.
        tapText(sheet.getWindow().getDecorView(), "微信好友");
        drain();
        assertEquals("未安装微信", toastText());

        controller.showDefaultShareSheet();
        drain();
        Dialog roomSheet = ShadowDialog.getLatestDialog();
        tapText(roomSheet.getWindow().getDecorView(), "分享给好友");
        drain();
        // After the friends entry is tapped, the room sheet has closed and a new dialog is the
        // latest one; the friends list is looked for in that dialog's window.
        assertFalse(roomSheet.isShowing());
        assertNotNull("the friends list is shown", friendList(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /**
     * Searches depth first, starting with the root itself, for the first FriendListView, and
     * returns null when the tree has none.
     */
    private static FriendListView friendList(View view) {
        if (view instanceof FriendListView) return (FriendListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                FriendListView found = friendList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
