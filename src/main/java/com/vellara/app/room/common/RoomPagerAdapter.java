/*
 * Feeds a fragment pager from a list of PageInfo entries. The page count is fixed from the list
 * size when the adapter is built. Each page's fragment is created by reflection from its class and
 * given that page's argument bundle, and titles are read from the same list.
 */
package com.vellara.app.room.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class RoomPagerAdapter extends FragmentPagerAdapter {
    /**
     * Taken from the list size once in the constructor, so getCount ignores later changes to the
     * list.
     */
    private int count;
    private List<PageInfo> pages;

    public RoomPagerAdapter(FragmentManager fm, List<PageInfo> pages) {
        super(fm);
        this.pages = pages;
        this.count = pages.size();
    }

    public Fragment getItem(int i) {
        Fragment fm = null;
        try {
            // The modulo keeps the lookup inside the list: with 3 pages, index 4 reads page 1, and
            // any index below the count maps to itself.
            PageInfo info = this.pages.get(i % this.count);
            // Needs the page class to have a public no-argument constructor; any reflection
            // failure is printed and getItem returns null.
            fm = (RoomBaseFragment) info.pageClass.getConstructor().newInstance();
            fm.setArguments(info.arguments);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return fm;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.pages.get(position % this.count).title;
    }
}
