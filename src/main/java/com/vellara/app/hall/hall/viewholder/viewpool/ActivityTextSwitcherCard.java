/*
 * Shows an activity card with an icon, a name and a line of text that rotates through a list on a
 * timer; tapping it opens the activity's route. initContentView sets up the switcher with three
 * built-in texts at a 3000 interval and starts it. bindContentData then replaces the texts,
 * interval, name and icon from the module's first item. The tap listener reads the activityBean
 * field that binding sets.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.vellara.app.hall.hall.viewholder.viewpool.widget.AutoTexSwitcher;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.EventBus;
import pb.hall.ActivityItemBean;

import java.util.List;

public class ActivityTextSwitcherCard extends YuleCardAdapter {

	private AutoTexSwitcher textSwitcher;
	private ImageView activityIcon;
	private TextView activityName;
	private String[] textList;
	/**
	 * Holds the first item from the last bind; it is null until a bind finds an item, and the
	 * click listener checks for that.
	 */
	private ActivityItemBean activityBean;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.hall_card_activity;
	}

	@Override
	protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
		textSwitcher = contentView.findViewById(R.id.hall_card_textswitcher);
		textSwitcher.setFactory(textSwitcher.factory);
		activityIcon = contentView.findViewById(R.id.hall_card_actvity_icon);
		activityName = contentView.findViewById(R.id.hall_card_activity_name);
		Animation inAnim = AnimationUtils.loadAnimation(contentView.getContext(), com.vellara.skin.R.anim.visiting_push_in_anim);
		textSwitcher.setInAnimation(inAnim);
		textSwitcher.start();
		// Default texts shown until bindContentData supplies the item's own list.
		textList = new String[]{"新春特别活动，楚舆狂歌套限时出售！", "三周年红发效果图放出！", "冬至趣味活动开启，一起来吃冬至宴席。"};
		textSwitcher.setTextList(textList);
		textSwitcher.setInterval(3000);
		textSwitcher.start();
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap before any item is bound does nothing.
				if (activityBean != null) {
					openRouter(view.getContext(), activityBean.routerUrl);
				}
			}
		});
	}

	/**
	 * Null or empty routes are skipped; otherwise the trimmed URL is parsed and opened through
	 * RouterHelper, and any exception is passed to EventBus.reportError instead of reaching the
	 * click handler.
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
	protected void bindContentData(HallModBean baseMod, HallCallbackHolder.CellHolder holder) {
		List<Object> activityList = (List) baseMod.getItems();
		// Only the first item is used; with an empty list the views keep whatever they showed
		// before.
		if (activityList.size() > 0) {
			activityBean = (ActivityItemBean) activityList.get(0);
			textList = activityBean.textList;
			// Converts seconds to the millisecond unit of the 3000 default: 5 becomes 5000.
			textSwitcher.setInterval(activityBean.intervalSeconds * 1000);
			textSwitcher.setTextList(textList);
			// Shows the first text at once instead of waiting one interval; this reads element 0,
			// so the list needs at least one entry.
			textSwitcher.setCurrentText(textList[0]);
			textSwitcher.start();
			activityName.setText(activityBean.name);
			ImageLoader2.getInstance().loadUrl(activityIcon, PathData.getOssCdnUrl(activityBean.iconUrl));
		}
	}

	@Override
	public HallCardAdapter getAdapter(Context mContext) {
		// There is no nested item adapter; the content comes from the views set up in
		// initContentView.
		return null;
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {

	}
}
