/*
 * Draws one chair of the intimate room, reusing the shared chair view but with its own layout,
 * empty-seat look and relation label. bindIntimateInfo stores the relation type and chair number.
 * It takes the chair bean from the room session if none is bound yet, then shows the relation name
 * over a remote background image, plus the relation icon. bindData shows the player's avatar and,
 * using the stored type, the same icon, or hands off to bindEmptySeat for a seat with no player.
 * Call bindIntimateInfo before bindData so the icon lookup uses a real type. Child views are found
 * by id through a lazily built map cache.
 */
package com.talrelin.miya.intimate.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.dalsarel.DisplayUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.talrelin.miya.intimate.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;
import proto.friend.FriendRelationProtos;

import java.util.HashMap;

/**
 * Description: 亲密房间专用麦位
 */

public final class IntimateChairItemView extends RoomChairItemView {

    /**
     * Chair number last passed to bindIntimateInfo.
     */
    private int chairIndex;

    public IntimateChairItemView(Context context) {
        this(context, null);
    }

    public IntimateChairItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntimateChairItemView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        // attachToRoot true makes the layout's views children of this view itself.
        LayoutInflater.from(context).inflate(R.layout.room_intimate_item2, this, true);
    }

    /**
     * Strips chars at or below ' ' from both ends, as String.trim does, and reports whether any
     * text is left; for "  Ann " start stops at 2, end drops from 5 to 4, and "Ann" gives true,
     * while "   " ends with start 3 past end 2 and gives false.
     */
    @Override protected boolean hasNameText() {
        String name = nameText.getText().toString();
        int start = 0;
        int end = name.length() - 1;
        boolean startChar = false;
        while (start <= end) {
            // Until the first visible char is found the scan reads from the front; after that it
            // reads from the back.
            char c = name.charAt(!startChar ? start : end);
            boolean space = c <= ' ';
            if (!startChar) {
                if (!space) {
                    startChar = true;
                } else {
                    start++;
                }
            } else {
                if (!space) {
                    break;
                }
                end--;
            }
        }
        return !TextUtils.isEmpty(name.subSequence(start, end + 1).toString());
    }

    /**
     * Stays -1 until bindIntimateInfo runs, so a bindData call made before that looks up the
     * config for type -1.
     */
    private int intimateType = -1;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override public void bindData(ChairBean info, final int position) {
        // A null bean shows the empty chair and skips super.bindData.
        if (info == null) {
            bindEmptySeat((ChairMessages.ChairInfo) null, position);
            return;
        }
        super.bindData(info, position);
        // The tag is hidden after super.bindData, so this chair never shows it, whatever super
        // set.
        if (chairPositionView != null) {
            chairPositionView.setVisibility(View.GONE);
        }

        // Any exception from the services or loaders is only printed, so the chair can be left
        // half bound instead of crashing.
        try {
            ChairMessages.ChairInfo chairInfo = info.getChair();
            // A chair with a player is filled in; one without goes to bindEmptySeat with its chair
            // info.
            if (chairInfo.player != null) {
                ChairMessages.ChairNickInfo chairPlayer = chairInfo.player;
                ImageLoader.INSTANCE.loadImage(getContext(),
                        PathData.getHeadImgUrl(chairPlayer.icon, 2), avatarView, true);

                IIntimateService intimateService = ServiceLocator.get(IIntimateService.class);
                app.proto.GoodsProto.Intimate itemBean = intimateService.getIntimateByType(intimateType);
                // The icon shows only when the config exists and has a non-empty iconUrl;
                // otherwise it is hidden, so an icon from an earlier bind does not stay.
                if (itemBean != null && itemBean.iconUrl != null && itemBean.iconUrl.length() > 0) {
                    if (intimateIconView != null) {
                        ViewVisibilityKt.show(intimateIconView);
                    }
                    ImageLoader.INSTANCE.loadImage(getContext(), PathData.getOssCdnUrl(itemBean.iconUrl), intimateIconView);
                } else {
                    if (intimateIconView != null) {
                        ViewVisibilityKt.gone(intimateIconView);
                    }
                }
            } else {
                bindEmptySeat(chairInfo, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * chairNum is used only to fetch a bean when none is bound; a missing player is logged, and
     * the label and icon are still bound.
     */
    public final void bindIntimateInfo(int chairNum, int intimateType, String intimateName) {

        try {
            app.proto.GoodsProto.Intimate itemBean;
            this.intimateType = intimateType;
            this.chairIndex = chairNum;
            // A bean bound earlier is kept, even if chairNum names another chair.
            if (getChairBean() == null) {
                IRoomService roomService = ServiceLocator.get(IRoomService.class);
                setChairBean(roomService.getRoomSession().getChairsInfo().getSpecifiedChair(chairNum));
            }
            if (getChairBean() == null || getChairBean().getChair() == null || getChairBean().getChair().player == null) {
                LogUtil.info("position," + chairNum + ",chairBean?.chair?.player == null");

            } else if (getChairBean().getChair().player == null) {
                LogUtil.info("position," + chairNum + ",intimateChairInfo == null");
            }

            itemBean =  ServiceLocator.get(IIntimateService.class).getIntimateByType(intimateType);

            // A name passed by the caller wins; only a null or empty one falls back to the
            // config's name.
            if (intimateName == null || intimateName.length() == 0) {
                intimateName = itemBean != null ? itemBean.name : null;
            }

            // With no name from either source the label is hidden.
            if (intimateName == null || intimateName.length() == 0) {
                TextView intimateTypeName = (TextView)_$_findCachedViewById(R.id.intimate_type_name);
                ViewVisibilityKt.gone(intimateTypeName);
            } else  {
                TextView intimateTypeName = (TextView)_$_findCachedViewById(R.id.intimate_type_name);
                ViewVisibilityKt.show(intimateTypeName);
                TextView intimate_type_name = (TextView)_$_findCachedViewById(R.id.intimate_type_name);
                intimate_type_name.setText(intimateName);
                // The background arrives later through the callback and is set only for a non-null
                // bitmap, so a failed load leaves the old background in place.
                ImageLoader.INSTANCE.loadBitmap(getContext(), PathData.getOssCdnUrl(itemBean != null ? itemBean.nameBackground : null),
                        new ImageLoader.BitmapCallback() {
                            public void onBitmapGet(Bitmap bitmap) {
                                if (bitmap != null) {
                                    Drawable drawable = new BitmapDrawable(bitmap);
                                    TextView intimate_type_name = (TextView)_$_findCachedViewById(R.id.intimate_type_name);
                                    intimate_type_name.setBackground(drawable);
                                }
                            }
                        }
                );
            }
            // Same icon rule as in bindData, applied now that the type is known.
            if (itemBean != null && itemBean.iconUrl != null && itemBean.iconUrl.length() > 0) {
                if (intimateIconView != null) {
                    ViewVisibilityKt.show(intimateIconView);
                }
                ImageLoader.INSTANCE.loadImage(getContext(), PathData.getOssCdnUrl(itemBean.iconUrl), intimateIconView);

            } else {
                if (intimateIconView != null) {
                    ViewVisibilityKt.gone(intimateIconView);
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Undoes the occupied look: hides the boss icon and position tag, sets the empty name color
     * and strips drawables from the name. info may be null, as bindData passes it.
     */
    @Override
    protected void bindEmptySeat(ChairMessages.ChairInfo info, int position) {
        if (bossIconView != null) {
            bossIconView.setVisibility(GONE);
        }
        if (nameText != null) {
            nameText.setTextColor(DisplayUtil.getColor(com.vellara.skin.R.color.color_chair_name_empty));
        }

        if (nameText != null) {
            nameText.setCompoundDrawables(null, null, null, null);
        }

        if (chairPositionView != null) {
            chairPositionView.setVisibility(GONE);
        }

        IRoomService roomService = ServiceLocator.get(IRoomService.class);
        IRoomSession roomSession = roomService.getRoomSession();
        // When on/off status 2 is set the name shows the position string formatted with position;
        // otherwise it is cleared.
        boolean showPositionName = roomSession.getRoomBaseInfo().getOnOffStatus(2);
        if (showPositionName) {
            if (nameText != null) {
                nameText.setText(BaseApp.getContext().getString(com.vellara.skin.R.string.room_chair_position_name, position));
            }
        } else {
            if (nameText != null) {
                nameText.setText("");
            }
        }

        // status 1: 麦位已锁
        if (null != info && info.status == 1) {
            ImageLoader.INSTANCE.loadImage(getContext(), com.vellara.skin.R.drawable.intimate_room_icon_lock, avatarView);

            if (headBgView != null) {
                headBgView.setVisibility(GONE);
            }

        } else {
            // Any other status, or a null info, shows the empty-chair image; the head background
            // is hidden in both branches.
            ImageLoader.INSTANCE.loadImage(getContext(), com.vellara.skin.R.drawable.intimate_room_icon_chair, avatarView);

            if (headBgView != null) {
                headBgView.setVisibility(GONE);
            }
        }
    }

    /**
     * Maps view ids to views found under this view; it is created on first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * After clearing, each id is looked up again through findViewById.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * On a miss calls findViewById and stores the result; a null result is stored too, but it
     * reads back as a miss, so that id is looked up again next time.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
