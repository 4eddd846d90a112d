/*
 * An InputFilter that caps text by the weight TextLengthUtil.getCharLength assigns, not by
 * character count. It trims blanks from both ends of the current text, adds back the weight of the
 * range being replaced, and then either accepts the whole insertion (null) or rejects it (""). It
 * never keeps part of an insertion.
 */
package com.vellara.app.widgets;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.vellara.app.common.color.TextLengthUtil;
import com.dalvenix.core.log.LogUtil;

public final class MaxLengthFilter implements InputFilter {

    private final int maxWidth;
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        LogUtil.logFormat("NameActivity", "%s, %d, %d, %s, %d, %d", new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)});
        // An empty source is a deletion, which is always accepted unchanged.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        String destText = dest.toString();
        CharSequence destChars = destText;
        int last = destChars.length() - 1;
        int first = 0;
        boolean firstFound = false;
        // Strip characters <= ' ' from both ends of the current text
        while (first <= last) {
            // Until a non-blank character is found the loop advances first; after that it only
            // moves last back.
            boolean blank = destChars.charAt(firstFound ? last : first) <= ' ';
            if (!firstFound) {
                if (!blank) {
                    firstFound = true;
                } else {
                    first++;
                }
            } else if (blank) {
                last--;
            } else {
                break;
            }
        }
        String trimmed = destChars.subSequence(first, last + 1).toString();
        String replaced = dest.subSequence(dstart, dend).toString();
        // Example with assumed weights: maxWidth 10, trimmed text 8, replaced range 0 gives room
        // 2; an insertion weighing 2 is accepted, one weighing 3 is rejected.
        float f = ((float) this.maxWidth) - (TextLengthUtil.getCharLength(trimmed) - TextLengthUtil.getCharLength(replaced));
        return f <= 0.0f ? "" : f >= TextLengthUtil.getCharLength(source.subSequence(start, end).toString()) ? null : "";
    }

    public MaxLengthFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
