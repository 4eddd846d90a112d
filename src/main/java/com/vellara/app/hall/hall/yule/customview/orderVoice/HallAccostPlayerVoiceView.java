/*
 * Voice-sign view for hall cards. It supplies SkillVoiceView with its layout, two backgrounds, a
 * Lottie file and the two child views it drives. initLifecycle fetches the time label and the play
 * animation through findCachedView, which keeps each findViewById result in a map by id so
 * repeated lookups skip the view tree search.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.CommonLottieAnimationView;

import java.util.HashMap;

public class HallAccostPlayerVoiceView extends SkillVoiceView {
    /**
     * Created lazily on the first lookup. It maps a view id to the view found for it.
     */
    private HashMap viewCache9;

    public HallAccostPlayerVoiceView(Context context) {
        this(context, null);
    }

    public HallAccostPlayerVoiceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HallAccostPlayerVoiceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void initLifecycle() {
        // Both views come through the cache, so these ids must exist in the layout returned by
        // getContentId.
        setTvTimeView((TextView) findCachedView(R.id.tvVoiceTime));
        setVoiceLottieView((CommonLottieAnimationView) findCachedView(R.id.playView));
    }

    @Override
    public int getContentId() {
        return R.layout.hall_page_voice_sign_view;
    }

    @Override
    public int getBgResId() {
        return com.vellara.skin.R.drawable.trend_follow_hello_bg;
    }

    @Override
    public int getVoiceBgResId() {
        return com.vellara.skin.R.drawable.hall_icon_sign_voice_bg;
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        // A stored null doesn't count as a hit, so an id that was missing is searched for again on
        // every call.
        View view = (View) this.viewCache9.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache9.put(i, findViewById);
        return findViewById;
    }

    @Override
    public String getPlayLottieUrl() {
        // Lottie file that the base class plays while the voice is playing.
        return "user_voice_sign_play/play.json";
    }
}
