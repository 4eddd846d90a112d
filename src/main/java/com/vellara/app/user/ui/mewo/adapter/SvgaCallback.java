/*
 * Receives the result of parsing an SVGA file and plays it on the view it was built with: it
 * attaches the decoded video first, then starts the animation. Parse errors are ignored, which
 * leaves the view empty.
 */
package com.vellara.app.user.ui.mewo.adapter;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaCallback implements SVGAParser.ParseCompletion {

    final SVGAImageView svgaImageView;

    SvgaCallback(SVGAImageView svgaImageView) {
        this.svgaImageView = svgaImageView;
    }

    public void onComplete(SVGAVideoEntity videoItem) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            svgaImageView.setVideoItem(videoItem);
        }
        SVGAImageView svgaImageView2 = this.svgaImageView;
        if (svgaImageView2 != null) {
            svgaImageView2.startAnimation();
        }
    }

    public void onError() {
    }

}
