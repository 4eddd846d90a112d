/*
 * Connects ResetPswActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view in source, casts it into the activity's public fields and attaches debounced click
 * listeners that call nextStep, pswOpenOrHiden and backFinish. The three View fields keep the
 * clicked views so that unbind can detach their listeners. unbind clears the fields and listeners
 * and can succeed only once.
 */
package com.vellara.app.user.login.resetpsw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
    private ResetPswActivity target;

    private View backView;

    private View eyeView;

    private View nextStepView;

    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        target.mResetPsw = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw, "field 'mResetPsw'", EditText.class);
        target.mResetPswAgain = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw_again, "field 'mResetPswAgain'", EditText.class);
        // The next-step view is both a field and a click target, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.user_tv_reset_next_step, "field 'mResetNextStep' and method 'nextStep'");
        target.mResetNextStep = Utils.castView(view, R.id.user_tv_reset_next_step, "field 'mResetNextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.nextStep(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_iv_reset_psw_eye, "field 'mResetPswEye' and method 'pswOpenOrHiden'");
        target.mResetPswEye = Utils.castView(view, R.id.user_iv_reset_psw_eye, "field 'mResetPswEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.pswOpenOrHiden(clicked);
            }
        });
        // The back view gets only a click handler and no activity field.
        view = Utils.findRequiredView(source, R.id.iv_id_back, "method 'backFinish'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.backFinish(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPswActivity target = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeated unbind fail before it touches the released
        // views.
        this.target = null;

        target.mResetPsw = null;
        target.mResetPswAgain = null;
        target.mResetNextStep = null;
        target.mResetPswEye = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
