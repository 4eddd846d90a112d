/*
 * Declares the controller contract for community trends: trend details, a player's latest trend
 * and trend page, message lists with red-point queries and clearing, publish permissions, and
 * publishing text with images, tags and groups. It also covers likers and comments, per-player
 * counts, and tag lookups. Every method returns Unit, and several take a lastId alongside their
 * main id.
 */
package com.garradex.miya.community.ctrl

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import proto.community.CommunityMsgProto

interface ITrendCtrl {
    //获取动态详情
    fun getCommunityTrendsDetail(trendId:Long,isRefresh:Boolean? = false)

    //获取最新动态信息
    fun getLatestTrend(playerId:Long)

    //查看指定爵士个人页
    fun getPlayerTrendData(playerId: Long,lastId:Int)

    //获取动态消息列表
    fun requestCommunityMsgList(type:Int,lastId:Int)

    //请求动态发布所需的权限信息
    fun requestCommunityPublishPermission(createType:Int)

    //请求是否显示个人页面板的红点
    fun requestCommunityPlayerMsgRedPoint()

    fun requestCommunityPlayerMsgClearRedPoint()

    //一键清楚”我“的页面动态红点
    fun requestClearCommunityPlayerMsg()

    //动态相关操作
    fun doTrendsOperation(type:Int,trendId:Long,replyId:Int = 0,content: String = "")

    //获取动态点赞榜单
    fun getCommunityTrendsLikers(trendId:Long,lastId:Int)

    //获取动态评论列表
    fun getCommunityTrendsComments(trendId:Long,lastId:Int,num:Int = 0)

    //发布动态信息
    fun trendPublish(string: String,imgPath:MutableList<String>,trendTag:List<CommunityMsgProto.TrendTag>,createType: Int,group:List<CommunityMsgProto.CommunityGroup>)

    //获取社群的各个数量：动态、社群、内容
    fun getCommunityStat(playerId: Long)


    fun getCommunityTagById(tagId:Long)

    fun getCommunityAllTag()

    /**
     * Takes the same parameters as GetCommunityTagDetail below, including the isMore flag.
     */
    fun GetCommunityTagMoreDetail(tagId: Long,hallModBean: HallModBean,isMore :Boolean)

    fun GetCommunityTagDetail(tagId: Long,hallModBean: HallModBean,isMore : Boolean)


}
