/*
 * Removes a user from the blacklist when a row is tapped: the server call runs in the activity's
 * coroutine scope, and only on success are the row dropped from the adapter and the backing list
 * and the empty label shown once nothing remains.
 */
package com.vellara.app.user.ui.setting.blacklist

import android.view.View
import com.garradex.miya.service.im.bean.FriendItem
import com.vellara.app.user.ui.setting.blacklist.PersonBlackListActivity.BlackListAdapter
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import kotlinx.android.synthetic.main.activity_person_black_list.*

internal class RemoveClickListener(private val adapter: BlackListAdapter, private val position: Int,
                                   private val item: FriendItem): View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = adapter.activity
        activity.launch {
            val item = adapter.getItem(position)
            // A missing item sends id 0L to the server rather than aborting.
            val id = item?.id ?: 0L
            val result = CommonMsgSuspends.removeBlackList(id)
            if (result.isSuccess()) {
                activity.adapter?.removeItem(this@RemoveClickListener.item)
                if (activity.blackList.size > position) {
                    activity.blackList.removeAt(position)
                }
                if (activity.blackList.isEmpty()) {
                    activity.tvEmpty.visibility = View.VISIBLE
                }
            }
        }
    }
}
