/*
 * Shows a centered confirm/cancel dialog whose message and button labels come from setData and
 * whose generic payload t is handed back to the listener matching the pressed button. The
 * constructor loads default cancel and sure labels from application resources; the four-argument
 * setData replaces them, while the two-argument one keeps them. setView copies the fields into the
 * views, so setData must be called before the view is built for its values to appear. Both buttons
 * dismiss after their callback, and show adds the fragment synchronously and only when it is not
 * already added.
 */
package com.garradex.miya.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class GroupGetOutDialog<T> extends MvpDialogFragment<Object, MvpPresenter<Object>> {

    /**
     * Both callbacks are optional; each button calls its listener only when one is set and
     * dismisses either way.
     */
    private GroupGetOutDialog.OnMakeSureListenre<T> mOnMakeSureListenre;
    /**
     * Payload passed unchanged to the callbacks; it may be null because setData does not check it.
     */
    private T t;
    private GroupGetOutDialog.OnCancelListener<T> mOnCancelListener;
    /**
     * Defaults to empty, so tv_content shows nothing if setData is never called.
     */
    private String mContent = "";
    private String mCancel;
    private String mSure;

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        getView().findViewById(R.id.gb_cancel).setOnClickListener( v -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.cancel(t);
            }
            dismissAllowingStateLoss();
        });
        getView().findViewById(R.id.gb_sure).setOnClickListener( v -> {
            if (mOnMakeSureListenre != null) {
                mOnMakeSureListenre.makeSure(t);
            }
            // The callback runs first, then the dialog is dismissed, with state loss tolerated.
            GroupGetOutDialog.this.dismissAllowingStateLoss();
        });
    }

    @Override
    protected MvpPresenter<Object> createPresenter() {
        return null;
    }

    @Override
    public void findView() {
    }

    public int getContentViewId() {
        return R.layout.group_get_out_dialog;
    }

    public void setView() {
        if (this.getDialog() != null) {
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Each text is pushed into its view once, here; the views at gb_cancel and gb_sure must be
        // GradientButtons, or the assignment fails with a cast error.
        TextView tvContent = this.getView().findViewById(R.id.tv_content);
        Intrinsics.checkExpressionValueIsNotNull(tvContent, "tv_content");
        tvContent.setText(this.mContent);
        GradientButton gbCancel = this.getView().findViewById(R.id.gb_cancel);
        Intrinsics.checkExpressionValueIsNotNull(gbCancel, "gb_cancel");
        gbCancel.setText(this.mCancel);
        GradientButton gbSure = this.getView().findViewById(R.id.gb_sure);
        Intrinsics.checkExpressionValueIsNotNull(gbSure, "gb_sure");
        gbSure.setText(this.mSure);
    }

    public GroupGetOutDialog() {
        // Defaults are read through BaseApp's application, so it must be available when the dialog
        // is constructed.
        String text = BaseApp.getApplication().getString(com.vellara.skin.R.string.dy_cancel);
        Intrinsics.checkExpressionValueIsNotNull(text, "BaseApp.getApplication()….skin.R.string.dy_cancel)");
        this.mCancel = text;
        text = BaseApp.getApplication().getString(com.vellara.skin.R.string.dy_sure);
        Intrinsics.checkExpressionValueIsNotNull(text, "BaseApp.getApplication()…ya.skin.R.string.dy_sure)");
        this.mSure = text;
    }

    /**
     * Keeps the current button labels and changes only the message and the payload.
     */
    public final void setData(String content, T t) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.mContent = content;
        this.t = t;
    }

    public final void setData(String content, String cancel, String sure, T t) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(cancel, "cancel");
        Intrinsics.checkParameterIsNotNull(sure, "sure");
        this.mContent = content;
        this.mCancel = cancel;
        this.mSure = sure;
        this.t = t;
    }

    public final void setOnMakeSureListener(OnMakeSureListenre<T> onMakeSureListenre) {
        Intrinsics.checkParameterIsNotNull(onMakeSureListenre, "onMakeSureListenre");
        this.mOnMakeSureListenre = onMakeSureListenre;
    }

    public final void setOnCancelListener(OnCancelListener<T> onCancelListener) {
        Intrinsics.checkParameterIsNotNull(onCancelListener, "onCancelListener");
        this.mOnCancelListener = onCancelListener;
    }

    public void onStart() {
        super.onStart();
        this.initDialog();
    }

    private void initDialog() {
        Dialog dialog = this.getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                ViewGroup.LayoutParams params = window.getAttributes();
                WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) params;
                Context context;
                attributes.gravity = Gravity.CENTER;
                context = this.getContext();
                // Width is the screen width minus 60dp, which leaves 30dp on each side because
                // gravity is centered; e.g. if 60dp converts to 180px on a 1080px screen, the
                // dialog is 900px wide.
                attributes.width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(this.getContext(), 60.0f);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setBackgroundDrawable((Drawable) null);
            }
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction addTransaction = transaction.add((Fragment) this, tag);
                if (addTransaction != null) {
                    // commitNowAllowingStateLoss runs the add immediately, unlike
                    // ApplyJoinGroupDialog's scheduled commit, so isAdded is already true when
                    // show returns and a quick second call is skipped.
                    addTransaction.commitNowAllowingStateLoss();
                }
            }
        }

    }

    /**
     * Called from the cancel button with the payload stored by setData.
     */
    public interface OnCancelListener<T> {

        void cancel(T value);
    }

    /**
     * Called from the sure button with the payload stored by setData.
     */
    public interface OnMakeSureListenre<T> {

        void makeSure(T value);
    }
}
