/*
 * Toolbar for a sub page: its back button finishes the hosting activity, and up to two icons, each
 * taken from a HallModData entry, show an image loaded from a CDN URL and open that entry's router
 * path when clicked. findView must bind both icon fields before setView and setListener use them,
 * because the icon getters throw while a field is unset. Both icon listeners share one click
 * throttle and reach private state through the static accessors at the end. Navigation goes
 * through routeTo, which logs failures instead of throwing.
 */
package com.vellara.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.event.HallEventPresenter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.GameListPresenter;
import com.dalvenix.core.util.ClickThrottle;

import kotlin.jvm.internal.Intrinsics;

import proto.hall.msg.HallModData;

import java.util.HashMap;
import java.util.List;

public final class SubPageToolbarView extends GameListPresenter<Object, HallEventPresenter> {

    /**
     * Views cached by id; created on first lookup in _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;
    /**
     * The same instance serves both icon listeners, and each passes the toolbar itself to
     * isFastClick.
     */
    private final ClickThrottle clickThrottle;
    /**
     * Index 0 feeds icon one and index 1 feeds icon two, both for the image and for the click
     * target.
     */
    private List<HallModData> buttons;

    public SubPageToolbarView(Context context, List<HallModData> buttons, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(buttons, "mButtons");
        // This null check runs after super has already received the context.
        if (context == null) {
            Intrinsics.throwNpe();
        }
       this.clickThrottle = new ClickThrottle();
        this.buttons = buttons;
    }

    // Bits in defaultsMask mark the arguments that fall back to their default value
    public SubPageToolbarView(Context context, List buttons, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // For example, mask 12 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        // Mask 4 clears only attrs. Other bits have no effect here.
        this(context, buttons, (defaultsMask & 4) != 0 ? null : attrs, (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public HallEventPresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Each call builds a new presenter.
     */
    protected HallEventPresenter newPresenter() {
        return new HallEventPresenter();
    }

    /**
     * The layout must contain icon_one_iv, icon_two_iv and hall_sub_nav_back_iv, because findView
     * and setListener look these ids up.
     */
    public int getContentViewId() {
        return R.layout.hall_sub_page_toolbar_view;
    }

    /**
     * Null until findView runs; the getter below throws rather than return null.
     */
    public ImageView routerIconOne;

    public final ImageView getMRouterIconOne() {
        ImageView icon = this.routerIconOne;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconOne");
        }
        return icon;
    }

    public final void setMRouterIconOne(ImageView iconOne) {
        Intrinsics.checkParameterIsNotNull(iconOne, "<set-?>");
        this.routerIconOne = iconOne;
    }

    public ImageView routerIconTwo;

    public final ImageView getMRouterIconTwo() {
        ImageView icon = this.routerIconTwo;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconTwo");
        }
        return icon;
    }

    public final void setMRouterIconTwo(ImageView iconTwo) {
        Intrinsics.checkParameterIsNotNull(iconTwo, "<set-?>");
        this.routerIconTwo = iconTwo;
    }

    /**
     * If the layout lacks an id, the not-null check throws before the cast.
     */
    protected void findView() {
        View view = this.findViewById(R.id.icon_one_iv);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.icon_one_iv)");
        this.setMRouterIconOne((ImageView)view);
        view = this.findViewById(R.id.icon_two_iv);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.icon_two_iv)");
        this.setMRouterIconTwo((ImageView)view);
    }

    @Override
    protected void setView() {
        // With one entry, only icon one is shown. With two entries, both
        // are shown. Any other size, including an empty list, leaves visibility as the layout set
        // it and loads no icon.
        if (this.buttons.size() == 1) {
            this.getMRouterIconOne().setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the missing second icon takes no space.
            this.getMRouterIconTwo().setVisibility(View.GONE);
            ImageLoader2 loader = ImageLoader2.getInstance();
            ImageView iconOne = this.getMRouterIconOne();
            // The entry's icon value is turned into a full CDN URL before it is loaded.
            String iconUrl = PathData.getOssCdnUrl(this.buttons.get(0).icon);
            loader.load(iconOne, iconUrl);
        } else {
            if (this.buttons.size() == 2) {
                this.getMRouterIconOne().setVisibility(View.VISIBLE);
                this.getMRouterIconTwo().setVisibility(View.VISIBLE);
                ImageLoader2 loader = ImageLoader2.getInstance();
                ImageView iconView = this.getMRouterIconOne();
                String firstUrl = PathData.getOssCdnUrl(this.buttons.get(0).icon);
                loader.load(iconView, firstUrl);
                loader = ImageLoader2.getInstance();
                iconView = this.getMRouterIconTwo();
                String secondUrl = PathData.getOssCdnUrl(this.buttons.get(1).icon);
                loader.load(iconView, secondUrl);
            }
        }
    }

    @Override
    protected void setListener() {
        ((ImageView) this._$_findCachedViewById(R.id.hall_sub_nav_back_iv)).setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no hosting activity the back click does nothing.
                SupportActivity activity = SubPageToolbarView.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }));
        this.getMRouterIconOne().setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A second click within 1000 ms, as judged by the shared throttle, is dropped.
                if (getClickThrottleOf(SubPageToolbarView.this).isFastClick(SubPageToolbarView.this, 1000)) {
                    return;
                }

                SubPageToolbarView toolbar = SubPageToolbarView.this;
                // The list is read at click time, so it must still hold at least one entry when
                // icon one is tapped.
                String router = ((HallModData) getButtonsOf(toolbar).get(0)).router;
                // A null router throws here before any navigation.
                Intrinsics.checkExpressionValueIsNotNull(router, "mButtons[0].router");
                navigateTo(toolbar, router);
            }
        }));
        this.getMRouterIconTwo().setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (getClickThrottleOf(SubPageToolbarView.this).isFastClick(SubPageToolbarView.this, 1000)) {
                    return;
                }

                SubPageToolbarView toolbar = SubPageToolbarView.this;
                // This needs a second entry, which holds only when setView saw a two-entry list
                // and the list has not shrunk.
                String router = ((HallModData) getButtonsOf(toolbar).get(1)).router;
                Intrinsics.checkExpressionValueIsNotNull(router, "mButtons[1].router");
                navigateTo(toolbar, router);
            }
        }));
    }

    /**
     * Null or empty paths are skipped. Otherwise surrounding whitespace is trimmed, so " hall/room
     * " parses as "hall/room". Any exception from parsing or opening is logged by message and not
     * rethrown.
     */
    private final void routeTo(String router) {
        if (!TextUtils.isEmpty((CharSequence) router)) {
            try {
                Uri uri = Uri.parse(router.trim());
                RouterHelper.openUri(uri, this.getContext(), (NavCallback) (new RouterArrivalCallback()));
            } catch (Exception e) {
                EventBus.logError(e.getMessage(), new Object[0]);
            }

        }
    }

    /**
     * Keeps the map and removes only its entries.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A missing id stores null, so the next lookup of that id misses the cache again and calls
        // findViewById once more.
        View view = (View) this.cachedViews.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }

    /**
     * Static accessors let the anonymous listeners reach the toolbar's private members.
     */
    public static final SupportActivity getActivityOf(SubPageToolbarView $this) {
        return $this.getActivity();
    }

    public static final void navigateTo(SubPageToolbarView $this, String router) {
        $this.routeTo(router);
    }

    public static final ClickThrottle getClickThrottleOf(SubPageToolbarView $this) {
        return $this.clickThrottle;
    }

    public static final List getButtonsOf(SubPageToolbarView $this) {
        return $this.buttons;
    }
}
