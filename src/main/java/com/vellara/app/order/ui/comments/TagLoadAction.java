/*
 * Refreshes the dialog's tag list once tags are loaded: the received tags are stored in
 * OrderService, the tags for the dialog's skill id are read back, wrapped as SelectWrapBean and
 * set as the adapter's new data. TagLoadCallback creates it with the response and itself, and
 * invoke does the work.
 */
package com.vellara.app.order.ui.comments;

import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.order.OrderService;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.OrderProto;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class TagLoadAction extends Lambda<Unit> implements Function0<Unit> {
    final OrderProto.CommentTagList response;

    TagLoadAction(OrderProto.CommentTagList commentTagList, TagLoadCallback tagLoadCallback) {
        super(0);
        this.response = commentTagList;
        this.callback = tagLoadCallback;
    }

    @Override
    public final Unit invoke() {
        updateTags();
        return Unit.INSTANCE;
    }

    public final void updateTags() {
        // A null or empty tag array leaves the adapter untouched.
        boolean noTags = this.response.tagList == null || this.response.tagList.length == 0;
        if (!noTags) {
            ServiceLocator2.get(OrderService.class).updateCommentTag(kotlin.collections.ArraysKt.toList(this.response.tagList));
            // The skill id is passed as a decimal string, so 12 becomes "12".
            ArrayList tagList = ServiceLocator2.get(OrderService.class).getCommentTagFromSkillId(String.valueOf(OrderCommentsDialog.getSkillId(this.callback.dialog)));

            List tags;
            Intrinsics.checkExpressionValueIsNotNull(tagList, "tagList");
            // If no tags are stored for this skill, the adapter gets an empty list, which clears
            // any tags shown before.
            if (tagList.isEmpty()) {
                tags = new ArrayList();
            } else {
                final ArrayList arrayList = new ArrayList();
                for (Object element : tagList) {
                    Intrinsics.checkExpressionValueIsNotNull(element, "element");
                    arrayList.add(new SelectWrapBean(element));
                }
                tags = arrayList;
            }

            final CommentTagAdapter tagAdapter = OrderCommentsDialog.getTagAdapter(this.callback.dialog);
            if (tagAdapter != null) {
                tagAdapter.setNewInstance(tags);
            }
        }
    }

    final TagLoadCallback callback;
}
