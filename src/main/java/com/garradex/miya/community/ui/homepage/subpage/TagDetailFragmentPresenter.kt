package com.garradex.miya.community.ui.homepage.subpage

import com.garradex.miya.community.ICommunitySvr
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModDataEvent
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModMoreDataEvent
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.community.CommunityMsgProto
import proto.hall.HallBeans
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashSet

class TagDetailFragmentPresenter : MvpPresenter<ITrendTagDetailFragment>() {
    /**
     * Events carry isHot, and a presenter whose flag differs ignores them, so hot and non-hot
     * instances can listen on the same bus.
     */
    var isHot: Boolean = false

    private var hallModBean: HallModBean? = null
    /**
     * Trend ids kept so far, cleared on every first-page load.
     */
    val setId: MutableSet<Long> = HashSet()

    fun getTagDetailData(id: Long, hallModBean: HallModBean, isHot: Boolean) {
        ServiceLocator2.get(ICommunitySvr::class.java)
            .trendCtrl.GetCommunityTagDetail(id, hallModBean, isHot)
    }

    fun getTagDetailMoreData(id: Long, hallModBean: HallModBean, isHot: Boolean) {
        ServiceLocator2.get(ICommunitySvr::class.java)
            .trendCtrl.GetCommunityTagMoreDetail(id, hallModBean, isHot)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModelData(event: HallModDataEvent) {
        if (isHot == event.isHot()) {
        if (event.isSuccess()) {
            // Cleared first so a refresh dedups only against its own data.
            setId.clear()
            event.getHallModBean()?.getDataList()?.let { event.getHallModBean()?.setDataList(removeDuplicate(it)) }
            getView()?.showModeList(event.getHallModBean() ?: return)
            hallModBean = event.getHallModBean()
        } else {
            getView()?.showModeListFail(event.getErrorMsg())
        }
        }

    }


    /**
     * Keeps only Trend items whose id isn't in setId, in order, adding their ids. Other item types
     * are dropped. [T1, T2, T1, room] gives [T1, T2]. On an exception the input is returned
     * unchanged.
     */
    private fun removeDuplicate(any: MutableList<Any>): MutableList<Any> {
        val list: MutableList<Any> = mutableListOf()
        try {
            for (item in any) {
                if (item is CommunityMsgProto.Trend) {
                    if (setId.add(item.id)) {
                        list.add(item)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            list.clear()
            list.addAll(any)
            e.printStackTrace()
        }
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModelMoreData(event: HallModMoreDataEvent) {
        if (isHot == event.isHot()) {
        if (event.isSuccess()) {
            hallModBean?.apply {
                if (removeRepeatEntity(event.getHallModMoreBean()).isNullOrEmpty()) {
                    getView()?.noMoreData()
                } else {
                    hallModBean?.getDataList()?.apply {
                        // The return value is unused. The call only adds the current data list's
                        // ids to setId.
                        removeDuplicate(this)
                    }
                }
                hallModBean?.apply {
                    removeRepeatEntity(event.getHallModMoreBean())?.apply {
                        hallModBean?.getItemList()?.addAll(this)
                        // getNextPage resolves to the stored bean, not the list receiver.
                        hallModBean?.setPage(getNextPage())
                    }
                }
                // Has-more is true only when the raw page data is non-empty.
                getView()?.showModeMoreList(hallModBean ?: return, event.getHallModMoreBean()?.getData()?.isNotEmpty() == true)
            }
            } else {
            getView()?.showModeListFail(event.getErrorMsg())
            }
        }
    }


    /**
     * Returns null when either bean is missing, otherwise the parsed items not already in the item
     * list.
     */
    private fun removeRepeatEntity(hallModMoreBean: HallModMoreBean?): MutableList<Any>? {
        hallModMoreBean?.let { hallModBean?.parseItemList(it.getModType(), it.getData()) }?.apply {
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                if (hasInLastPageList(iterator.next())) {
                    iterator.remove()
                }
            }
            return this
        }
        return null
    }

    /**
     * 判断是否有重复 true => 有重复
     */
    private fun hasInLastPageList(any: Any?): Boolean {
        if (hallModBean == null) return false
        for (itemBean in hallModBean!!.getItemList()) {
            if (itemBean is HallBeans.RoomItem) {
                if (itemBean.id == (any as HallBeans.RoomItem).id) {
                    return true
                }
            } else if (itemBean is HallBeans.HallCardItemBean) {
                if (itemBean.id == (any as HallBeans.HallCardItemBean).id) {
                    return true
                }
            } else if (itemBean is CommunityMsgProto.Trend) {
                if (itemBean.id == (any as CommunityMsgProto.Trend).id) {
                    return true
                }
            }
        }
        return false
    }
}
