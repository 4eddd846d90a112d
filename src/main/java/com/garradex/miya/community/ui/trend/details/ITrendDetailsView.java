/*
 * Contract through which trend-details logic drives its screen: fetched detail data, comment
 * outcomes and deletion are pushed in, and the id of the trend being shown is read back.
 */
package com.garradex.miya.community.ui.trend.details;

import com.vellara.accost.Accost;

import proto.community.CommunityMsgProto;

public interface ITrendDetailsView {
    //刷新界面数据
    void updateView(CommunityMsgProto.TrendDetailResponse trendBean);

    //获取当前的动态id
    long getTrendId();

    //播放搭讪动画
    void playAccostAnim(Accost.AccostEvent accostEvent);

    //发表评论/回复成功
    void replyCommentSuccess();

    //发表评论/回复失败
    void replyCommentFailure(String message);

    //删除动态
    void deleteTrendDetails();

    void showReplyView(int targetType, String targetUserName);

    void reduceCommentCount();
}
