/*
 * Checks that TailTextView animates an SVGA tail set after the line is on screen. The line is
 * shown and the main looper idled, then a video entity is decoded through the parser's callback
 * and the looper idled again so the callback runs. After the drawable is set and 200 ms of looper
 * time pass, its frame must have left 0.
 */
package com.vellara.app.room;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A chat line's tail text: its animated tail comes after the line is shown (the tail's load
 * finishes later), and it then steps through its frames.
 */
@RunWith(RobolectricTestRunner.class)
public class TailTextViewTest {

    @Test
    public void aTailSetOnAShownLineStepsThroughItsFrames() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TailTextView line = new TailTextView(screen);
        screen.setContentView(line);
        // Idling here attaches and lays out the line before any tail exists, as for a line already
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        SVGAVideoEntity[] video = new SVGAVideoEntity[1];
        new SVGAParser(screen).decodeFromInputStream(new ByteArrayInputStream(new byte[0]), "tail", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                video[0] = videoItem;
            }

            @Override
            public void onError() {
            }
        });
        // The parser's completion runs on the main looper, so idling lets it store the entity; if
        // onError ran instead, the next check fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(video[0]);
        SVGADrawable tail = new SVGADrawable(video[0]);
        try {
            line.setSVGADrawable(tail);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertNotEquals(0, tail.getCurrentFrame());
        } finally {
            // Runs even when the frame check fails, detaching the line from the screen; the idle
            // then runs what that detach posts.
            screen.setContentView(new View(screen));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
