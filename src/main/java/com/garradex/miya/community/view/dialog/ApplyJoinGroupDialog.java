/*
 * Shows a centered, title-less dialog where the user types a join message for a group, capped at a
 * measured length of 25, with a live counter beside it. A TextWatcher on et_msg keeps
 * mGroupJoinMsg as the last accepted trimmed text, rolls the field back to it when input grows too
 * long, and redraws the counter from it. Confirm sends the freshly trimmed text to the registered
 * OnClickListener only when that text is non-empty, cancel notifies the listener, and both buttons
 * dismiss. The window is sized to 315dp in onStart, and show adds the fragment only when it is not
 * already added.
 */
package com.garradex.miya.community.view.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garradex.miya.community.R;
import com.vellara.app.common.color.TextLengthUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class ApplyJoinGroupDialog extends MvpDialogFragment<Object, MvpPresenter<Object>> {

    /**
     * Optional callback; each button checks it for null before calling, so clicks still dismiss
     * the dialog when no listener was registered.
     */
    private OnClickListener mOnClickListener;
    /**
     * Last accepted trimmed message; it starts empty, the field is restored to it on overflow, and
     * the counter measures it.
     */
    private String mGroupJoinMsg = "";

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((EditText) getView().findViewById(R.id.et_msg)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditText editText = getView().findViewById(R.id.et_msg);
                CharSequence text = editText.getText();
                // Trimmed text is measured, so leading and trailing spaces never count toward the
                // limit.
                CharSequence trimStr = StringsKt.trim(text);
                if (!TextUtils.isEmpty(trimStr)) {
                    float textLength = TextLengthUtil.getTextLength(trimStr.toString());
                    // Example: if the stored message measures 24 and a paste makes the trimmed
                    // text measure 27, the field is reset to the 24-length message with the cursor
                    // at its end; setText fires this watcher again, and that re-entry sees the
                    // accepted text and stores it unchanged.
                    if (textLength > 25) {
                        // Too long: restore the last accepted message
                        ((EditText) getView().findViewById(R.id.et_msg)).setText(mGroupJoinMsg);
                        ((EditText) getView().findViewById(R.id.et_msg)).setSelection(mGroupJoinMsg.length());
                    } else {
                        mGroupJoinMsg = trimStr.toString();
                    }
                } else {
                    // Blank or all-whitespace input clears the stored message, so the counter
                    // drops to 0.
                    mGroupJoinMsg = "";
                }
                TextView textView = getView().findViewById(R.id.tv_num);
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String format = getString(com.vellara.skin.R.string.group_join_msg_num);
                Intrinsics.checkExpressionValueIsNotNull(format, "getString(com.vellara.skin.…tring.group_join_msg_num)");
                // The counter reflects the stored message, not the raw field, so after a rollback
                // it shows the restored length.
                Object[] objects = new Object[]{TextLengthUtil.getTextLength(mGroupJoinMsg)};
                String format1 = String.format(format, Arrays.copyOf(objects, objects.length));
                Intrinsics.checkExpressionValueIsNotNull(format1, "java.lang.String.format(format, *args)");
                textView.setText(format1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        getView().findViewById(R.id.gb_cancel).setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancelListener();
            }
            // Cancel dismisses even without a listener; the state-loss variant avoids an exception
            // if the host has already saved its state.
            dismissAllowingStateLoss();
        });
        getView().findViewById(R.id.gb_sure).setOnClickListener(v -> {
            EditText et_msg = getView().findViewById(R.id.et_msg);
            CharSequence msg = et_msg.getText();
            CharSequence msgStr = StringsKt.trim(msg);
            // Whitespace-only input counts as empty: a toast is shown and the dialog stays open.
            if (TextUtils.isEmpty(msgStr)) {
                ToastUtils.show(getString(com.vellara.skin.R.string.group_join_msg_can_not_null));
            } else {
                if (mOnClickListener != null) {
                    CharSequence text = et_msg.getText();
                    // The text is re-read and trimmed from the field here rather than taken from
                    // mGroupJoinMsg, so the listener gets exactly what is displayed.
                    mOnClickListener.onSureListener(StringsKt.trim(text).toString());
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected MvpPresenter<Object> createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // This layout must provide et_msg, tv_num, gb_cancel and gb_sure, since setListener and
        // setView look them up by id.
        return R.layout.group_apply_join_dialog;
    }

    @Override
    public void setView() {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        TextView textView = getView().findViewById(R.id.tv_num);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The initial count of 0 is substituted by getString itself, so the String.format that
        // follows receives an empty argument array.
        String format = getString(com.vellara.skin.R.string.group_join_msg_num, 0);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(com.vellara.skin.…ng.group_join_msg_num, 0)");
        Object[] objects = new Object[0];
        String format1 = String.format(format, Arrays.copyOf(objects, objects.length));
        Intrinsics.checkExpressionValueIsNotNull(format1, "java.lang.String.format(format, *args)");
        textView.setText(format1);
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {
                    View view = window.getDecorView();
                    // Padding is removed and the background cleared so the layout's own drawing
                    // fills the 315dp-wide window; any exception is printed and passed to
                    // CrashProxy instead of escaping onStart.
                    view.setPadding(0, 0, 0, 0);
                    ViewGroup.LayoutParams params = window.getAttributes();
                    WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) params;
                    attributes.gravity = Gravity.CENTER;
                    attributes.width = DensityUtil.dp2px(315.0f);
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                    window.setBackgroundDrawable(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException((Throwable) e);
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, once the dialog and its window exist; initDialog checks both for
        // null before use.
        this.initDialog();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // Adding only when not yet added means a repeated show call on an attached instance is
        // ignored; commitAllowingStateLoss schedules the add rather than running it at once.
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction addTransaction = transaction.add((Fragment) this, tag);
                if (addTransaction != null) {
                    addTransaction.commitAllowingStateLoss();
                }
            }
        }

    }

    public final void setOnClickListener(OnClickListener onClickListener) {
        // Kotlin's parameter check rejects null, so the callback cannot be cleared through this
        // setter.
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onCancelListener();

        /**
         * Receives the trimmed, non-empty message.
         */
        void onSureListener(String str);
    }
}
