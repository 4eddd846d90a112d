/*
 * Lets the user type a new saved message and submit it through the presenter. The confirm button
 * starts disabled, and a text watcher enables it once the measured length reaches 2, updating the
 * count label as it goes. On confirm, rapid repeat taps are filtered out, the text length is
 * checked again, and the text is handed to the presenter's addCommonMsg. When the presenter
 * reports success through onSaveSuccess, the screen returns RESULT_OK, which the list screen uses
 * to reload.
 */
package com.vellara.app.im.ui.commonmsg.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

@Route(path = "/im/ui/AddCommonMsgActivity")
public final class AddCommonMsgActivity extends SplitSupportMVPActivity<AddCommonMsgView, AddCommonMsgPresenter> implements AddCommonMsgView {
    private HashMap _$_findViewCache;
    /**
     * One guard serves the whole screen, so every confirm tap is judged against the earlier ones
     * through isFastClick.
     */
    private final ClickFilter clickGuard = new ClickFilter();

    public final ClickFilter getClickGuard() {
        return this.clickGuard;
    }

    protected AddCommonMsgPresenter newPresenter() {
        return new AddCommonMsgPresenter();
    }

    protected int getContentViewId() {
        return R.layout.im_activity_add_common_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStatusBar.setDrakStatusBar(this);
    }

    @Override
    public void setView() {
        super.setView();
        View findViewById = findViewById(com.vellara.app.R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
        ((TextView) findViewById).setText((CharSequence) "自定义常用语");
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddCommonMsgActivity.this.onBackPressed();
            }
        });
        // Declared final so the text watcher below can enable and disable this same view.
        final TextView tvMenu = (TextView) findViewById(com.vellara.app.R.id.tv_menu);
        Intrinsics.checkNotNullExpressionValue(tvMenu, "tvMenu");
        tvMenu.setVisibility(View.VISIBLE);
        // Starts disabled, and only afterTextChanged turns it on.
        tvMenu.setEnabled(false);
        tvMenu.setText((CharSequence) "确定");
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap the guard reports as a fast click is dropped before any length check or
                // request.
                if (AddCommonMsgActivity.this.getClickGuard().isFastClick()) {
                    return;
                }
                EditText etMsg = (EditText) AddCommonMsgActivity.this._$_findCachedViewById(R.id.etMsg);
                Intrinsics.checkNotNullExpressionValue(etMsg, "etMsg");
                // This check uses the plain String length, while the button's enabled state uses
                // TextLengthUtil's measure. The request goes out only when this count is at least
                // 2.
                if (etMsg.getText().toString().length() < 2) {
                    ToastUtils.show("请输入长度大于2的文字");
                    return;
                }
                // With no presenter, the tap does nothing and no toast is shown.
                AddCommonMsgPresenter presenter = AddCommonMsgActivity.this.mPresenter;
                if (presenter != null) {
                    EditText etMsg2 = (EditText) AddCommonMsgActivity.this._$_findCachedViewById(R.id.etMsg);
                    Intrinsics.checkNotNullExpressionValue(etMsg2, "etMsg");
                    presenter.addCommonMsg(etMsg2.getText().toString());
                }
            }
        });
        ((EditText) _$_findCachedViewById(R.id.etMsg)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The same count drives both the label and the button. For example, a measured
                // length of 1 shows 1/50 and keeps the button off, while 2 shows 2/50 and turns it
                // on.
                int count = TextLengthUtil.getTextLength(String.valueOf(editable));
                AddCommonMsgActivity.this.updateCountText(count);
                Intrinsics.checkNotNullExpressionValue(tvMenu, "tvMenu");
                tvMenu.setEnabled(count >= 2);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    private final void updateCountText(int count) {
        TextView tvNum = (TextView) _$_findCachedViewById(R.id.tvNum);
        Intrinsics.checkNotNullExpressionValue(tvNum, "tvNum");
        // Formats the count over a fixed 50, so a count of 12 gives 12/50. The 50 only appears in
        // the label text.
        String format = String.format("%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(count), 50}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        tvNum.setText(format);
    }

    @Override // com.vellara.app.im.ui.commonmsg.add.AddCommonMsgView
    public void onSaveSuccess() {
        // RESULT_OK is what makes the list screen reload, and finish returns the user to it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddCommonMsgPresenter createPresenter() {
        return newPresenter();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same per-id view cache as the list screen: the first lookup per id calls findViewById, and
     * later calls reuse the stored view.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
