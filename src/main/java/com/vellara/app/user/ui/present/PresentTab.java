/*
 * Holds one tab's settings with no setters: its title, a type number, the text to show when the
 * list is empty, and a Bundle of extra data. The constructor throws through Kotlin's null checks
 * if the title, the empty text or the bundle is null.
 */
package com.vellara.app.user.ui.present;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class PresentTab {
    private Bundle dressData;
    private String emptyStr;
    private int type;
    private String title;

    public PresentTab(String title, int type, String emptyStr, Bundle dressData) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(emptyStr, "emptyStr");
        Intrinsics.checkParameterIsNotNull(dressData, "dressData");
        this.title = title;
        this.type = type;
        this.emptyStr = emptyStr;
        this.dressData = dressData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final String getEmptyStr() {
        return this.emptyStr;
    }

    public final Bundle getDressData() {
        return this.dressData;
    }
}
