/*
 * Mutable holder of two strings, toast_text and checked_content, each null until its setter runs.
 * The no-arg constructor and the matching getters and setters keep the snake_case field names.
 */
package com.garradex.miya.community.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public final class ContentSensitiveCheckBean {
    private String toast_text;
    private String checked_content;

    public ContentSensitiveCheckBean() {
    }

    public final String getToast_text() {
        return this.toast_text;
    }

    public final void setToast_text(String toastText) {
        this.toast_text = toastText;
    }

    public final String getChecked_content() {
        return this.checked_content;
    }

    public final void setChecked_content(String checkedContent) {
        this.checked_content = checkedContent;
    }
}
