// Stand-in for the X5 WebResourceRequest interface.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
    android.net.Uri getUrl();
}
