/*
 * Screen for editing a room's entry greeting (editType 1) or room notice (editType 2), limited to
 * 150 as measured by TextLengthUtil.getTextLength. The launch extras set content, status and
 * editType before setView runs. refreshContent then shows the text and locks the editor and save
 * button while status is 1. Save sends the text through the room service's setting controller. The
 * reply callbacks write the returned status and content back and refresh again. Each refresh
 * stores originalText, which back navigation compares against to decide whether to ask before
 * leaving.
 */
package com.vellara.app.room.setting;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.modules.room.R2;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;

@Route(path = "/room/roomSettings/SetGreetActivity")
public class RoomReceptionActivity extends SplitSupportMVPActivity<ReceptionNoticeView, ReceptionNoticePresenter> implements ReceptionNoticeView {

    @BindView(R2.id.edt_input)
    EditText mEdtInput;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(com.vellara.app.R2.id.tv_name)
    TextView mTvSave;
    @BindView(com.vellara.app.R2.id.txtTitle)
    TextView mTvTitle;

    /**
     * Set from the launch extra, cut to 150 chars in setView, and replaced by each server reply.
     */
    public String content;
    /**
     * 1 locks the screen read-only in refreshContent; any other value leaves it editable.
     */
    public int status;
    /**
     * 1 selects the greeting and 2 the notice; any other value keeps the default title and makes
     * submit send nothing.
     */
    public int editType;
    /**
     * Editor text as of the last refresh; back handling treats any difference from it as unsaved
     * changes.
     */
    private String originalText;
    /**
     * Created on the first exit prompt and reused afterwards.
     */
    private ShowDialog tipDialog;

    @Override
    protected ReceptionNoticePresenter createPresenter() {
        return newPresenter();
    }

    protected ReceptionNoticePresenter newPresenter() {
        return new ReceptionNoticePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_greet;
    }

    @Override
    public void findView() {
        // Binding must run first because mTvSave is used on the next lines.
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        mTvSave.setTextSize(16);
        ViewGroup.LayoutParams layoutParams = mTvSave.getLayoutParams();
        // The 15dp right margin is applied only when the parent supplies margin params; otherwise
        // it is skipped.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(this, 15.0F);
            mTvSave.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setView() {
        if (editType == 1) {
            mTvTitle.setText("进房间欢迎语");
            mEdtInput.setHint(com.vellara.skin.R.string.room_greeting_default);
        } else if (editType == 2) {
            mTvTitle.setText("房间公告");
            mEdtInput.setHint("");
        }
        // refreshContent, called below, overrides this color and text again for both status
        // values.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_DT10));
        mTvSave.setText(getString(com.vellara.skin.R.string.room_greet_set_save));
        // This cut uses String.length(), e.g. 200 chars keep the first 150, while typing and
        // submit measure with TextLengthUtil.getTextLength.
        if (!TextUtil.isEmpty(content) && content.length() > 150) {
            content = content.substring(0, 150);
        }

        // The watcher must be attached before refreshContent so the setText there also updates the
        // counter through onTextChanged.
        mEdtInput.addTextChangedListener(textWatcher);
        refreshContent();

        if (status == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            mEdtInput.requestFocus();
        }
    }

    /**
     * Puts content into the editor for the current status, then snapshots the shown text. It runs
     * on first setup and after every save reply.
     */
    private void refreshContent() {
        if (status == 1) {
            mTvSave.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_DA2));
            mTvSave.setText(getString(com.vellara.skin.R.string.data_examining_status_title));
            mEdtInput.setText(content);
            mTvSave.setEnabled(false);
            mEdtInput.setEnabled(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            mEdtInput.setText(content);
            // The cursor goes to the trimmed length, not the full length: for "hi  " it sits at 2,
            // before the trailing spaces.
            mEdtInput.setSelection(mEdtInput.getText().toString().trim().length());
            mEdtInput.requestFocus();
            mTvSave.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_DT10));
            mTvSave.setText(getString(com.vellara.skin.R.string.save));
        }
        // Read back after setText, so it matches what the watcher let through. If content measures
        // over 150, the watcher reverts it to its last accepted text, and that becomes the
        // snapshot.
        originalText = mEdtInput.getText().toString();
    }

    @Override
    public void setListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @OnClick(com.vellara.app.R2.id.btnBack)
    public void onBack() {
        // Unsaved edits trigger the confirm dialog instead of closing.
        if (!mEdtInput.getText().toString().equals(originalText)) {
            showExitDialog();
        } else {
            hideKeyboard(false);
            finish();
        }
    }

    /**
     * A reply status of 1 gives the pending toast and any other status the saved toast. Adopting
     * the reply and refreshing also resets originalText, so a later back press closes without
     * prompting.
     */
    @Override
    public void onReceptionLoaded(ChairMessages.SetReceptionRsp setReceptionRsp) {
        if (setReceptionRsp.status == 1) {
            ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.data_examining_prompt));
        } else {
            ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.room_save_success));
        }

        status = setReceptionRsp.status;
        content = setReceptionRsp.content;
        refreshContent();
    }

    /**
     * Same handling as the greeting reply, for the notice.
     */
    @Override
    public void onRoomNoticeLoaded(ChairMessages.SetRoomNoticeRsp roomNoticeRsp) {
        if (roomNoticeRsp.status == 1) {
            ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.data_examining_prompt));
        } else {
            ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.room_save_success));
        }
        status = roomNoticeRsp.status;
        content = roomNoticeRsp.content;
        refreshContent();
    }

    private void submit() {
        // This local shadows the field; the field only changes when a reply arrives.
        String content = mEdtInput.getText().toString();
        int number = TextLengthUtil.getTextLength(content);
        // Over 150 the save is refused with a toast and nothing is sent; exactly 150 passes.
        if (number > 150) {
            ToastUtils.show3("最多150个字!");
            return;
        }
        // Whitespace-only input is sent as an empty string; other text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            content = "";
        }
        hideKeyboard(false);
        // The keyboard is hidden even when editType matches neither branch and nothing is sent.
        if (editType == 1) {
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl().setReception(content);
        } else if (editType == 2) {
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl().SetRoomNotice(content);
        }
    }

    /**
     * Runs on every window focus change and re-applies the size each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The cast requires the editor's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEdtInput.getLayoutParams();
        // size the input box in multiples of its text size
        params.width = (int) (mEdtInput.getTextSize() * 25);
        // At a text size of 42 px the box becomes 1050 x 588 px.
        params.height = (int) (mEdtInput.getTextSize() * 14);
        mEdtInput.setLayoutParams(params);

    }

    /**
     * Enforces the limit while typing by reverting any change that measures over 150 to the last
     * accepted text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // Last text within the limit, starting empty.
        private String lastText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String changeText = s.toString();
            int number = TextLengthUtil.getTextLength(changeText);
            // The revert's setText re-enters this method with lastText, which takes the else
            // branch. Example: typing a 151st unit restores the 150-unit text and the counter
            // stays at 150.
            if (TextLengthUtil.getTextLength(changeText) > 150) {
                mEdtInput.setText(lastText);
                mEdtInput.setSelection(lastText.length());
                number = TextLengthUtil.getTextLength(lastText);
            } else {
                lastText = changeText;
            }
            updateCount(number);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Back uses the same unsaved-changes test as the on-screen back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!mEdtInput.getText().toString().equals(originalText)) {
                    showExitDialog();
                    // Returning true consumes the key, so the activity stays while the dialog is
                    // shown.
                    return true;
                } else {
                    hideKeyboard(false);
                    finish();
                    // The activity is already finishing, so this returns without calling super.
                    return false;
                }
        }
        // Keys other than back get default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void updateCount(int number) {
        // Shows the current count in #967dfc and "/150" in #969696, e.g. 12 renders as "12/150".
        mTvNum.setText(Html.fromHtml("<font color=\"#967dfc\">" + number + "</font><font color=\"#969696\">/150</font>"));

    }

    /**
     * Positive button discards the edits and closes the screen; negative saves and dismisses the
     * dialog but stays on the screen. The dialog cannot be cancelled by back or an outside tap,
     * and these settings are re-applied on each show.
     */
    private void showExitDialog() {
        if (tipDialog == null) {
            tipDialog = new ShowDialog(this) {

                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_room_greet_setting_tip;
                }

                @Override
                public void onUpdate(DialogHolder helper) {
                    helper.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            RoomReceptionActivity.this.hideKeyboard(false);
                            RoomReceptionActivity.this.finish();
                        }
                    });
                    helper.findViewById(R.id.btnNegative).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The save may be refused by the length check; the dialog closes
                            // either way.
                            RoomReceptionActivity.this.submit();
                            dismiss();
                        }
                    });
                }
            };
        }
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.dimEnabled(false);
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * true toggles the soft keyboard; false hides it using the editor's window token. Every caller
     * here passes false.
     */
    public void hideKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) mEdtInput.getContext().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (isShow) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(mEdtInput.getWindowToken(), 0);
        }
    }

}
