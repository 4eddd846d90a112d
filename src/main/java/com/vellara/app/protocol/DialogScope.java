/*
 * A stateless zero-argument function whose each invocation creates a new main-thread
 * CoroutineScope; its singleton initialises ProtocolDialog's lazy scope.
 */
package com.vellara.app.protocol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

final class DialogScope extends Lambda implements Function0 {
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
