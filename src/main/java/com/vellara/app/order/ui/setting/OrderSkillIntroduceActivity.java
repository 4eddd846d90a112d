/*
 * Screen for editing a skill's introduction text, opened through ARouter with the skill id and
 * current text as extras. setView records the starting text and fills the input. The text watcher
 * keeps introduce within the presenter's maximum length and refreshes the counter. The submit
 * button checks the text for being empty, under 20 units, over the maximum or the same as the
 * starting text before handing it to the presenter. The presenter is built with skillId and can
 * push text back in through showIntroduce, and the base class returns RESULT_OK on success.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;


import java.util.Arrays;
import java.util.HashMap;

@Route(path = "/order/setting/OrderSkillIntroduceActivity")
public final class OrderSkillIntroduceActivity extends OrderSkillEditActivity<IntroduceView, IntroducePresenter> implements IntroduceView {
    public static final Companion Companion = new Companion();

    /**
     * 技能id
     */
    public Integer skillId = 0;

    /**
     * 技能介绍
     */
    public String introduce = "";

    /**
     * Snapshot of the text taken in setView, used by submit to refuse unchanged text.
     * showIntroduce does not update it.
     */
    private String originalIntroduce = "";

    /**
     * This class keeps its own lookup cache, separate from the base class's map, and both lookup
     * methods here use this one.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    /**
     * The id is read once here, so skillId must be injected before the presenter is created. A
     * null id becomes 0.
     */
    protected IntroducePresenter newPresenter() {
        return new IntroducePresenter((skillId != null) ?  skillId  : 0);
    }

    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_skill_introduce_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        TextView txtTitle = (TextView) this.findViewById(R.id.txtTitle);
        txtTitle.setText((CharSequence) OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order_skill_introduce));
        // A missing extra leaves introduce null, which becomes an empty baseline here.
        // fillIntroduce then leaves the input empty.
        this.originalIntroduce = (introduce != null) ? introduce : "";
        OrderSkillIntroduceActivity.this.fillIntroduce();
    }

    @Override
    public void setListener() {
        ImageView btnBack = (ImageView) this.findViewById(R.id.btnBack);
        btnBack.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderSkillIntroduceActivity.this.finish();
            }
        }));
        ((EditText) OrderSkillIntroduceActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.etIntroduce)).addTextChangedListener(new TextWatcher() {
            // Runs after every change, including the setText call in fillIntroduce, and measures
            // length in TextLengthUtil units rather than Java chars.
            @Override
            public void afterTextChanged(Editable editable) {
                EditText etIntroduce = (EditText) OrderSkillIntroduceActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.etIntroduce);
                // For example, with a maximum of 100 and introduce at 100 units, pasting to 120
                // passes both tests (120 > 100 and 120 > 100), so the 100-unit text is restored.
                // If introduce was loaded at 130, trimming it to 125 is kept because 125 is not
                // above 130.
                float len = com.vellara.app.common.color.TextLengthUtil.getCharLength(etIntroduce.getText().toString());
                // Over the limit and longer than the last accepted introduce, the edit is undone by
                // writing back the last accepted introduce. That setText runs this watcher again.
                if (len > (OrderSkillIntroduceActivity.this.getPresenter()).getMaxLength()
                        && len > com.vellara.app.common.color.TextLengthUtil.getCharLength(OrderSkillIntroduceActivity.this.introduce)) {
                    OrderSkillIntroduceActivity.this.fillIntroduce();
                } else {
                    EditText etIntroduce1 = (EditText) OrderSkillIntroduceActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.etIntroduce);
                    // introduce only takes text that is within the limit or no longer than before, so
                    // it always holds the last accepted value, not necessarily what was typed.
                    OrderSkillIntroduceActivity.this.introduce = etIntroduce1.getText().toString();
                }
                TextView tvIntroduceNum = (TextView) OrderSkillIntroduceActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.tvIntroduceNum);
                String format = OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order_text_num_limit);
                // The counter shows the accepted introduce rather than the raw input, as its unit
                // length truncated to int, followed by the presenter's maximum.
                Object[] args = new Object[]{(int) com.vellara.app.common.color.TextLengthUtil.getCharLength(OrderSkillIntroduceActivity.this.introduce), (OrderSkillIntroduceActivity.this.getPresenter()).getMaxLength()};
                String countText = String.format(format, Arrays.copyOf(args, args.length));
                CharSequence text = countText;
                tvIntroduceNum.setText(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((GradientButton) this._$_findCachedViewById(com.vellara.app.order.R.id.gbSubmit)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The checks run in order and stop at the first failure, each showing its own
                // toast: empty, under 20 units, over the maximum, then unchanged. Only text that
                // passes all four reaches submitIntroduce.
                if (TextUtils.isEmpty((CharSequence)introduce)) {
                    ToastUtils.show3(OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order_write_skill_introduce));
                } else {
                    if (TextLengthUtil.getCharLength(introduce) < 20F) {
                        ToastUtils.show3(OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order_skill_introduce_more_low));
                    } else {
                        if (TextLengthUtil.getCharLength(introduce) > (OrderSkillIntroduceActivity.this.getPresenter()).getMaxLength()) {
                            ToastUtils.show3(OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order__skill_introduce_more, new Object[]{(OrderSkillIntroduceActivity.this.getPresenter()).getMaxLength()}));
                        } else if (java.util.Objects.equals(OrderSkillIntroduceActivity.this.originalIntroduce, introduce)) {
                            ToastUtils.show3(OrderSkillIntroduceActivity.this.getString(com.vellara.skin.R.string.order_skill_info_not_changed));
                        } else {
                            (getPresenter()).submitIntroduce(introduce.toString());
                        }
                    }
                }
            }
        }));
        ((LinearLayout) this._$_findCachedViewById(com.vellara.app.order.R.id.gbIntroduceExample)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the shared web view with this skill's example page URL from AppConfig2. A
                // null skillId requests id 0.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", AppConfig2.getSkillExampleUrl((skillId != null) ?  skillId  : 0)).navigation();
            }
        }));
    }

    @Override
    public void initView() {
        // Sets the counter for the starting text before any typing; after that the watcher keeps
        // it current.
        TextView tvIntroduceNum = (TextView) this._$_findCachedViewById(com.vellara.app.order.R.id.tvIntroduceNum);
        String format = this.getString(com.vellara.skin.R.string.order_text_num_limit);
        Object[] args = new Object[]{(int) com.vellara.app.common.color.TextLengthUtil.getCharLength(this.introduce), (this.getPresenter()).getMaxLength()};
        String countText = String.format(format, args);
        TextView countView = tvIntroduceNum;
        CharSequence text = (CharSequence) countText;
        countView.setText(text);
    }

    /**
     * Text from the presenter becomes the accepted introduce and is written into the input, which
     * runs the watcher again.
     */
    @Override
    public void showIntroduce(String introduce) {
        this.introduce = introduce;
        this.fillIntroduce();
    }

    /**
     * Writing the text fires the watcher, which re-reads it and refreshes the counter. The cursor
     * then moves to the end, measured in Java chars rather than TextLengthUtil units. A null
     * introduce leaves the input untouched.
     */
    private final void fillIntroduce() {
        EditText etIntroduce;
        if (this.introduce != null) {
            ((EditText) this._$_findCachedViewById(com.vellara.app.order.R.id.etIntroduce)).setText((CharSequence) this.introduce);
            etIntroduce = (EditText) this._$_findCachedViewById(com.vellara.app.order.R.id.etIntroduce);
            String introduceNew = this.introduce;
            etIntroduce.setSelection(introduceNew.length());
        }
    }

    /**
     * Caches each lookup by id. An id that finds no view stores null and is looked up again next
     * time.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empty holder reached through the static Companion field; its private constructor keeps other
     * classes from creating more.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
