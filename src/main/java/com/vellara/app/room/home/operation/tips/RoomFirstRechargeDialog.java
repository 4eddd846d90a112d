/*
 * Shows a centered dialog with a tip text, a close icon and a get button that runs an optional
 * recharge callback. Call setTips before the view is set up, because setView copies tipsText into
 * the layout only once. Both buttons dismiss the dialog, but only the get button runs the
 * callback, and it runs the callback before dismissing. Views come from a per-instance cache that
 * onDestroyView empties.
 */
package com.vellara.app.room.home.operation.tips;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpBaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RoomFirstRechargeDialog extends MvpBaseDialogFragment<Object, BasePresenter<Object>> {
    /**
     * Starts empty, so a dialog shown without a setTips call shows blank tip text.
     */
    private String tipsText = "";
    private HashMap _$_findViewCache;
    
    /**
     * Optional. When it is null, the get button only dismisses the dialog.
     */
    private RoomFirstRechargeDialog.RechargeCallback callback;

    public interface RechargeCallback {
        void onRecharge();
    }

    /**
     * The click listener reads the callback through this accessor at click time, so a callback
     * replaced after setView is the one that runs.
     */
    public static final RechargeCallback getCallback(RoomFirstRechargeDialog dialog) {
        return dialog.callback;
    }

    public void setTips(String tipsText, RechargeCallback callback) {
        this.tipsText = tipsText;
        this.callback = callback;
    }

    public int getContentViewId() {
        return R.layout.dialog_room_first_recharge;
    }


    public void findView() {

    }

    public void initBefore() {

    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    public void setView() {
        Dialog it = this.getDialog();
        if (it != null) {
            // No title bar takes space above the layout.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        TextView tipsView = (TextView)this._$_findCachedViewById(R.id.tv_tips);
        // Throws IllegalStateException if tv_tips is absent from the layout or the root view is
        // gone.
        Intrinsics.checkExpressionValueIsNotNull((Object)tipsView, "tv_tips");
        tipsView.setText( tipsText);

        ((ImageView)this._$_findCachedViewById(R.id.iv_close)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                dismissAllowingStateLoss();
            }
        }));

        // The callback runs first and the dialog is dismissed afterwards, whether or not a
        // callback is set.
        this._$_findCachedViewById(R.id.btn_get).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                RechargeCallback callBack = getCallback(RoomFirstRechargeDialog.this);
                if (callBack != null) {
                    callBack.onRecharge();
                }
                dismissAllowingStateLoss();
            }
        }));
    }

    public void setListener() {
    }


    public void onStart() {
        super.onStart();
        this.centerWindow();
    }


    /**
     * Centers the window and sets its background drawable to null. Nothing here catches
     * exceptions.
     */
    private final void centerWindow() {
        Dialog it = this.getDialog();
        if (it != null) {
            Window window = it.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable((Drawable)null);
            }
        }
    }

    /**
     * Adds the fragment only if it is not already added, and commitAllowingStateLoss allows the
     * commit after state save. No IllegalStateException is caught, so any such exception reaches
     * the caller.
     */
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction current = transaction;
                FragmentTransaction added = current.add((Fragment)this, tag);
                if (added != null) {
                    FragmentTransaction pending = added;
                    pending.commitAllowingStateLoss();
                }
            }

        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view, or else searches the root view and caches the result. It returns
     * null without caching while there is no root view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            View it = found;
            this._$_findViewCache.put(id, it);
            view = found;
        }

        return view;
    }

    
}
