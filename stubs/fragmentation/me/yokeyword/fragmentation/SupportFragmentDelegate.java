// Stand-in for Fragmentation's SupportFragmentDelegate: the fragment side of the fragment stack
// (its animator, visibility, results for startForResult, and starts from this fragment).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private ISupportFragment resultTarget;
    private int resultRequestCode;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    /** Puts the first child fragment into the container, in the fragment's own child manager. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(fragment.getChildFragmentManager(), containerId, toFragment, false);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /** The activity's animator when it has one, else no animation. */
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ISupportActivity) {
            FragmentAnimator animator = ((ISupportActivity) activity).getFragmentAnimator();
            if (animator != null) {
                return animator;
            }
        }
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    /** Starts from this fragment, in its own FragmentManager. */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(fragment.getParentFragmentManager(), getFragmentAnimator());
    }

    /** Starts a fragment over this one, in this fragment's own FragmentManager. */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(fragment.getParentFragmentManager(), toFragment, ISupportFragment.STANDARD, -1, getFragmentAnimator(), -1, -1, true);
    }

    /** Pops the top fragment of this fragment's FragmentManager. */
    public void pop() {
        TransactionDelegate.pop(fragment.getParentFragmentManager());
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Result handed to the fragment that started this one for a result, when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void putNewBundle(Bundle newBundle) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            fragment.setArguments(newBundle);
        } else if (newBundle != null) {
            args.putAll(newBundle);
        }
    }

    void setResultRequest(ISupportFragment target, int requestCode) {
        resultTarget = target;
        resultRequestCode = requestCode;
    }

    void deliverResult() {
        ISupportFragment target = resultTarget;
        if (target != null) {
            resultTarget = null;
            target.onFragmentResult(resultRequestCode, resultCode, resultData != null ? resultData : new Bundle());
        }
    }
}
