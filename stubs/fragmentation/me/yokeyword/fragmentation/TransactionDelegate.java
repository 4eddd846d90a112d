// Stand-in for Fragmentation's fragment stack operations, shared by the activity and fragment delegates.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class TransactionDelegate {

    private TransactionDelegate() {
    }

    static String tagOf(ISupportFragment fragment) {
        return fragment.getClass().getName();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        fm.executePendingTransactions();
    }

    private static void animate(FragmentTransaction ft, FragmentAnimator animator, int enterOverride, int exitOverride) {
        int enter = enterOverride >= 0 ? enterOverride : animator != null ? animator.getEnter() : 0;
        int exit = exitOverride >= 0 ? exitOverride : animator != null ? animator.getExit() : 0;
        if (animator != null || enterOverride >= 0) {
            ft.setCustomAnimations(enter, exit, animator != null ? animator.getPopEnter() : 0, animator != null ? animator.getPopExit() : 0);
        }
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tagOf(to));
        if (addToBackStack) {
            ft.addToBackStack(tagOf(to));
        }
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, tagOf(fragments[i]));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /** Shows one fragment and hides the other, or every other fragment of the manager when hide is null. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show) {
                    ft.hide(fragment);
                }
            }
        }
        commit(fm, ft);
    }

    /**
     * Adds {@code to} over the top fragment of the manager, in the same container, on the back
     * stack. A requestCode of -1 asks for no result.
     */
    static void start(FragmentManager fm, ISupportFragment to, int launchMode, int requestCode,
                      FragmentAnimator animator, int enter, int exit, boolean hideTop) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        if (top != null && launchMode == ISupportFragment.SINGLETOP && top.getClass() == to.getClass()) {
            deliverNewBundle(top, to);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = SupportHelper.findFragment(fm, to.getClass());
            if (existing != null) {
                popTo(fm, existing.getClass(), false);
                deliverNewBundle(existing, to);
                return;
            }
        }
        Fragment toFragment = (Fragment) to;
        if (requestCode >= 0 && top != null) {
            // This stub keeps the result request only in the new fragment's delegate, so it is
            // lost if that fragment is recreated, unlike Fragmentation, which stores it in the
            // fragment's arguments.
            to.getSupportDelegate().setResultRequest(top, requestCode);
        }
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, animator, enter, exit);
        int containerId = top != null ? ((Fragment) top).getId() : 0;
        ft.add(containerId, toFragment, tagOf(to));
        if (top != null && hideTop) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tagOf(to));
        commit(fm, ft);
    }

    private static void deliverNewBundle(ISupportFragment target, ISupportFragment from) {
        Bundle args = ((Fragment) from).getArguments();
        target.onNewBundle(args != null ? args : new Bundle());
    }

    static void replace(FragmentManager fm, ISupportFragment to, boolean addToBackStack) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        int containerId = top != null ? ((Fragment) top).getId() : 0;
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, (Fragment) to, tagOf(to));
        if (addToBackStack) {
            ft.addToBackStack(tagOf(to));
        }
        commit(fm, ft);
    }

    /** Pops the top fragment and hands its result, if any, to the fragment that asked for it. */
    static void pop(FragmentManager fm) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        if (fm.isStateSaved()) {
            fm.popBackStack();
        } else {
            fm.popBackStackImmediate();
        }
        if (top != null) {
            top.getSupportDelegate().deliverResult();
        }
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        if (target == null) {
            return;
        }
        int flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        if (fm.isStateSaved()) {
            fm.popBackStack(target.getName(), flags);
        } else {
            fm.popBackStackImmediate(target.getName(), flags);
        }
    }

    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()) {
                if (dispatchBackPressed(fragment.getChildFragmentManager())) {
                    return true;
                }
                return ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
