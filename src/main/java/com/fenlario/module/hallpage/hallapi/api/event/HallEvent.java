package com.fenlario.module.hallpage.hallapi.api.event;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean;
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModDataEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModMoreDataEvent;

/**
 * Events of the hall modules that show community content: a tag's trends and the removal of a
 * trend.
 */
public final class HallEvent {

    private HallEvent() {
    }

    /** A room left the user's collection. */
    public static final class CollectRoomChanged {
    }

    /** A trend was removed, so the lists that show it reload. */
    public static final class TrendRemoveEvent {
    }

    /**
     * The first page of a tag's trends for one module, or the error that replaced it; a topic's
     * page reads it as a HallModDataEvent.
     */
    public static final class TagDetailEvent extends HallModDataEvent {
        private final int pageId;
        private final int moduleId;
        private final int position;

        public TagDetailEvent(int pageId, int moduleId, int position, HallModBean bean, boolean flag) {
            super(bean, flag);
            this.pageId = pageId;
            this.moduleId = moduleId;
            this.position = position;
        }

        public TagDetailEvent(int pageId, int moduleId, int position, String errMsg) {
            super(errMsg);
            this.pageId = pageId;
            this.moduleId = moduleId;
            this.position = position;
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

        public HallModBean getBean() {
            return getHallModBean();
        }

        /** The hot-video list was asked for. */
        public boolean getFlag() {
            return isHot();
        }
    }

    /** The next page of a tag's trends for one module, or the error that replaced it. */
    public static final class TagMoreDetailEvent extends HallModMoreDataEvent {
        private final int pageId;
        private final int moduleId;
        private final int position;

        public TagMoreDetailEvent(int pageId, int moduleId, int position, HallModMoreBean bean, boolean flag) {
            super(bean, flag);
            this.pageId = pageId;
            this.moduleId = moduleId;
            this.position = position;
        }

        public TagMoreDetailEvent(int pageId, int moduleId, int position, String errMsg) {
            super(errMsg);
            this.pageId = pageId;
            this.moduleId = moduleId;
            this.position = position;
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

        public HallModMoreBean getBean() {
            return getHallModMoreBean();
        }

        public boolean getFlag() {
            return isHot();
        }
    }
}
