/*
 * Renders one router card with a title, a count text and two icons, and opens a route when the
 * icon area is tapped. initContentView stores the views in factory fields, and bindContentData
 * fills them from the module's first RouterItem, so initContentView must run first. Each icon
 * loads as a plain image when its URL ends in .png or .jpg and as a looping SVGA animation
 * otherwise. The visibility hooks start and stop both animations.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dalvenix.core.util.ClickFilter;

import com.dalsarel.image.api.ImageLoaderFactory;
import proto.hall.HallBeans;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 跳转到相应的路由页面。
 *
 */
public class HallCardRouterFactory extends CommonBaseCardFactory {

    /**
     * These fields hold the views of the last initContentView call and the item of the last
     * non-empty bind.
     */
    TextView nameView;

    TextView numView;

    SVGAImageView labelIcon;

    SVGAImageView routerIcon;
    LinearLayout svgaWrapLayout;
    ClickFilter clickFilter;


    HallBeans.RouterItem routerData;

    public HallCardRouterFactory(Context context) {
        super(context);
    }

    public HallCardRouterFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_router;
    }

    @Override
    protected void initContentView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        clickFilter = new ClickFilter();
        nameView = itemView.findViewById(R.id.hall_card_router_tv);
        numView = itemView.findViewById(R.id.hall_card_num_tv);
        labelIcon = itemView.findViewById(R.id.hall_card_label_icon_iv);
        routerIcon = itemView.findViewById(R.id.hall_card_router_iv);
        // Keeps the last frame on screen after a stop, so pausing in onViewInVisible leaves the
        // icon showing instead of blank.
        labelIcon.setClearsAfterStop(false);
        routerIcon.setClearsAfterStop(false);
        svgaWrapLayout  = itemView.findViewById(R.id.svga_warp_ll);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        // The data list is raw-cast to RouterItem and only its first entry is used. An empty list
        // leaves the views, the data and the listener as the previous bind left them.
        List<HallBeans.RouterItem> routerList = (List<HallBeans.RouterItem>) (List) hallModBean.getDataList();
        if (routerList.size() > 0) {
            routerData = routerList.get(0);
            nameView.setText(routerData.title);
            numView.setText(routerData.numText);
            // For example, a label URL ending in .png goes to the image loader, while one ending
            // in .svga goes to loadSvgaImage.
            if (isImageUrl(routerData.labelIconUrl)) {
                ImageLoaderFactory.getInstance().load(labelIcon, PathData.getOssCdnUrl(routerData.labelIconUrl));
            } else {
                loadSvgaImage(labelIcon, routerData.labelIconUrl);
            }

            if (isImageUrl(routerData.routerIconUrl)) {
                ImageLoaderFactory.getInstance().load(routerIcon, PathData.getOssCdnUrl(routerData.routerIconUrl));
            } else {
                loadSvgaImage(routerIcon, routerData.routerIconUrl);
            }

            // A new listener is set on every bind. It reads the routerData field at tap time, so a
            // tap opens the URL of the most recent bind.
            svgaWrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener itself is the throttle key
                    if (clickFilter.isFiltered(this,1000)) {
                        return;
                    }
                    openRouter(v.getContext(), routerData.routerUrl);
                }
            });
        }

    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    private boolean isImageUrl(String url) {
        // The suffix test is case-sensitive, so .PNG or .jpeg return false and are loaded as SVGA.
        return url.endsWith(".png") || url.endsWith(".jpg");
    }

    private void loadSvgaImage(SVGAImageView svgaImage, String url) {

        SVGAParser parser =  new SVGAParser(svgaImage.getContext().getApplicationContext());
        URL svgUrl = null;
        try {
            // A malformed URL is only printed, and the load is skipped.
            svgUrl = new URL(PathData.getOssCdnUrl(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        // On success the parsed drawable is set and played for Integer.MAX_VALUE loops, which in
        // practice repeats without end. On error nothing changes, so the view keeps what it showed
        // before.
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
        // A null or empty URL does nothing. Otherwise surrounding spaces are trimmed before the
        // string is parsed into a Uri.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.navigate(Uri.parse(url.trim()), context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                // Any navigation exception is logged by its message and not rethrown, so a bad
                // route does not escape the tap handler.
                CoreEventBus.logError(e.getMessage(), new Object[0]);
            }
        }
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        // Restarts both animations each time the card becomes visible; this depends on
        // initContentView having filled both icon fields.
        routerIcon.startAnimation();
        labelIcon.startAnimation();
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
        // Passing false stops without clearing, in line with setClearsAfterStop(false), so the
        // current frame stays.
        labelIcon.stopAnimation(false);
        routerIcon.stopAnimation(false);
    }
}
