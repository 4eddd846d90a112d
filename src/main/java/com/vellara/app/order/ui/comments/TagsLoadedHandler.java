package com.vellara.app.order.ui.comments;

import com.vellara.app.utils.visibility.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import proto.nano.CommentProtos;

/**
 * Callback for the tag request. Null responses are ignored, and non-null ones are handed to the
 * main thread because the update touches the adapter.
 */
final class TagsLoadedHandler
        extends Lambda
        implements Function1 {
    final OrderCommentsDialog dialog;

    public Object invoke(Object result) {
        this.onTagsLoaded((CommentProtos.CommentTagsResponse)result);
        return Unit.INSTANCE;
    }

    public final void onTagsLoaded(CommentProtos.CommentTagsResponse it) {
        if (it != null) {
            ViewExtKt.runOnMainThread(this.dialog, (Function0)(new UpdateTagsTask(it, this)));
        }

    }

    TagsLoadedHandler(OrderCommentsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }



}
