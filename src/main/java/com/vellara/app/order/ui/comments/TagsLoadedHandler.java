/*
 * A Kotlin one-argument callback that receives a loaded comment tag list. When the list is not
 * null, it hands it to UpdateTagsTask to run on the main thread through the dialog.
 */
package com.vellara.app.order.ui.comments;

import com.vellara.app.utils.visibility.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.OrderProto;

final class TagsLoadedHandler
        extends Lambda
        implements Function1 {
    final OrderCommentsDialog dialog;

    public Object invoke(Object result) {
        this.onTagsLoaded((OrderProto.CommentTagList)result);
        return Unit.INSTANCE;
    }

    public final void onTagsLoaded(OrderProto.CommentTagList it) {
        if (it != null) {
            ViewExtKt.runOnMainThread(this.dialog, (Function0)(new UpdateTagsTask(it, this)));
        }

    }

    TagsLoadedHandler(OrderCommentsDialog dialog) {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
        this.dialog = dialog;
    }



}
