/*
 * Shows two PK sides with three ranked avatars each. setLeftData fills slots 1 to 3, turning each
 * icon into a head image URL and loading it. It also gives each slot that has a user a click
 * handler posting a user card event for that user's id. setRightData fills slots 4 to 6 the same
 * way but attaches no click handlers. applyRankStyle sets one background on all six avatars and
 * picks the left or right set of rank badges and panel backgrounds. Views come from an id cache
 * that is filled lazily from the layout inflated in the constructor.
 */
package com.vellara.app.room.home.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.utils.visibility.ViewExtKt;

import com.dalvenix.core.CoreEventBus;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ProtoMessages;

import java.util.HashMap;

public final class RoomPkRankingView extends FrameLayout {
    
    /**
     * Kept as given so getMContext can return it.
     */
    private final Context context;
    /**
     * Avatar URLs for slots 1 to 6. Each starts as an empty string and is set back to one when its
     * side has no user for that rank.
     */
    private String leftIcon1;
    private String leftIcon2;
    private String leftIcon3;
    private String rightIcon1;
    private String rightIcon2;
    private String rightIcon3;
    
    public final Context getMContext() {
        return this.context;
    }
    
    /**
     * A null array changes nothing. An array with fewer than three users clears the rest. For
     * example, two users fill slots 1 and 2, while slot 3 gets an empty URL and id 0, which
     * removes its click handler.
     */
    public final void setLeftData(ProtoMessages.RankUser[] userList) {
        if (userList == null) {
            return;
        } 
        
        if (userList.length > 0) {
            String icon = userList[0].icon;
            // Throws IllegalStateException if the first user's icon is null, before any slot is
            // updated.
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[0].icon");
            this.leftIcon1 = this.toHeadImgUrl(icon);
            this.firstUserId = userList[0].id;
        } else {
            this.leftIcon1 = "";
            this.firstUserId = 0L;
        } 
        
        if (userList.length > 1) {
            String icon = userList[1].icon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[1].icon");
            this.leftIcon2 = this.toHeadImgUrl(icon);
            this.secondUserId = userList[1].id;
        } else {
            this.leftIcon2 = "";
            this.secondUserId = 0L;
        } 
        
        if (userList.length > 2) {
            String icon = userList[2].icon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[2].icon");
            this.leftIcon3 = this.toHeadImgUrl(icon);
            this.thirdUserId = userList[2].id;
        } else {
            this.leftIcon3 = "";
            this.thirdUserId = 0L;
        } 
        
        // All three slots are reloaded on every call, including those with an empty URL, so an old
        // avatar does not stay in a slot that is now empty.
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv1), 27, 0, this.leftIcon1);
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv2), 27, 0, this.leftIcon2);
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv3), 27, 0, this.leftIcon3);
        // An id of 0 means there is no user in this slot, so the handler is removed instead of
        // posting a card for id 0.
        if (this.firstUserId != 0L) {
           ((ImageView) this.findCachedViewById(R.id.pkRankingIv1)).setOnClickListener(new OnClickListener() {
              @Override
              public final void onClick(View it) {
                  // The id is read from the field when the avatar is tapped, so a later
                  // setLeftData changes what an existing handler posts.
                  CoreEventBus.post(new RoomEvents.UserCardEvent(getFirstUserId(RoomPkRankingView.this), true));
              }
           });
         } else {
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv1)).setOnClickListener(null);
         } 
        
        if (this.secondUserId != 0L) {
           ((ImageView) this.findCachedViewById(R.id.pkRankingIv2)).setOnClickListener(new OnClickListener() {
              @Override
              public final void onClick(View it) {
                  CoreEventBus.post(new RoomEvents.UserCardEvent(getSecondUserId(RoomPkRankingView.this), true));
              }
           });
         } else {
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv2)).setOnClickListener(null);
         } 
        
        if (this.thirdUserId != 0L) {
           ((ImageView) this.findCachedViewById(R.id.pkRankingIv3)).setOnClickListener(new OnClickListener() {
              @Override
              public final void onClick(View it) {
                  CoreEventBus.post(new RoomEvents.UserCardEvent(getThirdUserId(RoomPkRankingView.this), true));
              }
           });
         } else {
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv3)).setOnClickListener(null);
         } 
    }
    
    /**
     * Unlike the left side, no user ids are kept, so these avatars never open a user card. A null
     * array leaves the current avatars in place.
     */
    public final void setRightData(ProtoMessages.RankUser[] userList) {
        if (userList == null) {
            return;
        } 
        
        // Stays empty unless a third user is present.
        String thirdIcon = "";
        String firstIcon;
        if (userList.length > 0) {
            String icon = userList[0].icon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[0].icon");
            firstIcon = this.toHeadImgUrl(icon);
        } else {
            firstIcon = "";
        } 
        
        this.rightIcon1 = firstIcon;
        String secondIcon;
        if (userList.length > 1) {
            String icon = userList[1].icon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[1].icon");
            secondIcon = this.toHeadImgUrl(icon);
        } else {
            secondIcon = "";
        } 
        
        this.rightIcon2 = secondIcon;
        if (userList.length > 2) {
            String icon = userList[2].icon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "userList[2].icon");
            thirdIcon = this.toHeadImgUrl(icon);
        } 
        
        this.rightIcon3 = thirdIcon;
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv4), 27, 0, this.rightIcon1);
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv5), 27, 0, this.rightIcon2);
        ImageLoaderFactory.getInstance().loadRadius((ImageView) this.findCachedViewById(R.id.pkRankingIv6), 27, 0, this.rightIcon3);
    }
    
    /**
     * Skips all work when resId equals the last one applied, which starts at 0. A call with a
     * known resId but a different isLeft therefore leaves the badges and panels as they were, and
     * a first call with 0 does nothing.
     */
    public final void applyRankStyle(int resId, boolean isLeft) {
        if (this.bgResId != resId) {
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv1)).setBackgroundResource(resId);
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv2)).setBackgroundResource(resId);
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv3)).setBackgroundResource(resId);
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv4)).setBackgroundResource(resId);
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv5)).setBackgroundResource(resId);
            ((ImageView) this.findCachedViewById(R.id.pkRankingIv6)).setBackgroundResource(resId);
            // Both sides use the same badge set, left-styled or right-styled. isLeft also swaps
            // which pair of panel background shapes goes to the left and right panels.
            if (isLeft) {
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv1)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_1);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv2)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_2);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv3)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_3);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv4)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_1);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv5)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_2);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv6)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_3);
                ((ImageView) this.findCachedViewById(R.id.leftRankingBgIv)).setImageResource(com.vellara.skin.R.drawable.shape_corner_room_rank_bg1);
                ((ImageView) this.findCachedViewById(R.id.rightRankingBgIv)).setImageResource(com.vellara.skin.R.drawable.shape_corner_room_rank_bg2);
             } else {
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv1)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_1_right);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv2)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_2_right);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv3)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_3_right);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv4)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_1_right);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv5)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_2_right);
                ((ImageView) this.findCachedViewById(R.id.pkRankingNumIv6)).setImageResource(com.vellara.skin.R.drawable.room_pk_icon_3_right);
                ((ImageView) this.findCachedViewById(R.id.leftRankingBgIv)).setImageResource(com.vellara.skin.R.drawable.shape_corner_room_rank_bg3);
                ((ImageView) this.findCachedViewById(R.id.rightRankingBgIv)).setImageResource(com.vellara.skin.R.drawable.shape_corner_room_rank_bg4);
             } 
            
            // Recorded only after every view is updated, so repeat calls with the same resource id
            // are skipped.
            this.bgResId = resId;
         } 
    }
    
    private final void initView() { }
    
    private final void initListener() { }
    
    private final String toHeadImgUrl(String url) {
        // Throws if PathData returns null, so the icon fields never hold null.
        String headImgUrl = PathData.getHeadImgUrl(url, 0);
        Intrinsics.checkExpressionValueIsNotNull(headImgUrl, "PathData.getHeadImgUrl(url, 0)");
        return headImgUrl;
    }
    
    /**
     * Same lookup scheme as in the dialog fragment, but searching this view's own children. The
     * cache is never cleared, and an id that is not found is stored as null and searched again
     * next time.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        } 
        
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        } 
        return view;
    }

    /**
     * The icon fields are set to empty strings before anything else, so a load run before any data
     * arrives gets an empty URL. The context check comes after the call to super, so a null
     * context fails there and not inside FrameLayout.
     */
    public RoomPkRankingView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.leftIcon1 = "";
        this.leftIcon2 = "";
        this.leftIcon3 = "";
        this.rightIcon1 = "";
        this.rightIcon2 = "";
        this.rightIcon3 = "";
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
        // Inflates the ranking layout into this view. The pkRanking image views must exist there,
        // because the methods above cast and dereference them without null checks.
        ViewExtKt.inflate2(this, R.layout.room_game_pk_ranking_layout);
        this.initView();
        this.initListener();
    }
    
    // Default-argument constructor: attrs is dropped when bit 2 of the mask is set
    public RoomPkRankingView(Context context, AttributeSet attrs, int mask, Object marker) {
        // Drops attrs when bit 2 of mask is set. Other bits and marker are ignored.
        this(context, (mask & 2) != 0 ? null : attrs);
    }
    
    /**
     * Static accessors through which the click handlers read the current user ids.
     */
    public static final long getFirstUserId(RoomPkRankingView p) { return p.firstUserId; }
    
    private long firstUserId;
    
    public static final long getSecondUserId(RoomPkRankingView p) { return p.secondUserId; }
    
    private long secondUserId;
    
    public static final long getThirdUserId(RoomPkRankingView p) { return p.thirdUserId; }
    
    private long thirdUserId;
    /**
     * Last background resource applied by applyRankStyle, 0 until the first call that changes it.
     */
    private int bgResId;
    
    private HashMap viewCache;
}
