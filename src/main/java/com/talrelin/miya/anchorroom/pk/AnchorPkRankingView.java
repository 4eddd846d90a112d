/*
 * Shows the top three users on each side of an anchor PK as avatars in an inflated ranking layout.
 * setLeftData and setRightData each take a list of ProtoMessages.Annotation entries: the first
 * entry styles the top slot by its important flag, and entries two and three show or hide their
 * slots. Each call loads every slot's avatar with rounded corners from a resolved head-image URL.
 * Only the left side keeps user ids and click listeners; a click goes through handleUserClick to
 * dispatchUserClick, which posts a room event on CoreEventBus. resetRankingViews restores the
 * default styling, and all view lookups go through the lazy id cache in getCachedView.
 */
package com.talrelin.miya.anchorroom.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.utils.ext.ContextUtils;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ProtoMessages;

import java.util.HashMap;
import java.util.Map;

public final class AnchorPkRankingView extends FrameLayout {
    /**
     * User ids behind the three left avatars; 0 means the slot is empty and its avatar has no
     * click listener.
     */
    private long leftTopUserId;
    private long leftSecondUserId;
    private long leftThirdUserId;
    /**
     * Raw id-to-View map, created on the first lookup and then filled lazily by getCachedView.
     */
    private HashMap viewCache;

    /**
     * Exposes the Context passed to the constructor.
     */
    public final Context getMContext() {
        return this.mContext;
    }

    private final Context mContext;
    /**
     * Resolved avatar URLs per slot; a cleared slot holds an empty string, which is still handed
     * to the image loader.
     */
    private String leftFirstIcon = "";
    private String leftSecondIcon = "";
    private String leftThirdIcon = "";
    private String rightFirstIcon = "";
    private String rightSecondIcon = "";
    private String rightThirdIcon = "";

    /**
     * A null list leaves every view and field untouched, while an empty list clears the left
     * state. For example, with two entries slots one and two are shown, the third slot's thumb is
     * hidden and leftThirdUserId becomes 0, so that avatar loses its click listener.
     */
    public final void setLeftData(ProtoMessages.Annotation[] userList) {
        if(userList != null) {
            if(userList.length != 0) {
                ProtoMessages.Annotation leftUser = userList[0];
                // An important top entry gets the visible tire, gold background and MVP number
                // image. Otherwise the tire becomes invisible, which keeps its space, and the red
                // background and first-place red number are used.
                if(leftUser.important) {
                    ImageView tire = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireLeft);
                    if(tire != null) {
                        ViewUtils.makeVisible((View)tire);
                    }

                    ImageView anchorIcon = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1);
                    if(anchorIcon != null) {
                        anchorIcon.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_gold);
                    }

                    ImageView anchorOrder = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv1);
                    if(anchorOrder != null) {
                        anchorOrder.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_mvp);
                    }
                } else {
                    ImageView tire1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireLeft);
                    if(tire1 != null) {
                        ViewUtils.makeInvisible((View)tire1);
                    }

                    ImageView anchorIcon = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1);
                    if(anchorIcon != null) {
                        anchorIcon.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_red);
                    }

                    ImageView anchorOrder = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv1);
                    if(anchorOrder != null) {
                        anchorOrder.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_red_1);
                    }
                }

                this.leftFirstIcon = this.resolveHeadImgUrl(leftUser.icon);
                // The entry's timestamp field is what is kept as the slot's user id, and it is
                // later compared with the master profile id on click.
                this.leftTopUserId = leftUser.timestamp;
                ImageView orderImg = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv1);
                if(orderImg != null) {
                    ViewUtils.makeVisible((View)orderImg);
                }
            } else {
                // With no entries only the number image is hidden; the tire and background keep
                // whatever an earlier call set.
                this.leftFirstIcon = "";
                this.leftTopUserId = 0L;
                ImageView anchorOrder1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv1);
                if(anchorOrder1 != null) {
                    ViewUtils.makeGone((View)anchorOrder1);
                }
            }

            // The visibility of slots two and three is driven through their ConstraintLayout
            // thumbs, not through the avatar ImageViews.
            if(userList.length > 1) {
                this.leftSecondIcon = this.resolveHeadImgUrl(userList[1].icon);
                this.leftSecondUserId = userList[1].timestamp;
                ConstraintLayout conLayout = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb2);
                if(conLayout != null) {
                    ViewUtils.makeVisible((View)conLayout);
                }
            } else {
                this.leftSecondIcon = "";
                this.leftSecondUserId = 0L;
                ConstraintLayout conLayout1 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb2);
                if(conLayout1 != null) {
                    ViewUtils.makeGone((View)conLayout1);
                }
            }

            if(userList.length > 2) {
                this.leftThirdIcon = this.resolveHeadImgUrl(userList[2].icon);
                this.leftThirdUserId = userList[2].timestamp;
                ConstraintLayout conLayout2 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb3);
                if(conLayout2 != null) {
                    ViewUtils.makeVisible((View)conLayout2);
                }
            } else {
                this.leftThirdIcon = "";
                this.leftThirdUserId = 0L;
                ConstraintLayout conLayout3 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb3);
                if(conLayout3 != null) {
                    ViewUtils.makeGone((View)conLayout3);
                }
            }

            // Each of the three avatars is reloaded on every call, cleared slots included, with
            // the same radius and second argument.
            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1), 27, 0, this.leftFirstIcon);
            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv2), 27, 0, this.leftSecondIcon);
            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv3), 27, 0, this.leftThirdIcon);
            // Listeners are reinstalled on each call. The listener reads leftTopUserId when
            // clicked, not when attached, so a later setLeftData changes which user a click
            // reports.
            if(this.leftTopUserId != 0L) {
                ImageView pkRankingIv = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1);
                if(pkRankingIv != null) {
                    pkRankingIv.setOnClickListener((OnClickListener)(new OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            handleUserClick(AnchorPkRankingView.this, getLeftTopUserId(AnchorPkRankingView.this));
                        }
                    }));
                }
            } else {
                // A zero id removes any earlier listener, so an emptied slot no longer reports the
                // previous user's click.
                ImageView pkRankingIv1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1);
                if(pkRankingIv1 != null) {
                    pkRankingIv1.setOnClickListener((OnClickListener)null);
                }
            }

            if(this.leftSecondUserId != 0L) {
                ImageView pkRankingIv2 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv2);
                if(pkRankingIv2 != null) {
                    pkRankingIv2.setOnClickListener((OnClickListener)(new OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            AnchorPkRankingView rankingView = AnchorPkRankingView.this;
                            handleUserClick(rankingView, getLeftSecondUserId(rankingView));
                        }
                    }));
                }
            } else {
                ImageView pkRankingIv3 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv2);
                if(pkRankingIv3 != null) {
                    pkRankingIv3.setOnClickListener((OnClickListener)null);
                }
            }

            if(this.leftThirdUserId != 0L) {
                ImageView pkRankingIv3 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv3);
                if(pkRankingIv3 != null) {
                    pkRankingIv3.setOnClickListener((OnClickListener)(new OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            AnchorPkRankingView rankingView = AnchorPkRankingView.this;
                            handleUserClick(rankingView, getLeftThirdUserId(rankingView));
                        }
                    }));
                }
            } else {
                ImageView pkRankingIv4 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv3);
                if(pkRankingIv4 != null) {
                    pkRankingIv4.setOnClickListener((OnClickListener)null);
                }
            }

        }
    }

    /**
     * Mirrors setLeftData for the right side, but stores no user ids and attaches no click
     * listeners. The slots are mirrored: the first entry goes to Iv6/NumIv6, the second to
     * Thumb5/Iv5 and the third to Thumb4/Iv4. A null list changes nothing.
     */
    public final void setRightData(ProtoMessages.Annotation[] userList) {
        if(userList != null) {
            // The labeled block lets the non-empty branch break out after setting rightFirstIcon;
            // only an empty list falls through to clearing it.
            label36: {
                // With no entries only NumIv6 is hidden; the tire and background keep their
                // previous state.
                if(userList.length == 0) {
                    ImageView anchorOrder = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv6);
                    if(anchorOrder != null) {
                        ViewUtils.makeGone((View)anchorOrder);
                    }
                } else {
                    ProtoMessages.Annotation rightUser = userList[0];
                    // Makes the same styling choice as the left top slot, but the non-important
                    // case uses the blue chair background and the first-place blue number image.
                    if(rightUser.important) {
                        ImageView tire = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireRight);
                        if(tire != null) {
                            ViewUtils.makeVisible((View)tire);
                        }

                        ImageView anchorIcon = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv6);
                        if(anchorIcon != null) {
                            anchorIcon.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_gold);
                        }

                        ImageView anchorOrder2 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv6);
                        if(anchorOrder2 != null) {
                            anchorOrder2.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_mvp);
                        }
                    } else {
                        ImageView tire1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireRight);
                        if(tire1 != null) {
                            ViewUtils.makeInvisible((View)tire1);
                        }

                        ImageView anchorIcon = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv6);
                        if(anchorIcon != null) {
                            anchorIcon.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_chair_blue);
                        }

                        ImageView anchorOrder = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv6);
                        if(anchorOrder != null) {
                            anchorOrder.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_bule_1);
                        }
                    }

                    ImageView anchorOrder1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv6);
                    if(anchorOrder1 != null) {
                        ViewUtils.makeVisible((View)anchorOrder1);
                    }

                    this.rightFirstIcon = this.resolveHeadImgUrl(rightUser.icon);
                    break label36;
                }

                this.rightFirstIcon = "";
            }

            if(userList.length > 1) {
                ConstraintLayout conLayout1 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb5);
                if(conLayout1 != null) {
                    ViewUtils.makeVisible((View)conLayout1);
                }

                this.rightSecondIcon = this.resolveHeadImgUrl(userList[1].icon);
            } else {
                ConstraintLayout conLayout2 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb5);
                if(conLayout2 != null) {
                    ViewUtils.makeGone((View)conLayout2);
                }

                this.rightSecondIcon = "";
            }

            if(userList.length > 2) {
                ConstraintLayout conLayout3 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb4);
                if(conLayout3 != null) {
                    ViewUtils.makeVisible((View)conLayout3);
                }

                this.rightThirdIcon = this.resolveHeadImgUrl(userList[2].icon);
            } else {
                ConstraintLayout conLayout4 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb4);
                if(conLayout4 != null) {
                    ViewUtils.makeGone((View)conLayout4);
                }

                this.rightThirdIcon = "";
            }

            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv6), 27, 0, this.rightFirstIcon);
            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv5), 27, 0, this.rightSecondIcon);
            ImageLoaderFactory.getInstance().loadRadius((ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv4), 27, 0, this.rightThirdIcon);
        }
    }

    /**
     * Returns the styling to the non-important defaults. The thumbs for slots two to five are made
     * gone, and both tires are made gone rather than just invisible as in the set methods. The two
     * top avatars get their red and blue backgrounds, and each number image is set to its rank
     * image. Icons, user ids and click listeners are left as they are, so a following setLeftData
     * or setRightData is needed to refresh them.
     */
    public final void resetRankingViews() {
        ConstraintLayout conLayout1 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb2);
        if(conLayout1 != null) {
            ViewUtils.makeGone((View)conLayout1);
        }

        ConstraintLayout conLayout2 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb3);
        if(conLayout2 != null) {
            ViewUtils.makeGone((View)conLayout2);
        }

        ConstraintLayout conLayout3 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb4);
        if(conLayout3 != null) {
            ViewUtils.makeGone((View)conLayout3);
        }

        ConstraintLayout conLayout4 = (ConstraintLayout)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingThumb5);
        if(conLayout4 != null) {
            ViewUtils.makeGone((View)conLayout4);
        }

        ImageView tire1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireLeft);
        if(tire1 != null) {
            ViewUtils.makeGone((View)tire1);
        }

        ImageView tire2 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingTireRight);
        if(tire2 != null) {
            ViewUtils.makeGone((View)tire2);
        }

        ImageView anchorIcon = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv1);
        if(anchorIcon != null) {
            anchorIcon.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_red);
        }

        ImageView anchorIcon2 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingIv6);
        if(anchorIcon2 != null) {
            anchorIcon2.setBackgroundResource(com.vellara.skin.R.drawable.anchor_icon_pk_chair_blue);
        }

        ImageView anchorOrder1 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv1);
        if(anchorOrder1 != null) {
            anchorOrder1.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_red_1);
        }

        // NumIv2 to NumIv5 get their images only here, because the set methods never touch them.
        // The blue numbers run 3, 2, 1 from NumIv4 to NumIv6, matching the mirrored right-side
        // order.
        ImageView anchorOrder2 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv2);
        if(anchorOrder2 != null) {
            anchorOrder2.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_red_2);
        }

        ImageView anchorOrder3 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv3);
        if(anchorOrder3 != null) {
            anchorOrder3.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_red_3);
        }

        ImageView anchorOrder4 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv4);
        if(anchorOrder4 != null) {
            anchorOrder4.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_bule_3);
        }

        ImageView anchorOrder5 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv5);
        if(anchorOrder5 != null) {
            anchorOrder5.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_bule_2);
        }

        ImageView anchorOrder6 = (ImageView)this.getCachedView(com.talrelin.miya.anchorroom.R.id.pkRankingNumIv6);
        if(anchorOrder6 != null) {
            anchorOrder6.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_view_bule_1);
        }

    }

    /**
     * Turns a raw icon value into a head-image URL through PathData, always passing 0 as the
     * second argument.
     */
    private final String resolveHeadImgUrl(String originUrl) {
        return PathData.getHeadImgUrl(originUrl, 0);
    }

    /**
     * Static accessor that takes the view explicitly; the anonymous click listeners use these
     * accessors to read the current id at click time.
     */
    public static final long getLeftTopUserId(AnchorPkRankingView $this) {
        return $this.leftTopUserId;
    }

    /**
     * Only a viewer who is not the room owner, clicking the avatar whose id equals the master
     * profile id, gets a UserCardEvent for that id; every other click posts a ChairPkUserEvent.
     * The owner check runs first, so the profile lookup is skipped for the owner. For example, if
     * the owner clicks id 42 the result is ChairPkUserEvent, while a non-owner whose profile id is
     * 42 clicking id 42 gets UserCardEvent(42, true).
     */
    private final void dispatchUserClick(long userId) {
        if(!this.isCurrentUserRoomOwner() && this.isMasterUser(userId)) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(userId, true));
        } else {
            CoreEventBus.post(new RoomEvents.ChairPkUserEvent());
        }

    }

    /**
     * Static entry point that the click listeners call; it forwards to the private
     * dispatchUserClick.
     */
    public static final void handleUserClick(AnchorPkRankingView $this, long userId) {
        $this.dispatchUserClick(userId);
    }

    public static final long getLeftSecondUserId(AnchorPkRankingView $this) {
        return $this.leftSecondUserId;
    }

    public static final long getLeftThirdUserId(AnchorPkRankingView $this) {
        return $this.leftThirdUserId;
    }

    /**
     * Walks the room service, session and master info with no null checks, so all three must exist
     * whenever a left avatar is clicked.
     */
    private final boolean isCurrentUserRoomOwner() {
        IRoomService roomService = ServiceLocator2.get(IRoomService.class);
        IRoomSession roomSession = roomService.getRoomSession();
        MasterInfo roomInfo = roomSession.getMasterInfo();
        return roomInfo.isMeRoomOwner();
    }

    /**
     * Compares against the user session's master profile id; the same chain of lookups must be
     * non-null here too.
     */
    private final boolean isMasterUser(long userId) {
        IUserService userService = ServiceLocator2.get(IUserService.class);
        IUserSession userSession = userService.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        return userId == masterProfile.getId();
    }

    private final void initViews() {
    }

    private final void initListeners() {
    }

    /**
     * Inflation happens before initViews and initListeners, so every id used by getCachedView
     * already exists among this view's children.
     */
    public AnchorPkRankingView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        this.leftFirstIcon = "";
        this.leftSecondIcon = "";
        this.leftThirdIcon = "";
        this.rightFirstIcon = "";
        this.rightSecondIcon = "";
        this.rightThirdIcon = "";
        ContextUtils.inflate(this, com.talrelin.miya.anchorroom.R.layout.anchor_pk_ranking_layout);
        this.initViews();
        this.initListeners();
    }

    /**
     * Looks each id up once with findViewById and reuses the result. A null result is stored but
     * reads back as null, so an id not present in the layout is searched again on every call.
     */
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)((Map)this.viewCache).get(id);
        if(view == null) {
            view = this.findViewById(id);
            ((Map)this.viewCache).put(id, view);
        }

        return view;
    }
}
