/*
 * Banner card that changes only its layout, hall_card_banner02, from BannerCardViewHolder.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import com.vellara.app.modules.hall.R;

public class Banner02Card extends BannerCardViewHolder {

	@Override
	protected int getBannerLayoutRes() {
		return R.layout.hall_card_banner02;
	}
}
