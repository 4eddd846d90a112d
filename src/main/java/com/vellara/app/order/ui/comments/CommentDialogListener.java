/*
 * Callback pair for tag-selection changes and a fetched friend-relation response.
 */
package com.vellara.app.order.ui.comments;

import app.proto.GoodsProto;

public interface CommentDialogListener {
    void onTagsChanged();

    void onRelationChanged(GoodsProto.FriendRelationResponse response);
}
