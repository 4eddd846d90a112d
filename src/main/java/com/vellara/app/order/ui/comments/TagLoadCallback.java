/*
 * Receives the tag list from the presenter's getOrderCommentTagInfo and, if it is not null, hands
 * a new TagLoadAction to ContextUtils.runWithContext together with the dialog; a null list is
 * ignored, and invoke returns Unit to satisfy the function type.
 */
package com.vellara.app.order.ui.comments;

import app.proto.OrderProto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.vellara.app.utils.ext.ContextUtils;

final class TagLoadCallback extends Lambda<Unit> implements Function1<OrderProto.CommentTagList, Unit> {
    final OrderCommentsDialog dialog;

    @Override
    public final Unit invoke(OrderProto.CommentTagList commentTagList) {
        onTagsLoaded(commentTagList);
        return Unit.INSTANCE;
    }


    public final void onTagsLoaded(OrderProto.CommentTagList commentTagList) {
        if (commentTagList != null) {
            ContextUtils.runWithContext(this.dialog, new TagLoadAction(commentTagList, this));
        }

    }

    TagLoadCallback(OrderCommentsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
