/*
 * Shows the signed-in user's current game records in a dialog list, with an empty-state view when
 * there are none. onUpdate wires the RecyclerView to a RecordAdapter built on the dialog's own
 * records list. show() clears that list, requests records for the master profile id, then refills
 * the list and toggles the data and empty views before refreshing the adapter. RecordAdapter binds
 * each record's result icon, type label, two-player or four-player slots, and date and time. The
 * adapter field stays null until onUpdate assigns it, so the adapter?. refresh calls in show() do
 * nothing before that.
 */
package com.talrelin.miya.game.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.dalsarel.util.DateUtil
import com.vellara.app.common.FullVerticalRecyclerView
import com.vellara.app.glide.GlideImageView
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.service.protocol.suspends.ZhuoQiuLifeCardProtocol
import com.vellara.skin.R.drawable
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.talrelin.miya.game.R
import app.proto.GameProto
import java.util.Date

/**
 * Dialog whose content comes from game_record_dialog_layout; the record list is filled on each
 * fresh show() rather than once at creation.
 */
class GameRecordDialog(context: Context) : ShowDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.game_record_dialog_layout
    }

    /**
     * Backing list handed to RecordAdapter in onUpdate; show() mutates this same list and then
     * calls notifyDataSetChanged instead of giving the adapter a new list, so the two must stay
     * the same object.
     */
    private val records = mutableListOf<GameProto.GameRecord>()

    /**
     * Sets up the dialog: closes on an outside touch or on closeBtn, applies widthScale(0.92F),
     * and attaches a vertical LinearLayoutManager plus a RecordAdapter over records to
     * recordRecyclerView.
     */
    override fun onUpdate(holder: DialogHolder) {
        this.setCanceledOnTouchOutside(true)
        widthScale(0.92F)

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }

        findViewById<FullVerticalRecyclerView>(R.id.recordRecyclerView).layoutManager =
            LinearLayoutManager(context)
        // The adapter is kept in a field so show() can notify it after the list changes.
        adapter = RecordAdapter(records)
        findViewById<FullVerticalRecyclerView>(R.id.recordRecyclerView).adapter = adapter
    }

    /**
     * Null until onUpdate runs.
     */
    private var adapter: RecordAdapter? = null

    /**
     * Each fresh opening reloads the records from the server instead of reusing the previous
     * result.
     */
    override fun show() {
        // Calling show() while the dialog is already open returns here, so no second request
        // starts; two overlapping requests would each append their records after both clears,
        // doubling the list.
        if (this.isShowing) {
            return
        }
        super.show()
        // Clearing before the request means records from an earlier opening are not shown while
        // the new request is pending.
        records.clear()
        adapter?.notifyDataSetChanged()
        launch {
            // Records are requested for the id of the master profile in the current user session.
            val res = ZhuoQiuLifeCardProtocol.getCurrentGameRecord(
                SC.get(IUserService::class.java).userSession.masterProfile.id
            )
            // A failed request only shows its message; execution still reaches the block below,
            // where the list is still empty, so the empty view is shown.
            if(!res.isSuccess) {
                ToastUtils.show3(res.msg)
            }
            // The list is refilled here, right before the view switching and refresh, so the
            // empty check sees the final result.
            ContextUtils.launch(this) {
                // A successful response with a null res or null records list adds nothing, which
                // also ends in the empty view.
                if (res.isSuccess) res.res?.records?.let { records.addAll(it) }
                // Exactly one of dataView and emptyView is shown; for example, three records show
                // dataView and hide emptyView, and zero records do the reverse.
                if(records.isNullOrEmpty()) {
                    ViewUtils.hide(findViewById<NestedScrollView>(R.id.dataView))
                    ViewUtils.show(findViewById<TextView>(R.id.emptyView))
                }else {
                    ViewUtils.show(findViewById<NestedScrollView>(R.id.dataView))
                    ViewUtils.hide(findViewById<TextView>(R.id.emptyView))
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Binds one GameProto.GameRecord to a room_game_record_item row per list position.
     */
    class RecordAdapter(list: MutableList<GameProto.GameRecord>) :
        BaseQuickAdapter<GameProto.GameRecord, BaseViewHolder>(R.layout.room_game_record_item, list) {

        /**
         * All binding is delegated to bindItem.
         */
        override fun convert(holder: BaseViewHolder, item: GameProto.GameRecord) {
            bindItem(holder, item)
        }

        /**
         * Every avatar URL passes through PathData.getHeadImgUrl with the same second argument, 0.
         */
        private fun getHeadImgUrl(url: String): String {
            return PathData.getHeadImgUrl(url, 0)
        }

        /**
         * Sets the row's result icon, type label, player slots, date and time from one record; the
         * mode value picks which player slots are filled.
         */
        protected fun bindItem(holder: BaseViewHolder, item: GameProto.GameRecord) {
            // Results 0 to 3 each select their own icon; any other value leaves recordResultIv
            // unchanged.
            when (item.result) {
                0 -> {
                    holder?.itemView?.findViewById<ImageView>(R.id.recordResultIv)
                        ?.setImageResource(drawable.icon_game_record_win)
                }
                1 -> {
                    holder?.itemView?.findViewById<ImageView>(R.id.recordResultIv)
                        ?.setImageResource(drawable.icon_game_record_lose)
                }
                2 -> {
                    holder?.itemView?.findViewById<ImageView>(R.id.recordResultIv)
                        ?.setImageResource(drawable.icon_game_record_void)
                }
                3 -> {
                    holder?.itemView?.findViewById<ImageView>(R.id.recordResultIv)
                        ?.setImageResource(drawable.icon_game_record_flee)
                }
                else -> {
                }
            }

            // Types 0 and 1 each get a fixed label; any other value leaves recordTypeTv unchanged.
            when (item.type) {
                0 -> {
                    holder?.itemView?.findViewById<TextView>(R.id.recordTypeTv)
                        ?.text = "同房娱乐"
                }
                1 -> {
                    holder?.itemView?.findViewById<TextView>(R.id.recordTypeTv)
                        ?.text = "夸房娱乐"
                }
                else -> {
                }
            }

            // mode 1 is a two-player match, any other mode a four-player match
            if(1 == item.mode ) {
                // The two-player layout reuses the inner slots (leftUserIv, rightUserIv and their
                // run and count views). The outer "1" slots below have their avatar and click
                // listener reset, their run icon hidden and their count blanked.
                val vs2 = item?.soloMatch
                holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv1)?.let {
                    it.with(context)?.load(getHeadImgUrl(""))
                    it.setOnClickListener(null)
                }
                holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv1)?.let {
                    it.with(context)?.load(getHeadImgUrl(""))
                    it.setOnClickListener(null)
                }
                holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv1)
                    ?.let { ViewUtils.hide(it) }
                holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv1)
                    ?.let { ViewUtils.hide(it) }
                holder?.itemView?.findViewById<TextView>(R.id.leftCountTv1)
                    ?.text = ""
                holder?.itemView?.findViewById<TextView>(R.id.rightCountTv1)
                    ?.text = ""
                // When soloMatch is null, only the outer slots above are reset and the inner slots
                // keep whatever they showed before.
                if (vs2 != null) {
                    holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv)?.let {
                        it.with(context)?.load(
                            getHeadImgUrl(
                                vs2?.firstPlayer?.avatar ?: ""
                            )
                        )
                    }
                    holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv)?.let {
                        it.with(context)?.load(
                            getHeadImgUrl(
                                vs2?.secondPlayer?.avatar ?: ""
                            )
                        )
                    }

                    // A player's avatar gets a click listener only when that player's uid is
                    // non-null; a click posts UserAvatarClickEvent with that uid on CoreEventBus.
                    vs2?.firstPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }
                    vs2?.secondPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }

                    // Both branches set the run icon, because RecyclerView reuses row views and a
                    // row could otherwise keep the icon from an earlier record.
                    if(vs2.firstPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv)?.let { ViewUtils.hide(it) }
                    }
                    if(vs2.secondPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv)?.let { ViewUtils.hide(it) }
                    }

                    // A missing player or ball count shows 0; for example, a ballCount of 5 shows
                    // 5 followed by the fixed suffix.
                    holder?.itemView?.findViewById<TextView>(R.id.leftCountTv)
                        ?.text = "${vs2?.firstPlayer?.ballCount ?: 0}球"

                    holder?.itemView?.findViewById<TextView>(R.id.rightCountTv)
                        ?.text = "${vs2?.secondPlayer?.ballCount ?: 0}球"
                }
            }else {
                // Four-player slots are filled in this order: first player in leftUserIv1, second
                // in leftUserIv, third in rightUserIv, and fourth in rightUserIv1.
                val vs4 = item?.teamMatch
                if (vs4 != null) {
                    holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv1)?.let {
                        // Only the four-player path sets the dark round placeholder before loading
                        // each avatar.
                        it.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder)?.with(context)
                            ?.load(
                                getHeadImgUrl(
                                    vs4?.firstPlayer?.avatar ?: ""
                                )
                            )
                    }
                    holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv)?.let {
                        it.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder)?.with(context)
                            ?.load(
                                getHeadImgUrl(
                                    vs4?.secondPlayer?.avatar ?: ""
                                )
                            )
                    }
                    holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv)?.let {
                        it.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder)?.with(context)
                            ?.load(
                                getHeadImgUrl(
                                    vs4?.thirdPlayer?.avatar ?: ""
                                )
                            )
                    }
                    holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv1)?.let {
                        it.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder)?.with(context)
                            ?.load(
                                getHeadImgUrl(
                                    vs4?.fourthPlayer?.avatar ?: ""
                                )
                            )
                    }

                    // Click listeners follow the same slot mapping as the avatars, one per player
                    // with a non-null uid.
                    vs4?.firstPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv1)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }
                    vs4?.secondPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.leftUserIv)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }
                    vs4?.thirdPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }
                    vs4?.fourthPlayer?.uid?.let {uid ->
                        holder?.itemView?.findViewById<GlideImageView>(R.id.rightUserIv1)?.let {
                            it.setOnClickListener { CoreEventBus.post(RoomEvents.UserAvatarClickEvent(uid)) }
                        }
                    }

                    // Each of the four run icons is shown or hidden from its own player's fled
                    // flag, using the same slot mapping.
                    if(vs4.firstPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv1)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv1)?.let { ViewUtils.hide(it) }
                    }

                    if(vs4.secondPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.leftRunIv)?.let { ViewUtils.hide(it) }
                    }

                    if(vs4.thirdPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv)?.let { ViewUtils.hide(it) }
                    }

                    if(vs4.fourthPlayer.fled) {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv1)?.let { ViewUtils.show(it) }
                    }else {
                        holder?.itemView?.findViewById<ImageView>(R.id.rightRunIv1)?.let { ViewUtils.hide(it) }
                    }

                    // Ball counts use the same slot mapping and the same fallback of 0 as the
                    // two-player path.
                    holder?.itemView?.findViewById<TextView>(R.id.leftCountTv1)
                        ?.text = "${vs4?.firstPlayer?.ballCount ?: 0}球"

                    holder?.itemView?.findViewById<TextView>(R.id.leftCountTv)
                        ?.text = "${vs4?.secondPlayer?.ballCount ?: 0}球"

                    holder?.itemView?.findViewById<TextView>(R.id.rightCountTv)
                        ?.text = "${vs4?.thirdPlayer?.ballCount ?: 0}球"

                    holder?.itemView?.findViewById<TextView>(R.id.rightCountTv1)
                        ?.text = "${vs4?.fourthPlayer?.ballCount ?: 0}球"
                }
            }
            // time is in seconds and is multiplied by 1000 to get the milliseconds Date expects;
            // if time is an Int, the L suffix makes the product a Long, so values above about
            // 2,147,483 seconds do not overflow Int arithmetic. For example, time 60 becomes 60000
            // ms.
            holder?.itemView?.findViewById<TextView>(R.id.recordDateTv)
                ?.text = DateUtil.formatDate("yyyy.MM.dd", Date(item.time * 1000L))

            // The same timestamp is formatted again with only the hour on a 24-hour clock and the
            // minutes.
            holder?.itemView?.findViewById<TextView>(R.id.recordTimeTv)
                ?.text = DateUtil.formatDate("HH:mm", Date(item.time * 1000L))
        }
    }
}
