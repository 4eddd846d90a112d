// Stand-in for the X5 SslErrorHandler interface.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();
    void cancel();
}
