package com.vellara.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Splits the 69 spans of a row into 21 + 21 + 27, the third item being the widest.
 */
public final class Banner3pSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	Banner3pSpanSizeLookup() {
	}

	@Override
	public int getSpanSize(int position) {
		// Every third position (2, 5, 8, …) gets 27 spans, and all the others get 21.
		return (position + 1) % 3 == 0 ? 27 : 21;
	}

}
