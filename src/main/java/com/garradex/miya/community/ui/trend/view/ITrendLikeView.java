/*
 * Lets a presenter switch a view's like state, matched by the view's trend id.
 */
package com.garradex.miya.community.ui.trend.view;

public interface ITrendLikeView {


    void likeTrend();


    void dislikeTrend();


    long getTrendId();
}
