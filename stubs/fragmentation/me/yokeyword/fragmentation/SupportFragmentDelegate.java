/*
 * Stand-in for the Fragmentation library (me.yokeyword:fragmentationx, not served by a registry).
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment's side of the fragment stack: its visibility, its animator, its result for the
 * fragment that started it for a result, and the bundle handed to it again.
 */
public class SupportFragmentDelegate {
    static final String REQUEST_CODE = "fragmentation_arg_request_code";

    private final ISupportFragment support;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator animator;
    private boolean visible;
    private Bundle newBundle;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
        visible = true;
    }

    public void onSupportInvisible() {
        visible = false;
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) {
            animator = support.onCreateFragmentAnimator();
        }
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        animator = fragmentAnimator;
    }

    /** Hands the result to the fragment under this one when it was started for a result. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Fragment self = (Fragment) support;
        Bundle args = self.getArguments();
        if (args == null || !args.containsKey(REQUEST_CODE)) {
            return;
        }
        int requestCode = args.getInt(REQUEST_CODE);
        java.util.List<Fragment> fragments = self.getParentFragmentManager().getFragments();
        int index = fragments.indexOf(self);
        for (int i = index - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                ((ISupportFragment) fragments.get(i)).onFragmentResult(requestCode, resultCode, bundle);
                return;
            }
        }
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    public void putNewBundle(Bundle bundle) {
        newBundle = bundle;
    }

    public boolean onBackPressedSupport() {
        return false;
    }
}
