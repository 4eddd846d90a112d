/*
 * Runs on the main thread after tags load. It stores the full tag list in OrderHost, then asks
 * OrderHost for the tags of the dialog's skill id, wraps each one in a SelectWrapBean and replaces
 * the adapter's data with them.
 */
package com.vellara.app.order.ui.comments;

import com.google.protobuf.nano.MessageNano;
import com.vellara.app.data.SelectWrapBean;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.proto.OrderProto;

import com.vellara.app.order.OrderHost;

import java.util.ArrayList;
import java.util.List;

final class UpdateTagsTask
        extends Lambda
        implements Function0 {
    final OrderProto.CommentTagList response;
    final TagsLoadedHandler handler;

    public Object invoke() {
        this.updateTags();
        return Unit.INSTANCE;
    }

    public final void updateTags() {
        OrderProto.CommentTag[] tags;
        boolean hasTags;
        // hasTags is true only for a non-null, non-empty tagList. A null or zero-length list
        // leaves both OrderHost and the adapter untouched, so the current rows stay.
        check: {
            tags = this.response.tagList;
            if (tags != null) {
                int count = tags.length;
                boolean empty = false;
                if (count == 0) {
                    empty = true;
                }

                if (!empty) {
                    hasTags = true;
                    break check;
                }
            }

            hasTags = false;
        }

        if (hasTags) {
            OrderHost host = ServiceLocator.get(OrderHost.class);
            OrderProto.CommentTag[] responseTags = this.response.tagList;
            host.updateCommentTag(ArraysKt.toList(responseTags));
            // The skill id is turned into a string key for the lookup. A skill with no stored tags
            // gives an empty list, which then empties the adapter.
            ArrayList skillTags = ServiceLocator.get(OrderHost.class).getCommentTagFromSkillId(String.valueOf(OrderCommentsDialog.getSkillId(this.handler.dialog)));
            List wrappedTags;
            if (skillTags.isEmpty()) {
                wrappedTags = new ArrayList();
            } else {
                ArrayList mapped = new ArrayList();
                for (Object element : skillTags) {
                    mapped.add(new SelectWrapBean((MessageNano) element));
                }
                wrappedTags = mapped;
            }

            CommentTagAdapter adapter = OrderCommentsDialog.getTagAdapter(this.handler.dialog);
            // When there is no adapter, the host still gets the update but no rows are replaced.
            if (adapter != null) {
                adapter.setNewInstance(wrappedTags);
            }
        }

    }

    UpdateTagsTask(OrderProto.CommentTagList response, TagsLoadedHandler handler) {
        // Arity 0 for the Kotlin Lambda base class.
        super(0);
        this.response = response;
        this.handler = handler;
    }


}
