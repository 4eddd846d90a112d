package com.fenlario.module.hallpage.hallapi.api.result;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;

/**
 * The events the home page's presenter reacts to besides the hall service's own.
 */
public final class HallEvents {

    private HallEvents() {
    }

    /** A navigation to show in place of the one on screen. */
    public static final class NavigationRefreshEvent {
        private final HallBean hallBean;

        public NavigationRefreshEvent(HallBean hallBean) {
            this.hallBean = hallBean;
        }

        public HallBean getHallBean() {
            return hallBean;
        }
    }

    /** The home page is to show the tab at the position. */
    public static final class HomeTabChangeEvent {
        private final int position;

        public HomeTabChangeEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /** A tab of the given type was chosen; type 1 is the nearby page. */
    public static final class TabChangeEvent {
        private final int type;

        public TabChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
