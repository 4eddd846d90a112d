package com.garradex.miya.community.ui.homepage.subpage

import com.garradex.miya.community.ICommunitySvr
import com.fenlario.module.hallpage.hallapi.api.HallModApi
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModDataEvent
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModMoreDataEvent
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.hall.HallBeans
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the last first-page bean, and later pages are appended to it.
 */
class CommunityMorePresenter : MvpPresenter<ICommunityMoreView>() {


 private var hallModBean: HallModBean? = null


    fun getModelRuleData(hallModBean: HallModBean) {
     ServiceLocator2.get(HallModApi::class.java).requestHallModData2(hallModBean)
    }
    fun getTagDetailData(id: Long, hallModBean: HallModBean) {
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl.GetCommunityTagDetail(id, hallModBean, false)
    }
    fun getTagDetailMoreData(id: Long, hallModBean: HallModBean) {
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl.GetCommunityTagMoreDetail(id, hallModBean, false)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModelData(event: HallModDataEvent) {
        if (event.isSuccess()) {
            // A successful event without a bean shows nothing and leaves the stored bean
            // unchanged.
            getView()!!.showModeList(event.getHallModBean() ?: return)
            hallModBean = event.getHallModBean()
        } else {
            getView()!!.showModeListFail(event.getErrorMsg())
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModelMoreData(event: HallModMoreDataEvent) {
        if (event.isSuccess()) {
            // Without a stored first page, more-data events are ignored.
            hallModBean?.apply {
                // Both calls run before addAll, so they return the same items. noMoreData fires
                // when every item is already present, yet the page still advances below.
                if (removeRepeatEntity(event.getHallModMoreBean()).isNullOrEmpty()) {
                    getView()?.noMoreData()
                }
                getItemList().addAll(removeRepeatEntity(event.getHallModMoreBean()))
                setPage(getNextPage())
                // The has-more flag uses the raw page size, not the deduplicated count.
                getView()?.showModeMoreList(hallModBean
                        ?: return, event.getHallModMoreBean()!!.getData().size != 0)
            }
        } else {
            getView()?.showModeListFail(event.getErrorMsg())
        }
    }

    /**
     * Both hallModBean and the argument must be non-null. A page [A, B] against stored [B] returns
     * [A].
     */
    fun removeRepeatEntity(hallModMoreBean: HallModMoreBean?): MutableList<Any> {
        val list = hallModBean!!.parseItemList(hallModMoreBean!!.getModType(), hallModMoreBean.getData())
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (hasInLastPageList(iterator.next())) {
                iterator.remove()
            }
        }
        return list
    }

    /**
     * 判断是否有重复 true => 有重复
     */
    private fun hasInLastPageList(any: Any?): Boolean {
        // Only RoomItem and HallCardItemBean entries are compared. The candidate is cast to the
        // type of each stored item, so a page is taken to hold a single item type.
        hallModBean!!.let {
            for (itemBean in it.getItemList()) {
                if (itemBean is HallBeans.RoomItem) {
                    if (itemBean.id == (any as HallBeans.RoomItem).id) {
                        return true
                    }
                } else if (itemBean is HallBeans.HallCardItemBean) {
                    if (itemBean.id == (any as HallBeans.HallCardItemBean).id) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
