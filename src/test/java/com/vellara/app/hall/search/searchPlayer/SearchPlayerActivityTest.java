/*
 * Drives the room owner's player search as a user would: through ARouter navigation with state 1,
 * the search field and the list's row views. Results are read back from the ListView adapter. Each
 * test first enters its own room under a new phone number and routes through the running
 * application for its whole length. The finally block restores the routing context whether the
 * test passes or fails.
 */
package com.vellara.app.hall.search.searchPlayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proto.CommonProtos;

/**
 * The room owner's player search (找ID, /hall/SearchPlayerActivity with state 1): a word lists the
 * server's players of that name, and a row's manager button names the player a manager of the
 * owner's room (设置成功).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPlayerActivityTest extends UserPagesTest {

    @Test
    public void aFoundPlayerIsNamedAManager() throws ReflectiveOperationException {
        enterOwnRoom("13910450001");
        // From here ARouter navigation resolves against the running application; without the
        // matching restore in finally, later tests would keep this routing.
        RouteContext.useRunningApplication();
        try {
            ARouter.getInstance().build("/hall/SearchPlayerActivity").withInt("state", 1).navigation();
            // The page is built from the intent that started(...) gives for the navigation just
            // made. It therefore carries the state extra of 1, which a bare intent would lack.
            SearchPlayerActivity page = Robolectric.buildActivity(SearchPlayerActivity.class, started(SearchPlayerActivity.class)).setup().get();
            assertEquals("找ID", ((android.widget.TextView) page.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
            EditText search = page.findViewById(R.id.edt_search_text);
            search.setText("派单房主持");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView list = page.findViewById(R.id.lv_playerlist);
            // The search answers asynchronously, and the adapter can still be null before the
            // first result, so both conditions are checked.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            CommonProtos.SearchPlayerItem player = (CommonProtos.SearchPlayerItem) list.getAdapter().getItem(0);
            assertEquals("派单房主持", player.name);

            // A null convert view makes the adapter build a fresh row, which is then clicked
            // without the list laying it out.
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_add_manager).getVisibility());
            row.findViewById(R.id.tv_add_manager).performClick();
            // Success shows only as a toast, so the test waits for that text rather than for any
            // change in the list.
            waitUntil(() -> "设置成功".equals(toastText()));
        } finally {
            RouteContext.restore();
        }
    }

    /** The keyboard's search and then the 搜索 button, one word: its player is listed once. */
    @Test
    public void aWordSearchedTwiceListsItsPlayerOnce() throws ReflectiveOperationException {
        enterOwnRoom("13910450011");
        RouteContext.useRunningApplication();
        try {
            ARouter.getInstance().build("/hall/SearchPlayerActivity").withInt("state", 1).navigation();
            SearchPlayerActivity page = Robolectric.buildActivity(SearchPlayerActivity.class, started(SearchPlayerActivity.class)).setup().get();
            EditText search = page.findViewById(R.id.edt_search_text);
            search.setText("派单房主持");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The same word is searched a second time right after the keyboard search, before
            // either answer has come back.
            page.findViewById(R.id.tv_search_cancel).performClick();
            ListView list = page.findViewById(R.id.lv_playerlist);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            // Lets any later answer land as well, so a duplicate row would already be counted when
            // the size is asserted.
            drain();
            assertEquals(1, list.getAdapter().getCount());
        } finally {
            RouteContext.restore();
        }
    }
}
