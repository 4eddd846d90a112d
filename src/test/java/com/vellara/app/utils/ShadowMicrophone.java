package com.vellara.app.utils;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's microphone (robolectric.properties names this shadow): Robolectric's recorder keeps
 * its settings and states but writes nothing, so a stopped recording leaves its output file as a
 * phone would, an ADTS stream of silent AAC frames (mono, 44.1 kHz) as long as it was recorded.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x01, 0x7F, (byte) 0xFC,
            0x01, 0x18, 0x20, 0x07};
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // 1024 samples a frame at 44.1 kHz.
        long frames = (System.currentTimeMillis() - started) * 44100 / 1024 / 1000;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < frames; i++) out.write(SILENT_FRAME);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
