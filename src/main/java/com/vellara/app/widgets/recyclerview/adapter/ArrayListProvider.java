/*
 * Kotlin zero-argument function singleton that returns a new, empty ArrayList on each invoke;
 * BaseListAdapter hands it to LazyKt.lazy so that its item list is created on first use.
 */
package com.vellara.app.widgets.recyclerview.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class ArrayListProvider extends Lambda implements Function0 {
    public static final ArrayListProvider INSTANCE = new ArrayListProvider();

    @Override
    public Object invoke() {
        return this.createList();
    }

    public final ArrayList createList() {
        return new ArrayList();
    }

    ArrayListProvider() {
        super(0);
    }
}
