/*
 * Acts on the label chosen in the options dialog by comparing it with the same string resources
 * the dialog showed. It then starts the matching ImagePicker flow with an adapter that forwards
 * the path to the optional callback. A label matching neither option does nothing. Both adapters
 * answer a rejected permission by opening the app settings page.
 */
package com.vellara.app.utils.imagepicker;

import android.app.Activity;
import android.text.TextUtils;

import com.vellara.skin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OptionHandler extends Lambda implements Function1 {

    final Activity activity;
    final Function1 callback;

    @Override
    public Object invoke(Object o) {
        // The dialog delivers the label as Object; it is cast to String, and Unit is returned to
        // satisfy Function1.
        this.onOptionSelected((String) o);
        return Unit.INSTANCE;
    }

    public final void onOptionSelected(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (Intrinsics.areEqual((Object) it, (Object) activity.getString(R.string.option_albumn))) {
            ImagePicker.INSTANCE.pickFromGallery(activity, (ImagePickListener) (new ImagePickListenerAdapter() {
                // Gallery results reach the callback even when null, for example after a cancel.
                public void onImagePicked(String path) {
                    Function1 function = callback;
                    if (function != null) {
                        function.invoke(path);
                    }

                }

                public void onPermissionRejected(String permission) {
                    Intrinsics.checkParameterIsNotNull(permission, "permission");
                    ImagePicker.INSTANCE.openAppSettings(activity);
                }
            }));
        } else if (Intrinsics.areEqual((Object) it, (Object) activity.getString(R.string.option_take_photo))) {
            ImagePicker.INSTANCE.takePhoto(activity, (ImagePickListener) (new ImagePickListenerAdapter() {
                public void onImagePicked(String path) {
                    // Camera results are forwarded only when non-empty, so a cancelled capture
                    // does not reach the callback.
                    if (!TextUtils.isEmpty((CharSequence) path)) {
                        Function1 function = callback;
                        if (function != null) {
                            function.invoke(path);
                        }

                    }

                }

                public void onPermissionRejected(String permission) {
                    Intrinsics.checkParameterIsNotNull(permission, "permission");
                    ImagePicker.INSTANCE.openAppSettings(activity);
                }
            }));
        }

    }

    OptionHandler(Activity act, Function1 cb) {
        super(1);
        this.activity = act;
        this.callback = cb;
    }
}
