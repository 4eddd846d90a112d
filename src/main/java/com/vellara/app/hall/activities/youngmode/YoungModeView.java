/*
 * Young-mode banner view, fed through the contract by its YoungModePresenter. When the mode is
 * open, it hides the home view pager through HallPageApi and becomes visible. On exit it shows the
 * pager again and hides itself. Its close button opens the teenager web page.
 */
package com.vellara.app.hall.activities.youngmode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.vellara.app.modules.hall.R;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import proto.message.SearchResponses;

public final class YoungModeView extends BaseMvpView<YoungModeContract, YoungModePresenter> implements
        YoungModeContract {
    // Kotlin default-arguments constructor: bits of the mask mark the arguments that take their defaults
    public YoungModeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // With mask 6 both defaults apply, giving (context, null, 0); mask 2 drops only attrs, and
        // mask 4 only sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public YoungModePresenter createPresenter() {
        // Delegates to newPresenter, so each call builds a fresh YoungModePresenter.
        return this.newPresenter();
    }


    public YoungModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The super constructor runs first; a null context then throws NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
        }
    }

    /**
     * A cache of views keyed by id, created lazily and filled by _$_findCachedViewById.
     */
    private HashMap viewCache;
    private TextView closeButton;

    protected YoungModePresenter newPresenter() {
        return new YoungModePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_young_mode_view;
    }

    @Override
    protected void setView() {
        TextView button = this.closeButton;
        // closeButton is set only in findView, so setView throws if findView has not run first.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("close");
        }

        button.setOnClickListener((OnClickListener) (new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Unlike the locked page opened by the presenter, this navigation passes no
                // canLeave flag.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", UrlConfig.getTeenagerUrl())
                        .withString("title", YoungModeView.this.getResources().getString(com.vellara.skin.R.string.young_mode)).navigation();
            }
        }));
    }

    @Override
    protected void setListener() {
    }

    protected void findView() {
        View view = this.findViewById(R.id.tv_hall_close_young_mode);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_hall_close_young_mode)");
        this.closeButton = (TextView) view;
    }

    @Override
    public void exitYoungMode() {
        // Restores the home pager before hiding, which reverses the open branch of
        // updateYoungMode.
        ServiceLocator.get(HallPageApi.class).showHomeViewPager();
        setVisibility(View.GONE);
    }

    @Override
    public void updateYoungMode(app.proto.YoungModeProto.YoungModeModel youngModel) {
        Intrinsics.checkParameterIsNotNull(youngModel, "youngModel");
        // A closed model goes through exitYoungMode, so both exit paths behave the same.
        if (youngModel.isOpen) {
            ServiceLocator.get(HallPageApi.class).hiddenHomeViewPager();
            this.setVisibility(View.VISIBLE);
        } else {
            exitYoungMode();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored in the cache, but get returns null for it again, so that
        // id is looked up anew on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
