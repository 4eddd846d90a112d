/*
 * Serves record pages by tab title: the hall_fragment_price title gets a TopRecordFragment and any
 * other title a MyRecordFragment, each given the same playerId. Pages the pager creates are
 * remembered per position as weak references, so getCachedFragment returns the live page, or null
 * once it is destroyed or collected.
 */
package com.vellara.app.hall.friend.myRecord;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalsarel.DisplayUtil;
import com.vellara.app.hall.friend.myRecord.fragment.MyRecordFragment;
import com.vellara.app.hall.friend.myRecord.fragment.TopRecordFragment;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecordPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private long playerId;
    /**
     * Filled in instantiateItem and emptied per position in destroyItem.
     */
    private SparseArray<WeakReference<MvpFragment>> fragmentRefs = new SparseArray<>();

    @Override
    public Fragment getItem(int index) {
        return createFragment(index);
    }

    public RecordPagerAdapter(FragmentManager fm, List<String> titles, long playerId) {
        super(fm);
        // The caller's list is kept, not copied, so getCount follows later changes to it.
        this.titles = titles;
        this.playerId = playerId;
    }

    public MvpFragment createFragment(int position) {
        try {
            String title = titles.get(position);
            // Titles are compared with the current localized strings, so the list must hold
            // exactly those strings for TopRecordFragment to be chosen.
            if (DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_date).equals(title)) {
                return MyRecordFragment.newInstance(playerId);
            } else if (DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_price).equals(title)) {
                return TopRecordFragment.newInstance(playerId);
            } else {
                return MyRecordFragment.newInstance(playerId);
            }
        } catch (Exception e) {
            // A failure such as a position beyond titles is logged, and getItem then returns null.
            EventBus.logError(e, "getItem: %d", position);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state rather than one from getItem;
        // caching here covers both.
        MvpFragment fragment = (MvpFragment) super.instantiateItem(container, position);
        WeakReference wr = new WeakReference<>(fragment);
        fragmentRefs.put(position, wr);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    public MvpFragment getCachedFragment(int position) {
        return fragmentRefs.get(position) != null ? fragmentRefs.get(position).get() : null;
    }

    /** The page now shown (MyRecordActivity tells it on each page change). */
    public MvpFragment selectPage(int position) {
        return getCachedFragment(position);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }
}
