/*
 * Base activity whose getResources hands the framework Resources to MyQigSaw.handleResources
 * before returning them.
 */
package com.talrelin.miya.lib.qigsaw.activity;

import android.content.res.Resources;

import com.talrelin.miya.lib.qigsaw.MyQigSaw;
import com.dalvenix.core.ui.baseview.SupportActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplitSupportActivity extends SupportActivity {

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        MyQigSaw.INSTANCE.handleResources(resources);
        // The null check runs after handleResources has already received the value.
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources;
    }

}
