/*
 * Shows one app-wide loading dialog with a rotating image, driven through the static helper. show
 * records the cancelable flag and cancels any dialog still on screen. If BaseApp.gStack has a top
 * activity that isn't finishing, it then builds a new dialog for the given activity, applies the
 * cancelable setting and dim amount, and shows it. The current dialog and the flag live in static
 * fields shared by the helper and onCancel. dismiss cancels the current dialog and resets both.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;

import com.vellara.app.R;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

public final class LoadingDialog3 extends SimpleDialogHelper {

    /**
     * Entry point for callers; the private constructor makes this shared object the only helper.
     */
    public static final LoadingHelper helper=new LoadingHelper();


    private static LoadingDialog3 instance;
private static LoadingDialog3 getInstance(){
    return instance;
}
    private static boolean cancelable=true;
    private static void setCancelable2(boolean s){
        cancelable=s;
    }
    private static boolean getScope(){
        return cancelable;
    }


    private static void setInstance(LoadingDialog3 s){
        instance=s;
    }


    private ObjectAnimator animator;

    public LoadingDialog3(Activity activity) {
        super(activity);
    }

    @Override
    public void initViews() {


        // Rotates the image from 0 to 359 degrees in 2000 ms. REVERSE plays the next pass back to
        // 0, so the image swings back and forth until onCancel stops it.
        animator = ObjectAnimator.ofFloat(findView(R.id.imgLoading), "rotation", 0, 359);
        animator.setRepeatCount(ValueAnimator.INFINITE);
animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(2000);
        animator.start();


    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCancel(DialogInterface di) {
        super.onCancel(di);
        if (animator != null) {
            animator.cancel();
        }
        // A back-press cancel clears the static state so the next show starts fresh. The cancel of
        // a dialog already replaced by a newer show leaves the newer one's state alone.
        if (instance == this) {
            instance = null;
            cancelable=true;
        }
    }


    static public final class LoadingHelper{
private LoadingHelper(){

}
        /**
         * 加载时调用
         */
        public final void show(Activity activity, boolean cancelable, float s) {
            setCancelable2(cancelable);

            // Only a dialog still on screen is cancelled; either way, the new dialog replaces the
            // stored reference.
            if (getInstance() != null && getInstance().isShowing())
                getInstance().cancel();
            ActivityStack localPool = BaseApp.gStack;

            Activity stack =localPool.getTopActivity();


            // With no top activity, or a finishing one, no dialog is created and nothing is shown.
            if (stack != null && !stack.isFinishing()) {

                setInstance(new LoadingDialog3(activity));
                LoadingDialog3 d = getInstance();
if (d!=null) {
    SimpleDialogHelper dialog = d.setCancelable(cancelable);
    if (dialog != null) {
        dialog.setDimAmount(s);
    }
}
                 d = getInstance();
if (d!=null) {
    d.show();
}

            }

        }




        /**
         * 关闭加载
         */
        public final  void dismiss() {
            // With no current dialog this only resets the static state.
            if (getInstance() != null)
                getInstance().cancel();
            setInstance(null);
            setCancelable2(true);
        }



    }

}
