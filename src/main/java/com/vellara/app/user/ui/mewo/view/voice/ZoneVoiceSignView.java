/*
 * Shows a user zone's voice signature: an empty-state prompt when there is none, or a panel with
 * duration, like count, like state and play/stop icons when there is. Clicks and pause events go
 * to the presenter built by createPresenter, which reports back through showSignInfo,
 * showPlayButton and resetPlayButton. Child views are looked up through a lazily built id-to-view
 * cache. Playback starts on its own at most once per view instance, the first time sign info
 * arrives while the hosting activity is the current one.
 */
package com.vellara.app.user.ui.mewo.view.voice;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.modules.user.R;
import com.vellara.app.util.StringResolver;
import com.vellara.app.util.ViewExtKt;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.ApiRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class ZoneVoiceSignView extends ApiRequest<ZoneVoiceSignMvpView, ZoneVoiceSignPresenter> implements ZoneVoiceSignMvpView {

    /**
     * Set to true before the first auto-play attempt in showSignInfo and never cleared in this
     * class, so a failed attempt is not retried.
     */
    private boolean autoPlayed;
    /**
     * Created on the first lookup and null until then.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Every constructor inflates the layout into this view before wiring listeners, because the
     * listeners are attached to children found by id and those lookups would otherwise return
     * null.
     */
    public ZoneVoiceSignView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_zone_voice_sign, this, true);
        initClickListeners();
    }

    public ZoneVoiceSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_zone_voice_sign, this, true);
        initClickListeners();
    }

    public ZoneVoiceSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_zone_voice_sign, this, true);
        initClickListeners();
    }

    private final void initClickListeners() {
        ((LinearLayout) _$_findCachedViewById(R.id.llHasSign)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((ZoneVoiceSignPresenter) getPresenter()).openSignDetail();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result from playVoice means playback started, so the play icon is hidden
                // and the stop icon shown; false opens the recording flow instead.
                if (((ZoneVoiceSignPresenter) getPresenter()).playVoice()) {
                    ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice);
                    imageView.setVisibility(INVISIBLE);
                    ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.ivStopZoneVoice);
                    imageView2.setVisibility(VISIBLE);
                } else {
                    ZoneVoiceSignView.this.openSignRecord();
                }
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivStopZoneVoice)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only a successful stop restores the play icon.
                if (((ZoneVoiceSignPresenter) getPresenter()).stopVoice()) {
                    ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice);
                    imageView.setVisibility(VISIBLE);
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvNoSign)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZoneVoiceSignView.this.openSignRecord();
            }
        });
    }

    private final void openSignRecord() {
        // When sign info is already present, a toast built from the voice_sign_checking string is
        // shown instead of navigating.
        if (((ZoneVoiceSignPresenter) getPresenter()).getSignInfo() != null) {
            ZoneVoiceSignView zoneVoiceSignView = this;
            ViewExtKt.showToast(zoneVoiceSignView, StringResolver.resolve(Integer.valueOf(com.vellara.skin.R.string.voice_sign_checking), new Object[0]));
        } else {
            Context context = getContext();
            // Routing happens only from an Activity context; any other context leaves the click
            // without effect.
            if (context instanceof Activity) {
                ARouter.getInstance().build("/user/zone/VoiceSignRecordActivity").navigation(context);
            }
        }
    }

    @Override
    public ZoneVoiceSignPresenter createPresenter() {
        return new ZoneVoiceSignPresenter();
    }

    @Override
    public void onPause() {
        // Stopping goes through a click on the stop icon, so the presenter call and icon change
        // run in the same handler as a user tap; super.onPause runs afterwards.
        if (((ZoneVoiceSignPresenter) getPresenter()).isPlaying()) {
            ZoneVoiceSignView zoneVoiceSignView = this;
            ImageView imageView = (ImageView) zoneVoiceSignView._$_findCachedViewById(R.id.ivStopZoneVoice);
            if (imageView != null) {
                imageView.performClick();
            }
        }
        super.onPause();
    }

    public final void seekTo(long seekTo) {
        ((ZoneVoiceSignPresenter) getPresenter()).seekTo(seekTo);
    }

    @Override
    public void showSignInfo(int duration, int likeCount, boolean isLike) {
        // A null here means the layout's children are not found, so nothing else is touched.
        if (((TextView) _$_findCachedViewById(R.id.tvNoSign)) == null) {
            return;
        }
        setVisibility(VISIBLE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvNoSign);
        textView.setVisibility(GONE);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.llHasSign);
        linearLayout.setVisibility(VISIBLE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvDuration);
        // Integer division drops the milliseconds: 65400 becomes 65 and 5000 becomes 5, printed
        // zero-padded to two digits as "05" with the suffix character appended; values of 100
        // seconds or more print all their digits.
        Object[] objArr = {Integer.valueOf(duration / 1000)};
        String format = String.format("%02d”", Arrays.copyOf(objArr, objArr.length));
        textView2.setText(format);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvLikeCount);
        textView3.setText(String.valueOf(likeCount));
        if (isLike) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivLike);
            Context context = getContext();
            // The liked and not-liked branches each set both the icon and the count colour, so a
            // change of state fully overwrites the previous look.
            imageView.setImageDrawable(context.getResources().getDrawable(com.vellara.skin.R.drawable.icon_liked_zone_voice));
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvLikeCount);
            Context context2 = getContext();
            textView4.setTextColor(context2.getResources().getColor(com.vellara.skin.R.color.color_zone_voice_like));
        } else {
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvLikeCount);
            Context context3 = getContext();
            textView5.setTextColor(context3.getResources().getColor(com.vellara.skin.R.color.white));
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.ivLike);
            Context context4 = getContext();
            imageView2.setImageDrawable(context4.getResources().getDrawable(com.vellara.skin.R.drawable.icon_like_zone_voice));
        }
        // Auto-play once when this view belongs to the activity on top of the stack
        Context context5 = getContext();
        ActivityStack gStack = BaseApp.gStack;
        // Objects.equals tolerates a null current activity; autoPlayed is set before playVoice so
        // the attempt happens only once even if it fails.
        if (Objects.equals(context5, gStack.getCurrentActivity()) && !autoPlayed) {
            autoPlayed = true;
            if (((ZoneVoiceSignPresenter) getPresenter()).playVoice()) {
                ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice);
                imageView3.setVisibility(INVISIBLE);
                ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.ivStopZoneVoice);
                imageView4.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void showPlayButton() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice);
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void resetPlayButton() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivPlayZoneVoice);
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Empties the cache so later lookups query the hierarchy again; a cache never created stays
     * null.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up child views by id once and caches them
    public View _$_findCachedViewById(int id) {
        // A null result from findViewById is stored too, but get then returns null and the lookup
        // is repeated on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
