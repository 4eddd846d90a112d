/*
 * Custom MVP view that draws a sound identification result: the avatar and name, gender-themed
 * colors and backgrounds, the main voice type, a list of the other voice colors, the heart rate
 * and the temperature. loadResult hands the player id to this view's presenter. showResult, the
 * contract callback, fills the widgets and stores the voice card url that the hosting activity
 * reads through getVoiceCardUrl. When the result has no voice colors, showResult opens a prompt
 * instead. Both prompt buttons post the finish event, and the confirm button first starts a new
 * recording.
 */
package com.vellara.app.user.ui.mewo.sound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.NormalTip;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommonProtos;
import app.proto.PushProto;

import java.util.ArrayList;
import java.util.HashMap;

public final class SoundIdentificationResultView extends MVPBaseView<SoundIdentificationResultContract, SoundIdentificationResultPresenter> implements SoundIdentificationResultContract {
    public static final Companion Companion = new Companion(null);
    /**
     * Border and text colors, parsed once and shared by all instances; setGenderTheme applies one
     * of the two.
     */
    private static int femaleColor = Color.parseColor("#FF75B0");
    private static int maleColor = Color.parseColor("#7779FF");
    private HashMap _$_findViewCache;
    /**
     * Card url of the last shown result. It stays empty until showResult runs, and the activity's
     * share and save buttons check for that.
     */
    private String voiceCardUrl = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Any sex other than 1, including 0, gets the female set. Both branches set the same widgets,
     * so a later call fully replaces an earlier theme.
     */
    private final void setGenderTheme(int sex) {
        if (sex == 1) {
            ((GlideImageView) _$_findCachedViewById(R.id.ivPlayerAvatar)).setBorderColor(maleColor);
            ((TextView) _$_findCachedViewById(R.id.tvSoundVoice)).setBackgroundResource(com.vellara.skin.R.drawable.bg_voice_male_sound);
            ((ImageView) _$_findCachedViewById(R.id.bg_sound_result_sex)).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_male);
            ((TextView) _$_findCachedViewById(R.id.tvMainTitle)).setTextColor(maleColor);
            _$_findCachedViewById(R.id.view1).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_text_male);
            ((TextView) _$_findCachedViewById(R.id.tvMajorTitle)).setTextColor(maleColor);
            _$_findCachedViewById(R.id.view2).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_text_male);
            ((TextView) _$_findCachedViewById(R.id.tv_sound_heart)).setTextColor(maleColor);
            ((TextView) _$_findCachedViewById(R.id.tv_sound_temp)).setTextColor(maleColor);
            ((ImageView) _$_findCachedViewById(R.id.icon_sound_heart)).setBackgroundResource(com.vellara.skin.R.drawable.icon_sound_heart_male);
            ((ImageView) _$_findCachedViewById(R.id.icon_sound_temp)).setBackgroundResource(com.vellara.skin.R.drawable.icon_sound_temp_male);
            return;
        }
        ((GlideImageView) _$_findCachedViewById(R.id.ivPlayerAvatar)).setBorderColor(femaleColor);
        ((TextView) _$_findCachedViewById(R.id.tvSoundVoice)).setBackgroundResource(com.vellara.skin.R.drawable.bg_voice_female_sound);
        ((ImageView) _$_findCachedViewById(R.id.bg_sound_result_sex)).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_female);
        ((TextView) _$_findCachedViewById(R.id.tvMainTitle)).setTextColor(femaleColor);
        _$_findCachedViewById(R.id.view1).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_text_female);
        ((TextView) _$_findCachedViewById(R.id.tvMajorTitle)).setTextColor(femaleColor);
        _$_findCachedViewById(R.id.view2).setBackgroundResource(com.vellara.skin.R.drawable.bg_sound_result_text_female);
        ((TextView) _$_findCachedViewById(R.id.tv_sound_heart)).setTextColor(femaleColor);
        ((TextView) _$_findCachedViewById(R.id.tv_sound_temp)).setTextColor(femaleColor);
        ((ImageView) _$_findCachedViewById(R.id.icon_sound_heart)).setBackgroundResource(com.vellara.skin.R.drawable.icon_sound_heart_female);
        ((ImageView) _$_findCachedViewById(R.id.icon_sound_temp)).setBackgroundResource(com.vellara.skin.R.drawable.icon_sound_temp_female);
    }

    @Override
    public void showResult(PushProto.SoundIdentificationResult res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        // Owner of this result; it is compared with the signed-in master profile id to choose
        // which card url is kept.
        long playerId = res.player.id;
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
        // The own player's card url is preferred when it differs from the result's card
        if (playerId == userSession.getMasterProfile().getId()) {
            // areEqual also counts two nulls as equal, so when the url is missing on both sides
            // the own result takes the shared path below.
            if (res.playerVoice != null && !Intrinsics.areEqual((Object) res.playerVoice.voiceCardUrl, (Object) res.voiceCard)) {
                String cardUrl = res.playerVoice.voiceCardUrl;
                Intrinsics.checkExpressionValueIsNotNull((Object) cardUrl, "res.playerVoice.voiceCardUrl");
                this.voiceCardUrl = cardUrl;
                // The theme follows the gender stored in playerVoice.
                setGenderTheme(res.playerVoice.gender);
                GlideImageView glideImageView = (GlideImageView) _$_findCachedViewById(R.id.ivPlayerAvatar);
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
                // The avatar path is resolved through PathData before Glide loads it.
                glideImageView.with(context).load(PathData.getHeadImgUrl(res.player.avatar, 0));
                TextView tvPlayerName = (TextView) _$_findCachedViewById(R.id.tvPlayerName);
                Intrinsics.checkExpressionValueIsNotNull((Object) tvPlayerName, "tvPlayerName");
                tvPlayerName.setText(res.player.name);
                // This check is always true here, because the enclosing condition already requires
                // playerVoice.
                if (res.playerVoice != null) {
                    CommonProtos.VoiceColor[] voiceColorArr = res.playerVoice.voiceColorList;
                    // A null or empty color list leaves nothing to list, so control falls through
                    // to the record prompt.
                    if (!(voiceColorArr == null || voiceColorArr.length == 0)) {
                        TextView tvMainContent = (TextView) _$_findCachedViewById(R.id.tvMainContent);
                        Intrinsics.checkExpressionValueIsNotNull((Object) tvMainContent, "tvMainContent");
                        tvMainContent.setText(res.playerVoice.summary);
                        ArrayList majorList = new ArrayList<>();
                        // Colors flagged isMajor set the headline text, and the last one wins if
                        // several are flagged. majorList collects only the unflagged colors.
                        // Example: [Warm major, Bright 30, Soft 20] shows Warm in tvSoundVoice and
                        // lists two rows.
                        for (CommonProtos.VoiceColor voiceColor : res.playerVoice.voiceColorList) {
                            if (voiceColor.isMajor) {
                                TextView tvSoundVoice = (TextView) _$_findCachedViewById(R.id.tvSoundVoice);
                                Intrinsics.checkExpressionValueIsNotNull((Object) tvSoundVoice, "tvSoundVoice");
                                tvSoundVoice.setText(voiceColor.text);
                            } else {
                                majorList.add(voiceColor);
                            }
                        }
                        // The same list is passed both as the adapter's stored colors and as its
                        // row data; rows use layout_sound_major_voice_item.
                        VoiceColorAdapter adapter = new VoiceColorAdapter(res, majorList, R.layout.layout_sound_major_voice_item, majorList);
                        ListView layoutList = (ListView) _$_findCachedViewById(R.id.layoutList);
                        Intrinsics.checkExpressionValueIsNotNull((Object) layoutList, "layoutList");
                        layoutList.setAdapter(adapter);
                        TextView tv_sound_heart = (TextView) _$_findCachedViewById(R.id.tv_sound_heart);
                        Intrinsics.checkExpressionValueIsNotNull((Object) tv_sound_heart, "tv_sound_heart");
                        // Example: heartRate 72 shows as "72 %", and temperature 36 shows as "36
                        // °C".
                        tv_sound_heart.setText(res.playerVoice.heartRate + " %");
                        TextView tv_sound_temp = (TextView) _$_findCachedViewById(R.id.tv_sound_temp);
                        Intrinsics.checkExpressionValueIsNotNull((Object) tv_sound_temp, "tv_sound_temp");
                        tv_sound_temp.setText(res.playerVoice.temperature + " °C");
                        return;
                    }
                }
                // An own result that has a voice part but no colors ends here, after the avatar
                // and name have already been set.
                showRecordTip();
                return;
            }
        }
        // Reached for other players' results, and for own results whose two card urls match or
        // that have no voice part. It fills the same widgets as the branch above, using
        // res.voiceCard.
        String cardUrl = res.voiceCard;
        Intrinsics.checkExpressionValueIsNotNull((Object) cardUrl, "res.voiceCard");
        this.voiceCardUrl = cardUrl;
        // Without a voice part no theme is applied, so the widgets keep whatever theme they
        // already had.
        if (res.playerVoice != null) {
            setGenderTheme(res.playerVoice.gender);
        }
        GlideImageView glideImageView2 = (GlideImageView) _$_findCachedViewById(R.id.ivPlayerAvatar);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
        glideImageView2.with(context2).load(PathData.getHeadImgUrl(res.player.avatar, 0));
        TextView tvPlayerName2 = (TextView) _$_findCachedViewById(R.id.tvPlayerName);
        Intrinsics.checkExpressionValueIsNotNull((Object) tvPlayerName2, "tvPlayerName");
        tvPlayerName2.setText(res.player.name);
        // From here on the steps repeat the own-result branch, so a change to one branch usually
        // belongs in both.
        if (res.playerVoice != null) {
            CommonProtos.VoiceColor[] voiceColorArr2 = res.playerVoice.voiceColorList;
            if (!(voiceColorArr2 == null || voiceColorArr2.length == 0)) {
                TextView tvMainContent2 = (TextView) _$_findCachedViewById(R.id.tvMainContent);
                Intrinsics.checkExpressionValueIsNotNull((Object) tvMainContent2, "tvMainContent");
                tvMainContent2.setText(res.playerVoice.summary);
                ArrayList majorList2 = new ArrayList<>();
                for (CommonProtos.VoiceColor voiceColor2 : res.playerVoice.voiceColorList) {
                    if (voiceColor2.isMajor) {
                        TextView tvSoundVoice2 = (TextView) _$_findCachedViewById(R.id.tvSoundVoice);
                        Intrinsics.checkExpressionValueIsNotNull((Object) tvSoundVoice2, "tvSoundVoice");
                        tvSoundVoice2.setText(voiceColor2.text);
                    } else {
                        majorList2.add(voiceColor2);
                    }
                }
                VoiceColorAdapter adapter2 = new VoiceColorAdapter(res, majorList2, R.layout.layout_sound_major_voice_item, majorList2);
                ListView layoutList2 = (ListView) _$_findCachedViewById(R.id.layoutList);
                Intrinsics.checkExpressionValueIsNotNull((Object) layoutList2, "layoutList");
                layoutList2.setAdapter(adapter2);
                TextView tv_sound_heart2 = (TextView) _$_findCachedViewById(R.id.tv_sound_heart);
                Intrinsics.checkExpressionValueIsNotNull((Object) tv_sound_heart2, "tv_sound_heart");
                tv_sound_heart2.setText(res.playerVoice.heartRate + " %");
                TextView tv_sound_temp2 = (TextView) _$_findCachedViewById(R.id.tv_sound_temp);
                Intrinsics.checkExpressionValueIsNotNull((Object) tv_sound_temp2, "tv_sound_temp");
                tv_sound_temp2.setText(res.playerVoice.temperature + " °C");
                return;
            }
        }
        // Reached when playerVoice is null or its color list is null or empty.
        showRecordTip();
    }

    private final void showRecordTip() {
        // A new prompt is built from this view's context on each call. Taps outside it do not
        // close it.
        NormalTip tip = new NormalTip(getContext());
        tip.setTextSure("立即声鉴");
        tip.setTextCancel("返回");
        tip.setContent("咪呀声鉴全新上线，想知道自己的声音属于什么类型吗？点击【立即声鉴】参与吧");
        tip.setCanceledOnTouchOutside(false);
        // Both listeners are shared, stateless instances: confirm opens a new recording and then
        // posts the finish event, while cancel only posts the event.
        tip.setSureListener(ResultSureListener.instance);
        tip.setCancleListener(ResultCancelListener.instance);
        tip.show();
    }

    @Override
    public void closeView() {
    }

    @Override
    public SoundIdentificationResultPresenter createPresenter() {
        return newPresenter();
    }

    protected SoundIdentificationResultPresenter newPresenter() {
        return new SoundIdentificationResultPresenter();
    }

    public SoundIdentificationResultView(Context context) {
        this(context, null);
    }

    public SoundIdentificationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundIdentificationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public int getContentViewId() {
        return R.layout.layout_sound_identification_result;
    }

    /**
     * Called from the activity's setView with the viewed id, which is 0 when the extra is absent;
     * the fetching is left to this view's presenter.
     */
    public final void loadResult(long playerId) {
        getPresenter().loadResult(playerId);
    }

    /**
     * Read by the activity's share and save buttons; an empty string means no result has been
     * shown yet.
     */
    public final String getVoiceCardUrl() {
        return this.voiceCardUrl;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id and calls findViewById only on a miss. An id with no view
     * is searched again on each call.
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
