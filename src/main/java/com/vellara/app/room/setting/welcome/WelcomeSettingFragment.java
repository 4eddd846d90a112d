/*
 * Welcome message settings screen. setView asks the presenter to load the current settings and
 * adds a length-limited counter to the welcome text. The presenter answers through
 * showWelcomeInfo, which fills the two nickname fields, the text, the auto-welcome box and three
 * hint lines. The save button copies the fields into a PresenterWelcomInfoBean and hands it to the
 * presenter, which validates and sends it. All view lookups go through a per-id cache that
 * onDestroyView clears.
 */
package com.vellara.app.room.setting.welcome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garradex.miya.service.room.bean.PresenterWelcomInfoBean;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.view.ClearEditText;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

import java.util.HashMap;

/**
 * @描述: 欢迎语界面
 * @类名: WelcomeSettingFragment
 */
public final class WelcomeSettingFragment extends MvpFragment<WelcomeView, WelcomeSettingPresenter> implements WelcomeView {
    @Override
    public WelcomeSettingPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showWelcomeInfo(ChairMessages.PresenterWelcomeInfoRsp welcomeInfo) {
        // The fields are overwritten with the server's values, so unsaved edits are lost on every
        // reload, which happens in setView and whenever the page becomes visible.
        Intrinsics.checkNotNullParameter(welcomeInfo, "welcomeInfo");
        ((ClearEditText) _$_findCachedViewById(R.id.edt_room_male_call)).setText(welcomeInfo.malePetName);
        ((ClearEditText) _$_findCachedViewById(R.id.edt_room_female_call)).setText(welcomeInfo.femalePetName);
        ((EditText) _$_findCachedViewById(R.id.et_welcome)).setText(welcomeInfo.welcomeText);
        CheckBox cb_auto_welcome = (CheckBox) _$_findCachedViewById(R.id.cb_auto_welcome);
        // If the lookup returned null, for example because the view is gone, this check throws.
        Intrinsics.checkNotNullExpressionValue(cb_auto_welcome, "cb_auto_welcome");
        cb_auto_welcome.setChecked(welcomeInfo.autoWelcome);
        TextView tv_hint1 = (TextView) _$_findCachedViewById(R.id.tv_hint1);
        Intrinsics.checkNotNullExpressionValue(tv_hint1, "tv_hint1");
        // Each hint line puts a fixed label in front of a response field: the feature description,
        // the maximum wealth level and the welcome interval.
        tv_hint1.setText("欢迎语功能：" + welcomeInfo.featureDesc);
        TextView tv_hint2 = (TextView) _$_findCachedViewById(R.id.tv_hint2);
        Intrinsics.checkNotNullExpressionValue(tv_hint2, "tv_hint2");
        tv_hint2.setText("玩家条件：财富等级≤" + welcomeInfo.maxWealthLevel + "级");
        TextView tv_hint3 = (TextView) _$_findCachedViewById(R.id.tv_hint3);
        Intrinsics.checkNotNullExpressionValue(tv_hint3, "tv_hint3");
        tv_hint3.setText("欢迎间隔：" + welcomeInfo.welcomeInterval);
    }

    @Override
    public void setListener() {
        ((GradientButton) _$_findCachedViewById(R.id.btn_save)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A new bean is built on every click from the current field contents; the
                // presenter, not this listener, rejects empty fields.
                PresenterWelcomInfoBean presenterWelcomInfoBean = new PresenterWelcomInfoBean();
                ClearEditText edt_room_male_call = (ClearEditText) WelcomeSettingFragment.this._$_findCachedViewById(R.id.edt_room_male_call);
                Intrinsics.checkNotNullExpressionValue(edt_room_male_call, "edt_room_male_call");
                presenterWelcomInfoBean.setMalePetName(String.valueOf(edt_room_male_call.getText()));
                ClearEditText edt_room_female_call = (ClearEditText) WelcomeSettingFragment.this._$_findCachedViewById(R.id.edt_room_female_call);
                Intrinsics.checkNotNullExpressionValue(edt_room_female_call, "edt_room_female_call");
                presenterWelcomInfoBean.setFemalePetName(String.valueOf(edt_room_female_call.getText()));
                EditText et_welcome = (EditText) WelcomeSettingFragment.this._$_findCachedViewById(R.id.et_welcome);
                Intrinsics.checkNotNullExpressionValue(et_welcome, "et_welcome");
                presenterWelcomInfoBean.setWelcomeText(et_welcome.getText().toString());
                CheckBox cb_auto_welcome = (CheckBox) WelcomeSettingFragment.this._$_findCachedViewById(R.id.cb_auto_welcome);
                Intrinsics.checkNotNullExpressionValue(cb_auto_welcome, "cb_auto_welcome");
                presenterWelcomInfoBean.setAutoWelcome(cb_auto_welcome.isChecked());
                WelcomeSettingFragment.presenterOf(WelcomeSettingFragment.this).saveWelcomeInfo(presenterWelcomInfoBean);
            }
        }));
    }

    protected WelcomeSettingPresenter newPresenter() {
        return new WelcomeSettingPresenter();
    }

    public int getContentViewId() {
        return R.layout.room_welcome_setting_fragment;
    }

    @Override
    public void setView() {
        // Whenever showWelcomeInfo sets the welcome text after the watcher below is attached, the
        // watcher also runs and updates the counter.
        this.getPresenter().loadWelcomeInfo();
        ((EditText) _$_findCachedViewById(R.id.et_welcome)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            // count is the length shown in the counter, and lastText is the latest text within the
            // limit, which is used to undo an edit that goes over it.
            private int count;
            private String lastText = "";

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets both the count and the restore point.
                if (TextUtils.isEmpty(s)) {
                    this.count = 0;
                    this.lastText = "";
                } else {
                    // Length is measured by TextLengthUtil rather than String.length, so the limit
                    // of 200 is in its units. For example, if its measure of a paste reaches 205,
                    // the whole edit is undone rather than trimmed to 200.
                    float charLength = TextLengthUtil.getCharLength(String.valueOf(s));
                    // over the limit: restore the last accepted text
                    if (charLength > (float) 200) {
                        ((EditText) WelcomeSettingFragment.this._$_findCachedViewById(R.id.et_welcome)).setText((CharSequence) this.lastText);
                        ((EditText) WelcomeSettingFragment.this._$_findCachedViewById(R.id.et_welcome)).setSelection(this.lastText.length());
                        // setText above runs this watcher again with the restored text. This
                        // assignment keeps the count of that restored text, so after a rejected
                        // edit the counter reads its real length.
                        this.count = (int) TextLengthUtil.getCharLength(this.lastText);
                    } else {
                        // Only text within the limit becomes the new restore point.
                        this.lastText = String.valueOf(s);
                        this.count = (int) charLength;
                    }
                }

                TextView tv_num = (TextView) WelcomeSettingFragment.this._$_findCachedViewById(R.id.tv_num);
                Intrinsics.checkNotNullExpressionValue(tv_num, "tv_num");
                // The counter shows count against the limit, for example "57/200字".
                tv_num.setText(this.count + "/200字");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible, but only once the view exists, because before
        // that the fields to fill are missing.
        if (this.getView() != null && isVisibleToUser) {
            this.getPresenter().loadWelcomeInfo();
        }

    }

    /**
     * Maps a view id to the view found for it; the map is created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap $$_findViewCache;

    @Override
    public void findView()  {
        return;
    }

    public void initBefore()  {
        return;
    }

    public boolean needCacheInMemory()  {
        return false;
    }

    public int getContainerViewId()  {
        return 0;
    }

    /**
     * Static accessor the save listener uses to reach this fragment's presenter.
     */
    public static final WelcomeSettingPresenter presenterOf(WelcomeSettingFragment fragment) {
        return fragment.getPresenter();
    }

    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops lookups from returning views of the destroyed hierarchy once a
        // new view is created.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.$$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.$$_findViewCache == null) {
            this.$$_findViewCache = new HashMap();
        }
        // The cache is keyed by the boxed id. A null entry, including one stored when findViewById
        // found nothing, leads to a fresh lookup on the next call.
        View view = (View)this.$$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a root view, before the view is created or after it is destroyed, the lookup
            // returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.$$_findViewCache.put(id, view);
        }

        return view;
    }



}
