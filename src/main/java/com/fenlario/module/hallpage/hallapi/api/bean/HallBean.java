/*
 * Builds an in-memory model of one hall navigation response. HallBeanFactory.create copies the
 * response's md5 and module list, turns each nav item into a HallTabBean, and picks which tab
 * starts selected. A fresh response takes the selection from the nav marked as default. A cached
 * one uses the nav and sub nav ids the caller passes in. fromResponse is the static entry point to
 * that factory.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

import kotlin.jvm.internal.Intrinsics;
import proto.hall.msg.HallModData;
import plugin_pb.nano.PhomeExt.HallNavItem;
import proto.hall.msg.HallNavResponse;

import java.util.ArrayList;
import java.util.List;

public final class HallBean  {

    public static final HallBeanFactory FACTORY = new HallBeanFactory(null);
    private String md5 = "";
    /**
     * Index into tabs of the selected nav; stays -1 only when the response has a null or empty nav
     * list, since create raises it to at least 0 on each tab.
     */
    private int curPos = -1;
    /**
     * Holds a nav id, not an index: create stores either the caller's defaultNavId or the navId of
     * the nav flagged default.
     */
    private int defaultPos = -1;
    private int subPos = -1;
    /**
     * These final lists are returned by their getters as the same objects, so a caller that adds
     * to them changes this bean.
     */
    private final List<HallTabBean> tabs = (List) new ArrayList();
    private final List<HallModData> navs = (List) new ArrayList();

    public final String getMd5() {
        return this.md5;
    }

    public final void setMd5(String md5) {
        Intrinsics.checkNotNullParameter(md5, "<set-?>");
        this.md5 = md5;
    }

    public final void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public final int getCurPos() {
        return this.curPos;
    }

    public final void setDefaultPos(int defaultPos) {
        this.defaultPos = defaultPos;
    }

    public final void setSubPos(int subPos) {
        this.subPos = subPos;
    }

    public final List<HallTabBean> getTabs() {
        return tabs;
    }

    public final List<HallModData> getNavs() {
        return navs;
    }

    public static final HallBean fromResponse(int defaultNavId, int subNavId, HallNavResponse hallResponse) {
        return FACTORY.create(defaultNavId, subNavId, hallResponse);
    }

    public static final class HallBeanFactory {
        private HallBeanFactory() {
        }

        public HallBeanFactory(Object defaultConstructorMarker) {
            this();
        }

        public final HallBean create(int defaultNavId, int subNavId, HallNavResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            HallBean bean = new HallBean();
            // response.mods must not be null, because the for-each loop below reads its length.
            HallModData[] hallModDataArr = response.mods;
            bean.setDefaultPos(defaultNavId);
            bean.setSubPos(subNavId);
            String md5 = response.md5;
            Intrinsics.checkNotNullExpressionValue((Object) md5, "response.md5");
            bean.setMd5(md5);
            for (HallModData mod : hallModDataArr) {
                List<HallModData> navs = bean.getNavs();
                Intrinsics.checkNotNullExpressionValue((Object)mod, "element");
                navs.add(mod);
            }
            HallNavItem[] hallNavItemArr = response.navList;
            // With no nav list the bean keeps its md5 and modules but has no tabs, and curPos
            // stays -1.
            if (hallNavItemArr == null) {
                return bean;
            }
            Intrinsics.checkNotNullExpressionValue(hallNavItemArr, "response.navList");
            int length = hallNavItemArr.length;
            int index = 0;
            while (index < length) {
                HallNavItem nav = response.navList[index];
                HallTabBean.CREATOR tabBeanCreator = HallTabBean.CREATOR;
                Intrinsics.checkNotNullExpressionValue((Object)nav, "nav");
                HallTabBean hallTabBeanFromNav = tabBeanCreator.fromNav(nav);
                if (!response.fromCache) {
                    // The nav flagged as default decides the selection
                    if (hallTabBeanFromNav.getHasSpecialItem()) {
                        // Runs before the default check so that getSubNavId, read just below, sees
                        // the tab after this call; fresh data passes -1 rather than a caller's sub
                        // nav id.
                        hallTabBeanFromNav.selectSubNav(-1, response.fromCache);
                    }
                    // If several navs are flagged default the last one wins, because each
                    // overwrites curPos, defaultPos and subPos.
                    if (nav.isDefault) {
                        bean.setCurPos(index);
                        bean.setDefaultPos(nav.navId);
                        bean.setSubPos(hallTabBeanFromNav.getSubNavId());
                    }
                } else {
                    // The requested nav and sub nav decide the selection
                    if (nav.navId == defaultNavId) {
                        bean.setCurPos(index);
                    }
                    if (hallTabBeanFromNav.getHasSpecialItem()) {
                        hallTabBeanFromNav.selectSubNav(subNavId, response.fromCache);
                    }
                }
                // Checked on every pass, so after the first tab curPos is at least 0. For three
                // navs with the default at index 2: pass 0 raises -1 to 0, and pass 2 sets 2.
                if (bean.getCurPos() < 0) {
                    bean.setCurPos(0);
                }
                bean.getTabs().add(hallTabBeanFromNav);
                index++;
            }
            return bean;
        }
    }
}
