// Stand-in for Fragmentation's SupportActivityDelegate: the activity side of the fragment stack
// (load root fragments, start, pop, and back handling) on the activity's FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;

    /**
     * A support object that is not a FragmentActivity fails here with a ClassCastException in this
     * stub, whereas Fragmentation throws its own RuntimeException asking for a FragmentActivity.
     */
    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** No transition blocks touches here, so the activity always handles the event. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** The visible fragments may consume Back first; otherwise the activity's own handling runs. */
    public void onBackPressed() {
        if (!TransactionDelegate.dispatchBackPressed(fm())) {
            support.onBackPressedSupport();
        }
    }

    /** Pops the stack, or closes the activity when only the root is left. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
    }

    /**
     * This stub's default animator has all four animations at 0, so transitions are not animated,
     * unlike Fragmentation, which defaults to a vertical slide animator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(fm(), fragmentAnimator);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * allowAnimation is ignored in this stub, whereas Fragmentation uses it to decide whether the
     * root fragment enters with an animation.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.loadRoot(fm(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(fm(), toFragment, launchMode, -1, fragmentAnimator, -1, -1, true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(fm(), toFragment, ISupportFragment.STANDARD, requestCode, fragmentAnimator, -1, -1, true);
    }

    public void startWithPop(ISupportFragment toFragment) {
        pop();
        start(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.replace(fm(), toFragment, addToBackStack);
    }

    public void pop() {
        TransactionDelegate.pop(fm());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(fm(), targetFragmentClass, includeTargetFragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment);
        if (afterPopTransactionRunnable != null) {
            activity.getWindow().getDecorView().post(afterPopTransactionRunnable);
        }
    }

    /**
     * popAnim is ignored in this stub, whereas Fragmentation plays it as the animation of the pop.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** Kept for the fragments' views; this stand-in draws no default background. */
    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }
}
