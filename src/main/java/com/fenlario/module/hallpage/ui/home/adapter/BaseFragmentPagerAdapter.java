/*
 * Serves a ViewPager with fragment pages built by a subclass's createFragment, batching every add,
 * attach and detach of one update pass into a single transaction that finishUpdate commits. Pages
 * that leave the pager are detached, not removed, and kept in a position-keyed cache of soft
 * references so instantiateItem can reattach them. The adapter observes each cached fragment's
 * lifecycle and empties that fragment's slot when it is destroyed. setPrimaryItem moves menu and
 * user-visibility hints from the old current page to the new one, finding the old page by its tag.
 * No pager state is saved or restored.
 */
package com.fenlario.module.hallpage.ui.home.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.lang.ref.SoftReference;

/**
 * Pager adapter that keeps removed fragments in soft references and reuses them when their page comes back.
 */
public abstract class BaseFragmentPagerAdapter extends PagerAdapter implements LifecycleObserver {
    private static final String TAG = "BaseFragmentPagerAdapter";
    private FragmentManager fragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem and committed and reset in finishUpdate, so
     * one transaction spans a whole update pass.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * Keyed by page position; the soft references let the garbage collector reclaim detached
     * fragments, which then count as uncached.
     */
    private SparseArray<SoftReference<Fragment>> fragments = new SparseArray<>();
    /**
     * Starts at 0, so page 0 counts as current until setPrimaryItem reports another position.
     */
    private int currentPosition;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, and that id is also part of every item
        // tag, so a container without an id cannot work.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        BaseFragment fragment = (BaseFragment) getCachedFragment(position);
        if (fragment != null) {
            Logger.debug(TAG, "Attaching item #" + itemId + ": f=" + fragment + " #added:" + fragment.isAdded());
            // A fragment detached by destroyItem is reattached; one that is no longer added is
            // added again under its tag; one that is already added and attached needs no step.
            if (fragment.isDetached()) {
                currentTransaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                currentTransaction.add(container.getId(), fragment, buildItemTag(container.getId(), itemId));
            }
        } else {
            fragment = createFragment(position);
            Logger.debug(TAG, "Adding item #" + itemId + ": f=" + fragment);
            currentTransaction.add(container.getId(),
                    fragment, buildItemTag(container.getId(), itemId));
        }
        // Pages other than the current one start hidden from the menu and the user, and
        // setPrimaryItem turns the hints on when the page becomes current.
        if (position != currentPosition) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    /**
     * Returns null both when the position was never cached and when its soft reference has been
     * cleared.
     */
    private Fragment getCachedFragment(int position) {
        SoftReference<Fragment> fragmentSoftReference = fragments.get(position);
        return fragmentSoftReference != null ? fragmentSoftReference.get() : null;
    }

    private void cacheFragment(int position, Fragment fragment) {
        // Removing the observer before adding it keeps it registered only once, even when the same
        // fragment is cached again on each swipe away.
        fragment.getLifecycle().removeObserver(this);
        fragment.getLifecycle().addObserver(this);
        fragments.put(position, new SoftReference<>(fragment));
    }

    /**
     * When a cached fragment is destroyed, its slot is emptied so the next instantiateItem for
     * that position creates a new fragment instead of reusing a dead one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFragmentDestroy(Object owner) {
        if (owner instanceof Fragment) {
            for (int i = 0; i < fragments.size(); i++) {
                SoftReference<Fragment> fragmentSoftReference = fragments.valueAt(i);
                if (fragmentSoftReference != null && fragmentSoftReference.get() == owner) {
                    int key = fragments.keyAt(i);
                    // The key is kept but now holds an empty reference, which getCachedFragment
                    // treats the same as a missing entry.
                    fragments.put(key, new SoftReference<>(null));
                    ((Fragment) owner).getLifecycle().removeObserver(this);
                    break;
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);
        Logger.debug(TAG, "Detaching item #" + itemId + ": f=" + String.valueOf(object) + " v=" + ((BaseFragment) object).getView());
        // The fragment is cached before it is detached, so its instance survives and can be
        // reattached while only its view is torn down.
        cacheFragment(position, (Fragment) object);
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        // Only a change of page moves the hints. For example, going from page 0 to 2 hides the
        // fragment tagged with item id 0 in this container and shows the one passed in, and page 2
        // becomes current.
        if (position != currentPosition) {
            BaseFragment oldFragment = (BaseFragment) fragmentManager.findFragmentByTag(
                    buildItemTag(container.getId(), getItemId(currentPosition)));
            if (oldFragment != null) {
                oldFragment.setMenuVisibility(false);
                oldFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPosition = position;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            try {
                // Runs the batch at once. Any exception is reported through CrashProxy and
                // swallowed, and the transaction is cleared either way, so the next pass starts a
                // new one.
                currentTransaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                CrashProxy.postCatchedException(e);
            }

            currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is the root view of its fragment.
        return ((BaseFragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Used both when adding fragments and when looking up the old page in setPrimaryItem, so both
     * places must build the same string; view id 7 and item id 2 give "android:switcher:7:2".
     */
    private static String buildItemTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * By default the item id is the position, and it becomes part of the tag, so an override must
     * keep ids stable for a page.
     */
    public long getItemId(int position) {
        return position;
    }
    public abstract BaseFragment createFragment(int position);

    /**
     * Drops the fragment manager and the cache; after this no further update pass can open a
     * transaction.
     */
    public void onDestroy2() {
        Logger.info(TAG, "onDestroy()");
        fragmentManager = null;
        fragments.clear();
    }
}
