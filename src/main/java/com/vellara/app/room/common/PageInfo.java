/*
 * Describes one pager page: the fragment class to create, its position and title, and an argument
 * bundle that holds that position under the key pageIndex.
 */
package com.vellara.app.room.common;

import android.os.Bundle;

public class PageInfo {
    public Class<? extends RoomBaseFragment> pageClass;
    public int index;
    public String title;
    public Bundle arguments;

    public PageInfo(Class<? extends RoomBaseFragment> clz, int index, String title) {
        this.pageClass = clz;
        this.index = index;
        this.title = title;
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", this.index);
        this.arguments = bundle;
    }
}
