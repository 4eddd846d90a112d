/*
 * Shows the intimate-seat tip bubble, whose background comes from an image source string.
 * setTipText takes the short path for a null or empty source: zero padding on the tip text and the
 * default talk background. Any other value goes to the presenter's downloadNineBitmap, and the
 * resulting bitmap comes back through BackgroundCallback. A valid nine-patch bitmap becomes a
 * stretchable background with 14 units of padding on each side of the text. An ordinary bitmap
 * becomes a plain background with no padding, and a null bitmap falls back to the default
 * resource. All child views are found through a per-instance id cache.
 */
package com.vellara.app.room.home.chair.intimatechair.download;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.ext.ContextUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class IntimateComeView extends MVPBaseFrameLayout<Object, IntimateComePresenter> {
    /**
     * Maps a view id (Integer) to its View. It is created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    @Override
    protected IntimateComePresenter createPresenter() {
        // Delegates to newPresenter, which builds a new IntimateComePresenter on every call.
        return this.newPresenter();
    }

    protected IntimateComePresenter newPresenter() {
        return new IntimateComePresenter();
    }

    public IntimateComeView(Context context) {
        // Both shorter constructors chain to the three-argument one, with null attributes and a
        // defStyle of 0.
        this(context, null);
    }

    public IntimateComeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IntimateComeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The layout is inflated with attachToRoot true, so its children become children of this
        // FrameLayout. That is why tv_intimate_tip_content and fl_layout can be found with
        // this.findViewById.
        LayoutInflater.from(context).inflate(R.layout.room_intimate_come_item, (ViewGroup) (Object) this, true);
    }

    /**
     * The parameter is never shown as text. It is only passed to downloadNineBitmap as the source
     * of the background bitmap.
     */
    public final void setTipText(final String url) {
        // Null and zero-length strings both count as empty. For example, "" takes the
        // default-background branch and no download is started.
        boolean isEmpty = false;
        if (url != null) {
            CharSequence charSequence = (CharSequence) url;
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            TextView tipView = (TextView) this._$_findCachedViewById(R.id.tv_intimate_tip_content);
            if (tipView != null) {
                // Padding is reset to zero so that padding left by an earlier nine-patch
                // background does not remain.
                tipView.setPadding(0, 0, 0, 0);
            }
            FrameLayout frameLayout = (FrameLayout) this._$_findCachedViewById(R.id.fl_layout);
            if (frameLayout != null) {
                frameLayout.setBackgroundResource(com.vellara.skin.R.drawable.room_talk_bg);
            }
            return;
        }
        // The presenter passes the bitmap to BackgroundCallback.invoke. That callback also handles
        // a null bitmap.
        this.mPresenter.downloadNineBitmap(url, (Function1) new BackgroundCallback());
    }

    /**
     * After clearing, the next lookups call findViewById again and refill the cache.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A miss stores whatever findViewById returns, including null. A null entry reads back as
        // a miss, so an id that is not found is searched again on every call.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Kotlin Function1 adapter with arity 1, passed to the presenter. As an inner class it reads
     * the enclosing view's context and child views.
     */
    private final class BackgroundCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {

        BackgroundCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Bitmap bitmap) {
            this.applyBackground(bitmap);
            // Function1<Bitmap, Unit> must return a value, so it returns Unit.INSTANCE.
            return Unit.INSTANCE;
        }

        public final void applyBackground(Bitmap bitmap) {
            // Does nothing when the view has no context or ContextUtils reports the context
            // destroyed. This stops a late bitmap from touching the views of a finished screen.
            if (IntimateComeView.this.getContext() == null) {
                return;
            }
            Context context = IntimateComeView.this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            if (!ContextUtils.INSTANCE.isContextDestroyed(context)) {
                // getNinePatchChunk is null for bitmaps without nine-patch data. isNinePatchChunk
                // then checks that a non-null chunk is well formed before it is used.
                byte[] ninePatchChunk = bitmap == null ? null : bitmap.getNinePatchChunk();
                // A nine-patch bitmap stretches around padded text; anything else is used as a plain background
                if (ninePatchChunk != null && NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    TextView tipView = (TextView) IntimateComeView.this._$_findCachedViewById(R.id.tv_intimate_tip_content);
                    if (tipView != null) {
                        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
                        Context context2 = IntimateComeView.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                        // All four sides get the same 14 value, converted through
                        // DisplayUtils.dp2px. The text therefore sits inside the stretchable area
                        // of the bubble.
                        int leftPadding = displayUtils.dp2px(context2, 14.0F);
                        DisplayUtils displayUtils2 = DisplayUtils.INSTANCE;
                        Context context3 = IntimateComeView.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                        int topPadding = displayUtils2.dp2px(context3, 14.0F);
                        DisplayUtils displayUtils3 = DisplayUtils.INSTANCE;
                        Context context4 = IntimateComeView.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                        int rightPadding = displayUtils3.dp2px(context4, 14.0F);
                        DisplayUtils displayUtils4 = DisplayUtils.INSTANCE;
                        Context context5 = IntimateComeView.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context5, "context");
                        tipView.setPadding(leftPadding, topPadding, rightPadding, displayUtils4.dp2px(context5, 14.0F));
                    }
                    Application app = BaseApp.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(app, "BaseApp.getContext()");
                    // The drawable is built with application resources, an empty padding Rect and
                    // no source name, and it replaces any earlier background of fl_layout.
                    NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(app.getResources(), bitmap, ninePatchChunk, new Rect(), (String) null);
                    FrameLayout frameLayout = (FrameLayout) IntimateComeView.this._$_findCachedViewById(R.id.fl_layout);
                    if (frameLayout != null) {
                        frameLayout.setBackground((Drawable) ninePatchDrawable);
                    }
                } else {
                    // The bitmap is not a valid nine-patch, so the text padding returns to zero.
                    // This matches the empty-source path in setTipText.
                    TextView tipView = (TextView) IntimateComeView.this._$_findCachedViewById(R.id.tv_intimate_tip_content);
                    if (tipView != null) {
                        tipView.setPadding(0, 0, 0, 0);
                    }

                    if (bitmap != null) {
                        // The bitmap is wrapped directly as a BitmapDrawable and stretched to fill
                        // fl_layout.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        FrameLayout frameLayout = (FrameLayout) IntimateComeView.this._$_findCachedViewById(R.id.fl_layout);
                        if (frameLayout != null) {
                            frameLayout.setBackground((Drawable) bitmapDrawable);
                        }
                    } else {
                        // A null bitmap gives the same default talk background as a null or empty
                        // source string.
                        FrameLayout frameLayout = (FrameLayout) IntimateComeView.this._$_findCachedViewById(R.id.fl_layout);
                        if (frameLayout != null) {
                            frameLayout.setBackgroundResource(com.vellara.skin.R.drawable.room_talk_bg);
                        }
                    }
                }
            }
        }
    }
}
