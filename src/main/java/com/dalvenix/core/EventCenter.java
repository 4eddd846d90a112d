package com.dalvenix.core;

/** Another name of the core event bus (EventBus, CoreEventBus). */
public class EventCenter extends EventBus {
    /** Shows the formatted message as a toast. */
    public static void showToast(String format, Object... args) {
        com.dalvenix.core.ui.ToastUtils.show3(args.length == 0 ? format : String.format(format, args));
    }
}
