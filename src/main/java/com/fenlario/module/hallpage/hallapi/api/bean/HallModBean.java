package com.fenlario.module.hallpage.hallapi.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt.NavItemBean;
import plugin_pb.nano.PhomeExt.SubNavBean;
import proto.hall.HallBeans;

/**
 * One module of a hall tab, made from a nav item. It keeps the keys the module requests are sent
 * with (nav, sub nav, classify, sort type, offset, tag ids) and the last detail answered for it.
 */
public final class HallModBean implements Parcelable, Cloneable {

    /** The nav item type of a tab's special entry. */
    private static final int TYPE_SPECIAL = 4;
    /** The card style of the community's trend list. */
    private static final int STYLE_TREND_LIST = 33;

    private int navId;
    private int subNavId;
    private int tabIndex;
    private String tabName = "";
    private String tag = "";
    private long modId;
    private int pageId;
    private int moduleId;
    private int position;
    private int classify;
    private int sortType;
    private String offset = "";
    private long[] tagIds = new long[0];
    private HallBeans.TagDetailResponse detail;
    private HallBeans.TagDetailResponse tagDetail;
    private NavItemBean item;
    /** The card's entries as the module's data gives them; one list under each name its readers use. */
    private final List<Object> items = new ArrayList<>();
    private int state;
    /** The tags and the trends of a community module, from its last detail. */
    private final List<Object> tagList = new ArrayList<>();
    /** The card's raw payload as the server sent it; cleared with the card's entries. */
    private byte[] data = new byte[0];
    private final List<Object> trendList = new ArrayList<>();
    /** A topic's header: its pictures, description and trend count. */
    private String bigImg = "";
    private String smallImg = "";
    private String desc = "";
    private int count;
    private int moreRule;
    private int maxCount;
    private boolean showMore = true;
    private boolean showTitle = true;

    public HallModBean(int navId, int tabIndex, String tabName, String tag, NavItemBean item) {
        this.navId = navId;
        this.tabIndex = tabIndex;
        this.tabName = tabName;
        this.tag = tag;
        this.modId = item.id;
        this.item = item;
        this.position = item.position;
        if (item.detail != null) {
            setDetail(item.detail);
        }
        takeCards(item);
    }

    /** A hall card's entries: its rooms, then its players, an order card's players and their skills. */
    private void takeCards(NavItemBean item) {
        if (item.rooms != null) {
            items.addAll(Arrays.asList(item.rooms));
        }
        if (item.players != null) {
            items.addAll(Arrays.asList(item.players));
        }
        if (item.cards != null) {
            items.addAll(Arrays.asList(item.cards));
        }
        if (item.skills != null) {
            items.addAll(Arrays.asList(item.skills));
        }
        if (item.bounties != null) {
            items.addAll(Arrays.asList(item.bounties));
        }
        if (item.ticket != null) {
            items.add(item.ticket);
        }
        if (item.navs != null) {
            items.addAll(Arrays.asList(item.navs));
        }
        if (item.broadcasts != null) {
            items.addAll(Arrays.asList(item.broadcasts));
        }
        if (item.roomItems != null) {
            items.addAll(Arrays.asList(item.roomItems));
        }
        items.addAll(Arrays.asList(item.activities));
        items.addAll(Arrays.asList(item.banners));
        items.addAll(Arrays.asList(item.quickEntries));
        items.addAll(Arrays.asList(item.handInHands));
    }

    private HallModBean(Parcel parcel) {
        navId = parcel.readInt();
        subNavId = parcel.readInt();
        tabIndex = parcel.readInt();
        tabName = parcel.readString();
        tag = parcel.readString();
        modId = parcel.readLong();
        pageId = parcel.readInt();
        moduleId = parcel.readInt();
        position = parcel.readInt();
        classify = parcel.readInt();
        sortType = parcel.readInt();
        offset = parcel.readString();
        tagIds = parcel.createLongArray();
        bigImg = parcel.readString();
        smallImg = parcel.readString();
        desc = parcel.readString();
        count = parcel.readInt();
        try {
            item = MessageNano.mergeFrom(new NavItemBean(), parcel.createByteArray());
        } catch (InvalidProtocolBufferNanoException e) {
            item = new NavItemBean();
        }
        takeCards(item);
    }

    /**
     * Field order must match the Parcel constructor; the details are not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(navId);
        parcel.writeInt(subNavId);
        parcel.writeInt(tabIndex);
        parcel.writeString(tabName);
        parcel.writeString(tag);
        parcel.writeLong(modId);
        parcel.writeInt(pageId);
        parcel.writeInt(moduleId);
        parcel.writeInt(position);
        parcel.writeInt(classify);
        parcel.writeInt(sortType);
        parcel.writeString(offset);
        parcel.writeLongArray(tagIds);
        parcel.writeString(bigImg);
        parcel.writeString(smallImg);
        parcel.writeString(desc);
        parcel.writeInt(count);
        parcel.writeByteArray(MessageNano.toByteArray(item));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HallModBean> CREATOR = new Creator<HallModBean>() {
        @Override
        public HallModBean createFromParcel(Parcel parcel) {
            return new HallModBean(parcel);
        }

        @Override
        public HallModBean[] newArray(int size) {
            return new HallModBean[size];
        }
    };

    /** A copy with its own entries, as the parcel carries it (the details stay behind). */
    @Override
    public HallModBean clone() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public void setSubNavId(int subNavId) {
        this.subNavId = subNavId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTag() {
        return tag;
    }

    public long getModId() {
        return modId;
    }

    public void setModId(long modId) {
        this.modId = modId;
    }

    public int getPageId() {
        return pageId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getClassify() {
        return classify;
    }

    public int getSortType() {
        return sortType;
    }

    public String getOffset() {
        return offset;
    }

    public long[] getTagIds() {
        return tagIds;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public HallBeans.TagDetailResponse getDetail() {
        return detail;
    }

    public void setDetail(HallBeans.TagDetailResponse detail) {
        this.detail = detail;
        takeEntries(detail);
    }

    /** The module's tags, trends and next offset are those of its last detail. */
    private void takeEntries(HallBeans.TagDetailResponse detail) {
        tagList.clear();
        tagList.addAll(Arrays.asList(detail.tags));
        trendList.clear();
        trendList.addAll(Arrays.asList(detail.trends));
        // A community module's card entries are its trends; one that lists no trends (the topics
        // card) shows its tags, but the trend list card shows trends only.
        items.clear();
        for (CommunityExt.TrendProto trend : detail.trends) {
            if (trend.msg != null) {
                items.add(trend.msg);
            }
        }
        if (detail.trends.length == 0 && item.style != STYLE_TREND_LIST) {
            items.addAll(tagList);
        }
        offset = detail.offset;
    }

    public HallBeans.TagDetailResponse getTagDetail() {
        return tagDetail;
    }

    /** A tag's page: a module of no style of its own shows the tag's trends as the trend list card. */
    public void setTagDetail(HallBeans.TagDetailResponse tagDetail) {
        this.tagDetail = tagDetail;
        if (item.style == 0) {
            item.style = STYLE_TREND_LIST;
        }
        takeEntries(tagDetail);
    }

    public boolean isHidden() {
        return item.hidden;
    }

    public boolean isVisible() {
        return !item.hidden;
    }

    /** A known, shown item; the special entry counts. */
    public boolean isValid() {
        return item.type > 0 && !item.hidden;
    }

    public boolean isSpecial() {
        return item.type == TYPE_SPECIAL;
    }

    public int getItemIndex() {
        return item.index;
    }

    public boolean getShowTab() {
        return item.showTab;
    }

    /** The item that carries the tab's second-level navigation. */
    public boolean isSubNavHead() {
        return item.subNavs.length > 0;
    }

    public List<SubNavBean> getSubItems() {
        return Arrays.asList(item.subNavs);
    }

    /** The server gave the module a new place in its tab. */
    public boolean isNewOrder() {
        return item.order > 0;
    }

    public boolean isSameMod(HallModBean other) {
        return modId == other.modId;
    }

    public boolean isAdjacentTo(HallModBean other) {
        return Math.abs(position - other.position) <= 1;
    }

    public void applyOrder() {
        position = item.order;
    }

    /** A module continued on the next page can be folded into its first part; the special entry cannot. */
    public boolean isMergeable() {
        return !isSpecial();
    }

    /** Takes over the paging keys and the last detail of the part folded in. */
    public void mergeFrom(HallModBean other) {
        offset = other.offset;
        if (other.tagIds.length > 0) {
            tagIds = other.tagIds;
        }
        if (other.detail != null) {
            setDetail(other.detail);
        }
    }

    /** The card style: the key of the card's factory in the style registry. */
    public int getStyleId() {
        return item.style;
    }

    public int getViewType() {
        return item.style;
    }

    public void setViewType(int viewType) {
        item.style = viewType;
    }

    /** The key the module's card factory is registered under: its style. */
    public int getCardKey() {
        return item.style;
    }

    public int getModuleType() {
        return item.style;
    }

    /** The module's card type, its style (TabSimpleFragment's guides and the more page read it so). */
    public int getModType() {
        return item.style;
    }

    public String getModuleName() {
        return item.name;
    }

    public String getTitle() {
        return item.title;
    }

    public void setTitle(String title) {
        item.title = title;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /** How many entries the module's card shows on a page of its own. */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMoreRule(int moreRule) {
        this.moreRule = moreRule;
    }

    public String getSubTitle() {
        return item.subTitle;
    }

    /** The rows the card shows at once; 0 leaves it to the card. */
    public int getLineCount() {
        return item.lineCount;
    }

    /** What a tap on the card's items does: 1 opens the jump url, 0 enters the room. */
    public int getJumpType() {
        return item.jumpType;
    }

    public boolean isTitleVisible() {
        return showTitle && !item.title.isEmpty();
    }

    /** The card has a header row: a title, an icon or a "more" entry. */
    public boolean hasLabel() {
        return isTitleVisible() || hasIcon() || getMoreType() != 0;
    }

    public boolean hasIcon() {
        return !item.icon.isEmpty();
    }

    public String getIconPath() {
        return item.icon;
    }

    public int getMoreType() {
        return showMore ? item.moreType : 0;
    }

    public String getEmptyImagePath() {
        return item.emptyImage;
    }

    public List<Object> getItems() {
        return items;
    }

    /** A broadcast card's broadcasts. */
    public List<Object> getBroadCastList() {
        return items;
    }

    public List<Object> getItemList() {
        return items;
    }

    public List<Object> getList() {
        return items;
    }

    public List<Object> getBeanList() {
        return items;
    }

    /** A bounty card's bounties. */
    public List<Object> getBountyList() {
        return items;
    }

    public List<Object> getDataList() {
        return items;
    }

    public void setDataList(List<Object> dataList) {
        if (dataList != items) {
            items.clear();
            items.addAll(dataList);
        }
    }

    /** A page's entries as the card lists them: a trend's message, any other entry as it is. */
    public List<Object> parseItemList(int modType, List<Object> data) {
        List<Object> list = new ArrayList<>();
        for (Object entry : data) {
            list.add(entry instanceof CommunityExt.TrendProto ? ((CommunityExt.TrendProto) entry).msg : entry);
        }
        return list;
    }

    /** Pages are asked for by the index of their first entry: the next one starts after the entries held. */
    public String getNextPage() {
        return String.valueOf(items.size());
    }

    public void setPage(String page) {
        offset = page;
    }

    /** The place of the card in the section adapter that binds it. */
    public int getIndex() {
        return position;
    }

    public void setIndex(int index) {
        position = index;
    }

    /** The nav the module belongs to. */
    public int getId() {
        return navId;
    }

    public int getSubId() {
        return subNavId;
    }

    public int getType() {
        return item.type;
    }

    public void setType(int type) {
        item.type = type;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Object> getTagList() {
        return tagList;
    }

    public List<Object> getTrendList() {
        return trendList;
    }

    /** The community group the module shows. */
    public int getGroupId() {
        return item.groupId;
    }

    public String getCoverUrl() {
        return item.cover;
    }

    public String getJumpUrl() {
        return item.jumpUrl;
    }

    /** What a tap on the module's "more" does: 1 its more page, 10 its action URL. */
    public int getClickAction() {
        return item.clickAction;
    }

    public String getActionUrl() {
        return item.actionUrl;
    }

    public int getHallId() {
        return pageId;
    }

    public int getModeId() {
        return (int) modId;
    }

    public int getTabId() {
        return navId;
    }

    /** -1 once the module answered no entries. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The module's data, replaced when the module is loaded again on its own. */
    public void setDataItem(HallDataItem dataItem) {
        this.dataItem = dataItem;
    }

    /** The rooms the user picked for this module. */
    public void setRoomList(List<HallBeans.RoomItem> roomList) {
        this.roomList = roomList;
    }

    private HallDataItem dataItem;
    private List<HallBeans.RoomItem> roomList;

    /** The page the module's own list is on, and the requests (an order list's filter) sent with its next load. */
    private int pageIndex;
    private HallBeans.HallRequest[] requests = new HallBeans.HallRequest[0];

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public HallBeans.HallRequest[] getRequests() {
        return requests;
    }

    public void setRequests(HallBeans.HallRequest[] requests) {
        this.requests = requests;
    }

    public String getBannerImage() {
        return item.bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        item.bannerImage = bannerImage;
    }

    public String getBannerLink() {
        return item.bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        item.bannerLink = bannerLink;
    }

    public int getItemStyle() {
        return item.itemStyle;
    }

    public void setItemStyle(int itemStyle) {
        item.itemStyle = itemStyle;
    }

    /** The filter the module's entries were answered for. */
    public int getFilterIndex() {
        return item.filterIndex;
    }
}
