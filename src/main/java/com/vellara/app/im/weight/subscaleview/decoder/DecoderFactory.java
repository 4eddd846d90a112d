/*
 * Creates a T on each make call; the method can throw reflection exceptions, which reflective
 * implementations can pass straight through.
 */
package com.vellara.app.im.weight.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
