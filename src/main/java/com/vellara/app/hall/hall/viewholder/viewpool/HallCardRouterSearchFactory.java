/*
 * Renders a search router card that turns a tap on its container into navigation to the first
 * RouterItem's URL. initContentView stores the container in a field and bindContentData attaches
 * the click listener, so initContentView must come first. The visibility hooks only defer to the
 * base class.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.modules.hall.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEventBus;

import proto.hall.HallBeans;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 名称：search路由栏
 *
 */
public class HallCardRouterSearchFactory extends CommonBaseCardFactory {

    public HallCardRouterSearchFactory(Context context) {
        super(context);
    }

    public HallCardRouterSearchFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_router_search;
    }
    /**
     * Both fields are shared by every bind of this factory: the container comes from the last
     * initContentView, and the item from the last non-empty bind.
     */
    FrameLayout routerContainer;
    HallBeans.RouterItem routerData;
    @Override
    protected void initContentView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        routerContainer = itemView.findViewById(R.id.ivRouterSmall);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        // The raw cast treats every list entry as a RouterItem and only the first is used. An
        // empty list skips binding, so the old listener and data stay in place.
        List<HallBeans.RouterItem> routerList = (List<HallBeans.RouterItem>) (List) hallModBean.getDataList();
        if (routerList.size() > 0) {
            routerData = routerList.get(0);
            // No click throttle is applied here. The lambda reads routerData at tap time, so it
            // follows the latest bind.
            routerContainer.setOnClickListener(v -> {
                openRouter(v.getContext(), routerData.routerUrl);
            });
        }

    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    private boolean isImageUrl(String url) {
        return url.endsWith(".png") || url.endsWith(".jpg");
    }

    private void loadSvgaImage(SVGAImageView svgaImage, String url) {

        SVGAParser parser =  new SVGAParser(svgaImage.getContext().getApplicationContext());
        URL svgUrl = null;
        try {
            svgUrl = new URL(PathData.getOssCdnUrl(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        parser.parse(svgUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImage.setImageDrawable(drawable);
                svgaImage.setLoops(Integer.MAX_VALUE);
                svgaImage.startAnimation();
            }

            @Override
            public void onError() {

            }

        });
    }

    private void openRouter(Context context, String url) {
        // A null or empty URL is ignored. Otherwise surrounding spaces are trimmed, and the
        // resulting Uri goes to RouterHelper with an empty arrival callback.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.navigate(Uri.parse(url.trim()), context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                // Failures are logged by message and swallowed, so navigation errors never leave
                // the click handler.
                CoreEventBus.logError(e.getMessage(), new Object[0]);
            }
        }
    }

    @Override
    public void onViewVisible() {
        // Nothing animates on this card, so both visibility hooks only forward to the base class.
        super.onViewVisible();
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
    }
}
