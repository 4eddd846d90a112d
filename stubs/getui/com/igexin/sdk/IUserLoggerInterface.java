// Stand-in for the GeTui SDK's debug-log callback.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String s);
}
