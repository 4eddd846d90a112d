/*
 * Lets the user edit a personal signature, prefilled from the "mood" extra. Edits are capped at 25
 * units as measured by TextLengthUtil, and the result is sent through
 * AutographPresenter.submitSignature. When the presenter reports a ModifySignatureRsp, the
 * activity returns the server's sign under "result" with RESULT_OK and closes. While the
 * presenter's audit detail has signatureAuditStatus 1, saving and touch focus are disabled.
 * refreshAuditState runs from onCreate and again whenever the view contract calls it. Views are
 * bound by ButterKnife in findView through AutographActivity_ViewBinding, which also sends back
 * and save clicks to onViewClicked.
 */
package com.vellara.app.user.ui.personal.autograph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtil;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.PushProto;

@Route(path = "/user/ui/personal/AutographActivity")
public class AutographActivity extends SplitSupportMVPActivity<AutographView, AutographPresenter> implements AutographView {

    /**
     * ButterKnife.bind in findView fills these four fields, and the binding's unbind sets them
     * back to null.
     */
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.toolbarText)
    TextView mToolbarText;
    @BindView(R.id.toolbarSave)
    TextView mBtnSave;
    @BindView(R.id.editText)
    EditText mEditText;

    @Override
    protected BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    protected AutographPresenter newPresenter() {
        return new AutographPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_player_autograph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshAuditState();
    }

    @Override
    public void findView() {
        // Binding has to come first, because setView, setListener and refreshAuditState all
        // dereference these fields.
        ButterKnife.bind(this);

        ActivityStatusBar.setDrakStatusBar(this);
    }

    @Override
    public void setView() {

        mToolbarText.setText(getString(com.vellara.skin.R.string.personal_amend_autograph));

        String mood = getIntent().getStringExtra("mood");
        if (mood != null) {
            mEditText.setText(mood);
            // The cursor is put after the prefilled text; for "hi" it lands at index 2.
            mEditText.setSelection(mood.length());
        }
    }

    @Override
    public void refreshAuditState() {
        // The audit detail comes from the presenter and may be null. In that case nothing below
        // changes.
        PushProto.AuditDetailPush auditDetail = getPresenter().getAuditDetail();

        // Returns early when there is no audit detail yet or the views are not bound.
        if (auditDetail == null || mBtnBack == null || mEditText == null) {
            return;
        }

        // A status of 1 means the signature is still pending: the button reads "under review",
        // cannot be clicked and turns grey. Any other value restores "save" in black.
        mBtnSave.setText(auditDetail.signatureAuditStatus == 1 ? "审核中" : "保存");
        mBtnSave.setClickable(auditDetail.signatureAuditStatus != 1);
        mBtnSave.setTextColor(getResources().getColor(auditDetail.signatureAuditStatus == 1 ? com.vellara.skin.R.color.COLOR_DA2 : com.vellara.skin.R.color.black));
        mEditText.setFocusableInTouchMode(auditDetail.signatureAuditStatus != 1);

        // Only when editing is allowed is the cursor moved to the end and focus requested.
        if (auditDetail.signatureAuditStatus != 1) {
            mEditText.setSelection(mEditText.getText().length());
            mEditText.requestFocus();
        }
    }

    @Override
    public void setListener() {
        // 限制签名长度
        mEditText.addTextChangedListener(new TextWatcher() {

            // Holds the last accepted text, trimmed, and is restored whenever a change goes over
            // the limit.
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString().trim();
                // Example: with 25 units accepted, typing one more character measures 26, so
                // setText restores lastText and the cursor moves to its end. That setText fires
                // this callback again with text within the limit. Because lastText is trimmed, a
                // restore also drops leading and trailing spaces.
                if (TextLengthUtil.getTextLength(inputText) > 25) {
                    mEditText.setText(lastText);
                    mEditText.setSelection(lastText.length());
                } else {
                    lastText = inputText;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //显示键盘
        Handler mHandler = getMHandler();
        // The keyboard is requested 200 ms later, and only when the base class provides a handler;
        // otherwise it is not opened automatically.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(AutographActivity.this);//开启键盘
                }
            }, 200);

        }
    }

    /**
     * The annotation lists no ids. The generated binding attaches this method to the btnBack and
     * toolbarSave views, so it dispatches on the clicked id.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.toolbarSave) {
            saveSignature();
        }
    }

    /**
     * c must be an Activity, or the cast throws ClassCastException. Nothing happens when the input
     * method service is missing or no view holds focus.
     */
    public void showKeyboard(Context c) {
        InputMethodManager inputMethodManager;
        Activity currentActivity = (Activity) c;

        if (null == currentActivity) {
            return;
        }
        //InputMethodManager manager表示以得到系统级别的输入法管理器
        inputMethodManager = (InputMethodManager) currentActivity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager || currentActivity.getCurrentFocus() == null) {
            return;
        }
        inputMethodManager.showSoftInputFromInputMethod(currentActivity.getCurrentFocus().getWindowToken(), 0);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void saveSignature() {
        // An empty signature falls back to a default string resource. Every ASCII space is then
        // removed, so "a b c" becomes "abc".
        String signature = mEditText.getText().toString().trim();
        if (StringUtil.isEmpty(signature)) {
            signature = getString(com.vellara.skin.R.string.skin_make_friends_each_other);
        }
        try {
            signature = signature.replaceAll(" ", "");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The limit is checked again here on the final text. A result over 25 units shows a toast
        // and is not sent.
        if (TextLengthUtil.getTextLength(signature) > 25) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.player_autograph_length));
            return;
        }

        // The activity stays open after submitting; it closes only once onSignatureModified is
        // called.
        getPresenter().submitSignature(signature);
    }

    private void finishWithResult(String signature) {
        Intent intent = new Intent();
        intent.putExtra("result", signature);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The result returns the sign from the response, not the local field text.
     */
    @Override
    public void onSignatureModified(EventProfile.ModifySignatureRsp rsp) {
        finishWithResult(rsp.getSign());
    }

}
