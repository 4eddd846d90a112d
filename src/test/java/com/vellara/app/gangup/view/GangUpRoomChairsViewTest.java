/*
 * Builds a chairs view inside a Robolectric-started activity, calls setupGrid with an empty chair
 * list and 0, and checks that the RecyclerView still holds the adapter it had before the call and
 * that this adapter has stable ids.
 */
package com.vellara.app.gangup.view;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chair list set up again keeps its adapter, attached, with its stable ids. */
@RunWith(RobolectricTestRunner.class)
public class GangUpRoomChairsViewTest {

    @Test
    public void settingUpTheGridAgainKeepsTheAttachedAdapter() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GangUpRoomChairsView chairs = new GangUpRoomChairsView(screen);
        RecyclerView list = chairs.findViewById(com.vellara.app.gangup.R.id.rvGangupChairs);
        // The adapter is captured before setupGrid so that assertSame can tell a reused adapter
        // from one the call replaced.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The list holds no chairs, so only the adapter is checked here, not any bound items.
        chairs.setupGrid(new ArrayList<>(), 0);
        assertSame(adapter, list.getAdapter());
        assertTrue(adapter.hasStableIds());
    }
}
