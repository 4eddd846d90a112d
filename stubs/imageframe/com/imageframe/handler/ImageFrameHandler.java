/*
 * Frames play on the main looper: start rewinds to the first frame and posts nextFrame, which
 * decodes one frame, hands it over and reposts itself every 1000/fps ms (33 ms at the default 30
 * fps); stop clears the queue, and an unlooped run ends by calling onPlayFinish.
 */
package com.imageframe.handler;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ImageFrame library's frame player (no registry serves it): plays drawable
 * frames one after another at the frame rate, handing each to the listener, once or in a loop.
 */
public class ImageFrameHandler {
    public interface OnImageLoadListener {
        void onImageLoad(BitmapDrawable drawable);

        void onPlayFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Resources resources;
    private final int[] frames;
    private final int fps;
    private final boolean loop;
    private OnImageLoadListener listener;
    private int index;
    private boolean playing;

    private ImageFrameHandler(Resources resources, int[] frames, int fps, boolean loop) {
        this.resources = resources;
        this.frames = frames;
        this.fps = fps > 0 ? fps : 1;
        this.loop = loop;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        this.listener = listener;
    }

    public void start() {
        playing = true;
        index = 0;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::nextFrame);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void nextFrame() {
        if (!playing || frames.length == 0) return;
        if (index >= frames.length) {
            if (!loop) {
                playing = false;
                if (listener != null) listener.onPlayFinish();
                return;
            }
            index = 0;
        }
        if (listener != null) {
            listener.onImageLoad(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, frames[index])));
        }
        index++;
        handler.postDelayed(this::nextFrame, 1000L / fps);
    }

    /** Builds a player over drawable resources. */
    public static class ResourceHandlerBuilder {
        private final Resources resources;
        private final int[] frames;
        private int fps = 30;
        private boolean loop;

        public ResourceHandlerBuilder(Resources resources, int[] frames) {
            this.resources = resources;
            this.frames = frames;
        }

        public ResourceHandlerBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public ResourceHandlerBuilder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public ImageFrameHandler build() {
            return new ImageFrameHandler(resources, frames, fps, loop);
        }
    }
}
