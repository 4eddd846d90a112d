/*
 * Feeds a RecyclerView with a sectioned list: position 0 is a title row, and the patterns follow
 * at positions 1 to n. The index helpers then place a second title at n+1 and game rows after it.
 * Data arrives through setPatterns and setGameInfos, which replace the backing lists. Each pattern
 * row gets a PatternItemClickListener that calls selectPattern; that method refuses the change
 * during PK or when the pattern is already current, and otherwise shows a NormalTip whose sure
 * button sends the request. Game rows only show a toast, and one ClickThrottle damps repeated taps
 * on both row kinds.
 */
package com.vellara.app.room.home.pattern.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.service.IRoomModuleService;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ClickThrottle;

import proto.game.GameMessages;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.List;

public final class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Patterns in display order: row i+1 shows element i. The list is changed only through
	 * setPatterns.
	 */
	private final ArrayList<HallModels.GameBeanData> patternList;

	/**
	 * Game entries, indexed from the row after the second title.
	 */
	private final ArrayList<GameMessages.GameInfo> gameInfoList;

	private final Context context;

	/**
	 * Shared by pattern rows and game rows; a tap counts only when isFastClick, called with the
	 * row view's id and 500, returns false.
	 */
	private ClickThrottle clickFilter;

	public static final Companion Companion = new Companion();

	public PatternAdapter(Context context) {
		this.context = context;
		this.clickFilter = new ClickThrottle();
		this.patternList = new ArrayList<>();
		this.gameInfoList = new ArrayList<>();
	}

	public final ClickThrottle getClickFilter() {
		return clickFilter;
	}

	/**
	 * Public entry used by PatternItemClickListener; it runs the checks in requestPatternChange
	 * before any dialog appears.
	 */
	public final void selectPattern(HallModels.GameBeanData pattern) {
		requestPatternChange(pattern);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// The argument is the value from getItemViewType, so types 0 and 1 (the two titles) use
		// the title layout and type 2 uses the item layout.
		if(isTitleRow(viewType)) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_view_pattern_title, parent, false);
			holder = new TitleViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_choice_pattern, parent, false);
			holder = new ItemViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Both the position and the holder type must match before the text is set as a title.
		if(isPatternTitle(position) && holder instanceof TitleViewHolder) {
			TextView tvPatternTitle = holder.itemView.findViewById(R.id.patternTitle);
			tvPatternTitle.setText("扩列娱乐");
		} else if (isGameTitle(position) && holder instanceof TitleViewHolder) {
			TextView tvPatternTitle = holder.itemView.findViewById(R.id.patternTitle);
			tvPatternTitle.setText("互动小游戏");
		} else if(isPatternItem(position)) {
			HallModels.GameBeanData pattern = this.getPatternAt(position);
			// getPatternAt returns null when out of range, and the row is then left as it was.
			if(pattern != null) {
				ImageLoader imageLoader = ImageLoader.INSTANCE;
				imageLoader.loadImage(holder.itemView.getContext(), PathData.getHeadImgUrl(pattern.icon, 0), Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder),
						holder.itemView.findViewById(R.id.ivPatternThumb));

				TextView tvPatternName = holder.itemView.findViewById(R.id.tvPatternName);
				tvPatternName.setText(pattern.name);
				// A new listener is made on every bind and captures the current pattern, so a
				// recycled holder acts on the pattern it now shows.
				holder.itemView.setOnClickListener(new PatternItemClickListener(pattern, this, holder));
			}
		} else {
			// Positions after the pattern rows and the game title resolve to game entries.
			GameMessages.GameInfo gameInfo = this.getGameInfoAt(position);
			if(gameInfo != null) {
				ImageLoader imageLoader = ImageLoader.INSTANCE;
				ImageView ivPatternThumb = holder.itemView.findViewById(R.id.ivPatternThumb);
				imageLoader.loadImage(ivPatternThumb.getContext(), PathData.getHeadImgUrl(gameInfo.icon, 0), Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder),
						holder.itemView.findViewById(R.id.ivPatternThumb));
				TextView tvPatternName = holder.itemView.findViewById(R.id.tvPatternName);
				tvPatternName.setText(gameInfo.name);

				holder.itemView.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View it) {
						// An accepted tap on a game row never changes the pattern; it only shows a
						// toast.
						if(!PatternAdapter.this.clickFilter.isFastClick(holder.itemView.getId(), 500)) {
							ToastUtil.show("本版本暂不支持小游戏哦");
						}
					}
				});
			}
		}
	}

	private final boolean isPatternItem(int position) {
		// The title at 0 is counted, so with 3 patterns positions 0 to 3 pass; position 4 is the
		// game title, matched earlier in onBindViewHolder.
		return position < patternList.size() + 1;
	}

	private final void requestPatternChange(HallModels.GameBeanData pattern) {
		// Checks run in this order: PK state first, then whether the pattern is the same one, then
		// the dialog.
		if(ServiceLocator.get(IRoomModuleService.class).getChairPkMgr().isSeatsReady()) {
			ToastUtil.show("PK中不可切换房间模式");
			return;
		}

		RoomBaseInfo baseInfo = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
		// Compares the room's current pattern id with the chosen id.
		if(baseInfo.getRoomPattern() == pattern.id) {
			ToastUtil.show("同一个模版不需要重复切换");
			return;
		}

		showConfirmTip(pattern);
	}

	private void showConfirmTip(HallModels.GameBeanData pattern) {
		NormalTip tip  = new NormalTip(context);
		// Stays null when the room has no common pattern, and the strings in the else branch are
		// then formatted with null.
		String commonPatternName = null;
		RoomBaseInfo baseInfo = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
		app.proto.CommonProtos.RoomPattern gameBeanData = baseInfo.getRoomPatternCommon();
		if(gameBeanData != null) {
			commonPatternName = gameBeanData.name;
		}
		// Pattern id 100 uses the open title and the move tips, naming only the new pattern. Every
		// other id uses the close strings, naming both the current common pattern and the new one.
		if(pattern.id == 100) {
			tip.setTitle(context.getString(com.vellara.skin.R.string.change_room_pattern_title_open, pattern.name));
			tip.setContent(context.getString(com.vellara.skin.R.string.change_room_pattern_tips_move, pattern.name));
			tip.setTextSure(context.getString(com.vellara.skin.R.string.change_confirm));
		} else {
			tip.setTitle(context.getString(com.vellara.skin.R.string.change_room_pattern_title_close, commonPatternName));
			tip.setContent(context.getString(com.vellara.skin.R.string.change_room_pattern_tips, commonPatternName, pattern.name));
			tip.setTextSure(context.getString(com.vellara.skin.R.string.confirm));
		}
		// The change request is sent from ChangePatternSureListener, not from this method.
		tip.setSureListener(new ChangePatternSureListener(pattern));
		tip.show();
	}

	private final HallModels.GameBeanData getPatternAt(int position) {
		// Shifts past the title at 0, so position 1 maps to index 0.
		int pos = position - 1;
		return pos >= 0 && patternList.size() > pos ? patternList.get(pos) : null;
	}

	private final GameMessages.GameInfo getGameInfoAt(int position) {
		// With 3 patterns the game title is at 4, so position 5 gives 5 - 4 - 1 = index 0.
		int pos = position - (patternList.size() + 1) - 1;
		return pos >= 0 && gameInfoList.size() > pos ? gameInfoList.get(pos) : null;
	}

	private final boolean isPatternTitle(int position) {
		return position == 0;
	}

	// 0: 模式标题, 1: 小游戏标题, 2: 条目
	@Override
	public int getItemViewType(int position) {
		return isPatternTitle(position) ? 0 : isGameTitle(position) ? 1 : 2;
	}

	private final boolean isGameTitle(int position) {
		// Comes right after the last pattern row.
		return position == patternList.size() + 1;
	}

	/**
	 * Replaces the contents, and null just clears them. Neither setter calls a notify method, so
	 * refreshing the view is left to the caller.
	 */
	public final void setPatterns(List<HallModels.GameBeanData> roomPatternList) {
		this.patternList.clear();
		if(roomPatternList != null) {
			this.patternList.addAll(roomPatternList);
		}
	}

	public final void setGameInfos(List<GameMessages.GameInfo> list) {
		gameInfoList.clear();
		if(list != null) {
			this.gameInfoList.addAll(list);
		}
	}

	@Override
	public int getItemCount() {
		// Counts the first title row plus one row per pattern.
		return patternList.size() + 1;
	}

	private final boolean isTitleRow(int position) {
		// The parameter is named position, but onCreateViewHolder passes a view type.
		return position == 0 || position == 1;
	}

	public final class TitleViewHolder extends RecyclerView.ViewHolder {
		public TitleViewHolder(View view) {
			super(view);
		}
	}

	public final class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View view) {
			super(view);
		}
	}

	public static final class Companion {

		private Companion() {
		}
	}
}
