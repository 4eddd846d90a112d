/*
 * Declares no members of its own; it only reuses the comment list view contract.
 */
package com.garradex.miya.community.view;

import com.garradex.miya.community.ui.trend.comment.ICommentListView;

public interface ICommentChildView extends ICommentListView {
}
