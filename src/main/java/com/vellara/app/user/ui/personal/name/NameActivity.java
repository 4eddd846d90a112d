/*
 * Edits the player's nickname, prefilled from the "name" extra, and opens the keyboard after a 200
 * ms delay. MaxLengthFilter(10) limits typing. On save, the text is trimmed and stripped of
 * invisible characters and must measure 2 to 10 units by TextLengthUtil before
 * NamePresenter.submitName sends it. onNameSaved re-reads the field and returns it under "result"
 * with RESULT_OK. A nicknameAuditStatus of 1 in the presenter's audit detail disables saving and
 * touch focus. Views are bound by ButterKnife in findView.
 */
package com.vellara.app.user.ui.personal.name;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtil;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.MaxLengthFilter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import app.proto.PushProto;

public class NameActivity extends SplitSupportMVPActivity<NameView, NamePresenter> implements NameView {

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

    protected NamePresenter newPresenter() {
        return new NamePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_player_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshAuditState();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        // The divider line in the layout is hidden on this screen.
        findViewById(R.id.layout_view_line).setVisibility(View.GONE);
    }

    @Override
    public void setView() {
        mToolbarText.setText(getString(com.vellara.skin.R.string.player_name_title));
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mEditText.setText(name);
            // The cursor moves to the end only for prefilled names of at most 20 characters. Any
            // exception from setSelection is caught and only printed.
            if (name.length() <= 20) {
                try {
                    mEditText.setSelection(mEditText.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //显示键盘
        Handler mHandler = getMHandler();
        // The keyboard is requested only when the base class provides a handler.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(NameActivity.this);//开启键盘
                }
            }, 200);

        }
    }

    @Override
    public void refreshAuditState() {
        PushProto.AuditDetailPush auditDetail = getPresenter().getAuditDetail();

        // Returns early when there is no audit detail or the views are not bound.
        if (auditDetail == null || mBtnSave == null || mEditText == null) {
            return;
        }

        // A status of 1 means the nickname is pending review: the button shows "under review", is
        // not clickable and is grey, and the field cannot be focused by touch.
        mBtnSave.setText(auditDetail.nicknameAuditStatus == 1 ? "审核中" : "保存");
        mBtnSave.setClickable(auditDetail.nicknameAuditStatus != 1);
        mBtnSave.setTextColor(getResources().getColor(auditDetail.nicknameAuditStatus == 1 ? com.vellara.skin.R.color.COLOR_DA2 : com.vellara.skin.R.color.black));

        mEditText.setFocusableInTouchMode(auditDetail.nicknameAuditStatus != 1);

        if (auditDetail.nicknameAuditStatus != 1) {
            mEditText.setSelection(mEditText.getText().length());
            mEditText.requestFocus();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.toolbarSave) {
            saveName();
        }
    }

    @Override
    public void setListener() {
        // The filter only limits typing. saveName checks the 2 to 10 range again with
        // TextLengthUtil before anything is submitted.
        mEditText.setFilters(new InputFilter[]{new MaxLengthFilter(10)});  //设置最大长度
    }

    /**
     * c must be an Activity, or the cast throws. The method does nothing when there is no input
     * method service or no view has focus.
     */
    public void showKeyboard(Context c) {
        InputMethodManager inputMethodManager;

        Activity currentActivity = (Activity) c;

        if (null == currentActivity) {
            return;
        }
        //InputMethodManager manager表示以得到系统级别的输入法管理器
        inputMethodManager = (InputMethodManager) currentActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager || currentActivity.getCurrentFocus() == null) {
            return;
        }
        inputMethodManager.showSoftInputFromInputMethod(currentActivity.getCurrentFocus().getWindowToken(), 0);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void saveName() {
        // Example: "  ab " becomes "ab", which measures 2 and passes. "a" fails with a toast.
        // Empty text returns silently with no message.
        CharSequence nameTemp = StringUtils.stripInvisibleChars(mEditText.getText().toString().trim());
        String name = nameTemp.toString();
        if (StringUtil.isEmpty(name)) {
            return;
        }

        //限制昵称长度 2-10个字符
        if (TextLengthUtil.getTextLength(name) < 2 || TextLengthUtil.getTextLength(name) > 10) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.player_name_too_long));
            return;
        }

        // The activity closes only when the presenter later calls onNameSaved.
        getPresenter().submitName(name);
    }

    private void finishWithResult() {
        // Reads the field again after the server confirms. It is trimmed and stripped of invisible
        // characters the same way as the request.
        String name = StringUtils.stripInvisibleChars(mEditText.getText().toString().trim()).toString();
        Intent intent = new Intent();
        // The caller reads the saved name under the "result" key.
        intent.putExtra("result", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onNameSaved() {
        finishWithResult();
    }
}
