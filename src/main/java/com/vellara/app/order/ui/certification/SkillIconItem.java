/*
 * Pair of an image URL and a label text for one SkillIconAdapter row; both must be non-null at
 * construction and have no setters.
 */
package com.vellara.app.order.ui.certification;

import kotlin.jvm.internal.Intrinsics;

public final class SkillIconItem {
    private String text;
    private String url;

    public SkillIconItem(String url, String text) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.url = url;
        this.text = text;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getText() {
        return this.text;
    }
}
