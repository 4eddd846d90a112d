/*
 * A TextView whose non-empty text is passed through StringUtils.stripInvisibleChars before it is
 * shown.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dalvenix.core.util.StringUtils;

public final class FilterSpecialCharTextView extends AppCompatTextView {
    public FilterSpecialCharTextView(Context context) {
        this(context, null);
    }

    public FilterSpecialCharTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FilterSpecialCharTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Text set through the single-argument setText overload also arrives here, so it is filtered
     * too.
     */
    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Null and empty text skip the filter and reach the superclass unchanged.
        if (TextUtils.isEmpty(charSequence)) {
            super.setText(charSequence, bufferType);
        } else {
            super.setText(StringUtils.stripInvisibleChars(charSequence), bufferType);
        }
    }
}
