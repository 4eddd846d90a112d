// Stand-in for Fragmentation's ISupportActivity.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragmentation's ISupportActivity also declares post and extraTransaction.
 */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
