// Stand-in for SVGAPlayer's SVGAVideoEntity. No SVGA decoder exists here, so none is ever made.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int frames;

    private SVGAVideoEntity(SVGARect videoSize, int frames) {
        this.videoSize = videoSize;
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
