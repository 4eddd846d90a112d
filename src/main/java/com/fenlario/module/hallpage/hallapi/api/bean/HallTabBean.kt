/*
 * Holds one hall navigation tab and the list of HallModBean entries built from that tab's nav
 * items, and carries both across a Parcel. fromNav or updateItems fill the list. buildItems also
 * sets defaultIndex, selectedIndex, showTab and hasValidItem from the last entry that is neither
 * hidden nor special. mergeTabBean appends a later page of entries and joins the two entries at
 * the seam when their positions match. getVisibleItems, getSubList and selectSubNav read the list
 * up to the first sub-nav head entry.
 */
package com.fenlario.module.hallpage.hallapi.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.dalvenix.core.log.LogUtil
import plugin_pb.nano.PhomeExt.HallNavItem
import plugin_pb.nano.PhomeExt.NavItemBean
import plugin_pb.nano.PhomeExt.SubNavBean

/**
 * 导航条对象
 */
class HallTabBean : Parcelable {
    var navId = 0                  //导航id
    var name = ""           //tab名称
    var tag = ""            //页面tag
    var index = 0                  // 每个tabBean序号
    var selected =
        false         // 导航是否选中
    var hasSpecialItem =
        false    // 导航是否含有 type 为 4 的特殊条目
    var navType = 0             // 导航分类
    var defaultIndex = 0           // 最后一个非特殊条目的 position
    var selectedIndex = -1       //选中条目索引, 默认 -1
    var showTab = true       // 是否显示 tab
    var items =
        mutableListOf<HallModBean>()       // navItem 转换后的 hallModBean 列表
    var hasValidItem =
        false  // 是否含至少一条未隐藏且非特殊的 hallModBean
    var subNavIndex = 0            // 当前二级导航对应索引
    var lastNavIndex = 0           // 默认选中的二级导航索引
    var subNavId = 0               // 当前二级导航对应id

    constructor() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added to one must go
     * in the same slot in the other or every later value shifts. pageSize is not in the stream and
     * comes back as 0.
     */
    constructor(parcel: Parcel) {
        navId = parcel.readInt()
        name = parcel.readString() ?: ""
        index = parcel.readInt()
        tag = parcel.readString() ?: ""
        selected = parcel.readByte() != 0.toByte()
        hasSpecialItem = parcel.readByte() != 0.toByte()
        navType = parcel.readInt()
        defaultIndex = parcel.readInt()
        selectedIndex = parcel.readInt()
        showTab = parcel.readByte() != 0.toByte()
        hasValidItem = parcel.readByte() != 0.toByte()
        subNavIndex = parcel.readInt()
        subNavId = parcel.readInt()
        lastNavIndex = parcel.readInt()
        // The entry count comes before the entries, and HallModBean.CREATOR then reads each entry
        // in turn.
        val itemSize = parcel.readInt()
        items = ArrayList<HallModBean>(itemSize)
        for (i in 0 until itemSize) {
            items!!.add(HallModBean.CREATOR.createFromParcel(parcel))
        }

    }

    fun updateItems(navItems: Array<NavItemBean>) {
        buildItems(navItems)
    }

    /**
     * 将 navItem 转换为 hallModBean 列表, 跳过隐藏条目
     * @param navItems
     */
    private fun buildItems(navItems: Array<NavItemBean>) {
        // Reset first so that a list holding only hidden or special entries ends with hasValidItem
        // false; in that case defaultIndex, selectedIndex and showTab keep their earlier values.
        hasValidItem = false
        val modList: MutableList<HallModBean> = ArrayList<HallModBean>()

        for (i in navItems.indices) {
            // Each entry takes this tab's navId, index, name, tag and current subNavId, so
            // subNavId must be set before this runs for entries to carry it.
            val modBean: HallModBean = HallModBean(navId, index, name, tag, navItems.get(i))
            modBean.subNavId = subNavId
            if (modBean.isHidden) {
                continue
            }
            modList.add(modBean)
            // Special entries stay in the list but do not drive the tab state.
            if (modBean.isSpecial) {
                continue
            }
            // These are overwritten on every kept non-special entry, so the last one wins: with
            // such entries at positions 3 and then 5, defaultIndex ends as 5.
            defaultIndex = modBean.position
            selectedIndex = modBean.itemIndex
            showTab = modBean.showTab
            hasValidItem = true
        }
        // The whole list is replaced rather than extended; mergeTabBean is the appending path.
        this.items = modList
    }

    /**
     * 更新添加 hallModBean排序
     * @param modBean
     */
    fun applyOrderMod(modBean: HallModBean) {
        // Mods that are not new-order are ignored. Only the first entry for which isSameMod holds
        // is checked, the order is applied only if that entry is also adjacent, and the loop stops
        // at that first match either way.
        if (modBean.isNewOrder) {
            LogUtil.log("HallTabBean", "mod is new order!")
            for (i in items.indices) {
                if (modBean.isSameMod(items[i])) {
                    if (modBean.isAdjacentTo(items[i])) {
                        modBean.applyOrder()
                    }
                    return
                }
            }
        }
    }

    /* 第一个二级导航头部条目的二级导航列表 */
    fun getSubList(): List<Any?>? {
        // Returns the subItems of the first sub-nav head entry, or null when there is none;
        // selectSubNav relies on that null to do nothing.
        for (modBean in items) {
            if (!modBean.isSubNavHead) {
                continue
            }
            return modBean.subItems
        }
        return null
    }

    /**
     * 获取可见条目, 到二级导航头部条目为止
     * @return
     */
    fun getVisibleItems(): List<HallModBean?> {
        val modItems: MutableList<HallModBean?> = ArrayList<HallModBean?>()

        // A visible head entry is included before the loop stops, so entries after the head are
        // left out.
        for (modBean in items) {
            if (modBean.isVisible()) {
                modItems.add(modBean)
            }
            if (modBean.isSubNavHead) {
                break
            }
        }

        return modItems
    }

    fun mergeTabBean(bean: HallTabBean): Boolean {
        // Tab state is taken from the incoming page only when that page had a valid entry, so a
        // page of only hidden or special entries leaves it unchanged.
        if (bean.hasValidItem) {
            this.showTab = bean.showTab
            this.selectedIndex = bean.selectedIndex
            this.defaultIndex = bean.defaultIndex
        }

        var merged = false
        val thisSize: Int = items.size
        val thatSize: Int = bean.items.size
        if (thisSize > 0 && thatSize > 0) {
            val lastMod: HallModBean = items[thisSize - 1]
            val firstMod: HallModBean = bean.items[0]
            // Joins the seam. For example, this tab holds positions [1, 2] and the next page holds
            // [2, 3] with a mergeable first entry: entry 2 absorbs the incoming one, only position
            // 3 is appended, and the tab ends with three entries.
            if (lastMod.position == firstMod.position && firstMod.isMergeable) {
                merged = true
                lastMod.mergeFrom(firstMod)
                if (thatSize > 1) {
                    items.addAll(bean.items.subList(1, thatSize))
                }
            }
        }

        // When either list is empty or the seam does not match, every incoming entry is appended
        // as is.
        if (!merged) {
            items.addAll(bean.items)
        }

        return merged
    }

    val isItemsEmpty: Boolean
        get() = items.size == 0

    /** Where the next page of mods starts: after the ones the tab holds. */
    val cursor: Int
        get() = items.size

    /**
     * Not written to the Parcel.
     */
    var pageSize = 0

    /** Only a tab that holds a first page asks for more. */
    val isLoadMore: Boolean
        get() = items.isNotEmpty()

    fun getMods(): MutableList<HallModBean> = items

    fun setMods(navItems: Array<NavItemBean>) = updateItems(navItems)

    fun getModuleList(): MutableList<HallModBean> = items

    fun getTabItems(): List<HallModBean?> = getVisibleItems()

    fun getSubIndex(): Int = subNavIndex

    fun setSubIndex(index: Int) {
        subNavIndex = index
    }

    /**
     * Does nothing when there is no sub-nav list. With oSSub true, a negative subId resets all
     * three sub-nav fields to 0; otherwise the entry whose id equals subId sets subNavIndex and
     * subNavId and leaves lastNavIndex alone. With oSSub false, the first entry marked selected
     * sets all three. If nothing matches, the fields keep their values.
     */
    fun selectSubNav(subId: Int, oSSub: Boolean) {
        val subList: List<Any?>? = getSubList()
        if (subList == null) {
            return
        }
        if (oSSub && subId < 0) {
            subNavIndex = 0
            lastNavIndex = 0
            subNavId = 0
            return
        }
        for (i in subList.indices) {
            // Every element of the sub list is cast to SubNavBean, so an element of any other type
            // throws here.
            val subNav: SubNavBean = subList.get(i) as SubNavBean
            if (oSSub) {
                if (subId == subNav.id) {
                    subNavIndex = i
                    subNavId = subNav.id
                    break
                }
            } else {
                if (subNav.selected) {
                    subNavIndex = i
                    subNavId = subNav.id
                    lastNavIndex = i
                    break
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navId)
        parcel.writeString(name)
        parcel.writeInt(index)
        parcel.writeString(tag)
        parcel.writeByte((if (selected) 1 else 0).toByte())
        parcel.writeByte((if (hasSpecialItem) 1 else 0).toByte())
        parcel.writeInt(navType)
        parcel.writeInt(defaultIndex)
        parcel.writeInt(selectedIndex)
        parcel.writeByte((if (showTab) 1 else 0).toByte())
        parcel.writeByte((if (hasValidItem) 1 else 0).toByte())
        parcel.writeInt(subNavIndex)
        parcel.writeInt(subNavId)
        parcel.writeInt(lastNavIndex)
        val itemSize: Int = items.size
        parcel.writeInt(itemSize)
        // Each entry is written after the count, matching the read loop in the Parcel constructor.
        for (i in 0 until itemSize) {
            items.get(i).writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HallTabBean> {
        override fun createFromParcel(parcel: Parcel): HallTabBean {
            return HallTabBean(parcel)
        }

        override fun newArray(size: Int): Array<HallTabBean?> {
            return arrayOfNulls(size)
        }

        /**
         * 将大厅导航条目 (HallNavItem) 转换为 HallTabBean 对象
         * @param navItemListBean
         * @return
         */
        fun fromNav(navItemListBean: HallNavItem): HallTabBean {
            val tabBean: HallTabBean = HallTabBean()
            tabBean.navId = navItemListBean.id
            tabBean.name = navItemListBean.name
            tabBean.selected = navItemListBean.selected
            tabBean.navType = navItemListBean.navType

            //navItem->tabItem
            for (navItemBean: NavItemBean in navItemListBean.items) {
                // hasSpecialItem is set by any entry of type 4, even one that isValid then drops
                // from the list.
                if(navItemBean.type == 4){
                    tabBean.hasSpecialItem = true //是否含特殊条目
                }
                // Each entry gets the item's own id and index 0, where buildItems passes navId and
                // index, and tag is still empty at this point.
                val hallModBean: HallModBean = HallModBean(
                    navItemBean.id,
                    0, tabBean.name,
                    tabBean.tag, navItemBean
                )
                // Invalid entries are dropped, and unlike buildItems this path sets no
                // defaultIndex, selectedIndex, showTab or hasValidItem.
                if (hallModBean.isValid)
                    tabBean.items.add(hallModBean)
            }

            return  tabBean
        }
    }
}
