/*
 * A fragment base that inflates its layout through a cloned inflater carrying the lifecycle
 * factory. Lifecycle-aware custom views in the layout are thereby registered with a
 * LifecycleViewManager and receive the fragment's view and visibility callbacks. After the view
 * exists it calls findView, setView and setListener in that order. It keeps an argument Bundle
 * across state saving and switches child fragments, tagged by class simple name so FragmentUtil
 * can find them again.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.ui.FragmentUtil;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends CoroutineLauncher implements LifecycleViewHost {

    private static final String TAG = "BaseFragment";
    private static final String KEY_BUNDLE = "FRAGMENT_KEY.BUNDLE";

    /**
     * 参数
     */
    private Bundle mBundle;
    protected Activity mActivity;
    protected View mContentView;
    private LifecycleViewManager mLifecycleViewMgr = new LifecycleViewManager();
    private boolean mIsRestoreFromMemory = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // restore from memory
            mIsRestoreFromMemory = true;
            // A bundle set through setBundle before creation takes precedence over the saved one.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);

            }
        }
    }

    @Override
    public void registerLifecycleView(LifecycleView lifecycleView) {
        mLifecycleViewMgr.registerLifecycleView(lifecycleView);
    }

    @Override
    public void unregisterLifecycleView(LifecycleView lifecycleView) {
        mLifecycleViewMgr.unregisterLifecycleView(lifecycleView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(TAG, "onCreateView: " + BaseFragment.this);
        // With no container nothing is inflated, and the current mContentView, normally null, is
        // returned.
        if (container != null) {
            initBefore();
            // The clone is bound to the container's context and takes the factory without changing
            // the inflater the fragment was given.
            LayoutInflater newInflater = inflater.cloneInContext(container.getContext());
            // 安装 lifecycle factory
            BaseViewHelper.installLifecycleFactory(newInflater, mLifecycleViewMgr);
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mContentView = newInflater.inflate(getContentViewId(), container, false);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass that inflates its own view in onCreateView: getView and findViewById read it too.
        mContentView = view;
        // These hooks run after mContentView is set, so findViewById inside them reads the new
        // view; registered lifecycle views get onCreateView last.
        findView();
        setView();
        setListener();
        mLifecycleViewMgr.onCreateView();
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleViewMgr.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views get onDestroyView before the reference is cleared; afterwards isViewDestroyed is
        // true and getView and findViewById return null.
        mLifecycleViewMgr.onDestroyView();
        mContentView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleViewMgr.onDestroy();
        this.mContentView = null;
        this.mActivity = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null bundle writes nothing, so the next onCreate restores null.
        if (mBundle != null) {
            outState.putBundle(KEY_BUNDLE, mBundle);
        }
    }

    /**
     * 判断 Fragment 是否从保存的状态中恢复
     */
    public boolean isRestoreFromMemory() {
        return mIsRestoreFromMemory;
    }

    /**
     * 判断 content view是否已经销毁
     */
    public boolean isViewDestroyed() {
        return mContentView == null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read by isAttached; cleared again in onDetach and onDestroy.
        this.mActivity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mLifecycleViewMgr.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mLifecycleViewMgr.onSupportInvisible();
    }

    @Nullable
    @Override
    public View getView() {
        return mContentView;
    }

    /**
     * FragmentUtil looks fragments up by class simple name, so a switched-in fragment is found
     * again only while this is not overridden.
     */
    public String getTagText() {
        return getClass().getSimpleName();
    }

    public void findView() {
    }

    public void setView() {
    }

    public void setListener() {
    }

    public void switchFragment(Class<? extends BaseFragment> toFrgClz, Class<? extends BaseFragment> fromFrgClz,
                               boolean isDrawView) {
        switchFragment(toFrgClz, fromFrgClz, null, false, isDrawView);
    }

    public void switchFragment(Class<? extends BaseFragment> toFrgClz, Bundle bundle,
                               boolean isExchangeMain, boolean isDrawView) {
        switchFragment(toFrgClz, null, bundle, isExchangeMain, isDrawView);
    }

    /**
     * Shows toFrgClz in its container within this fragment's child manager. The source is this
     * fragment when fromFrgClz is null, otherwise it is found or created by class. Nothing happens
     * when the target cannot be created or both sides share a tag.
     */
    public void switchFragment(Class<? extends BaseFragment> toFrgClz, Class<? extends BaseFragment> fromFrgClz,
                               Bundle bundle, boolean isExchangeMain, boolean isDrawView) {
        Log.d(TAG, "switchFragment: " + toFrgClz + " " + fromFrgClz + " args=" + bundle + " hideCurrent=" + isDrawView);
        // Without isDrawView the same-class case is stopped by the tag comparison below instead.
        if (isDrawView && toFrgClz == fromFrgClz) {
            //功能需要，跳过相同的
            return;
        }

        BaseFragment fromFragment = null;
        if (fromFrgClz == null) {
            // 以自己作为起始位
            fromFragment = this;
        } else {
            fromFragment = FragmentUtil.findOrCreateFragment(fromFrgClz, getChildFragmentManager());
        }

        BaseFragment toFragment = FragmentUtil.findOrCreateFragment(toFrgClz, getChildFragmentManager());

        if (toFragment != null && !fromFragment.getTagText().equals(toFragment.getTagText())) {

            int containerViewId = toFragment.getContainerViewId();

            FragmentManager fragmentMgr = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();
            int[] frgAnims = toFragment.getEnterExitAnimation();
            // Only an array of exactly four entries installs custom animations; null or any other
            // length keeps the defaults.
            if (frgAnims != null && frgAnims.length == 4) {

                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                FragmentAnimator fragmentAnimator = new FragmentAnimator(frgAnims[0], frgAnims[1],
                        frgAnims[2], frgAnims[3]);
                toFragment.setFragmentAnimator(fragmentAnimator);
            }

            // Overwrites the target's bundle on every switch, so a null argument clears what an
            // earlier switch set.
            toFragment.setBundle(bundle);

            try {
                if (!toFragment.isAdded()) {
                    // This fragment is not a child of its own child manager, so it is never hidden
                    // or removed here; a source that asks to be cached is hidden, otherwise it is
                    // removed.
                    if (isDrawView && null != fromFragment && fromFragment != this) {
                        if (fromFragment.needCacheInMemory()) {
                            fragmentTransaction.hide(fromFragment);
                        } else {
                            fragmentTransaction.remove(fromFragment);
                        }
                    }
                    // The tag text is used as the tag so the next switch finds this fragment; with
                    // isExchangeMain the step goes on the back stack under the same name.
                    fragmentTransaction.add(containerViewId, toFragment, toFragment.getTagText());
                    if (isExchangeMain) {
                        fragmentTransaction.addToBackStack(toFragment.getTagText());
                    }

                    // Allowing state loss avoids an exception after state is saved, and running
                    // pending transactions adds the target before this method returns.
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentMgr.executePendingTransactions();

                } else {
                    if (isDrawView && null != fromFragment && fromFragment != this) {
                        if (fromFragment.needCacheInMemory()) {
                            fragmentTransaction.hide(fromFragment);
                        } else {
                            fragmentTransaction.remove(fromFragment);
                        }
                    }
                    // An already added target is only shown again, keeping its view and state.
                    fragmentTransaction.show(toFragment);
                    if (isExchangeMain) {
                        fragmentTransaction.addToBackStack(toFragment.getTagText());
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentMgr.executePendingTransactions();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getBundle() {
        return this.mBundle;
    }

    public View findViewById(int resId) {
        if (null != mContentView) {
            return mContentView.findViewById(resId);
        }

        return null;
    }

    public boolean isAttached() {
        return mActivity != null;
    }

    /**
     * 是否需要绘制View
     */
    @Deprecated
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * 被切换掉时是否需要缓存在内存中
     */
    public boolean needCacheInMemory() {
        // Read by switchFragment on the outgoing fragment: true hides it, false removes it.
        return false;
    }

    public int getContainerViewId() {
        // Container id used when switchFragment adds this fragment; subclasses that get switched
        // in return a real view id.
        return 0;
    }

    public abstract int getContentViewId();

    /**
     * 进出场动画：enter、exit、popEnter、popExit，不需要时返回null
     */
    public int[] getEnterExitAnimation() {
        return null;
    }

    /**
     * Runs just before inflation in onCreateView, and only when a container is given.
     */
    public void initBefore() {
    }

    /**
     * return false 表示没有处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
