/*
 * A fragment PagerAdapter that detaches pages leaving the pager rather than removing them. It
 * keeps soft references to them by position, so a returning page is reattached from that cache
 * while it survives, and otherwise is built anew by getItem. ViewPager calls startUpdate, then
 * instantiateItem and destroyItem, which gather changes into one shared FragmentTransaction, then
 * setPrimaryItem, then finishUpdate, which commits it. The adapter observes each cached fragment's
 * lifecycle so that a destroyed fragment's cache slot is cleared. No state is saved, so after
 * restoration the cache starts empty.
 */
package com.vellara.app.widgets.adapter;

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

import com.dalvenix.core.log.Logger;

import java.lang.ref.SoftReference;

/**
 * 一个使用{@link Fragment} 填充实例的{@link PagerAdapter} 的辅助类。
 * 这与实用很像{@link com.dalvenix.core.ui.baseview.BaseFragment} 的轻量级 {@link PagerAdapter} 在{@link com.dalvenix.core.ui.baseview.BaseFragment} 放置到内存中时 不是问题。
 * 对于具有大量页面的视图，请考虑使用FragmentStatePagerAdapter。
 *
 */
public abstract class SoftReferencePagerAdapter
        extends PagerAdapter implements LifecycleObserver {
    private static final String TAG = "SoftReferencePagerAdapter";
    private static final boolean DEBUG = true;

    private FragmentManager mFragmentManager;
    /**
     * Shared by instantiateItem and destroyItem between startUpdate and finishUpdate; null when no
     * changes are pending.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * The page the pager currently shows; only this page has its menu and user-visible hint turned
     * on.
     */
    private com.dalvenix.core.ui.baseview.BaseFragment mCurrentPrimaryItem = null;

    /**
     * Position to detached page; filled only by destroyItem. A referent may be cleared under
     * memory pressure, and a slot is set to null when its fragment is destroyed.
     */
    private SparseArray<SoftReference<Fragment>> mStab = new SparseArray<>();

    public SoftReferencePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * 返回要与提供的{@code position}关联的Fragment。
     * 由子类实现以创建每个页面的 fragments。
     *
     * @param position 请求的 fragment的位置进行相关联。
     * @return Fragment<?> 与{@code position}关联的Fragment。
     */
    public abstract com.dalvenix.core.ui.baseview.BaseFragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // Pages are added into the container by its id, and their tags include that id, so a
        // container without an id cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // 做初始判断，如果stab中有缓存的fragment，那么使用stab中的值
        com.dalvenix.core.ui.baseview.BaseFragment fragment = (com.dalvenix.core.ui.baseview.BaseFragment) getFragmentFromStab(position);
        // A cached page is reattached if detached, added again with its tag if no longer added,
        // and left as it is if already attached.
        if (fragment != null) {
            if (DEBUG) Logger.debug(TAG, "Attaching item #" + itemId + ": f=" + fragment + " #added:" + fragment.isAdded());
            if (fragment.isDetached()) {
                mCurTransaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                mCurTransaction.add(container.getId(), fragment,
                        makeFragmentName(container.getId(), itemId));
            }
        } else {
            fragment = getItem(position);
            if (DEBUG) Logger.debug(TAG, "Adding item #" + itemId + ": f=" + fragment);
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Pages other than the primary one start hidden, so that only the page setPrimaryItem
        // picks shows its menu.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    private Fragment getFragmentFromStab(int position){
        SoftReference<Fragment> reference = mStab.get(position);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    private void setFragmentToStab(int position, Fragment fragment){
        // Removing before adding keeps the adapter registered only once when the same fragment is
        // cached again.
        fragment.getLifecycle().removeObserver(this);
        fragment.getLifecycle().addObserver(this);
        mStab.put(position, new SoftReference<>(fragment));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Without a FragmentManager nothing can be detached, so the page is neither cached nor
        // removed.
        if (mFragmentManager == null) {
            return;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);
        if (DEBUG) Logger.debug(TAG, "Detaching item #" + itemId + ": f=" + object + " v=" + ((com.dalvenix.core.ui.baseview.BaseFragment)object).getView());
        com.dalvenix.core.ui.baseview.BaseFragment fragment = (com.dalvenix.core.ui.baseview.BaseFragment) object;
        // The page is cached before the detach is queued; detaching drops its view but keeps the
        // fragment in the FragmentManager.
        setFragmentToStab(position, (Fragment)object);
        mCurTransaction.detach(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        com.dalvenix.core.ui.baseview.BaseFragment fragment = (com.dalvenix.core.ui.baseview.BaseFragment)object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The transaction is let go before it runs: one whose commit throws (a page's view
            // failing) is not committed again, adding its pages twice, by the next update.
            FragmentTransaction transaction = mCurTransaction;
            mCurTransaction = null;
            // The commit runs at once, so pages are attached before the pager matches them in
            // isViewFromObject; allowing state loss keeps a commit made after state saving from
            // throwing.
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A detached page has no view, so it matches no view until it is attached again.
        return ((com.dalvenix.core.ui.baseview.BaseFragment)object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * 返回指定位置的项目的唯一标识符。
     *
     * <p>默认实现只返回情况下，要求返回全部通话位置。
     * 子分类可以重写此方法以提供项目ID的更健壮的表示形式。</p>
     *
     * @param position 所需项目ID的项目位置
     * @return 给定位置的项目的唯一标识符
     */
    public long getItemId(int position) {
        // With this default, container id 42 and position 3 give the tag "android:switcher:42:3".
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Looks the page up by tag, so it also finds detached pages still held by the FragmentManager;
     * it returns null when no fragment has that tag.
     */
    public com.dalvenix.core.ui.baseview.BaseFragment getFragment(ViewGroup container, int position) {
        String tag = SoftReferencePagerAdapter.makeFragmentName(container.getId(), getItemId(position));
        return (com.dalvenix.core.ui.baseview.BaseFragment) mFragmentManager.findFragmentByTag(tag);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFragmentDestroy(Object fragment) {
        // Clears the primary page if it is the destroyed fragment, then finds the first cache
        // entry whose referent is that fragment and sets it to null.
        if (!(fragment instanceof Fragment)) {
            return;
        }
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
        for (int i=0; i < mStab.size(); i++) {
            int position = mStab.keyAt(i);
            SoftReference<Fragment> reference = mStab.valueAt(i);
            if (reference != null && reference.get() != null) {
                if (reference.get() == fragment) {
                    // The key stays, but with a null value getFragmentFromStab returns null, so
                    // instantiateItem then builds the page through getItem.
                    mStab.put(position, null);
                    return;
                }
            }
        }
    }

    public void destroy() {
    }
}
