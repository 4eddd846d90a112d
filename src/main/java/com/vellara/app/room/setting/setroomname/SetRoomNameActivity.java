/*
 * Lets the user edit and submit the room's name. roomName and status come in from intent extras;
 * setView pre-fills the field, opens the keyboard 200 ms later and applies updateSaveState, which
 * locks saving and touch editing while status is 1. saveRoomName trims the text, ignores empty
 * input, accepts only lengths 2 to 20 as counted by TextLengthUtil, then sends the name through
 * the room setting controller and hides the keyboard. close finishes the activity.
 */
package com.vellara.app.room.setting.setroomname;

import android.app.Activity;
import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.util.StringUtils;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.modules.room.R2;
import com.vellara.app.widgets.MaxLengthFilter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * Description : 设置房间名页面
 */

@Route(path = "/room/roomSettings/SetRoomNameActivity")
public class SetRoomNameActivity extends SplitSupportMVPActivity<SetRoomNameView, SetRoomNamePresenter>
        implements SetRoomNameView {

    @BindView(R2.id.btnBack)
    ImageView mBtnBack;
    @BindView(R2.id.toolbarText)
    TextView mToolbarText;
    @BindView(R2.id.toolbarSave)
    TextView mBtnSave;
    @BindView(R2.id.editText)
    EditText mEditText;
    /**
     * Both are filled from intent extras before setView reads them; a status of 1 puts the page
     * into the locked state applied by updateSaveState.
     */
    public String roomName;
    public int status;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    protected SetRoomNamePresenter providePresenter() {
        return new SetRoomNamePresenter();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return providePresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_set_room_name;
    }

    @Override
    public void findView() {

        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);

    }

    @Override
    public void setView() {

        mToolbarText.setText("房间名");
        if (!TextUtils.isEmpty(roomName)) {
            mEditText.setText(roomName);
            // The caret moves to the end only for names of at most 20 characters, and any
            // exception from setSelection is printed instead of propagating.
            if (roomName.length() <= 20) {
                try {
                    mEditText.setSelection(mEditText.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The keyboard opens 200 ms later; when no handler is available the delayed open is
        // skipped.
        Handler handler = getMHandler();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(SetRoomNameActivity.this);
                }
            }, 200);
        }
        // Runs after the pre-fill, so when editing is allowed the caret goes to the end of the
        // loaded name and the field takes focus.
        updateSaveState(status);

    }

    @OnClick({R2.id.btnBack, R2.id.toolbarSave})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the clicked view's id picks the
        // action.
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.toolbarSave) {
            saveRoomName();
        }
    }

    @Override
    public void setListener() {
        // Caps input at 20, the same upper bound that saveRoomName checks.
        mEditText.setFilters(new InputFilter[]{new MaxLengthFilter(20)});
    }

    /**
     * 打开软键盘
     *
     * @param context 上下文
     */
    public void showKeyboard(Context context) {
        // The cast requires an Activity; callers here always pass this activity.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the focused view, so nothing happens when no view has
            // focus.
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * 关闭软键盘
     *
     * @param context 上下文
     */
    public void hideKeyboard(Context context) {
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 保存房间名称
     */
    private void saveRoomName() {
        // Trimming happens first, so a name of only spaces counts as empty and the save is
        // silently ignored.
        String name = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            return;
        }
        // Measured with TextLengthUtil rather than String.length: a result of 1 or 21 shows the
        // toast, while 2 through 20 is submitted.
        if (TextLengthUtil.getTextLength(name) < 2 || TextLengthUtil.getTextLength(name) > 20) {
            ToastUtils.show3("房间名太长");
        } else {
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl()
                    .SetRoomName(name);
            // The page does not finish here; it stays open until close is called.
            hideKeyboard(this);
        }
    }

    public void updateSaveState(int status) {
        // Skips the update until both views are bound.
        if (mBtnSave != null && mEditText != null) {
            // With status 1 the button reads "审核中", cannot be clicked and uses the COLOR_DA2 skin
            // color; any other status restores "保存" in black.
            mBtnSave.setText(status == 1 ? "审核中" : "保存");
            mBtnSave.setClickable(status != 1);
            mBtnSave.setTextColor(getResources().getColor(status == 1
                    ? com.vellara.skin.R.color.COLOR_DA2 : com.vellara.skin.R.color.black));
            mEditText.setFocusableInTouchMode(status != 1);
            // Only when editing is allowed does the caret move to the end and the field take
            // focus, so the delayed keyboard has a focused view to attach to.
            if (status != 1) {
                mEditText.setSelection(mEditText.getText().length());
                mEditText.requestFocus();
            }
        }
    }

    /**
     * 退出
     */

    @Override
    public void close() {
        finish();
    }
}
