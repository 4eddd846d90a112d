/*
 * Shows a small route card: one image from the module's first item that opens that item's route on
 * tap. bindContentData picks the item, loads its image with a placeholder when the URL looks like
 * a PNG or JPG, and logs the URL and route. The click listener is set on every bind and reads
 * routerBean when the tap happens.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import pb.hall.RouterItemBean;

import java.util.List;

public class RouterSmallCard extends YuleCardAdapter {

	ImageView routerImage;

	/**
	 * Kept across binds; an empty item list leaves the previous item in place.
	 */
	RouterItemBean routerBean;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.hall_card_router_small;
	}

	@Override
	protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
		routerImage = (ImageView) contentView.findViewById(R.id.ivRouterSmall);
	}

	@Override
	protected void bindContentData(HallModBean baseMod, HallCallbackHolder.CellHolder holder) {
		List<Object> routerList = (List) baseMod.getItems();
		if (routerList.size() > 0) {
			routerBean = (RouterItemBean) routerList.get(0);
			// Image URLs that fail the suffix check are not loaded at all.
			if (isImageUrl(routerBean.imageUrl)) {
				String url = PathData.getOssCdnUrl(routerBean.imageUrl);
				LogUtil.info("BaseHallCardFactory", "bindContentData url: " + url);
				// The default_router_small drawable is shown until the image from the CDN URL
				// arrives.
				ImageLoader2.getInstance().loadUrlWithPlaceholder(routerImage, url, com.vellara.skin.R.drawable.default_router_small);
			}
		}
		LogUtil.info("BaseHallCardFactory", "router: " + (routerBean != null ? routerBean.routerUrl : null));
		routerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Guards against taps before any item has been bound.
				if (routerBean != null) {
					openRouter(view.getContext(), routerBean.routerUrl);
				}
			}
		});
	}

	/**
	 * The check is only by suffix and is case-sensitive: "a.jpg" passes, while "a.JPG" and
	 * "a.webp" do not.
	 */
	private boolean isImageUrl(String url) {
		return url.endsWith(".png") || url.endsWith(".jpg");
	}

	/**
	 * Empty or null routes are ignored, and any exception while opening goes to
	 * EventBus.reportError.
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
	}

	@Override
	public void onViewInVisible() {
		super.onViewInVisible();
	}

	@Override
	public HallCardAdapter getAdapter(Context mContext) {
		return null;
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {}
}
