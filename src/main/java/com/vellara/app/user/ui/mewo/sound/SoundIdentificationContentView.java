/*
 * Custom MVP view that shows a reading text, a title and a body taken from a
 * VoicePrintReadArticle, and lets the user ask its presenter for another one. Taps on the
 * layout_change row go to the presenter's changeContent. showReadArticle, the contract callback,
 * writes the article into two text views. Child views are reached through a lazily built
 * id-to-view cache, so each id is normally searched only once.
 */
package com.vellara.app.user.ui.mewo.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.PushProto;

import java.util.HashMap;

public final class SoundIdentificationContentView extends MVPBaseView<SoundIdentificationContentContract, SoundIdentificationContentPresenter> implements SoundIdentificationContentContract {
    /**
     * Id-to-view cache filled by _$_findCachedViewById; it stays null until the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Static accessor used by the anonymous click listener in setListener to reach this view's
     * presenter.
     */
    public static final SoundIdentificationContentPresenter presenterOf(SoundIdentificationContentView view) {
        return view.getPresenter();
    }

    @Override
    public SoundIdentificationContentPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Factory hook used by createPresenter; it builds a fresh presenter on each call.
     */
    protected SoundIdentificationContentPresenter newPresenter() {
        return new SoundIdentificationContentPresenter();
    }

    public SoundIdentificationContentView(Context context) {
        this(context, null);
    }

    public SoundIdentificationContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundIdentificationContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public int getContentViewId() {
        return R.layout.layout_sound_identification_content;
    }

    @Override
    protected void setListener() {
        super.setListener();
        ((LinearLayout) _$_findCachedViewById(R.id.layout_change)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each tap only asks the presenter for a new text; the view changes only when
                // showReadArticle is called.
                SoundIdentificationContentView.presenterOf(SoundIdentificationContentView.this).changeContent();
            }
        });
    }

    @Override
    public void showReadArticle(PushProto.VoicePrintReadArticle voicePrintReadArticle) {
        // A null article throws here. Title and content are then copied as they are, so a null
        // field leaves that text view empty.
        Intrinsics.checkParameterIsNotNull(voicePrintReadArticle, "voicePrintReadArticle");
        TextView tv_title = (TextView) _$_findCachedViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_title, "tv_title");
        tv_title.setText(voicePrintReadArticle.title);
        TextView tv_content = (TextView) _$_findCachedViewById(R.id.tv_content);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_content, "tv_content");
        tv_content.setText(voicePrintReadArticle.content);
    }

    /**
     * Empties the cache but keeps the map, so later lookups go back to findViewById. Nothing
     * happens if no lookup has been made yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id and calls findViewById only the first time that id is requested,
     * storing the result. A missing view is stored as null, but get also returns null for it, so
     * that id is searched again on every call.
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
