// Stand-in for Fragmentation's SupportHelper: looks fragments up in a FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * This stub has only two lookups, whereas Fragmentation's SupportHelper also has soft-keyboard
 * helpers and more fragment queries.
 */
public final class SupportHelper {
    private SupportHelper() {
    }

    /** The most recently added fragment of the stack, or null. */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        if (fragmentManager == null || fragmentClass == null) {
            return null;
        }
        Fragment tagged = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(tagged)) {
            return (T) tagged;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }
}
