/*
 * Declares the controller contract for community groups: creation limits and checks, creating or
 * editing a group, inviting friends, listing a player's groups, trends, members and join
 * applications, applying or joining directly, approving applicants, favouriting and leaving. Only
 * isJoinedGroup and isShowGroupName return a value; every other method returns Unit.
 */
package com.garradex.miya.community.ctrl

import com.garradex.miya.service.im.bean.FriendItem

/**
 * @desc   社群接口
 */
interface IGroupCtrl {
    fun getGroupCreatLimit()
    fun checkCreateGroup()
    fun getGroupInfo(groupId: Long)
    fun creatGroupOrUpdataGroup(name: String, photoPath: String,introduce:String, groupId: Long = 0L)
    fun inviteJoinGroup(data: FriendItem, type: Int, gid: Long, pid: Long)
    fun getPlayerGroupList(requestType: Int, playerId: Long, page: Int)


    //主动申请加入社群
    fun applyJoinGroup(groupId:Long,content:String)

    //直接加入社群
    fun immediateJoinGroup(groupId: Long)

    //判断用户是否已经是社群成员
    fun isJoinedGroup(groupId:Long):Boolean

    fun getGroupDetailTrends(groupId:Long,page:Int,pageSize:Int)

    fun getApplyList(groupId: Long,lastId: Int)

    fun getGroupMemberList(groupId: Long,page: Int)

    fun verifyGroupJoin(groupId:Long, playerId:Long = 0, isAgree:Int)

    //收藏或者取消收藏群组
    fun collectGroup(groupId:Long,type: Int)

    //退出群组
    fun leaveGroup(groupId:Long,kick:Long,operationType:Int)

    //是否显示社群名称
    fun isShowGroupName():Boolean

}
