/*
 * Runs for CommentTagCallback once a non-null tag list has arrived: it passes all received tags to
 * OrderService.updateCommentTag, reads back the tags for the callback's skill id through
 * getCommentTagFromSkillId, wraps each in SelectWrapBean and gives the list to the activity's
 * adapter. A missing or empty tag array stops it before anything is passed on, leaving the adapter
 * unchanged.
 */
package com.vellara.app.order.ui.comments;

import com.google.protobuf.nano.MessageNano;
import com.vellara.app.data.SelectWrapBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.proto.OrderProto;

import com.vellara.app.order.OrderService;
import com.dalvenix.core.service.SC;

import java.util.ArrayList;
import java.util.List;

final class TagUpdateTask extends Lambda<Unit> implements Function0<Unit> {
  TagUpdateTask(OrderProto.CommentTagList tagListResponse, CommentTagCallback callback) {
    super(0);
    this.tagListResponse = tagListResponse;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    updateTagList();
    return Unit.INSTANCE;
  }

  public final void updateTagList() {
    OrderProto.CommentTagList it = this.tagListResponse;
    if (it.tagList == null || it.tagList.length == 0) {
      return;
    }
    SC.get(OrderService.class).updateCommentTag(kotlin.collections.ArraysKt.toList(it.tagList));
    ArrayList tagList = SC.get(OrderService.class).getCommentTagFromSkillId(this.callback.skillId);
    List tList;
    // An empty lookup yields an empty list, which clears the adapter's tags.
    if (tagList.isEmpty()) {
      tList = new ArrayList();
    } else {
      ArrayList result = new ArrayList();
      for (MessageNano element : (ArrayList<MessageNano>) tagList) {
        result.add(new SelectWrapBean(element));
      }
      tList = (List) result;
    }
    CommentTagAdapter mAdapter = OrderCommentsActivity.getTagAdapter(this.callback.activity);
    // Nothing is shown if setupTagList has not created the adapter yet.
    if (mAdapter != null) {
      mAdapter.setNewInstance(tList);
    }
  }

  private final OrderProto.CommentTagList tagListResponse;
  private final CommentTagCallback callback;
}
