/*
 * Registers the test instance on CoreEventBus and counts the accompaniment-end, room-leave and
 * reconnect events that arrive while a ZegoManager is driven. The first test writes a synthetic
 * MP3 to the cache directory, starts it as the accompaniment and advances the main looper's clock
 * to check the reported play time and a single end event. The second test checks that leaving the
 * channel posts one leave and no reconnect.
 */
package com.fenlario.lib.liveimpl.zego.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvenix.core.CoreEventBus;
import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveimpl.LiveSession;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The room's accompaniment on the Zego engine tells the music player its time and its end. */
@RunWith(RobolectricTestRunner.class)
public class ZegoManagerTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test's counters start at
     * zero.
     */
    private int ended;
    private int left;
    private int reconnected;

    @Subscribe
    public void onEnd(LiveModels.AudioMixingFinished event) {
        ended++;
    }

    @Subscribe
    public void onLeave(LiveModels.RoomEventLeave event) {
        left++;
    }

    @Subscribe
    public void onReconnect(LiveModels.RoomEventReconnect event) {
        reconnected++;
    }

    @Test
    public void anAccompanimentReportsItsTimeAndItsEnd() throws Exception {
        // three seconds of silent MP3, as the server's songs: 115 frames (128 kbit/s, 44.1 kHz) of 417 bytes
        byte[] mp3 = new byte[115 * 417];
        // Only the first three bytes of each 417-byte frame are set; the rest of each frame stays
        // zero.
        for (int frame = 0; frame < mp3.length; frame += 417) {
            mp3[frame] = (byte) 0xFF;
            mp3[frame + 1] = (byte) 0xFB;
            mp3[frame + 2] = (byte) 0x90;
        }
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        Files.write(song.toPath(), mp3);
        CoreEventBus.register(this);
        ZegoManager zego = new ZegoManager(new LiveSession());
        zego.init(100001);

        zego.startAccompany(song.getPath(), false, false, 1);
        // idleFor advances the main looper's clock, so after one second of looper time the played
        // time is expected to read exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, zego.getAccompanyFileCurrentPlayedTimeByMs());
        assertEquals(0, ended);
        // Another 2.1 s brings the total to 3.1 s, past the three-second song, so exactly one end
        // event is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, ended);
    }

    @Test
    public void leavingTheChannelPostsALeave() {
        CoreEventBus.register(this);
        ZegoManager zego = new ZegoManager(new LiveSession());
        zego.init(100001);

        zego.leaveChannel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, left);
        assertEquals(0, reconnected);
    }
}
