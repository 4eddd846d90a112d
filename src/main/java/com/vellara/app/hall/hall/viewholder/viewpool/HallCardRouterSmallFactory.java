/*
 * Renders a small router card: one image, loaded from the first RouterItem's icon URL, that opens
 * that item's route when tapped. initContentView stores the image view, and bindContentData loads
 * the image and sets the click listener. Both methods share the view and the item through factory
 * fields, so initContentView must run first. Each bind logs the resolved URL and route through
 * Logger.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.modules.hall.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

import proto.hall.HallBeans;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 名称：路由栏
 *
 */
public class HallCardRouterSmallFactory extends CommonBaseCardFactory {
    public HallCardRouterSmallFactory(Context context) {
        super(context);
    }

    public HallCardRouterSmallFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_router_small;
    }
 /**
  * routerImage comes from the last initContentView call. routerData keeps the item of the last
  * non-empty bind and stays null until one arrives.
  */
 ImageView routerImage;
 HallBeans.RouterItem routerData;
    @Override
    protected void initContentView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
       routerImage = itemView.findViewById(R.id.ivRouterSmall);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        List<HallBeans.RouterItem> routerList = (List<HallBeans.RouterItem>) (List) hallModBean.getDataList();
        // An empty list skips the image load, but the listener below is still set, so the card
        // stays tappable with whatever routerData it already had.
        if (routerList.size() > 0) {
            routerData = routerList.get(0);
            // Only icons ending in .png or .jpg are loaded. Any other suffix, such as .svga,
            // leaves the view showing what it had before.
            if(isImageUrl(routerData.routerIconUrl)) {
                String url =PathData.getOssCdnUrl(routerData.routerIconUrl);
               Logger.debug("BaseHallCardFactory","bindContentData url: " + url);
               // The skin module's default_router_small drawable is passed as the placeholder
               // along with the CDN URL.
               ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(routerImage,url,com.vellara.skin.R.drawable.default_router_small);
            }
        }
        // Logs null when no item has been bound yet, rather than reading a field of a missing
        // item.
        Logger.debug("BaseHallCardFactory","router: " + (routerData == null ? null : routerData.routerUrl));
        routerImage.setOnClickListener(v -> {
            // This check covers taps before any non-empty bind. The field is read at tap time, so
            // the latest bound route is opened.
            if (routerData != null) {
                openRouter(v.getContext(), routerData.routerUrl);
            }
        });
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    private boolean isImageUrl(String url) {
        // The suffix test is case-sensitive, so .PNG or .jpeg count as not an image and are
        // skipped.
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
        // A null or empty URL is ignored. Others are trimmed, parsed into a Uri and passed to
        // RouterHelper with a no-op arrival callback.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.navigate(Uri.parse(url.trim()), context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                // Exceptions are logged by their message only and are not rethrown.
                CoreEventBus.logError(e.getMessage(), new Object[0]);
            }
        }
    }

    @Override
    public void onViewVisible() {
        // Neither visibility hook adds anything beyond the base class.
        super.onViewVisible();
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
    }
}
