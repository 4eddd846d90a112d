/*
 * A zero-argument Kotlin function whose invoke does nothing and returns Unit; its shared INSTANCE
 * serves as a callback where no action is wanted.
 */
package com.vellara.app.user.ui.present;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void execute() {
    }

    NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
