/*
 * Checks that a room the logged-in user collects shows up on the collection page. The test
 * collects a room through the room service, then polls the collection request until the server
 * lists exactly one room. Only then does it open the page as type 1 and wait for a visible text
 * equal to the room's name. The find helper walks the view tree depth-first to locate that text.
 */
package com.vellara.app.hall.hall.submore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.hall.hall.submore.specific.SpecificMoreActivity;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.PHomeSuspend;
import com.vellara.service.protocol.suspends.ResultBean;

import homepb.nano.phome.MyCollectionRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user's collection page (/hall/SpecificMoreActivity, type 1, as 我的's 我的收藏 opens it): a room
 * the user collected is listed from the server, by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecificMoreActivityTest extends UserPagesTest {

    private static final long DISPATCH_ROOM = 90002;

    @Test
    public void aCollectedRoomIsListedOnTheCollectionPage() {
        loginAs("13800138421");
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().collectRoom(DISPATCH_ROOM, 1);
        // Polling before the page opens means its first load already sees the collected room;
        // otherwise the list could come up empty.
        waitUntil(() -> {
            @SuppressWarnings("unchecked")
            ResultBean<MyCollectionRes> result = (ResultBean<MyCollectionRes>) await(
                    c -> PHomeSuspend.INSTANCE.myCollection(0, 20, null, c));
            // One room exactly, since this fresh login has collected nothing else.
            return result.isSuccess() && result.getRes().rooms.length == 1;
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecificMoreActivity.class)
                .putExtra("specific_type", 1);
        SpecificMoreActivity page = Robolectric.buildActivity(SpecificMoreActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The list fills in asynchronously, so the test polls for the name instead of checking it
        // once.
        waitUntil(() -> find(root, "派单房") != null);
        assertEquals("我的收藏", ((TextView) page.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
    }

    private static View find(View view, String text) {
        // A hidden view's whole subtree is skipped, so text inside hidden views never counts as
        // found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
