/*
 * Shows a search card that opens the route of the module's first item on tap. bindContentData
 * stores that item and attaches the click listener. When the module has no items, no listener is
 * set, so tapping does nothing. The visibility callbacks only defer to the base class.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.EventBus;
import pb.hall.RouterItemBean;

import java.util.List;

public class RouterSearchCard extends YuleCardAdapter {

	FrameLayout routerLayout;

	/**
	 * Set on bind and read by the click listener when the tap happens, not when the listener is
	 * created.
	 */
	RouterItemBean routerBean;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.hall_card_router_search;
	}

	@Override
	protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
		routerLayout = (FrameLayout) contentView.findViewById(R.id.ivRouterSmall);
	}

	@Override
	protected void bindContentData(HallModBean baseMod, HallCallbackHolder.CellHolder holder) {
		List<Object> routerList = (List) baseMod.getItems();
		// The listener is attached only when there is an item, so routerBean is never null when it
		// runs.
		if (routerList.size() > 0) {
			routerBean = (RouterItemBean) routerList.get(0);
			routerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openRouter(view.getContext(), routerBean.routerUrl);
				}
			});
		}
	}

	/**
	 * Null or empty routes are ignored; otherwise the trimmed URL is opened through RouterHelper,
	 * and any exception is reported through EventBus.reportError instead of being thrown from the
	 * click.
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
		// There is no nested item adapter; the card uses only its own layout.
		return null;
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {}
}
