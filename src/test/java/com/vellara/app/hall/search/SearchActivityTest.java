package com.vellara.app.hall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.flowlayout.TagFlowLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall search (/hall/SearchActivity): a word typed and sent finds the user of that name on
 * the server stand-in; the page opened again offers the word among the hot words and in the
 * history, and a tap on it searches again.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchActivityTest extends UserPagesTest {

    @Test
    public void typedWordFindsThePlayerAndComesBackAsHotWordAndHistory() {
        long me = loginAs("13800138301");
        String word = "user" + me;
        SearchActivity2 page = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        drain();
        EditText field = page.findViewById(R.id.etSearch);
        field.setText(word);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        drain();
        assertFound(page, word);

        SearchActivity2 again = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        drain();
        TagFlowLayout hot = again.findViewById(R.id.flHotWord);
        TagFlowLayout history = again.findViewById(R.id.flHisSearch);
        assertEquals(word, ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals(word, ((TextView) history.getChildAt(0)).getText().toString());
        hot.getChildAt(0).performClick();
        drain();
        assertFound(again, word);
    }

    /**
     * The soft keyboard's search key (an editor action with no key event) searches too. It runs
     * after the test above, whose hot word and history would otherwise hold this test's word.
     */
    @Test
    public void wordSentByTheKeyboardsSearchKeyFindsThePlayer() {
        long me = loginAs("13800138302");
        String word = "user" + me;
        SearchActivity2 page = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        drain();
        EditText field = page.findViewById(R.id.etSearch);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        drain();
        assertFound(page, word);
    }

    private static void assertFound(SearchActivity2 page, String name) {
        assertEquals(View.VISIBLE, page.findViewById(R.id.clResult).getVisibility());
        RecyclerView players = page.findViewById(R.id.rvPlayer);
        players.measure(0, 0);
        players.layout(0, 0, 1000, 1000);
        assertTrue(players.getAdapter().getItemCount() > 0);
        TextView first = players.getChildAt(0).findViewById(R.id.tvName);
        assertEquals(name, first.getText().toString());
    }
}
