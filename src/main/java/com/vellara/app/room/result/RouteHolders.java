/*
 * Groups small nested route value types. RouteUrl, RouteName and RouteInfo each wrap one value
 * that is set in the constructor and read through a getter. RouteTag exposes a public mutable tag,
 * and RouteLabel's label has no setter, so it stays null. The remaining nested classes have no
 * members.
 */
package com.vellara.app.room.result;

import com.vellara.app.room.param.RoomCoverInfo;

public class RouteHolders {

    public static class RouteEmpty {
    }

    public static class RouteTag {
        public String tag;
    }

    public static class RouteGroup {

    }

    public static class RouteUrl {
        private String url;

        public RouteUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class RouteInfo {
        /**
         * Holds the RoomCoverInfo object itself, so later changes made through its setters show up
         * through getInfo.
         */
        private RoomCoverInfo info;

        public RouteInfo(RoomCoverInfo info) {
            this.info = info;
        }

        public RoomCoverInfo getInfo() {
            return info;
        }
    }


    public static class RouteName {

        private String name;

        public RouteName(String s) {
            this.name = s;
        }

        public String getName() {
            return name;
        }
    }

    public static class RouteLabel {
        private String label;

        public RouteLabel() {
        }

        public String getLabel() {
            return label;
        }
    }

    public static class RouteEmptyItem {

    }

    public static class RouteSpare {

    }
}
