/*
 * Serves a list of shop pages to a ViewPager. On instantiation each page's content view is set
 * into its page view, and that page view is both added to the container and returned as the key,
 * so isViewFromObject is an identity check and destroyItem removes the same view by position.
 */
package com.vellara.app.shop.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.vellara.app.shop.ui.model.ShopPageItem;

import java.util.List;

public class ShopPagerAdapter extends PagerAdapter {
	private List<ShopPageItem> pages;

	public ShopPagerAdapter(List<ShopPageItem> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ShopPageItem item = pages.get(position);
		item.getPageView().setView(item.getContentView());
		container.addView(item.getPageView());
		return item.getPageView();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position).getPageView());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
