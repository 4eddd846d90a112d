/*
 * Walks a voice identification from recording to saved card in one test, with route handling
 * pointed at the running application and restored in finally. The main looper's clock is advanced
 * by hand to time the recordings. The test writes the recording file itself before the upload.
 * Each page the flow starts is built from its started intent by next, which drops intents naming
 * other activities.
 */
package com.vellara.app.user.ui.mewo.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.utils.VoiceRecorder;
import com.dalvenix.core.service.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Voice identification: the text to read comes from the server; a recording under five seconds is
 * dropped; a longer one is uploaded and appraised by the server, whose push opens the result page
 * with the voice's colours; the user sets its card on the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundIdentificationTest extends UserPagesTest {

    @Test
    public void aRecordingIsAppraisedAndItsCardSetOnTheProfile() throws Exception {
        loginAs("13700137951");
        RouteContext.useRunningApplication();
        try {
            // The permission is granted before the page is built, so recording can start when the
            // button is clicked.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            SoundIdentificationActivity record = Robolectric.buildActivity(SoundIdentificationActivity.class).setup().visible().get();
            TextView article = record.findViewById(R.id.tv_content);
            // The text to read arrives from the server after the page is created, so recording
            // waits for it.
            waitUntil(() -> article.getText().length() > 0);

            View button = record.findViewById(R.id.iv_record);
            button.performClick();
            // idleFor moves the main looper's clock forward three seconds and runs the callbacks
            // that fall due. The next click therefore ends a recording of about three seconds,
            // below the five-second minimum.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            button.performClick();
            assertEquals("录音时间太短哦~", toastText());
            assertEquals(View.GONE, record.findViewById(R.id.iv_ok).getVisibility());

            button.performClick();
            // Six seconds passes the minimum, so this recording is kept and the confirm button
            // becomes visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            button.performClick();
            assertEquals(View.VISIBLE, record.findViewById(R.id.iv_ok).getVisibility());
            // What the microphone recorded (the shadow recorder writes no file).
            Files.write(Paths.get(new VoiceRecorder().getFilePath()), "a voice".getBytes());
            // The file is written before this click, so the upload finds content at the path
            // VoiceRecorder reports.
            record.findViewById(R.id.iv_ok).performClick();

            // The upload is appraised by the server; its push opens the result page.
            Activity waiting = next(SoundIdentificationWaitingActivity.class);
            // The result page is looked for only after the waiting page, because next drops
            // earlier intents that name other activities.
            SoundIdentificationResultActivity result = next(SoundIdentificationResultActivity.class);
            assertTrue(waiting.isFinishing());
            TextView voice = result.findViewById(R.id.tvSoundVoice);
            waitUntil(() -> voice.getText().length() > 0);
            // The summary must begin with the phrase built around the voice label shown above it.
            assertTrue(((TextView) result.findViewById(R.id.tvMainContent)).getText().toString()
                    .startsWith("你的声音以" + voice.getText() + "为主"));
            assertEquals(2, ((ListView) result.findViewById(R.id.layoutList)).getAdapter().getCount());

            result.findViewById(R.id.btnSave).performClick();
            waitUntil(() -> "更新声鉴卡信息成功~".equals(toastText()));
            // The saved card must be a server path under the voice card upload folder, not the
            // local recording path.
            assertTrue(ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager()
                    .getSoundCard().startsWith("/upload/voicecard/"));
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * Started intents are consumed until one targets type. That activity is then built from the
     * same intent, set up and made visible.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0]).setup().visible().get();
    }
}
