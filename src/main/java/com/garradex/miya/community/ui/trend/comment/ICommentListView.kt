/*
 * Declares the callbacks the comment list presenter drives on its view, plus the trend and comment
 * ids it uses to match incoming events.
 */
package com.garradex.miya.community.ui.trend.comment

import com.garradex.miya.community.event.CommunityEvent
import proto.community.CommunityMsgProto.CommentList
import proto.community.CommunityMsgProto.TrendDetailResponse

interface ICommentListView  {
    fun refreshView(comment: CommentList?)

    fun loadMoreFinish(comment: CommentList?)

    fun loadMoreAll()

    fun addComment(event: CommunityEvent.AddCommentEvent)

    fun addChildComment(event: CommunityEvent.AddCommentEvent, commentId: Int)

    /**
     * The presenter passes -1 for a top-level comment and the parent comment id for a reply.
     */
    fun deleteComment(commentId: Int, parentId: Int = 0)

    fun updateChildView(detail: TrendDetailResponse)

    fun getTrendId(): Long
    fun getCommentId(): Int
}
