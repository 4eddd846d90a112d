/*
 * Text helpers: a null-or-empty check, a test for mp4 links, and a truncation that refits a
 * TextView's text after layout so that its last allowed line ends with an ellipsis and a coloured
 * expand label.
 */
package com.lansabex.utils;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for a link to an .mp4 file, query string aside. */
    public static boolean isMp4Link(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Cutting at the first '?' ignores the query, e.g. "v/a.MP4?t=1" gives "v/a.MP4", which
        // matches once lower-cased.
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.toLowerCase().endsWith(".mp4");
    }

    /**
     * Shows text in at most maxLines lines; when it needs more, the last line ends in
     * "…" + expandText in colorRes.
     */
    public static void toggleEllipsize(final Context context, final TextView textView, final int maxLines,
                                       final String text, final String expandText, final int colorRes) {
        textView.setText(text);
        // Posting waits until the view has been laid out, because getLayout is null before then
        // and the line breaks are not yet known.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || layout.getLineCount() <= maxLines || text == null) {
                    return;
                }
                String tail = "…" + expandText;
                int end = layout.getLineEnd(maxLines - 1);
                // This is the room left on the last kept line once the tail is drawn, clamped to
                // zero below when the tail is wider than the line. For example, a 300px line and a
                // 60px tail leave 240px, and if 15 characters from the line start fit in that, fit
                // is start + 15.
                float width = layout.getWidth() - textView.getPaint().measureText(tail);
                int start = layout.getLineStart(maxLines - 1);
                int fit = start + textView.getPaint().breakText(text, start, end, true, Math.max(0, width), null);
                SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, fit).trim());
                builder.append("…");
                int colorStart = builder.length();
                builder.append(expandText);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), colorStart,
                        builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            }
        });
    }
}
