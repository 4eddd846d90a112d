/*
 * View contract for trend actions: share, like, dislike and comment, plus reporting the trend's
 * id.
 */
package com.garradex.miya.community.ui.trend.view;

public interface ITrendOperateView {


    void shareTrend();

    void setShare();

    void likeTrend();


    void dislikeTrend();

    long getTrendId();

    void addComment();
}
