/*
 * Interface that reports an upload result as an integer code and a message.
 */
package com.vellara.app.order.ui.certification;

public interface UploadResultCallback {
    void onResult(int code, String message);
}
