/*
 * Renders one seat of a room's seat grid. The constructors inflate the layout, look up the child
 * views and reset their state. bindData then sends each seat down an occupied-seat path
 * (bindPlayer) or an empty-seat path (bindEmptySeat). Seat 8 gets boss styling on both paths, and
 * every other seat except 0 shows its number label. Room settings are read from the room session
 * through ServiceLocator2 on every bind, so the VIP badge, the seat name and the new-user tag
 * follow the session as it is at bind time. SVGA animations are parsed from CDN URLs and started
 * through SvgaCallback, and they are started again when the window becomes visible.
 */
package com.vellara.app.room.home.chair.userchair;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalsarel.KerryApp;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.chair.ChairCharmView;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.app.widgets.view.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;
import app.proto.IntimateMessages;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class RoomChairItemView extends BaseUserChairView {
	public View assistModeFlag;
	public ImageView headBgView;
	protected TextView chairPositionView;
	public ImageView bossIconView;
	public ChairCharmView charmView;
	public View floatView;
	/**
	 * Created lazily by _$_findCachedViewById, mapping view ids to views, and emptied by
	 * _$_clearFindViewByIdCache.
	 */
	private HashMap _$_findViewCache;

	/**
	 * Returns true only if the name text holds a character above the space character after both
	 * ends are stripped, in the same way as String.trim. For example, "  ab " gives start 2 and
	 * end 3, so the text is "ab" and the result is true. For "   ", start passes end at 3, the
	 * subsequence is empty and the result is false.
	 */
	@Override
	protected boolean hasNameText() {
		CharSequence text = String.valueOf(this.nameText != null ? this.nameText.getText() : null);
		int start = 0;
		int end = text.length() - 1;
		boolean startFound = false;

		// trims whitespace from both ends before checking for content
		while (start <= end) {
			// While the first non-blank character is still unknown, the front index is tested;
			// after that, only the back index moves.
			boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';

			if (!startFound) {
				if (isBlank) {
					++start;
				} else {
					startFound = true;
				}
			} else {
				if (!isBlank) {
					break;
				}

				--end;
			}
		}

		return !TextUtils.isEmpty(text.subSequence(start, end + 1).toString());
	}

	/**
	 * This must run after inflateLayout, because findViewById only finds children that are already
	 * inflated. initViewState is called last, so it sees every reference assigned here.
	 */
	public void initViews() {
		this.chairPositionView = (TextView)this.findViewById(R.id.tv_chair_position);
		this.nameText = (TextView)this.findViewById(R.id.tv_gv_head_name);
		this.headImageView = (ImageView)this.findViewById(R.id.civ_gv_head_img);
		this.headBgView = (ImageView)this.findViewById(R.id.civ_gv_head_img_bg);
		this.banMicFlagView = (ImageView)this.findViewById(R.id.iv_ban_mic_flag);
		this.headRingView = (RippleBackground)this.findViewById(R.id.civ_gv_head_bg_ring);
		this.speakingRingView = (ImageView)this.findViewById(R.id.room_chair_speaking_ring);
		this.emojiView = (EmojiView)this.findViewById(R.id.emojiImage);
		this.intimateIconView = (ImageView)this.findViewById(R.id.iv_intimate_friend);
		this.intimateSvgaView = (SVGAImageView)this.findViewById(R.id.svga_intimate_friend);
		this.userEffectView = (ImageView)this.findViewById(R.id.iv_user_effect);
		this.assistModeFlag = this.findViewById(R.id.assist_mode_flag);
		this.showSvgaView = (SVGAImageView)this.findViewById(R.id.svga_show_url);
		this.bgSvgaView = (SVGAImageView)this.findViewById(R.id.svga_bg_url);
		this.charmView = (ChairCharmView)this.findViewById(R.id.view_chair_charm);
		this.micStyleView = (LottieAnimationView)this.findViewById(R.id.lottie_mic_style);
		this.floatView = this.findViewById(R.id.flt_vv);
		this.bossIconView = (ImageView)this.findViewById(R.id.iv_chair_boss_icon);
		this.soundLottieView = (LottieAnimationView)this.findViewById(R.id.soundLottieView);
		this.newUserTagView = (ImageView)this.findViewById(R.id.ivNewUserTag);
		this.initViewState();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Acts only when the window becomes VISIBLE and both SVGA views exist.
		if (this.bgSvgaView != null && this.showSvgaView != null && visibility == View.VISIBLE) {
			if (this.showSvgaView != null) {
				this.showSvgaView.startAnimation();
			}

			if (this.bgSvgaView != null) {
				this.bgSvgaView.startAnimation();
			}
		}

	}

	/**
	 * GONE rather than INVISIBLE, so a hidden flag gives up its layout space. If the layout has no
	 * flag view, nothing happens.
	 */
	public final void setAssistModeVisible(boolean visible) {
		if (this.assistModeFlag != null) {
			View flagView = this.assistModeFlag;
			int flagVisibility;
			if (visible) {
				flagVisibility = View.VISIBLE;
			} else {
				flagVisibility = View.GONE;
			}

			flagView.setVisibility(flagVisibility);
		}

	}

	public void inflateLayout(Context context) {
		// attachToRoot is true, so the inflated children are added straight into this view.
		LayoutInflater.from(context).inflate(R.layout.gv_palyer_item, (ViewGroup)this, true);
	}

	@Override
	@SuppressLint(
			value = {"UseCompatLoadingForDrawables"}
	)
	public void bindData(ChairBean item, int position) {
		// A null item has no chair info, so the lock image can never show on this path and the
		// seat gets the plain empty-seat icon.
		if (item == null) {
			this.bindEmptySeat((ChairMessages.ChairInfo)null, position);
		} else {
			super.bindData(item, position);
			ChairMessages.ChairInfo chairInfo = item.getChair();
			TextView nameText = this.nameText;
			if (nameText != null) {
				// The background and text colour are reset before either path runs. bindEmptySeat
				// then replaces the colour with the empty-seat colour, and bindPlayer replaces it
				// with gold on seat 8.
				nameText.setBackgroundColor(Color.TRANSPARENT);
			}

			TextView nameText2 = this.nameText;
			if (nameText2 != null) {
				nameText2.setTextColor(KerryApp.getColor(com.vellara.skin.R.color.color_chair_name));
			}

			ChairMessages.ChairNickInfo player = chairInfo.player;
			if (player != null) {
				this.bindPlayer(item, player, position);
			} else {
				this.bindEmptySeat(chairInfo, position);
			}
		}

	}

	protected final void notifyVipCardShow(ChairMessages.ChairNickInfo player, ChairMessages.VipCardInfo vipCardInfo) {
		CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(player, vipCardInfo));
	}

	/**
	 * Picks at most one badge drawable for the left of the name. On seat 8, a player in the room
	 * VIP map while on/off status 18 is set gets a grade badge for the VIP level, and anyone else
	 * gets the boss icon. On other seats, a badge appears only under those same two conditions.
	 * Example: on seat 3 a non-VIP player gets label "3" and no badge; a VIP player with status 18
	 * on gets a badge, and the label is set and then hidden.
	 */
	public void bindPlayer(ChairBean item, final ChairMessages.ChairNickInfo player, int position) {
		Drawable drawable = null;
		ImageView bossIcon = this.bossIconView;
		if (bossIcon != null) {
			bossIcon.setVisibility(View.GONE);
		}

		TextView nameText = this.nameText;
		if (nameText != null) {
			nameText.setText(player.nickname);
			// The click listener is cleared first so that a listener from an earlier VIP bind does
			// not stay on the name. It is added back only in the VIP branches below.
			nameText.setOnClickListener(null);
			nameText.setClickable(false);
		}

		TextView positionView;
		// seat 8 is the boss seat
		if (position == 8) {
			nameText = this.nameText;
			if (nameText != null) {
				nameText.setTextColor(ColorUtil.parseColor("#EABC71"));
			}

			IRoomService roomService = ServiceLocator2.get(IRoomService.class);
			IRoomSession roomSession = roomService.getRoomSession();
			UserListInfo userListInfo = roomSession.getUserListInfo();
			if (userListInfo.getRoomVipMap().containsKey(player.userId)) {
				roomService = ServiceLocator2.get(IRoomService.class);
				roomSession = roomService.getRoomSession();
				if (roomSession.getRoomBaseInfo().getOnOffStatus(18)) {
					roomService = ServiceLocator2.get(IRoomService.class);
					roomSession = roomService.getRoomSession();
					userListInfo = roomSession.getUserListInfo();
					final ChairMessages.VipCardInfo vipCard = userListInfo.getRoomVipMap().get(player.userId);
					// A VIP entry whose card is null falls back to level 0. The badge is 13dp
					// square.
					drawable = GradeDrawableLoader.loader.getGradeDrawable(this.getContext(), vipCard != null ? vipCard.level : 0, 9, KerryApp.dp2px(13.0F), KerryApp.dp2px(13.0F));
					nameText = this.nameText;
					if (nameText != null) {
						nameText.setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								notifyVipCardShow(player, vipCard);
							}
						});
					}
				} else {
					drawable = KerryApp.getResources().getDrawable(com.vellara.skin.R.drawable.room_chair_name_boss_icon);
				}
			} else {
				drawable = KerryApp.getResources().getDrawable(com.vellara.skin.R.drawable.room_chair_name_boss_icon);
			}

			positionView = this.chairPositionView;
			if (positionView != null) {
				positionView.setVisibility(View.GONE);
			}
		} else {
			// Seat 0 never shows a number label.
			if (position != 0) {
				positionView = this.chairPositionView;
				if (positionView != null) {
					positionView.setVisibility(View.VISIBLE);
				}

				positionView = this.chairPositionView;
				if (positionView != null) {
					positionView.setText(String.valueOf(position));
				}
			} else {
				positionView = this.chairPositionView;
				if (positionView != null) {
					positionView.setVisibility(View.GONE);
				}
			}

			IRoomService roomService = ServiceLocator2.get(IRoomService.class);
			IRoomSession roomSession = roomService.getRoomSession();
			UserListInfo userListInfo = roomSession.getUserListInfo();
			if (userListInfo.getRoomVipMap().containsKey(player.userId)) {
				roomService = ServiceLocator2.get(IRoomService.class);
				roomSession = roomService.getRoomSession();
				if (roomSession.getRoomBaseInfo().getOnOffStatus(18)) {
					roomService = ServiceLocator2.get(IRoomService.class);
					roomSession = roomService.getRoomSession();
					userListInfo = roomSession.getUserListInfo();
					final ChairMessages.VipCardInfo vipCard = userListInfo.getRoomVipMap().get(player.userId);
					drawable = GradeDrawableLoader.loader.getGradeDrawable(this.getContext(), vipCard != null ? vipCard.level : 0, 9, DensityUtil.dp2px(this.getContext(), 13.0F), DensityUtil.dp2px(this.getContext(), 13.0F));
					nameText = this.nameText;
					if (nameText != null) {
						nameText.setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								notifyVipCardShow(player, vipCard);
							}
						});
					}
				}
			}
		}

		if (drawable != null) {
			// setCompoundDrawables draws nothing unless bounds are set, unlike
			// setCompoundDrawablesWithIntrinsicBounds. Here the bounds take the drawable's minimum
			// size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			nameText = this.nameText;
			if (nameText != null) {
				nameText.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
			}

			nameText = this.nameText;
			if (nameText != null) {
				nameText.setCompoundDrawablePadding(DensityUtil.dp2px(this.getContext(), 1.0F));
			}

			positionView = this.chairPositionView;
			if (positionView != null) {
				// A badge and the seat number label never show together.
				positionView.setVisibility(View.GONE);
			}
		} else {
			nameText = this.nameText;
			if (nameText != null) {
				// Clears any badge left over from an earlier bind of this view.
				nameText.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
			}
		}

		ImageView headBg = this.headBgView;
		if (headBg != null) {
			headBg.setVisibility(View.VISIBLE);
		}

		ImageView intimateIcon = this.intimateIconView;
		if (intimateIcon != null) {
			intimateIcon.setVisibility(View.GONE);
		}

		if (this.intimateSvgaView != null) {
			// Shown first and hidden again below if the intimate type has no SVGA URL. When there
			// is a URL, the animation appears only once the asynchronous parse completes.
			this.intimateSvgaView.setVisibility(View.VISIBLE);
		}

		IntimateMessages.IntimateInfo intimateInfo = ServiceLocator2.get(IIntimateService.class).getIntimateByType(item.getIntimateType());
		if (intimateInfo != null && intimateInfo.svgaUrl != null && !(intimateInfo.svgaUrl.length() <= 0)) {
			this.loadSvga(this.intimateSvgaView, intimateInfo.svgaUrl);
		} else if (this.intimateSvgaView != null) {
			this.intimateSvgaView.setVisibility(View.GONE);
		}

		// The avatar always loads. The new-user tag shows only when avatarCdnPath is not empty and
		// the room pattern is 80.
		ImageLoader.loadImage(this.getContext(), player.avatarUrl, this.headImageView);
		if (!TextUtils.isEmpty(player.avatarCdnPath)) {
			IRoomService roomService = ServiceLocator2.get(IRoomService.class);
			IRoomSession roomSession = roomService.getRoomSession();
			RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
			if (roomBaseInfo.getRoomPattern() == 80) {
				ImageView newUserTag = this.newUserTagView;
				if (newUserTag != null) {
					newUserTag.setVisibility(View.VISIBLE);
				}

				ImageLoader.INSTANCE.loadImage(this.getContext(), PathData.getCdnImagePath(player.avatarCdnPath), Integer.valueOf(com.vellara.skin.R.drawable.default_loadfail), this.newUserTagView);
				// This return skips the hide step below, so the tag stays visible.
				return;
			}
		}

		ImageView newUserTag = this.newUserTagView;
		if (newUserTag != null) {
			newUserTag.setVisibility(View.GONE);
		}

	}

	/**
	 * chair may be null, which is the case when bindData gets a null item. Badge, click listener
	 * and number label are cleared so that nothing from an occupied-seat bind stays. The name is
	 * the position-formatted string or empty, depending on isPositionNameEnabled. For an unlocked
	 * seat 8, setEmptySeatIcon then overwrites that name and its colour.
	 */
	protected void bindEmptySeat(ChairMessages.ChairInfo chair, int position) {
		if (position == 8) {
			if (this.bossIconView != null) {
				this.bossIconView.setVisibility(View.VISIBLE);
			}

			if (this.bossIconView != null) {
				this.bossIconView.setImageResource(com.vellara.skin.R.drawable.room_chair_boss_icon);
			}
		} else if (this.bossIconView != null) {
			this.bossIconView.setVisibility(View.GONE);
		}

		if (this.nameText != null) {
			this.nameText.setTextColor(KerryApp.getColor(com.vellara.skin.R.color.color_chair_name_empty));
		}

		if (this.nameText != null) {
			TextView nameText = this.nameText;
			Drawable noDrawable = null;
			nameText.setCompoundDrawables(noDrawable, noDrawable, noDrawable, noDrawable);
			nameText.setOnClickListener(null);
			nameText.setClickable(false);
		}

		if (this.chairPositionView != null) {
			this.chairPositionView.setVisibility(View.GONE);
		}

		if (this.isPositionNameEnabled()) {
			if (this.nameText != null) {
				this.nameText.setText(BaseApp.getContext().getString(com.vellara.skin.R.string.room_chair_position_name, new Object[]{position}));
			}
		} else if (this.nameText != null) {
			this.nameText.setText("");
		}

		if (this.newUserTagView != null) {
			this.newUserTagView.setVisibility(View.GONE);
		}

		// Status 1 (locked, as the seat's menu and the seat push read it) shows the lock image instead of the empty-seat icon.
		if (chair != null && chair.status == 1) {
			ImageLoader.INSTANCE.loadPlaceholder(this.getContext(), com.vellara.skin.R.drawable.lock, this.headImageView);
			if (this.headBgView != null) {
				this.headBgView.setVisibility(View.GONE);
			}

		} else {
			// Both branches hide the head background, so an empty seat never shows it; only
			// bindPlayer makes it visible again.
			this.setEmptySeatIcon(position);
			if (this.headBgView != null) {
				this.headBgView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Seat 8 gets the boss placeholder, a gold name and a fixed literal label. Every other seat
	 * gets the add icon, using the anchor variant when the room pattern is 101.
	 */
	public void setEmptySeatIcon(int position) {
		if (position == 8) {
			ImageLoader.INSTANCE.loadPlaceholder(this.getContext(), com.vellara.skin.R.drawable.room_order_seat_boss_icon, this.headImageView);
			if (this.nameText != null) {
				this.nameText.setTextColor(ColorUtil.parseColor("#EABC71"));
			}

			if (this.nameText != null) {
				this.nameText.setText("点击上座");
			}
		} else {
			Object roomService = ServiceLocator2.get(IRoomService.class);
			IRoomSession roomSession = ((IRoomService)roomService).getRoomSession();
			RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
			if (101 == roomBaseInfo.getRoomPattern()) {
				ImageLoader.INSTANCE.loadPlaceholder(this.getContext(), com.vellara.skin.R.drawable.room_add_icon_anchor, this.headImageView);
			} else {
				ImageLoader.INSTANCE.loadPlaceholder(this.getContext(), com.vellara.skin.R.drawable.room_add_icon, this.headImageView);
			}
		}

	}

	/**
	 * The parser is built on the application context. The URL is resolved through
	 * PathData.getOssCdnUrl. On a malformed URL, the stack trace is printed and the view is left
	 * as it was. On success, SvgaCallback sets the video and starts it, and parse errors change
	 * nothing.
	 */
	protected final void loadSvga(SVGAImageView view, String url) {
		if (view != null) {
			Context context = view.getContext();
			Context appContext = context.getApplicationContext();
			SVGAParser svgaParser = new SVGAParser(appContext);

			try {
				svgaParser.parse(new URL(PathData.getOssCdnUrl(url)), (SVGAParser.ParseCompletion)(new com.vellara.app.room.home.chair.userchair.SvgaCallback(view)));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Reads on/off flag 2 from the current session on every call, so toggling it affects the next
	 * bind of an empty seat.
	 */
	public boolean isPositionNameEnabled() {
		IRoomService roomService = ServiceLocator2.get(IRoomService.class);
		IRoomSession roomSession = roomService.getRoomSession();
		return roomSession.getRoomBaseInfo().getOnOffStatus(2);
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap viewCache = this._$_findViewCache;
		if (viewCache != null) {
			viewCache.clear();
		}

	}

	/**
	 * A missing id is stored as null, so the map lookup returns null again and findViewById is run
	 * anew on each later call.
	 */
	@Override
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View)this._$_findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	/**
	 * The other two constructors chain into this one, which inflates the layout before initViews
	 * so that the lookups find the children.
	 */
	public RoomChairItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.inflateLayout(context);
		this.initViews();
	}

	public RoomChairItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoomChairItemView(Context context) {
		this(context, (AttributeSet)null);
	}
}
