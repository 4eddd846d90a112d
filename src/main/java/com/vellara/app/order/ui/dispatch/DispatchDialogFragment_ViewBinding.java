/*
 * Binds DispatchDialogFragment's view fields and click handlers to views found under a source
 * view, and reverses that in unbind. The constructor looks up each required view and assigns it to
 * the matching fragment field. For the five clickable views it also keeps its own reference and
 * installs a listener that forwards to the fragment's handler. unbind nulls those fields, detaches
 * the listeners through the kept references, and succeeds only once.
 */
package com.vellara.app.order.ui.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.order.view.skillview.SkillView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.view.ClearEditText;

public final class DispatchDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call throw.
     */
    private DispatchDialogFragment target;
    /**
     * Views that carry listeners are held here separately so unbind can remove their listeners
     * after the target's fields are cleared.
     */
    private View modifyBtnView;
    private View confirmBtnView;
    private View cancelBtnView;
    private View dispatchBtnView;
    private View closeIvView;

    public DispatchDialogFragment_ViewBinding(final DispatchDialogFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // under source or the view has another type.
        target.mSkillView = Utils.findRequiredViewAsType(source, R.id.order_skill_type, "field 'mSkillView'", SkillView.class);
        target.mConditionEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_accept_et, "field 'mConditionEt'", EditText.class);
        target.mGenderRg = Utils.findRequiredViewAsType(source, R.id.order_dispatch_gender_rg, "field 'mGenderRg'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.order_modify_btn, "field 'mModifyBtn' and method 'onModifyBossInfo'");
        target.mModifyBtn = Utils.castView(view, R.id.order_modify_btn, "field 'mModifyBtn'", GradientButton.class);
        this.modifyBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so
        // a quick double tap does not run onModifyBossInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onModifyBossInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmBossInfo'");
        target.mConfirmBtn = Utils.castView(view, R.id.order_confirm_btn, "field 'mConfirmBtn'", GradientButton.class);
        this.confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onConfirmBossInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancel_btn, "field 'mCancelBtn' and method 'onCancelModifyBossInfo'");
        target.mCancelBtn = Utils.castView(view, R.id.order_cancel_btn, "field 'mCancelBtn'", GradientButton.class);
        this.cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCancelModifyBossInfo();
            }
        });
        target.mPlayerIdEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_player_et, "field 'mPlayerIdEt'", ClearEditText.class);
        target.mBossIdTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_boss_id_tv, "field 'mBossIdTv'", TextView.class);
        target.mBossNameTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_boss_name_tv, "field 'mBossNameTv'", TextView.class);
        target.mBossIconIv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_boss_icon, "field 'mBossIconIv'", ImageView.class);
        // The dispatch and close views are assigned with no cast, since their fields are typed as
        // plain View.
        view = Utils.findRequiredView(source, R.id.order_dispatch_btn, "field 'order_dispatch_btn' and method 'onDispatchOrder'");
        target.order_dispatch_btn = view;
        this.dispatchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDispatchOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_dispatch_close_iv, "field 'order_dispatch_close_iv' and method 'onCloseClick'");
        target.order_dispatch_close_iv = view;
        this.closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DispatchDialogFragment target = this.target;
        if (target == null) {
            // A second unbind call throws here instead of dereferencing the already cleared
            // references.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSkillView = null;
            target.mConditionEt = null;
            target.mGenderRg = null;
            target.mModifyBtn = null;
            target.mConfirmBtn = null;
            target.mCancelBtn = null;
            target.mPlayerIdEt = null;
            target.mBossIdTv = null;
            target.mBossNameTv = null;
            target.mBossIconIv = null;
            target.order_dispatch_btn = null;
            target.order_dispatch_close_iv = null;
            // Listeners are removed so the views no longer reach the fragment through their click
            // callbacks.
            this.modifyBtnView.setOnClickListener(null);
            this.modifyBtnView = null;
            this.confirmBtnView.setOnClickListener(null);
            this.confirmBtnView = null;
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
            this.dispatchBtnView.setOnClickListener(null);
            this.dispatchBtnView = null;
            this.closeIvView.setOnClickListener(null);
            this.closeIvView = null;
        }
    }
}
