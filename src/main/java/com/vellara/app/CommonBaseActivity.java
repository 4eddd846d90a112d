/*
 * Base MVP activity that shows a floating window over each page that opts in. A main-looper
 * Handler made in the constructor carries the show request: onResume posts it, onStop hides the
 * window, and onDestroy or the back press close it and discard the Handler. Subclasses override
 * isShowFloatWindow to opt out and showFloatWindow to change what is shown. The view-setup hooks
 * and createPresenter are empty defaults here.
 */
package com.vellara.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vellara.app.widgets.floatingWindow.FloatWindowManager;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.lang.ref.WeakReference;

public class CommonBaseActivity<T, P extends MvpPresenter<T>> extends SplitSupportMVPActivity<T, P> {

    private Handler handler;
    private FloatWindowManager floatWindowManager;

    protected int getContentViewId() {
        return 0;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {

    }

    @Override
    protected P createPresenter() {
        return null;
    }

    public CommonBaseActivity() {
        super();
        handler = new Handler(Looper.getMainLooper());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (floatWindowManager == null){
            floatWindowManager = new FloatWindowManager();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        showFloatWindowDelay();
    }

    /**
     * 是否在当前页面显示floatWindow
     * @return
     */
    protected boolean isShowFloatWindow(){
        return true;
    }

    /**
     * Clears any earlier pending show before posting, so several quick resumes yield only one
     * show. Once closeFloatWindow has set the handler to null, nothing is posted here any more.
     */
    private void showFloatWindowDelay(){
        if (isShowFloatWindow()){
            if (handler != null){
                handler.removeCallbacksAndMessages(null);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showFloatWindow();

                    }
                });
            }
        }
    }

    protected void showFloatWindow(){
        // The posted show runs a loop turn later, when the activity may already be finishing, so
        // this check stops a window being shown for a dying page.
        if (!isDestroyed() && !isFinishing()){
            if (floatWindowManager != null){
                floatWindowManager.show(new WeakReference<>(this));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isShowFloatWindow() && floatWindowManager != null){
            floatWindowManager.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeFloatWindow();
    }

    public void onBackPressedSupport() {
        super.onBackPressedSupport();

        closeFloatWindow();
    }

    /**
     * Closes the FloatWindow and drops pending callbacks
     */
    protected void closeFloatWindow(){
        if (floatWindowManager != null) {
            floatWindowManager.close();
        }
        // Removing callbacks stops a show that was posted but has not run yet from firing after
        // the window is closed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
