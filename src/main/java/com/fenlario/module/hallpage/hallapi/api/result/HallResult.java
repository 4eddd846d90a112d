/*
 * Models hall page outcomes and events. HallResult holds a success flag and an error message. Its
 * subclasses for tab selection, module refresh, load-more and navigation bean results each pair a
 * success constructor that takes a payload with an error constructor that takes a message and
 * leaves the payload null. The other nested classes do not extend HallResult: each holds one or
 * two values, or none, and some, such as IndexResult and NavStateResult, have no getters.
 */
package com.fenlario.module.hallpage.hallapi.api.result;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallDataItem;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;

import kotlin.jvm.internal.Intrinsics;
import proto.hall.msg.BroadcastData;
import proto.hall.model.FootPrintData;
import proto.hall.msg.HallNavData;

public class HallResult {

    /**
     * By default a result succeeds with an empty message; only the String constructor sets success
     * to false.
     */
    private String errMsg = "";
    private boolean success = true;

    public HallResult() {
    }

    /**
     * Stores errMsg without a null check; the subclass error constructors run their own check only
     * after this call has stored the value.
     */
    public HallResult(String errMsg) {
        this.errMsg = errMsg;
        success = false;
    }

    public final String getErrMsg() {
        return errMsg;
    }

    /**
     * True for every result built through the no-argument constructor, false for every result
     * built with an error message.
     */
    public final boolean isSuccess() {
        return success;
    }

    public static class IndexResult {
        private int index;


        public IndexResult(int index) {
            this.index = index;
        }
    }

    public static final class TabChangeEvent {

        private int index;


        public TabChangeEvent(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }
    }


    public static final class LoginStateEvent {

        private boolean loggedIn;
        public LoginStateEvent(boolean hasLoggedIn) {
            loggedIn = hasLoggedIn;
        }
        public final boolean isLoggedIn() {
            return loggedIn;
        }
    }

    public static final class HallModRequest {
        private HallModParam hallMode;

        public HallModRequest(HallModParam hallModParam) {
            this.hallMode = hallModParam;
        }

        public final HallModParam getHallMode() {
            return hallMode;
        }
    }

    /**
     * Marker with no fields: its type alone is the signal.
     */
    public static final class ExitEvent { }

    public static final class NavStateResult {
        private boolean selected;
        private HallNavData navData;

        public NavStateResult(boolean selected, HallNavData navData) {
            this.selected = selected;
            this.navData = navData;
        }
    }

    public static final class PageIdEvent {
        private int pageId;

        public PageIdEvent(int pageId) {
            this.pageId = pageId;
        }

        public final int getPageId() {
            return pageId;
        }
    }

    public static final class ScrollStateEvent {

        private boolean scrolling;

        public ScrollStateEvent(boolean scrolling) {
            this.scrolling =  scrolling;
        }

        public final boolean isScrolling() {
            return scrolling;
        }
    }

    public static final class PageStateResult {
        private int index;
        private boolean visible;

        public PageStateResult(int index, boolean visible) {
            this.index = index;
            this.visible = visible;
        }

        public final int getIndex() {
            return index;
        }

        public final boolean isVisible() {
            return visible;
        }
    }

    public static final class FootPrintResult {
        private FootPrintData footPrint;

        public FootPrintResult(FootPrintData footPrint) {
            this.footPrint = footPrint;
        }

        public final FootPrintData getFootPrint() {
            return footPrint;
        }
    }

    public static final class SelectPosEvent {
        private int position;

        public SelectPosEvent(int position) {
            this.position = position;
        }

        public final int getPosition() {
            return position;
        }
    }

    public static final class HomeTagEvent {
        private String homeTag;

        /**
         * A null tag throws at construction, and the field has no setter, so getHomeTag never
         * returns null.
         */
        public HomeTagEvent(String homeTag) {
            Intrinsics.checkNotNullParameter(homeTag, "homeTag");
            this.homeTag = homeTag;
        }

        public final String getHomeTag() {
            return homeTag;
        }
    }

    /**
     * Marker with no fields, like ExitEvent.
     */
    public static final class DataChangeEvent {
    }

    public static class TabSelectedResult extends HallResult {
        private final int navIndex;
        private final int subIndex;
        /**
         * Set only by the success constructor; it stays null after the error constructor.
         */
        private HallTabBean tab;
        /**
         * Kept in both forms, so an error result still reports whether the selection was the
         * default one.
         */
        private boolean isDefault;

        public final int getNavIndex() {
            return navIndex;
        }

        public final int getSubIndex() {
            return subIndex;
        }

        public final HallTabBean getTab() {
            return tab;
        }

        public final boolean isDefault() {
            return isDefault;
        }

        /**
         * Success form: the base no-argument constructor leaves success true, and tabBean must not
         * be null.
         */
        public TabSelectedResult(int navIndex, int subIndex, HallTabBean tabBean, boolean isDefault) {
            super();
            Intrinsics.checkNotNullParameter(tabBean, "tabBean");
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.tab = tabBean;
            this.isDefault = isDefault;
        }

        /**
         * Error form: tab stays null, so check isSuccess before calling getTab.
         */
        public TabSelectedResult(int navIndex, int subIndex, String errMsg, boolean isDefault) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.isDefault = isDefault;
        }
    }


    public static final class TabResult extends HallResult {
        private final int navIndex;
        private final int subIndex;
        private HallTabBean tab;

        public final int getNavIndex() {
            return navIndex;
        }

        public final int getSubIndex() {
            return subIndex;
        }

        public final HallTabBean getTab() {
            return tab;
        }

        public TabResult(int navIndex, int subIndex, HallTabBean tabBean) {
            super();
            Intrinsics.checkNotNullParameter(tabBean, "tabBean");
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.tab = tabBean;
        }

        /**
         * Same error shape as TabSelectedResult without the isDefault flag; getTab returns null
         * for this result.
         */
        public TabResult(int navIndex, int subIndex, String errMsg) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.navIndex = navIndex;
            this.subIndex = subIndex;
        }
    }


    public static class ModRefreshResult extends HallResult {
        private final int tabIndex;
        private final int navIndex;
        private final int subIndex;
        /**
         * Null when built with the error constructor; check isSuccess before calling getModBean.
         */
        private HallModBean modBean;

        public final int getTabIndex() {
            return tabIndex;
        }

        public final int getNavIndex() {
            return navIndex;
        }

        public final int getSubIndex() {
            return subIndex;
        }

        public final HallModBean getModBean() {
            return modBean;
        }

        public ModRefreshResult(int tabIndex, int navIndex, int subIndex, HallModBean modBean) {
            super();
            Intrinsics.checkNotNullParameter(modBean, "modRefreshBean");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.modBean = modBean;
        }

        public ModRefreshResult(int tabIndex, int navIndex, int subIndex, String errMsg) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
        }
    }


    public static class ModRefreshFlagResult extends HallResult {
        private final int tabIndex;
        private final int navIndex;
        private final int subIndex;
        private HallModBean modBean;
        /**
         * Stays false unless the five-argument constructor is used.
         */
        private boolean refresh;

        public final HallModBean getModBean() {
            return modBean;
        }

        public final boolean isRefresh() {
            return refresh;
        }

        /**
         * Same as the five-argument form with refresh left false.
         */
        public ModRefreshFlagResult(int tabIndex, int navIndex, int subIndex, HallModBean modBean) {
            super();
            Intrinsics.checkNotNullParameter(modBean, "modRefreshBean");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.modBean = modBean;
        }

        public ModRefreshFlagResult(int tabIndex, int navIndex, int subIndex, HallModBean modBean, boolean refresh) {
            super();
            Intrinsics.checkNotNullParameter(modBean, "modRefreshBean");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.modBean = modBean;
            this.refresh = refresh;
        }

        /**
         * Error form: modBean stays null and refresh stays false.
         */
        public ModRefreshFlagResult(int tabIndex, int navIndex, int subIndex, String errMsg) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
        }
    }


    public static final class ModMoreResult extends HallResult {
        private final int tabIndex;
        private final int navIndex;
        private final int subIndex;
        /**
         * Holds one HallDataItem for a successful load-more; null after the error constructor.
         */
        private HallDataItem moreData;

        public final int getTabIndex() {
            return tabIndex;
        }

        public final int getNavIndex() {
            return navIndex;
        }

        public final int getSubIndex() {
            return subIndex;
        }

        public final HallDataItem getMoreData() {
            return moreData;
        }

        public ModMoreResult(int tabIndex, int navIndex, int subIndex, HallDataItem more) {
            super();
            Intrinsics.checkNotNullParameter(more, "moreData");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.moreData = more;
        }

        public ModMoreResult(int tabIndex, int navIndex, int subIndex, String errMsg) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
        }
    }


    public static final class ModMoreFlagResult extends HallResult {
        private final int tabIndex;
        private final int navIndex;
        private final int subIndex;
        private HallDataItem moreData;
        /**
         * Stays false unless the five-argument constructor is used.
         */
        private boolean refresh;

        public final HallDataItem getMoreData() {
            return moreData;
        }

        public final boolean isRefresh() {
            return refresh;
        }

        public ModMoreFlagResult(int tabIndex, int navIndex, int subIndex, HallDataItem more) {
            super();
            Intrinsics.checkNotNullParameter(more, "moreData");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.moreData = more;
        }

        public ModMoreFlagResult(int tabIndex, int navIndex, int subIndex, HallDataItem more, boolean refresh) {
            super();
            Intrinsics.checkNotNullParameter(more, "moreData");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
            this.moreData = more;
            this.refresh = refresh;
        }

        /**
         * Error form: moreData stays null and refresh stays false.
         */
        public ModMoreFlagResult(int tabIndex, int navIndex, int subIndex, String errMsg) {
            super(errMsg);
            Intrinsics.checkNotNullParameter(errMsg, "err");
            this.tabIndex = tabIndex;
            this.navIndex = navIndex;
            this.subIndex = subIndex;
        }
    }


    public static final class BroadcastResult {
        private BroadcastData broadcast;

        /**
         * A null broadcast throws here, so getBroadcast never returns null.
         */
        public BroadcastResult(BroadcastData hallFriendBroadcast) {
            Intrinsics.checkNotNullParameter(hallFriendBroadcast, "hallFriendBroadcast");
            this.broadcast = hallFriendBroadcast;
        }

        public final BroadcastData getBroadcast() {
            return broadcast;
        }
    }

    public static final class HallBeanResult extends HallResult {
        /**
         * Set by both constructors, so an error result still says which position failed.
         */
        private int pos;
        /**
         * Public and mutable, so code can also assign it directly; getHallBean throws while it is
         * null.
         */
        public HallBean hallBean;;

        /**
         * Reads the field once into a local, so the null check and the return see the same value.
         */
        public final HallBean getHallBean() {
            HallBean hallBean2 = hallBean;
            if (hallBean2 == null) {
                // Throws: the bean was never set
                Intrinsics.throwUninitializedPropertyAccessException("mHallBean");
            }
            return hallBean2;
        }

        public final int getPos() {
            return pos;
        }

        /**
         * Calls the base no-argument constructor implicitly, so success is true.
         */
        public HallBeanResult(HallBean hallBean, int pos) {
            Intrinsics.checkNotNullParameter(hallBean, "hallBean");
            this.hallBean = hallBean;
            this.pos = pos;
        }

        /**
         * Leaves hallBean null, so calling getHallBean on an error result throws; read isSuccess
         * first.
         */
        public HallBeanResult(int pos, String errMsg) {
            super(errMsg);
            this.pos = pos;
        }
    }


    /**
     * Markers with no fields, like ExitEvent: only the type carries meaning.
     */
    public static final class RefreshResult {
    }

    public static final class ReloadResult {
    }

    public static final class ClearResult {
    }

    public static final class CloseResult {
    }

    public static final class ResetResult {
    }

    public static final class SetupEvent {
    }
}
