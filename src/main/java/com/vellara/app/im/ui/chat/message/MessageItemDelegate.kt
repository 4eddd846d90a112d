/*
 * Draws the standard chat rows (styleType 0) in the chat RecyclerView and handles the actions on
 * them. bindView gathers the row's views into a ChatAdapterViewHolder, resets the parts that vary,
 * and hands the holder to the message's own showMessage. Avatar taps post a
 * UserModels.SessionParams event for either the chat partner or the signed-in user. A long press
 * opens a menu whose delete and resend actions edit the ChatAdapter's message list directly.
 */
package com.vellara.app.im.ui.chat.message

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.im.bean.ChatAdapterViewHolder
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.bean.MiYaMessage
import com.garradex.miya.service.im.bean.TMessage
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.im.R
import com.vellara.app.im.util.AvatarLoader
import com.vellara.app.im.ui.chat.fragment.ChatAdapter
import com.vellara.app.user.model.UserModels
import com.vellara.app.widgets.recyclerview.adapter.BaseItemView
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder
import com.vellara.skin.R.string
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator

/**
 * friendBean supplies the partner's id and avatar for every row. Delete and resend change the list
 * of adapter, and they do nothing unless it is a ChatAdapter.
 */
class MessageItemDelegate(private val context: Context, private val friendBean: FriendBean, private val adapter: RecyclerView.Adapter<*>) : BaseItemView(context,
		R.layout.im_item_message) {

	override fun canHandle(message: TMessage, position: Int): Boolean {
		return message.styleType == 0
	}

	override fun bindView(itemHolder: ItemViewHolder, item: TMessage, position: Int) {
		// A new holder is built on every bind, so all view lookups repeat each time a row is
		// rebound.
		val viewHolder = ChatAdapterViewHolder()
		viewHolder.leftMessage = itemHolder.findView(R.id.leftMessage) as RelativeLayout
		viewHolder.rightMessage = itemHolder.findView(R.id.rightMessage) as RelativeLayout
		viewHolder.leftImgMessage = itemHolder.findView(R.id.leftImgMessage) as RelativeLayout
		viewHolder.rightImgMessage = itemHolder.findView(R.id.rightImgMessage) as RelativeLayout
		viewHolder.leftPanel = itemHolder.findView(R.id.leftPanel) as RelativeLayout
		viewHolder.rightPanel = itemHolder.findView(R.id.rightPanel) as RelativeLayout
		viewHolder.sending = itemHolder.findView(R.id.sending) as ProgressBar
		viewHolder.tvReadStatus = itemHolder.findView(R.id.tvReadStatus) as TextView
		viewHolder.error = itemHolder.findView(R.id.sendError) as ImageView
		viewHolder.rightDesc = itemHolder.findView(R.id.rightDesc) as TextView
		viewHolder.systemMessage = itemHolder.findView(R.id.systemMessage) as TextView
		viewHolder.leftAvatar = itemHolder.findView(R.id.leftAvatar) as ImageView
		viewHolder.rightAvatar = itemHolder.findView(R.id.rightAvatar) as ImageView
		viewHolder.greetMessageImg = itemHolder.findView(R.id.left_greet_message) as ImageView
		viewHolder.receiverInfoText = itemHolder.findView(R.id.receiver_info) as TextView
		viewHolder.errorMsg = itemHolder.findView(R.id.error_msg) as TextView
		viewHolder.leftUnRead = itemHolder.findView(R.id.left_unread)
		viewHolder.sendLayout = itemHolder.findView(R.id.sendLayout) as RelativeLayout
		viewHolder.leftRewardMessage = itemHolder.findView(R.id.left_reward_message) as TextView
		// Both sides and the optional extras are reset before showMessage runs. RecyclerView
		// reuses row views, so a recycled row would otherwise keep the previous message's
		// visibility and padding.
		viewHolder.leftMessage.visibility = View.VISIBLE
		viewHolder.rightMessage.visibility = View.VISIBLE
		item.setMessageAdpater(adapter)
		viewHolder.leftAvatar.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// A tap on the partner's avatar posts a session event only when the delegate was
				// created with an Activity context.
				if (context !is Activity) return
				EventBus.post(UserModels.SessionParams(friendBean.id, false, true))
			}
		})
		viewHolder.rightAvatar.setOnClickListener(MasterProfileClickListener)
		// The loader gets the friend's icon path, item.isSelf, and the avatar on the side the
		// message belongs to.
		AvatarLoader.loadAvatar(item.isSelf, friendBean.iconPath, if (item.isSelf) viewHolder.rightAvatar else viewHolder.leftAvatar, viewHolder.rightAvatar!!.context)
		viewHolder.greetMessageImg.visibility = View.GONE
		viewHolder.receiverInfoText.visibility = View.GONE
		viewHolder.leftUnRead!!.visibility = View.GONE
		// Bottom padding is 10 dp converted to pixels, for example 30 px on a display with density
		// 3.0. The other three sides keep their current values.
		viewHolder.leftMessage.setPadding(viewHolder.leftMessage.paddingLeft, viewHolder.leftMessage.paddingTop, viewHolder.leftMessage.paddingRight,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, BaseApp.getContext().resources.displayMetrics).toInt())
		item.showMessage(viewHolder, viewHolder.rightAvatar!!.context)
		viewHolder.rightMessage.setOnLongClickListener(object : View.OnLongClickListener {
			override fun onLongClick(v: View): Boolean {
				// position is captured at bind time, and delete and resend later use it as the
				// list index.
				showItemMenu(v, item, position)
				// Returning false leaves the long press unconsumed by this listener.
				return false
			}
		})
		viewHolder.leftMessage.setOnLongClickListener(object : View.OnLongClickListener {
			override fun onLongClick(v: View): Boolean {
				showItemMenu(v, item, position)
				return false
			}
		})
	}

	private fun showItemMenu(view: View, item: TMessage, position: Int) {
		// Menu item ids double as the action: 0 deletes, 1 copies and 2 resends.
		val popupMenu = PopupMenu(context, view)
		if (item !is MiYaMessage){// MiYaMessage 不允许删除
			popupMenu.menu.add(0, 0, 0, context.resources.getString(string.common_delete))
		}
		popupMenu.menu.add(0, 1, 0, context.resources.getString(string.chat_copy))
		// Resend is offered only for messages whose send failed.
		if (item.isSendFail) {
			popupMenu.menu.add(0, 2, 0, context.resources.getString(string.chat_resend))
		}
		popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
			override fun onMenuItemClick(item2: MenuItem): Boolean {
				when (item2.itemId) {
					0 -> removeMessageFromList(item, position)
					1 -> copyToClipboard(item.summary)
					2 -> resendMessage(item, position)
					else -> {
					}
				}
				// Returning true marks every menu click as handled, including unknown ids.
				return true
			}
		})
		popupMenu.show()
	}

	private fun removeMessageFromList(message: TMessage, i: Int) {
		if (adapter !is ChatAdapter) return
		// The message is removed through TMessage.remove and from the adapter's list at the bound
		// index, and then the whole list is redrawn.
		message.remove()
		adapter.getMessageList().removeAt(i)
		adapter.notifyDataSetChanged()
	}

	private fun copyToClipboard(s: String) {
		// The clipboard service comes from the application context. The clip has no label and
		// holds the message summary as plain text.
		val clipboard = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clipData = ClipData.newPlainText(null, s)
		clipboard.setPrimaryClip(clipData)
	}

	private fun resendMessage(message: TMessage, i: Int) {
		if (adapter !is ChatAdapter) return
		message.remove()
		adapter.getMessageList().removeAt(i)
		// The row leaves the list, and its underlying message goes out in ImResendMsgEvent for a
		// listener to send again.
		EventBus.post(ImEvent.ImResendMsgEvent(message.message))
	}

	/**
	 * It holds no state, so one instance serves the right avatar of every row. The master profile
	 * is read at click time, so the posted id is the one current when tapped.
	 */
	private object MasterProfileClickListener : View.OnClickListener {

		override fun onClick(v: View) {
			val id = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id
			EventBus.post(UserModels.SessionParams(id, false, true))
		}
	}
}
