/*
 * Shows hall navigation entries as fixed-size image cards and sends a tap to one of three
 * destinations. The click listener is installed at construction. It reports the tap and checks the
 * shared room state manager. It then claims that manager by setting state 1 and dispatches on the
 * item's jumpType. Each bound card loads its CDN image and is resized to the width and height
 * given to the adapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter
import com.vellara.app.modules.hall.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import proto.nano.hall.HallNavBean

/**
 * The width and height are passed to every NavViewHolder, and they override the ivBg layout size
 * on each bind.
 */
class CardItemListNavAdapter(private val context: Context, private val width: Int, private val height: Int) :
        YuleAdapter<CardItemListNavAdapter.NavViewHolder, HallNavBean>(context, R.layout.hall_card_item_nav) {

    init {
        setOnItemClickListener(object : HallCardAdapter.OnItemClickListener<Any> {
            override fun onItemClick(obj: Any?) {
                // The module click is reported on every tap, before the type check, so taps on
                // objects that are not HallNavBean are still counted.
                Report.OnHomeModuleClick(mHallModBean.getModuleId().toLong())
                if (obj !is HallNavBean) {
                    return
                }

                val s1 = ServiceLocator.get(IRoomService::class.java)

                // State 0 counts as free; any other value means a room request is already under
                // way, so the tap is dropped and the state is left unchanged.
                if (s1.getRoomStateMgr().getState() != 0) {
                    LogUtil.i("CardItemListNavAdapter", "RoomState is not free , cancel request roomId ")
                    return
                }

                LogUtil.i("CardItemListNavAdapter", "RoomState is free ,  request roomId and set roomState ROOM_STATE_REQING")
                val item = obj as HallNavBean?
                Report.OnHomeBarClick(item!!.name)
                val s = ServiceLocator.get(IRoomService::class.java)
                // Marks a request as in progress so that another tap is refused; of the branches
                // below, only the empty-URL case puts the state back to 0.
                s.getRoomStateMgr().setState(1)

                when {
                    item.jumpType == 3 -> {
                        // jumpType 3 follows skipUrl as a router URI, trimmed of surrounding
                        // whitespace before parsing.
                        if (TextUtils.isEmpty(item.skipUrl)) {
                            s.getRoomStateMgr().setState(0)
                            return
                        }

                        try {
                            RouterHelper.openUri(Uri.parse(item.skipUrl.trim()), mContext, object : NavCallback() {

                                override fun onArrival(postcard: Postcard) {}
                            })
                        } catch (e: Exception) {
                            // A parsing or routing failure is not rethrown; its message is posted
                            // on the EventBus instead.
                            EventBus.post(e.message)
                        }

                    }
                    item.jumpType == 1 -> {
                        // jumpType 1 starts game matching with the item's jumpTags; every other
                        // jumpType goes to the hall page service with the item id.
                        ServiceLocator.get(IGameService::class.java).matchGame(item.jumpTags)
                    }
                    else -> ServiceLocator.get(HallPageApi::class.java).hallNavJump(item.id)
                }

            }
        })
    }

    override fun getViewHolder(): HallBaseViewHolder<*>? {
        return NavViewHolder(itemView, width, height)
    }

    class NavViewHolder(itemView: View, private val width: Int, private val height: Int) : HallBaseViewHolder<HallNavBean>(itemView) {


        override fun bindData(sourceObj: List<HallNavBean>, pos: Int) {
            val s = sourceObj[pos]
            // The placeholder drawable shows until the CDN image for imageUrl has loaded.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.findViewById(R.id.ivBg),
                    PathData.getCdnImagePath(s.imageUrl),
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2)
            // The layout params are assigned back after the size change so the view lays out again
            // at the fixed card size.
            val lp = itemView.findViewById<ImageView>(R.id.ivBg).layoutParams
            lp.width = width
            lp.height = height
            itemView.findViewById<ImageView>(R.id.ivBg).layoutParams = lp
        }

        override fun initView(itemView: View) {}
    }
}
