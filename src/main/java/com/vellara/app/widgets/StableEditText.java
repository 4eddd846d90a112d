/*
 * An EditText whose touch handling does not throw: any Exception from the standard touch
 * processing is caught and reported to CoreEventBus.logError together with the current text and
 * selection bounds. The event is then reported as not consumed.
 */
package com.vellara.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dalvenix.core.CoreEventBus;

public final class StableEditText extends EditText {

    public StableEditText(Context context) {
        this(context, null);
    }

    public StableEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StableEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            CoreEventBus.logError("StableEditText", new Object[]{"text=" + getText() + ", start=" + getSelectionStart() + ", end=" + getSelectionEnd()});
            // Returning false tells the caller that this view did not consume the event.
            return false;
        }
    }
}
