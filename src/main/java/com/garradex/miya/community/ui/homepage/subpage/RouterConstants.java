package com.garradex.miya.community.ui.homepage.subpage;

/** The route paths of the community's pages, as their callers open them. */
public final class RouterConstants {
    private RouterConstants() {
    }

    public static final class Path {
        public static final class Community {
            /** A topic's page: its header and its hot and newest trends. */
            public static final String TREND_TAG_DETAIL_2 = "/ui/homepage/subpage/TrendTagDetailActivity";
        }
    }
}
