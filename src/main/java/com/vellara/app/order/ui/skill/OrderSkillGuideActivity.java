/*
 * Full-screen player for the skill guide video. onCreate sets a dark status bar, inflates the
 * layout and gives the player a URL read from a string resource. The player is released when the
 * back button is tapped and again in onDestroy. Leaving by that button therefore releases it once
 * before finish and once more as the activity is destroyed. Views are found through an id-to-view
 * cache that fills on first lookup.
 */
package com.vellara.app.order.ui.skill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.order.R;
import com.vellara.app.widgets.video.VideoPlayerView;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

@Route(path = "/order/skill/OrderSkillGuideActivity")
public final class OrderSkillGuideActivity extends SupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStatusBar.setDrakStatusBar(this);
        setContentView(R.layout.activity_order_skill_guide);
        // The lookup has to come after setContentView, or findViewById would find nothing in the
        // activity.
        VideoPlayerView videoPlayerView = (VideoPlayerView) _$_findCachedViewById(R.id.videoPlayer);
        String videoUrl = getString(com.vellara.skin.R.string.order_skill_video);
        videoPlayerView.setVideoUrl(videoUrl);
        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((VideoPlayerView) OrderSkillGuideActivity.this._$_findCachedViewById(R.id.videoPlayer)).release();
                OrderSkillGuideActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ((VideoPlayerView) _$_findCachedViewById(R.id.videoPlayer)).release();
        super.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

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
