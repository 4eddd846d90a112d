/*
 * Second style of the accost voice view. It swaps in its own layout, backgrounds and Lottie file
 * but wires the same tvVoiceTime and playView ids. findCachedView is overridden with its own map,
 * so every lookup on an instance of this class goes through viewCache10. This includes lookups
 * made from inherited code, and the parent's map is never filled.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.CommonLottieAnimationView;

import java.util.HashMap;

public final class HallAccostPlayerVoiceView2 extends HallAccostPlayerVoiceView {
    /**
     * Created lazily on the first lookup. It maps a view id to the view found for it, separately
     * from the parent's cache.
     */
    private HashMap viewCache10;

    public HallAccostPlayerVoiceView2(Context context) {
        this(context, null);
    }

    public HallAccostPlayerVoiceView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HallAccostPlayerVoiceView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void initLifecycle() {
        // The ids are the same as the parent's, so hall_page_voice_sign_view2 must also contain
        // tvVoiceTime and playView.
        setTvTimeView((TextView) findCachedView(R.id.tvVoiceTime));
        setVoiceLottieView((CommonLottieAnimationView) findCachedView(R.id.playView));
    }

    @Override
    public int getContentId() {
        return R.layout.hall_page_voice_sign_view2;
    }

    @Override
    public int getBgResId() {
        return com.vellara.skin.R.drawable.hall_page_voice_view_bg2;
    }

    @Override
    public int getVoiceBgResId() {
        return com.vellara.skin.R.drawable.hall_icon_sign_voice_bg2;
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        // Only a non-null entry is returned. A miss calls findViewById and stores the result even
        // when it is null.
        View view = (View) this.viewCache10.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache10.put(i, findViewById);
        return findViewById;
    }

    @Override
    public String getPlayLottieUrl() {
        // A different Lottie file from the parent's, so this style has its own play animation.
        return "user_voice_sign_play2/data.json";
    }
}
