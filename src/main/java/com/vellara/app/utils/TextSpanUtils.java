/*
 * Helpers that build styled text: one colors a whole string, and one joins several char sequences
 * into one editable sequence that keeps each part's spans.
 */
package com.vellara.app.utils;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalvenix.core.crash.CrashProxy;

// 文字相关的一些处理
public final class TextSpanUtils {
    public static final Companion Companion = new Companion();
    private static final TextSpanUtils instance = new TextSpanUtils();
    private final String className;

    public TextSpanUtils() {
        className = getClass().getSimpleName();
    }

    public final SpannableString colorize(String string, int color) {
        SpannableString spannable = new SpannableString(string);
        try {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // The color span covers the entire text; if setting it fails, the error is reported
            // and the uncolored string is still returned.
            spannable.setSpan(colorSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }

        return spannable;
    }

    public final CharSequence concat(CharSequence... charSequences) {
        // The first sequence seeds the Editable, and an empty argument list gives an empty one.
        // Later parts are appended in order, so concat(a, b, c) yields a then b then c with their
        // spans.
        Editable editable = Editable.Factory.getInstance().newEditable(charSequences.length != 0 ? charSequences[0] : "");
        for (int x = 1; x < charSequences.length; x++) {
            editable.append(charSequences[x]);
        }
        return editable;
    }

    public static final class Companion {
        private Companion() {}
    }
}
