/*
 * Wraps one protobuf-nano message as a bean field. The no-argument constructor leaves the message
 * null until setData is called.
 */
package com.vellara.app.data;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class BaseWrapBean<B extends MessageNano> {
    private B data;

    public BaseWrapBean() {
    }

    public BaseWrapBean(B b) {
        this();
        this.data = b;
    }

    public final B getData() {
        return data;
    }

    public final void setData(B b) {
        this.data = b;
    }
}
