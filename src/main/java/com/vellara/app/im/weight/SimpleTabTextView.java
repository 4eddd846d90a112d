/*
 * A TabTextView that adds nothing beyond its context constructor.
 */
package com.vellara.app.im.weight;

import android.content.Context;

public final class SimpleTabTextView extends TabTextView {
    public SimpleTabTextView(Context context) {
        super(context);
    }
}
