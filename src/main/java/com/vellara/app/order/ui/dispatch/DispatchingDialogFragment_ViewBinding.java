/*
 * Binder for DispatchingDialogFragment that sets each view field and its click handlers. The
 * constructor resolves every required view by id and assigns it to the fragment's fields. It also
 * attaches debounced listeners to the three buttons, which forward to onReDispatch,
 * onFinishDispatch and onCloseClick. The binder keeps its own references to those buttons so
 * unbind can detach the listeners after it clears the fragment's fields. Each binder unbinds once:
 * target doubles as the "still bound" flag, and a second unbind throws.
 */
package com.vellara.app.order.ui.dispatch;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

public final class DispatchingDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what makes a repeated unbind
     * fail.
     */
    private DispatchingDialogFragment target;

    /**
     * Kept apart from the fragment field so unbind can still remove the listener after that field
     * is nulled.
     */
    private View redispatchBtnView;

    private View finishBtnView;

    private View closeBtnView;

    public DispatchingDialogFragment_ViewBinding(final DispatchingDialogFragment fragment, View view) {
        this.target = fragment;
        // The quoted description goes into the exception that is raised when the id is missing or
        // the view has the wrong type.
        fragment.mSkillView = Utils.findRequiredViewAsType(view, R.id.order_dispatch_skill_view, "field 'mSkillView'", TextView.class);
        fragment.mTimeTv = Utils.findRequiredViewAsType(view, R.id.order_dispatch_time_tv, "field 'mTimeTv'", Chronometer.class);
        fragment.mBossIdTv = Utils.findRequiredViewAsType(view, R.id.order_dispatch_boss_id_tv, "field 'mBossIdTv'", TextView.class);
        fragment.mBossNameTv = Utils.findRequiredViewAsType(view, R.id.order_dispatch_boss_name_tv, "field 'mBossNameTv'", TextView.class);
        fragment.mBossIconIv = Utils.findRequiredViewAsType(view, R.id.order_dispatch_boss_icon, "field 'mBossIconIv'", ImageView.class);
        fragment.mDispatchGenderRg = Utils.findRequiredViewAsType(view, R.id.order_dispatch_gender_rg, "field 'mDispatchGenderRg'", RadioGroup.class);
        fragment.mConditionEt = Utils.findRequiredViewAsType(view, R.id.order_dispatch_accept_et, "field 'mConditionEt'", EditText.class);
        fragment.mCategoryIconIv = Utils.findRequiredViewAsType(view, R.id.ivCategoryIcon, "field 'mCategoryIconIv'", ImageView.class);
        fragment.mSkillLl = Utils.findRequiredViewAsType(view, R.id.ll_skill, "field 'mSkillLl'", LinearLayout.class);
        // The description names both the field and the handler, because this one view serves both.
        View redispatchView = Utils.findRequiredView(view, R.id.order_redispatch_btn, "field 'order_redispatch_btn' and method 'onReDispatch'");
        fragment.order_redispatch_btn = redispatchView;
        this.redispatchBtnView = redispatchView;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. A quick double tap therefore calls reDispatch only once.
        redispatchView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onReDispatch();
            }
        });
        View finishView = Utils.findRequiredView(view, R.id.order_dispatch_finish_btn, "field 'order_dispatch_finish_btn' and method 'onFinishDispatch'");
        fragment.order_dispatch_finish_btn = finishView;
        this.finishBtnView = finishView;
        // The finish button is wired the same way and forwards to onFinishDispatch.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onFinishDispatch();
            }
        });
        View closeView = Utils.findRequiredView(view, R.id.order_dispatching_close_iv, "field 'order_dispatching_close_iv' and method 'onCloseClick'");
        fragment.order_dispatching_close_iv = closeView;
        this.closeBtnView = closeView;
        // The close button forwards to onCloseClick, which dismisses without calling the
        // presenter.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DispatchingDialogFragment fragment = this.target;
        if (fragment == null) {
            // A repeated unbind throws rather than silently succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as released before any field is touched.
            this.target = null;
            fragment.mSkillView = null;
            fragment.mTimeTv = null;
            fragment.mBossIdTv = null;
            fragment.mBossNameTv = null;
            fragment.mBossIconIv = null;
            fragment.mDispatchGenderRg = null;
            fragment.mConditionEt = null;
            fragment.mCategoryIconIv = null;
            fragment.mSkillLl = null;
            fragment.order_redispatch_btn = null;
            fragment.order_dispatch_finish_btn = null;
            fragment.order_dispatching_close_iv = null;
            // The listeners are removed so the views no longer hold the anonymous classes that
            // capture the fragment.
            this.redispatchBtnView.setOnClickListener(null);
            this.redispatchBtnView = null;
            this.finishBtnView.setOnClickListener(null);
            this.finishBtnView = null;
            this.closeBtnView.setOnClickListener(null);
            this.closeBtnView = null;
        }
    }
}
