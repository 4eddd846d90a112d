package com.vellara.app.order.ui.comments;

import proto.friend.FriendRelationProtos;

/**
 * Callbacks for tag-selection changes and friend-relation results in the comment dialog.
 */
public interface CommentDialogListener {
    void onTagsChanged();

    void onRelationChanged(FriendRelationProtos.FriendRelationResponse response);
}
