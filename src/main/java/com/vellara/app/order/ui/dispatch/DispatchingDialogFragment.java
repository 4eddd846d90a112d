/*
 * Bottom-anchored dialog shown while a sent order is being dispatched. It lets the user resend it
 * with a new gender choice and condition text, finish it, or close the dialog. The base class
 * drives the setup: findView binds the views with ButterKnife, and setListener then dereferences
 * mTimeTv, so the binding must come first. The presenter fills the dialog through
 * showDispatchInfo. That call starts the chronometer from the server's elapsed time and stores
 * sendOrderId, which the resend and finish handlers later pass back to the presenter before
 * dismissing. Gender is exchanged as an int code, and checkGender and getSelectedGender translate
 * it to and from the radio group.
 */
package com.vellara.app.order.ui.dispatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.R;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;

/***
 * 发单后，接单中界面
 */

@Route(path = "/dispatch/DispatchingDialogFragment")
public final class DispatchingDialogFragment
        extends BaseMvpDialogFragment<DispatchView, DispatchPresenter>
        implements DispatchView {

    @BindView(R.id.order_dispatch_skill_view)
    public TextView mSkillView;

    @BindView(R.id.order_dispatch_time_tv)
    public Chronometer mTimeTv;

    @BindView(R.id.order_dispatch_boss_id_tv)
    public TextView mBossIdTv;

    @BindView(R.id.order_dispatch_boss_name_tv)
    public TextView mBossNameTv;

    @BindView(R.id.order_dispatch_boss_icon)
    public ImageView mBossIconIv;

    @BindView(R.id.order_dispatch_gender_rg)
    public RadioGroup mDispatchGenderRg;

    @BindView(R.id.order_dispatch_accept_et)
    public EditText mConditionEt;

    @BindView(R.id.ivCategoryIcon)
    public ImageView mCategoryIconIv;

    @BindView(R.id.ll_skill)
    public LinearLayout mSkillLl;

    @BindView(R.id.order_redispatch_btn)
    public View order_redispatch_btn;

    @BindView(R.id.order_dispatch_finish_btn)
    public View order_dispatch_finish_btn;

    @BindView(R.id.order_dispatching_close_iv)
    public View order_dispatching_close_iv;

    /**
     * Written only by showDispatchInfo. Until that runs, both button handlers send this initial
     * value.
     */
    private String sendOrderId = "";

    @Override
    protected DispatchPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        // The window is configured here because by onStart the dialog has its window. Every step
        // is guarded because getDialog or getWindow may return null.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Full-width panel anchored to the bottom of the screen
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // With no attached activity, the background is cleared to null rather than left at its
            // default.
            window.setBackgroundDrawable(mActivity != null
                    ? ContextCompat.getDrawable(mActivity, com.vellara.skin.R.drawable.order_customer_dialog_bg) : null);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // Stops outside touches from dismissing the dialog, so it closes only through the
            // three buttons or a presenter call to closeDialog.
            dialog1.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_dialog_dispatching;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        // When there is no content view, nothing is bound and every @BindView field stays null.
        if (mContentView != null) {
            ButterKnife.bind(this, mContentView);
        }
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        // The singleton listener is shared because it keeps no per-view state.
        mTimeTv.setOnChronometerTickListener(ChronoTickListener.instance);
    }

    @OnClick(R.id.order_redispatch_btn)
    public final void onReDispatch() {
        // Sends the stored order id, the gender code read from the radio group and the edited
        // condition text. The dialog is then dismissed at once without waiting for a result.
        getPresenter().reDispatch(sendOrderId, getSelectedGender(), mConditionEt.getText().toString());
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.order_dispatch_finish_btn)
    public final void onFinishDispatch() {
        // Dismisses right after the request, just as the resend handler does.
        getPresenter().finishDispatch(sendOrderId);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.order_dispatching_close_iv)
    public final void onCloseClick() {
        // Routed through closeDialog, so user closes and presenter-initiated closes share the same
        // dismiss path.
        closeDialog();
    }

    protected DispatchPresenter newPresenter() {
        return new DispatchPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDispatchInfo(OrderProto.DispatchingOrderInfo res) {
        // A positive display id takes precedence. For example, bossDisplayId 0 with bossId 42
        // shows "ID: 42".
        if (res.bossDisplayId > 0) {
            mBossIdTv.setText("ID: " + res.bossDisplayId);
        } else {
            mBossIdTv.setText("ID: " + res.bossId);
        }
        mBossNameTv.setText(res.bossName);
        ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(mBossIconIv, PathData.getHeadImgUrl(res.bossIcon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        // Back-dates the base so the timer continues from the server's count. For elapsedSeconds
        // 90, base = now − 90000 ms, and the chronometer starts at 90 seconds.
        mTimeTv.setBase(SystemClock.elapsedRealtime() - res.elapsedSeconds * 1000);
        mTimeTv.start();
        showSkill(res.skillId, res.skillSeqId);
        checkGender(res.gender);
        mConditionEt.setText(res.condition);
        // Stored last, so the buttons act on the order that is currently displayed.
        sendOrderId = res.sendOrderId;
    }

    @Override
    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    @SuppressLint("SetTextI18n")
    private void showSkill(int skillId, int skill_seq_id) {
        IOrderSvr svr = ServiceLocator2.get(IOrderSvr.class);
        // The skill is looked up by skillId only, in the order service's setting manager.
        proto.nano.CommentProtos.SkillConfig skill = svr.getSettingMgr().getSetting(skillId);

        // An unknown skillId hides the whole skill row instead of showing empty text.
        if (skill != null) {
            mSkillLl.setVisibility(View.VISIBLE);
            mSkillView.setText(skill.name);
            mSkillLl.setSelected(true);
            ImageLoaderFactory.getInstance()
                    .loadRadius(mCategoryIconIv, 8, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2, PathData.getCdnImagePath(skill.icon));
        } else {
            mSkillLl.setVisibility(View.GONE);
        }
    }

    private void checkGender(int gender) {
        // Code 1 selects the male button, 2 the female button, and any other value, including 0,
        // the "all" button.
        switch (gender) {
            case 1:
                mDispatchGenderRg.check(R.id.order_dispatch_male_rb);
                break;
            case 2:
                mDispatchGenderRg.check(R.id.order_dispatch_female_rb);
                break;
            default:
                mDispatchGenderRg.check(R.id.order_dispatch_all_rb);
                break;
        }
    }

    private int getSelectedGender() {
        // Inverse of checkGender. If no button is checked (-1) or the "all" button is checked, it
        // returns 0. So an incoming code such as 5 is sent back as 0.
        int id = mDispatchGenderRg.getCheckedRadioButtonId();
        if (id == R.id.order_dispatch_male_rb) {
            return 1;
        } else if (id == R.id.order_dispatch_female_rb) {
            return 2;
        } else {
            return 0;
        }
    }

}
