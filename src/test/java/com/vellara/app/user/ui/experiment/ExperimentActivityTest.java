package com.vellara.app.user.ui.experiment;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The experiment page (a debug tool): the row's swipe menu and the clipboard read answer. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentActivityTest extends UserPagesTest {

    @Test
    public void rowMenuAndClipboardAnswer() {
        ExperimentActivity page = Robolectric.buildActivity(ExperimentActivity.class).setup().visible().get();
        page.findViewById(R.id.topBtn).performClick();
        assertEquals("置顶", toastText());
        page.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("code", "AB12"));
        page.findViewById(R.id.startAPP3).performClick();
        assertEquals("剪切板获取:AB12", toastText());
    }
}
