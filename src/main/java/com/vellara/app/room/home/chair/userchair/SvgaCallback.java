package com.vellara.app.room.home.chair.userchair;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Sets the parsed video on the target view and then starts it. Parse errors are ignored.
 */
public final class SvgaCallback implements SVGAParser.ParseCompletion {
	final SVGAImageView view;

	public void onComplete(SVGAVideoEntity videoItem) {
		this.view.setVideoItem(videoItem);
		this.view.startAnimation();
	}

	public void onError() {
	}

	SvgaCallback(SVGAImageView view) {
		this.view = view;
	}
}
