/*
 * Receives the comment tag list loaded for one skill and, when it is non-null, passes a
 * TagUpdateTask holding the response and this callback (and so its activity and skill id) to
 * ContextUtils.runIfAlive along with the activity.
 */
package com.vellara.app.order.ui.comments;

import com.vellara.app.utils.ext.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.OrderProto;

final class CommentTagCallback extends Lambda<Unit> implements Function1<OrderProto.CommentTagList, Unit> {
  CommentTagCallback(OrderCommentsActivity activity, String skillId) {
    super(1);
    this.activity = activity;
    this.skillId = skillId;
  }

  @Override
  public Unit invoke(OrderProto.CommentTagList p1) {
    onTagsLoaded(p1);
    return Unit.INSTANCE;
  }

  public final void onTagsLoaded(OrderProto.CommentTagList tagListResponse) {
    // A null response is dropped, leaving the shown tags as they were.
    if (tagListResponse != null) {
      ContextUtils.runIfAlive(this.activity, new TagUpdateTask(tagListResponse, this));
    }
  }

  final OrderCommentsActivity activity;
  final String skillId;
}
