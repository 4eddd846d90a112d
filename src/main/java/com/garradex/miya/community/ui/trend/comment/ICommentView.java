/*
 * Supplies trend and comment ids for matching count events, and receives counts.
 */
package com.garradex.miya.community.ui.trend.comment;

public interface ICommentView {
    int getCommentId();
    long getTrendId();
    void updateAllCommentTitleCount(int count);
}
