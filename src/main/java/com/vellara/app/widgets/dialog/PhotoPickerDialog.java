package com.vellara.app.widgets.dialog;

/**
 * PhotoDialog under the names its callers use: the picker's configuration and the result
 * callback, whose crop result may be left unhandled.
 */
public class PhotoPickerDialog extends PhotoDialog {

    public interface MatisseConfigProvider extends PhotoDialog.MatisseConfigurator {
    }

    public interface PhotoPickerCallback extends PhotoDialog.ResultCallback {
        @Override
        default void cropCallBack(String localPhotoPath) {
        }

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void cropCallBack(PhotoPickerCallback callback, String localPhotoPath) {
            }
        }
    }

    public final void setMatisseConfigProvider(MatisseConfigProvider provider) {
        setInitListener(provider);
    }

    public final void setPhotoPickerCallback(PhotoPickerCallback callback) {
        setResultCallback(callback);
    }
}
