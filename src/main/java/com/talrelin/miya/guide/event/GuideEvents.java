package com.talrelin.miya.guide.event;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;

/**
 * The guides' events for the home page: show the guide, or show the navigation a guide leads to.
 */
public final class GuideEvents {

    private GuideEvents() {
    }

    public static final class ShowGuideEvent {
    }

    public static final class GuideNavigationEvent {
        private final HallBean value;

        public GuideNavigationEvent(HallBean value) {
            this.value = value;
        }

        public HallBean getValue() {
            return value;
        }
    }
}
