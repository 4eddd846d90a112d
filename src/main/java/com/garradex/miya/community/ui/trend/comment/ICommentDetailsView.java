/*
 * Callbacks the comment-details presenter invokes to update its screen after events.
 */
package com.garradex.miya.community.ui.trend.comment;

public interface ICommentDetailsView {
	void reduceCommentCount();
	void showReplyView(int commentId, String playerName);
	void replyCommentSuccess();
	void replyCommentFailure(String comment);
}
