/*
 * Handles a tap on a recommended friend by entering that friend's room through RoomEntryNavigator,
 * which is looked up from ServiceLocator on each click.
 */
package com.vellara.app.im.ui.friend

import android.view.View
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.room.entry.RoomEntryNavigator
import com.dalvenix.core.service.ServiceLocator
import proto.friend.FriendRelationProtos

class FollowFriendClickListener(private val friend: FriendRelationProtos.FriendItem2?) : View.OnClickListener {

    override fun onClick(v: View?) {
        friend ?: return
        val roomSession = ServiceLocator.get(IRoomService::class.java).roomSession
        val roomBaseInfo = roomSession.roomBaseInfo
        val roomId = roomBaseInfo.roomId
        // If the user is already in the friend's room, only the room id is passed. Otherwise the
        // friend's user id and nickname go along, and the recommendation click is reported.
        if (roomId == friend.roomId) {
            ServiceLocator.get(RoomEntryNavigator::class.java).enterRoom(roomId)
        } else {
            ServiceLocator.get(RoomEntryNavigator::class.java).enterRoom(friend.roomId, friend.userId, friend.nickname)
            Report.OnFriendRecmdClick()
        }
    }
}
