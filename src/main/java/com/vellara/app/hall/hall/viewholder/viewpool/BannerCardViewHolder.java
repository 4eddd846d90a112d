/*
 * Shows an auto-playing image banner as a hall card. On each bind, bindBanner turns the module's
 * items into the ads list, configures the Banner widget and starts it. It then hooks a page
 * listener that reports impressions and a click listener that routes to the ad's link. Both
 * listeners read the ads field when they run, so they always see the list from the latest bind.
 * getAdapter returns null, so this card has no nested list.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.common.util.ViewUtil;
import com.vellara.app.hall.banner.BannerTransformer;
import com.vellara.app.hall.banner.listener.OnBannerListener;
import com.vellara.app.hall.banner.view.Banner;
import com.vellara.app.hall.banner.view.BannerViewPager;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.hall.view.BannerImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.bean.AdPrctrueBean;
import com.dalvenix.core.EventBus;

import java.util.List;

public class BannerCardViewHolder extends YuleCardAdapter {

    Banner banner;
    BannerViewPager bannerViewPager;
    /**
     * Replaced on every bind. openBannerLink and the page listener index into it using the
     * banner's page position.
     */
    List<AdPrctrueBean> ads;

    @Override
    protected int getContentLayoutRes() {
        // Delegates to getBannerLayoutRes so a subclass can swap the layout without
        // re-implementing the base hook.
        return getBannerLayoutRes();
    }

    @Override
    protected void initContentView(View itemView, HallCallbackHolder.CellHolder cellHolder) {
        banner = (Banner) itemView.findViewById(R.id.banner);
        // The pager id comes from the skin module's resources, not the hall module's, unlike the
        // banner id above.
        bannerViewPager = (BannerViewPager) itemView.findViewById(com.vellara.skin.R.id.bannerViewPager1);
    }

    @Override
    protected void bindContentData(HallModBean item, HallCallbackHolder.CellHolder cellHolder) {
        bindBanner(item);
    }

    private void bindBanner(HallModBean item) {
        // Built from the bound module's raw list. The same list is handed to the banner, so banner
        // positions and ads indexes line up.
        ads = AdPrctrueBean.toBannerList(item.getList());
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(ads);
        banner.setBannerAnimation(BannerTransformer.DEFAULT);
        // Styling, loader, images, animation and timing are all set before start() so the first
        // run uses them. The page listener is attached only after start.
        banner.setAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                openBannerLink(banner.getContext(), position);
            }
        });
        // Gravity value 6 is passed through to the widget as is.
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Impressions are skipped while the banner is off screen, so auto-play in a card
                // scrolled out of view sends no show reports.
                if (!ViewUtil.isVisibleOnScreen(banner)) {
                    return;
                }
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The position is used directly as an index into ads. It relies on the banner
                // reporting positions within the images it was given.
                AdPrctrueBean bean = ads.get(position);
                Report.INSTANCE.showHomeBannerHP(bean.getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Sends the banner click report and the module click report, then navigates if the ad has a
     * link. It returns quietly, with nothing reported, when there are no ads or the context is
     * null.
     */
    public void openBannerLink(Context packageContext, int position) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        if (packageContext == null) {
            return;
        }
        AdPrctrueBean bean = ads.get(position);
        Report.INSTANCE.onHomeBannerClick(bean.getName());
        // The module id comes from mHallModBean, the bound module held by the parent class, not
        // from the ad itself.
        Report.INSTANCE.OnHomeModuleClick(mHallModBean.getModuleId());

        // With an empty link the two reports above are still sent, but no navigation happens.
        if (!TextUtils.isEmpty(bean.getTranUrl())) {
            try {
                // The link is trimmed before parsing, so surrounding whitespace in the data
                // doesn't break the Uri.
                RouterHelper.openUri(Uri.parse(bean.getTranUrl().trim()), packageContext, new NavCallback() {

                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                // Any exception from parsing or routing is logged through EventBus.error, so a bad
                // link can't crash the click handler.
                EventBus.error(e.getMessage(), new Object[0]);
            }
        }
    }

    protected int getBannerLayoutRes() {
        return R.layout.hall_card_banner;
    }

    @Override
    public HallCardAdapter getAdapter(Context context) {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

}
