// Stand-in for Fragmentation's ExtraTransaction: a start with its own animations.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * This stub offers only start, unlike Fragmentation's ExtraTransaction, which also has
 * startForResult, startWithPop and tags.
 */
public class ExtraTransaction {

    private final FragmentManager fragmentManager;
    private final FragmentAnimator animator;
    private int enter = -1;
    private int exit = -1;

    ExtraTransaction(FragmentManager fragmentManager, FragmentAnimator animator) {
        this.fragmentManager = fragmentManager;
        this.animator = animator;
    }

    public ExtraTransaction setCustomAnimations(int targetFragmentEnter, int currentFragmentPopExit) {
        enter = targetFragmentEnter;
        exit = currentFragmentPopExit;
        return this;
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(fragmentManager, toFragment, ISupportFragment.STANDARD, -1, animator, enter, exit, true);
    }
}
