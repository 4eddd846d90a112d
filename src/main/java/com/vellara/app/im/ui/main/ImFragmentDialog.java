/*
 * Bottom-anchored dialog covering 60% of the screen height that hosts a stack of child fragments
 * in R.id.frame, starting with ImDialogFragment. Other code adds or pops child fragments by
 * posting EventBus events, which are received only between onResume and onPause. The back key pops
 * the child stack while more than the root is shown, and is swallowed while the soft keyboard is
 * up, using a flag fed by a KeyboardWatcher listener attached in setView and detached in
 * onDestroy.
 */
package com.vellara.app.im.ui.main;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.R;
import com.vellara.app.im.util.KeyboardWatcher;
import com.vellara.app.im.ui.main.fragment.ImDialogFragment;
import com.vellara.app.utils.DisplayUtil;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/im/ui/ImFragmentDialog")
public class ImFragmentDialog extends BaseDialogFragment {
    private static String TAG = "ImFragmentDialog";

    @Override
    public int getContentViewId() {
        return R.layout.im_dialog_fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: on a 2000 px tall screen the dialog is 1200 px high; the width always fills
            // the screen.
            layoutParams.height = (int) (DisplayUtil.getScreenHeight() * 0.6);
            layoutParams.windowAnimations = com.vellara.skin.R.style.visitingAnim;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(getResources().getDrawable(com.vellara.skin.R.drawable.im_dialog_bg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events posted while the dialog is
        // paused are not delivered to it.
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the attach in setView, so the listener does not outlive the dialog.
        KeyboardWatcher.detach(backListener);
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void setView() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        showChildFragment(new ImDialogFragment());
        // Kept in a field so onDestroy can detach the same instance.
        backListener = new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible) {
                // backBlocked follows the keyboard 100 ms late, so a back key-up inside that
                // window still sees the previous keyboard state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backBlocked= visible;
                    }
                },100);
            }
        };
        KeyboardWatcher.attach(getActivity(), backListener);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only key-up of the back key is handled; every other key event returns false.
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (backBlocked) {
                        return true;
                    }

                    // The root ImDialogFragment is also on the back stack, so a count of 1 means
                    // only the root remains and the key is left to the dialog's normal handling.
                    if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * True while the keyboard is shown; the key listener reads it to swallow back presses.
     */
    boolean backBlocked = false;
    KeyboardWatcher.KeyboardListener backListener;

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // A missing or destroyed FragmentManager is logged and the show is skipped rather than
        // attempting a transaction.
        if (manager == null || manager.isDestroyed()) {
            LogUtil.error(TAG, "activity is not valid when show called!");
            return;
        }

        super.showNow(manager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from the base show are caught and logged, so a failed show leaves the dialog
        // unshown without propagating.
        try {
            if (manager == null || manager.isDestroyed()) {
                LogUtil.error(TAG, "activity is not valid when show called!");
                return;
            }
            super.show(manager, tag);
            LogUtil.info("im_log", "ImFragmentDialog show()");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn("im_log","ImFragmentDialog has exception in show :"+e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.ClickImFragmentBackBtn event) {
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        LogUtil.info("im_log","ImFragmentDialog dismissAllowingStateLoss()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.AddFragmentToImFragmentDialogEvent event) {
        showChildFragment(event.getFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.OnBlackFragmentToImFragmentDialogEvent event) {
        // Unlike the back key, this pops with no count check, so a single remaining entry is
        // popped too.
        getChildFragmentManager().popBackStack();
    }

    /**
     * Each child is added on top rather than replacing the current one and is pushed onto the back
     * stack, so earlier fragments stay beneath it; commit is asynchronous, so the fragment appears
     * once the transaction runs.
     */
    public void showChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }
}
