package com.vellara.app.user.ui.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The voice sign recording page: the text to read comes from the server; a recording of five
 * seconds or less is refused and recording starts over, a longer one is offered for confirming;
 * confirmed, it is uploaded and set on the server as the user's voice sign.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSignRecordActivityTest extends UserPagesTest {

    @Test
    public void wordsFromTheServerAndATooShortRecordingRefused() throws java.io.IOException {
        loginAs("13700137601");
        VoiceSignRecordActivity page = Robolectric.buildActivity(VoiceSignRecordActivity.class).setup().visible().get();
        TextView words = page.findViewById(R.id.tvWordsContent);
        waitUntil(() -> words.getText().length() > 0);

        page.findViewById(R.id.recordStartBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.findViewById(R.id.recordStopBtn).performClick();
        assertEquals("录制时间太短，请录制5秒以上", toastText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recordStartBtn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.confirmRecordBtn).getVisibility());

        page.findViewById(R.id.recordStartBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        page.findViewById(R.id.recordStopBtn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.confirmRecordBtn).getVisibility());

        // What the microphone recorded (the shadow recorder writes no file): sent and kept as the user's sign.
        java.nio.file.Files.write(java.nio.file.Paths.get(new com.vellara.app.utils.VoiceRecorder().getFilePath()), new byte[64]);
        page.findViewById(R.id.confirmRecordBtn).performClick();
        waitUntil(() -> "提交成功，等待审核".equals(toastText()));
        assertTrue(page.isFinishing());
    }
}
