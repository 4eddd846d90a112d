/*
 * Lets the user record a spoken skill introduction and submit it through SkillVoicePresenter.
 * Routed extras fill skillId, introVoiceUrl and voiceTime. setView seeds voiceUrl from an existing
 * intro and shows it, and the record-finish listener replaces voiceUrl with each new recording and
 * passes it, with its duration, to the presenter. The submit button checks voiceUrl before calling
 * submitVoice. setSwitchState, reached through SwitchView, sets the recorded flag and clears the
 * held voice, so a fresh recording is needed before submit gets past its first check.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.order.ui.certification.OrderSkillCertificationVoiceView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.voice.ChatAudioPanelView;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;

@Route(path = "/order/setting/OrderSkillVoiceActivity")
public final class OrderSkillVoiceActivity extends OrderSkillEditActivity<SwitchView, SkillVoicePresenter> implements SwitchView {
    public static final Companion companion = new Companion();
    private HashMap _$_findViewCache;
    public int skillId;
    /**
     * Empty means there is nothing to submit, which is the first thing the submit handler checks.
     */
    private String voiceUrl = "";
    public int voiceTime;
    private boolean recorded;
    public String introVoiceUrl = "";

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public com.dalvenix.core.ui.mvp.BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    @Override // com.vellara.app.order.ui.setting.SwitchView
    public void setSwitchState(boolean recorded) {
        this.recorded = recorded;
        this.voiceUrl = "";
        this.voiceTime = 0;
    }

    /**
     * skillId is read only here, so the presenter keeps whatever id the field held when it was
     * created.
     */
    protected SkillVoicePresenter newPresenter() {
        return new SkillVoicePresenter(this.skillId);
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillVoiceActivity.this.finish();
            }
        });
        // The audio panel is handed to the voice view before the record listener is attached.
        OrderSkillCertificationVoiceView orderSkillCertificationVoiceView = (OrderSkillCertificationVoiceView) _$_findCachedViewById(com.vellara.app.order.R.id.orderVoiceView);
        ChatAudioPanelView chatAudioPanelView = (ChatAudioPanelView) _$_findCachedViewById(com.vellara.app.order.R.id.audioPanelView);
        orderSkillCertificationVoiceView.setAudioPanel(chatAudioPanelView);
        ((OrderSkillCertificationVoiceView) _$_findCachedViewById(com.vellara.app.order.R.id.orderVoiceView)).setOnRecordFinishListener(new OrderSkillCertificationVoiceView.RecordFinishListener() {
            @Override
            public void onRecordFinish(String path, long duration) {
                // A null or empty path leaves the previous voiceUrl and the presenter state
                // unchanged.
                if (path == null || path.length() == 0) {
                    return;
                }
                OrderSkillVoiceActivity.this.voiceUrl = path;
                // Only voiceUrl changes on the activity. The duration goes to the presenter, and
                // voiceTime keeps its earlier value for the later submitVoice call.
                OrderSkillVoiceActivity.this.getPresenter().setVoiceInfo(path, duration);
            }
        });
        ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (OrderSkillVoiceActivity.this.voiceUrl.length() == 0) {
                    ToastUtils.show3("请录制语音");
                    return;
                }
                // without a new recording, the existing intro voice is not submitted again
                if (!OrderSkillVoiceActivity.this.recorded) {
                    String introUrl = OrderSkillVoiceActivity.this.introVoiceUrl;
                    // A null introVoiceUrl compares as "". For example, with intro "a" seeded into
                    // voiceUrl and recorded false, the strings match and the not-changed message
                    // shows. After a recording sets voiceUrl to "b", they differ and submission
                    // goes ahead.
                    if (OrderSkillVoiceActivity.this.voiceUrl.equals(introUrl == null ? "" : introUrl)) {
                        ToastUtils.show3(OrderSkillVoiceActivity.this.getString(com.vellara.skin.R.string.order_skill_info_not_changed));
                        return;
                    }
                }
                ((OrderSkillCertificationVoiceView) OrderSkillVoiceActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.orderVoiceView)).stopVoicePlayback();
                // Playback is stopped first, then the presenter receives the recorded flag, the
                // current path and voiceTime.
                OrderSkillVoiceActivity.this.getPresenter().submitVoice(OrderSkillVoiceActivity.this.recorded, OrderSkillVoiceActivity.this.voiceUrl, OrderSkillVoiceActivity.this.voiceTime);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_skill_voice_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        TextView textView = (TextView) findViewById(R.id.txtTitle);
        textView.setText("语音介绍");
        // Only a non-empty intro URL seeds voiceUrl. Otherwise voiceUrl stays "" and submit asks
        // for a recording.
        if (this.introVoiceUrl != null && this.introVoiceUrl.length() > 0) {
            this.voiceUrl = this.introVoiceUrl;
            OrderSkillCertificationVoiceView orderSkillCertificationVoiceView = (OrderSkillCertificationVoiceView) _$_findCachedViewById(com.vellara.app.order.R.id.orderVoiceView);
            orderSkillCertificationVoiceView.setVoice(this.introVoiceUrl, this.voiceTime);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
