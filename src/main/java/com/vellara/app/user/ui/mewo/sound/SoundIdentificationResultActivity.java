/*
 * Screen for one player's sound identification result, opened through its ARouter path with a
 * playerId extra. setView compares that id with the signed-in master profile's id, hides the
 * share, record and save buttons for anyone else's result, and asks the embedded
 * SoundIdentificationResultView to load the result. The button handlers in setListener read the
 * card url that the embedded view stores once it has shown a result. closeView, part of the shared
 * contract, finishes the activity.
 */
package com.vellara.app.user.ui.mewo.sound;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import app.proto.PushProto;

import java.util.HashMap;

/**
 * ARouter finds this screen by this path string, and the matching injector fills playerId from the
 * same navigation's intent extras.
 */
@Route(path = "/user/ui/mewo/sound/SoundIdentificationResultActivity")
public final class SoundIdentificationResultActivity extends SplitSupportMVPActivity<SoundIdentificationResultContract, SoundIdentificationResultPresenter> implements SoundIdentificationResultContract {
    private HashMap _$_findViewCache;

    /**
     * Id of the player whose result is shown, or 0 when the extra is absent. It decides which
     * buttons are visible and which result is loaded, so it must be set before setView runs.
     */
    public Long playerId = 0L;

    @Override
    public SoundIdentificationResultPresenter createPresenter() {
        return newPresenter();
    }

    protected SoundIdentificationResultPresenter newPresenter() {
        return new SoundIdentificationResultPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_sound_identification_result;
    }

    @Override
    public void setView() {
        super.setView();
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
        Long viewedPlayerId = this.playerId;
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
        // Example: viewing id 42 while signed in as 42 keeps all three buttons. An absent extra
        // gives 0, which hides them unless the profile id is also 0.
        long id = userSession.getMasterProfile().getId();
        // Only the owner of the result may share, record again or save it
        if (viewedPlayerId == null || viewedPlayerId.longValue() != id) {
            TextView btnPicture = (TextView) _$_findCachedViewById(R.id.btnPicture);
            Intrinsics.checkExpressionValueIsNotNull((Object) btnPicture, "btnPicture");
            // The hidden buttons also take no space in the layout.
            btnPicture.setVisibility(View.GONE);
            GradientButton btnRecord = (GradientButton) _$_findCachedViewById(R.id.btnRecord);
            Intrinsics.checkExpressionValueIsNotNull((Object) btnRecord, "btnRecord");
            btnRecord.setVisibility(View.GONE);
            GradientButton btnSave = (GradientButton) _$_findCachedViewById(R.id.btnSave);
            Intrinsics.checkExpressionValueIsNotNull((Object) btnSave, "btnSave");
            btnSave.setVisibility(View.GONE);
        }
        SoundIdentificationResultView layoutResultView = (SoundIdentificationResultView) _$_findCachedViewById(R.id.layoutResultView);
        Long l = this.playerId;
        // A null id falls back to 0. The result view passes the id on to its own presenter.
        layoutResultView.loadResult(l != null ? l.longValue() : 0);
    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back arrow behaves like the system back key.
                SoundIdentificationResultActivity.this.onBackPressed();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.btnPicture)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The url stays empty until the result view has shown a result, so a tap before
                // that only shows a toast.
                CharSequence voiceCardUrl = ((SoundIdentificationResultView) SoundIdentificationResultActivity.this._$_findCachedViewById(R.id.layoutResultView)).getVoiceCardUrl();
                if (voiceCardUrl.length() == 0) {
                    ToastUtils.show("生成声鉴卡失败图片失败~");
                    return;
                }
                // The stored url is turned into a CDN path before it is passed to the card screen
                // as voiceCardResultUrl.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationCardActivity").withString("voiceCardResultUrl", PathData.getCdnImagePath(((SoundIdentificationResultView) SoundIdentificationResultActivity.this._$_findCachedViewById(R.id.layoutResultView)).getVoiceCardUrl())).navigation();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.btnRecord)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens a new recording and finishes this screen, so leaving the recording does
                // not return to the old result.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationActivity").navigation();
                SoundIdentificationResultActivity.this.finish();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.btnSave)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same emptiness guard as the share button, with a different toast.
                CharSequence voiceCardUrl = ((SoundIdentificationResultView) SoundIdentificationResultActivity.this._$_findCachedViewById(R.id.layoutResultView)).getVoiceCardUrl();
                if (voiceCardUrl.length() == 0) {
                    ToastUtils.show("声鉴卡信息更新失败~");
                    return;
                }
                // The presenter receives the stored url itself, not the CDN path built for the
                // card screen.
                SoundIdentificationResultActivity.this.getPresenter().saveVoiceCard(((SoundIdentificationResultView) SoundIdentificationResultActivity.this._$_findCachedViewById(R.id.layoutResultView)).getVoiceCardUrl());
            }
        });
    }

    @Override
    public void closeView() {
        finish();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same id-to-view cache as in the content view: found views are kept per id, and missing ones
     * are searched again on each call.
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

    @Override
    public void showResult(PushProto.SoundIdentificationResult res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
    }
}
