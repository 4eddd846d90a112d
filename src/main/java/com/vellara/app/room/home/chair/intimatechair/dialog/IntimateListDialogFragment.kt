/*
 * Shows a bottom-anchored dialog that lists intimate-friend entries in a RecyclerView and turns a
 * tap on a row into a store event. setView wires the adapter and click listener first and then
 * asks the presenter to load, and the presenter answers through onFriendsLoaded. That callback
 * refills the list held by the adapter, so the list and the adapter are shared state that must
 * change together. Each row takes its border, background and theme colour from the
 * IIntimateService entry for the friend's type, and onStart sizes and places the window once it
 * exists.
 */
package com.vellara.app.room.home.chair.intimatechair.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.drawable
import com.vellara.skin.R.style
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import app.proto.GoodsProto.IntimateFriend
import proto.friend.FriendRelationProtos
import com.vellara.app.room.home.chair.intimatechair.dialog.IntimateFriendsView as IntimateView

/**
 * The ARouter path lets other modules open this dialog by route instead of by class.
 */
@Route(path = "/room/home/chair/intimatechair/IntimateListDialogFragment")
class IntimateListDialogFragment : MVPBaseDialogFragment<IntimateView, IntimatePresenter>(), IntimateView {

    private var pageNum = 1
    /**
     * The adapter is built on this same list instance, so rows change only when it is mutated and
     * the adapter is notified.
     */
    private val items: MutableList<IntimateFriend> = mutableListOf()
    private val adapter = IntimateAdapter(items)

    /**
     * A null or empty result clears every row. Otherwise only IntimateFriend entries are kept: for
     * example, three FriendInfo values of which one is an IntimateFriend yield a single row.
     */
    override fun onFriendsLoaded(list: List<FriendRelationProtos.FriendInfo>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list.filterIsInstance<IntimateFriend>())
        }
        adapter.notifyDataSetChanged()
    }

    override fun findView() {
    }

    override fun initBefore() {
    }

    /**
     * The click listener and layout manager are set before the load starts, so rows that arrive
     * later are already clickable.
     */
    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adapter.itemClickListener = IntimateStoreClickListener()
        requireView().findViewById<RecyclerView>(R.id.rv_intimate).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_intimate).adapter = adapter
        presenter.loadIntimateFriends()
    }

    /**
     * Pins the window to the bottom at full width with wrap-content height, and applies the slide
     * animation and rounded background.
     */
    private fun setWindowLayout() {
        dialog?.window?.let {
            mWindow ->
            val mLayoutParams = mWindow.attributes
            mLayoutParams.gravity = Gravity.BOTTOM
            var appWidth = ViewGroup.LayoutParams.MATCH_PARENT
            var appHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            mWindow.setWindowAnimations(style.visitingAnim)
            mLayoutParams.width = appWidth
            mLayoutParams.height = appHeight
            mWindow.attributes = mLayoutParams
            mWindow.setBackgroundDrawableResource(drawable.room_bottom_dialog_bg)
        }
    }

    override fun getContentViewId(): Int = R.layout.intimate_list_dialog_layout

    override fun createPresenter(): IntimatePresenter {
        return IntimatePresenter()
    }

    override fun setListener() {
    }

    /**
     * The window is laid out here because the dialog's window exists by onStart, and super.onStart
     * runs first.
     */
    override fun onStart() {
        super.onStart()
        setWindowLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fragment is added only when it is not already attached, so a repeated call does not add
     * it twice. The transaction commits even after the host's state has been saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            manager.run {
                beginTransaction()?.add(this@IntimateListDialogFragment, tag)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Binds IntimateFriend rows and adds load-more and up-fetch support from the base adapter.
     */
    class IntimateAdapter(items: MutableList<IntimateFriend>) :
        BaseQuickAdapter<IntimateFriend, BaseViewHolder>(R.layout.item_intimate_list_layout, items),
        LoadMoreModule,
        UpFetchModule {

        /**
         * The fragment sets this to IntimateStoreClickListener. While it is null, rows still bind
         * but taps do nothing.
         */
        var itemClickListener: OnItemClickListener? = null

        override fun convert(holder: BaseViewHolder, item: IntimateFriend) {
            bindItem(holder, item)
        }

        /**
         * The avatar loads before the type lookup, so a row shows its head image even when its
         * type has no entry.
         */
        protected fun bindItem(holder: BaseViewHolder, item: IntimateFriend) {
            ImageLoader.loadImage(
                this@IntimateAdapter.context, PathData.getHeadImgUrl(item.headImg, 0),
                holder.itemView.findViewById<GlideImageView>(R.id.head_img), true
            )

            val intimate = ServiceLocator2.getService(IIntimateService::class.java).getIntimateByType(item.type)
            // With no entry for this type, the rest of the row is not bound: a recycled row's name,
            // score, level and click handler are cleared, and its colours are left.
            if (intimate == null) {
                holder.setText(R.id.intimateNameTv, "").setText(R.id.intimateTypeTv, "").setText(R.id.tv_score, "").setText(R.id.levelTv, "")
                holder.itemView.setOnClickListener(null)
                return
            }
            // Any exception in the remaining binding is printed and the row stays partly bound,
            // with the steps before the failure applied.
            try {
                // For example, "abcdef" becomes "abcde...", while a five-character name is shown
                // whole.
                holder.itemView.findViewById<TextView>(R.id.intimateNameTv)?.run {
                    // Long names are cut to their first five characters
                    text = if (item.friendName.length >= 6) {
                        "${item.friendName.substring(0, 5)}..."
                    } else {
                        item.friendName
                    }
                }
                ImageLoader.loadImage(context, PathData.getOssCdnUrl(intimate.borderUrl), holder.itemView.findViewById<ImageView>(R.id.borderIv))
                holder.itemView.findViewById<TextView>(R.id.intimateTypeTv)?.run {
                    // An empty per-friend title falls back to the type's name.
                    text = if (item.intimateTitle.isEmpty()) intimate.typeName else item.intimateTitle
                }
                // The bitmap arrives asynchronously and becomes the background of the type label,
                // not of the whole row.
                ImageLoader.loadBitmap(context, PathData.getOssCdnUrl(intimate.backgroundUrl), BackgroundBitmapCallback(holder))
                // The type's listThemeColor tints the score title, the score, the score gradient
                // and the level text. A bad value turns all of them black.
                holder.itemView.findViewById<TextView>(R.id.tv_score_title).setTextColor(parseColor(intimate.listThemeColor))
                holder.itemView.findViewById<GradientButton>(R.id.tv_score).run {
                    text = item.score.toString()
                }
                holder.itemView.findViewById<GradientButton>(R.id.tv_score).setTextColor(parseColor(intimate.listThemeColor))
                holder.itemView.findViewById<GradientButton>(R.id.tv_score_bg).setGradientColorValues(
                    parseColor(intimate.listThemeColor),
                    null,
                    parseColor(intimate.listThemeColor)
                )
                holder.itemView.findViewById<ImageView>(R.id.sexIv)?.run {
                    // A sex value of 1 shows the boy icon, and every other value shows the girl
                    // icon.
                    setImageResource(if (item.sex == 1) com.vellara.skin.R.drawable.skin_ic_dark_boy else com.vellara.skin.R.drawable.skin_ic_dark_girl)
                }
                holder.itemView.findViewById<TextView>(R.id.levelTv)?.run {
                    setTextColor(parseColor(intimate.listThemeColor))
                }
                holder.itemView.findViewById<TextView>(R.id.levelTv)?.run {
                    // For example, type name "Best" and level 3 give "Best 3级".
                    text = "${intimate.typeName} ${item.level}级"
                }
                // Each bind replaces the row's listener, so a recycled view reports the item it
                // currently shows.
                holder.itemView.setOnClickListener {
                    itemClickListener?.onItemClick(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A string ColorUtil cannot parse is logged, and opaque black is returned so that binding
         * continues.
         */
        private fun parseColor(s: String): Int {
            try {
                return ColorUtil.parseColor(s)
            } catch (e: Exception) {
                Logger.d("Parse color error: %s, %s", s, e.message)
                return ColorUtil.parseColor("#000000")
            }
        }

        interface OnItemClickListener {
            fun onItemClick(item: IntimateFriend)
        }

        /**
         * Keeps the holder so the loaded bitmap can be set on that row's type label. A null bitmap
         * leaves the current background unchanged.
         */
        class BackgroundBitmapCallback(private val holder: BaseViewHolder) : ImageLoader.BitmapCallback() {
            override fun onBitmapGet(bitmap: Bitmap?) {
                bitmap?.run {
                    val backgroundDrawable = BitmapDrawable(bitmap)
                    holder.itemView.findViewById<TextView>(R.id.intimateTypeTv).background = backgroundDrawable
                }
            }
        }
    }

    class IntimateStoreClickListener : IntimateAdapter.OnItemClickListener {
        override fun onItemClick(item: IntimateFriend) {
            // The store id is widened to Long for the event, and the subscribers on CoreEventBus
            // decide what opens.
            CoreEventBus.post(IntimateEvent.IntimateStoreEvent(item.storeId.toLong()))
        }
    }
}
