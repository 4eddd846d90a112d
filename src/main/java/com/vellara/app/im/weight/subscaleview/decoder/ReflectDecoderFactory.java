/*
 * Builds objects by reflection from a stored class. With no Bitmap.Config it calls the no-argument
 * constructor; with one it calls a public constructor that takes a Bitmap.Config. If the class
 * lacks the needed constructor, make throws.
 */
package com.vellara.app.im.weight.subscaleview.decoder;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;

public class ReflectDecoderFactory<T> implements DecoderFactory<T> {
    private final Class<? extends T> clazz;
    private final Bitmap.Config config;

    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        if (this.config == null) {
            // Class.newInstance needs an accessible no-argument constructor, and it rethrows
            // anything the constructor throws.
            return this.clazz.newInstance();
        }
        // getConstructor finds only public constructors; with no public Bitmap.Config constructor,
        // NoSuchMethodException is thrown.
        return this.clazz.getConstructor(Bitmap.Config.class).newInstance(this.config);
    }

    public ReflectDecoderFactory(Class<? extends T> cls) {
        this(cls, null);
    }

    public ReflectDecoderFactory(Class<? extends T> cls, Bitmap.Config config) {
        this.clazz = cls;
        this.config = config;
    }
}
