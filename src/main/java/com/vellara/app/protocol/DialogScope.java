package com.vellara.app.protocol;

import f.f.a.a_2;
import f.f.b.l_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Supplies the dialog's coroutine scope. Each invoke creates a new main-thread scope.
 */
final class DialogScope extends l_2 implements a_2 {
    public static final DialogScope INSTANCE = new DialogScope();

    public Object invoke() {
        return this.createScope();
    }

    public final CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    DialogScope() {
        super(0);
    }
}
