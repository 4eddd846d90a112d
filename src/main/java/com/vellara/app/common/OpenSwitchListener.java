/*
 * Handles a tap on the calendar switch. It marks the switch on, then asks CalendarUtils to request
 * calendar permission from the activity at the top of the app's activity stack.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;

import com.vellara.app.utils.CalendarUtils;
import com.vellara.app.widgets.view.SwitchButton;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

final class OpenSwitchListener implements View.OnClickListener {
    OpenSwitchListener(SwitchButton switchButton) {
        super();
        this.switchButton = switchButton;
    }

    @Override
    public final void onClick(View view) {
        SwitchButton button = this.switchButton;
        if (button != null) {
            button.setChecked(true);
        }

        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        ActivityStack stack = BaseApp.gStack;
        // Throws if the app's activity stack is not set; by then the switch has already been
        // turned on.
        Intrinsics.checkExpressionValueIsNotNull(stack, "BaseApp.gStack");
        calendarUtils.requestCalendarPermission((Context) stack.getTopActivity());
    }

    final SwitchButton switchButton;
}
