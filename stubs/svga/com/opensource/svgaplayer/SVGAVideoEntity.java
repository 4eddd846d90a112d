// Stand-in for SVGAPlayer's SVGAVideoEntity: with no SVGA decoder here, every parse gives the
// placeholder, a full-screen animation of 40 frames at 20 frames a second.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int frames;
    private final int fps;

    private SVGAVideoEntity(SVGARect videoSize, int frames, int fps) {
        this.videoSize = videoSize;
        this.frames = frames;
        this.fps = fps;
    }

    static SVGAVideoEntity placeholder() {
        return new SVGAVideoEntity(new SVGARect(0, 0, 750, 1334), 40, 20);
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
