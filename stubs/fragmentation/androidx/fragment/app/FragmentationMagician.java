// Stand-in for the FragmentationMagician helper that Fragmentation ships in androidx's package.
package androidx.fragment.app;

import java.util.List;

public final class FragmentationMagician {
    private FragmentationMagician() {
    }

    /** The fragments the manager holds now. */
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
