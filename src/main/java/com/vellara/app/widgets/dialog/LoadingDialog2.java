/*
 * Shows one app-wide spinning loading dialog at a time and tracks it in static state.
 * Companion.show stores the cancelable flag and cancels any tracked dialog that is still showing.
 * Then, if the top activity of BaseApp.gStack exists and is not finishing, it builds a new dialog,
 * applies the flag and dim amount, and shows it. initViews starts an endless rotation on the
 * layout's image; onCancel stops it and clears the static slot if the slot still points at this
 * dialog. Companion.dismiss cancels whatever is stored and resets both static fields.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.dalvenix.core.app.BaseApp;

/**
 * 菊花环
 */
public final class LoadingDialog2 extends SimpleDialogHelper
{

    /**
     * The dialog most recently created by show, or null when none is tracked. Because it is
     * static, it is shared across all activities.
     */
    private static LoadingDialog2 instance;

    /**
     * Cancelable setting for the next dialog that show builds. It is true by default, and true
     * again after dismiss or after the tracked dialog is cancelled.
     */
    private static boolean cancelableFlag = true;

    private ObjectAnimator animator;

    public LoadingDialog2(Activity activity)
    {
        super(activity);
    }

    @Override
    public void initViews()
    {
        ImageView imgLoading = (ImageView) findView(com.vellara.skin.R.id.imgLoading);
        //刷新动画
        animator = ObjectAnimator.ofFloat(imgLoading, "rotation", 0.0f, 359f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // With REVERSE, each repeat runs back from 359 to 0 degrees, so the image swings back and
        // forth, each pass taking 2000 ms.
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(2000L);
        animator.start();
    }

    @Override
    public int getLayoutID()
    {
        return com.vellara.skin.R.layout.dialog_loading;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);

        if (animator != null)
        {
            animator.cancel();
        }

        // Clears the static state so that a later show() or getInstance() does not see this
        // dialog. The cancel of a dialog already replaced by a newer show leaves the newer one's
        // state alone.
        if (instance == this)
        {
            instance = null;
            cancelableFlag = true;
        }
    }

    public static final class LoadingDialogLauncher
    {
        private LoadingDialogLauncher()
        {
        }

        public void show(Activity context, boolean cancel, float dimAmount)
        {
            setCancelableFlag(cancel);

            if (getInstance() != null && getInstance().isShowing())
            {
                LoadingDialog2 instance = getInstance();
                if (instance != null)
                {
                    instance.cancel();
                }
            }
            Activity ac = BaseApp.gStack.getTopActivity();
            // Only the top activity's state is checked here; the dialog itself is built on the
            // context argument.
            if (null != ac && !ac.isFinishing())
            {
                setInstance(new LoadingDialog2(context));

                LoadingDialog2 instance = getInstance();
                if (instance != null)
                {
                    SimpleDialogHelper helper = instance.setCancelable(cancelableFlag);
                    if (helper != null)
                    {
                        helper.setDimAmount(dimAmount);
                    }
                }

                instance = getInstance();
                if (instance != null)
                {
                    instance.show();
                }
            }
        }

        public void dismiss()
        {
            LoadingDialog2 instance = getInstance();
            if (instance != null)
            {
                instance.cancel();
            }

            setInstance(null);
            // Set directly here as well, so the default is restored even when no dialog was
            // stored.
            cancelableFlag = true;
        }
    }

    public static final LoadingDialogLauncher Companion = new LoadingDialogLauncher();

    public static final void setInstance(LoadingDialog2 loadingDialog2)
    {
        instance = loadingDialog2;
    }

    public static final void setCancelableFlag(boolean flag)
    {
        cancelableFlag = flag;
    }

    public static final boolean getCancelableFlag()
    {
        return cancelableFlag;
    }

    public static final LoadingDialog2 getInstance()
    {
        return instance;
    }
}
