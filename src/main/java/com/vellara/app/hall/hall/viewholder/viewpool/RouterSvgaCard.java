/*
 * Shows a route card with a title, a count, a label icon and a main icon. Each icon is loaded as a
 * static image when its URL ends in .png or .jpg, and otherwise as an SVGA animation that loops.
 * bindContentData fills the views from the module's first item and sets a throttled click that
 * opens the item's route. onViewVisible and onViewInVisible start and stop both animations as the
 * card scrolls in and out of view.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.modules.hall.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.util.ClickThrottle;
import pb.hall.RouterItemBean;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RouterSvgaCard extends YuleCardAdapter {

	TextView routerTextView, numTextView;
	SVGAImageView labelIconView, routerIconView;
	LinearLayout svgaWrapLayout;

	RouterItemBean routerBean;
	/**
	 * Created once per content view in initContentView and shared by every click listener set on
	 * later binds.
	 */
	ClickThrottle clickThrottle;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.hall_card_router;
	}

	@Override
	protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
		clickThrottle = new ClickThrottle();
		routerTextView = contentView.findViewById(R.id.hall_card_router_tv);
		numTextView = contentView.findViewById(R.id.hall_card_num_tv);
		labelIconView = contentView.findViewById(R.id.hall_card_label_icon_iv);
		routerIconView = contentView.findViewById(R.id.hall_card_router_iv);
		// Keeps the current frame on screen when an animation stops, so a card that scrolls away
		// and back does not show blank icons.
		labelIconView.setClearsAfterStop(false);
		routerIconView.setClearsAfterStop(false);
		svgaWrapLayout = contentView.findViewById(R.id.svga_warp_ll);
	}

	@Override
	protected void bindContentData(HallModBean baseMod, HallCallbackHolder.CellHolder holder) {
		List<Object> routerList = (List) baseMod.getItems();
		if (routerList.size() > 0) {
			routerBean = (RouterItemBean) routerList.get(0);
			routerTextView.setText(routerBean.title);
			numTextView.setText(routerBean.num);
			// The label icon and the main icon choose their loader independently: a .png label
			// with an SVGA main icon is allowed.
			if (isImageUrl(routerBean.iconUrl)) {
				ImageLoader2.getInstance().loadUrl(labelIconView, PathData.getOssCdnUrl(routerBean.iconUrl));
			} else {
				// Svga
				loadSvgaImage(labelIconView, routerBean.iconUrl);
			}
			if (isImageUrl(routerBean.imageUrl)) {
				ImageLoader2.getInstance().loadUrl(routerIconView, PathData.getOssCdnUrl(routerBean.imageUrl));
			} else {
				// Svga
				loadSvgaImage(routerIconView, routerBean.imageUrl);
			}
			svgaWrapLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A click that clickThrottle.isFastClick flags, with a window argument of
					// 1000, returns without navigating.
					if(clickThrottle.isFastClick(this, 1000)) return;
					openRouter(view.getContext(), routerBean.routerUrl);
				}
			});
		}
	}

	/**
	 * Matches only the lowercase suffixes .png and .jpg; every other URL is treated as SVGA.
	 */
	private boolean isImageUrl(String url) {
		return url.endsWith(".png") || url.endsWith(".jpg");
	}

	private void loadSvgaImage(SVGAImageView svgaImageView, String url) {
		// Uses the application context, so the parser does not hold on to the card's context.
		SVGAParser parser = new SVGAParser(svgaImageView.getContext().getApplicationContext());
		URL uRL = null;
		try {
			uRL = new URL(PathData.getOssCdnUrl(url));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// If the CDN URL is malformed, the view is left as it was and nothing is parsed.
			return;
		}

		parser.decodeFromURL(uRL, new SVGAParser.ParseCompletion() {
			@Override
			public void onComplete(SVGAVideoEntity videoItem) {
				SVGADrawable drawable = new SVGADrawable(videoItem);
				svgaImageView.setImageDrawable(drawable);
				// Integer.MAX_VALUE loops keep the animation running until onViewInVisible stops
				// it.
				svgaImageView.setLoops(Integer.MAX_VALUE);
				svgaImageView.startAnimation();
			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * Null or empty routes are skipped; otherwise the route is opened through RouterHelper, and
	 * exceptions go to EventBus.reportError.
	 */
	private void openRouter(Context mContext, String routerUrl) {
		if (!TextUtils.isEmpty(routerUrl)) {
			try {
				RouterHelper.openUri(Uri.parse(routerUrl.trim()), mContext, new NavCallback() {
					@Override
					public void onArrival(Postcard postcard) {
					}
				});
			} catch (Exception ex) {
				EventBus.reportError(ex.getMessage());
			}
		}
	}

	@Override
	public void onViewVisible() {
		super.onViewVisible();
		// Restarts both icons when the card becomes visible again.
		routerIconView.startAnimation();
		labelIconView.startAnimation();
	}

	@Override
	public void onViewInVisible() {
		super.onViewInVisible();
		// The false argument keeps the last frame, matching setClearsAfterStop(false) above.
		labelIconView.stopAnimation(false);
		routerIconView.stopAnimation(false);
	}

	@Override
	public HallCardAdapter getAdapter(Context mContext) {
		return null;
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {}
}
