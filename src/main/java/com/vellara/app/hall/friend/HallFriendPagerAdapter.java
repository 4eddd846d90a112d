/*
 * Pager adapter for the friend screen that turns each title into a child fragment by comparing it
 * with skin string resources. The mode field decides whether that fragment is built in fragment or
 * activity mode. Instantiated pages are tracked by position through weak references so the host
 * can look up a live page. getCachedFragment also updates the mode used by later creations. The
 * titles list is the host's own list, so changes to its size show up in getCount.
 */
package com.vellara.app.hall.friend;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalsarel.DisplayUtil;
import com.vellara.app.hall.friend.broadcast.BroadcastFriendFragment;
import com.vellara.app.hall.friend.gift.GiftListFragment;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 交友分类adapter
 */

public class HallFriendPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private boolean giftOpen;
    /**
     * Weak references keep this lookup from holding on to a page the fragment manager has
     * released. Entries are added in instantiateItem and removed in destroyItem.
     */
    private SparseArray<WeakReference<MvpFragment>> fragmentRefs = new SparseArray<>();
    private String mode;//区分是fragment形式还是activity形式

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public HallFriendPagerAdapter(FragmentManager fm, List<String> titles, boolean giftOpen, String mode) {
        super(fm);
        // The list is stored by reference, not copied.
        this.titles = titles;
        this.giftOpen = giftOpen;
        this.mode = mode;
    }

    /**
     * For example, a title equal to hall_fragment_all in mode "fragment" yields
     * BroadcastFriendFragment.newInstance("fragment"). A title matching none of the three
     * resources yields the activity-mode broadcast fragment.
     */
    public MvpFragment createFragment(int position) {
        MvpFragment fragment = null;
        try {
            String title = titles.get(position);
            if (DisplayUtil.getString(R.string.hall_fragment_all).equals(title)) {
                if ("fragment".equals(mode)) {
                    fragment = BroadcastFriendFragment.newInstance("fragment");
                } else {
                    fragment = BroadcastFriendFragment.newInstance("activity");
                }
            } else if (!DisplayUtil.getString(R.string.hall_fragment_jump).equals(title)) {
                if (DisplayUtil.getString(R.string.hall_fragment_gift).equals(title)) {
                    if ("fragment".equals(mode)) {
                        fragment = (MvpFragment) GiftListFragment.newInstance("fragment");
                    } else {
                        fragment = (MvpFragment) GiftListFragment.newInstance("activity");
                    }
                } else {
                    fragment = BroadcastFriendFragment.newInstance("activity");
                }
            }
            return fragment;
        } catch (Exception e) {
            // Any exception, such as a position outside titles, is logged with the position, and
            // whatever fragment was built so far is returned.
            EventBus.logException(e, "getItem: %d", position);
            return fragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever fragment the superclass returns for this position, whether it is new or
        // reused.
        MvpFragment fragment = (MvpFragment) super.instantiateItem(container, position);
        WeakReference<MvpFragment> fragmentWeakReference = new WeakReference<>(fragment);
        fragmentRefs.put(position, fragmentWeakReference);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }


    public MvpFragment getCachedFragment(int position, String mode, boolean giftOpen) {
        this.mode = mode;
        this.giftOpen = giftOpen;
        // Returns null when the position was never instantiated, has been destroyed, or its
        // fragment has been collected.
        return fragmentRefs.get(position) != null ? fragmentRefs.get(position).get() : null;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }
}
