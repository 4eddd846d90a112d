/*
 * Shows a player's card built from serialized PlayerInfo2 bytes. initBefore copies the bytes from
 * the arguments into playerData, and findView binds the annotated fields to mContentView. setView
 * parses the bytes and fills the avatar, busy or idle status, clan, name, skills, info count and
 * level, handing the clan and skill parts to bindClan and bindSkills. setView relies on both
 * earlier steps: without bytes it leaves the views untouched, and an unbound field makes its null
 * check throw. The click handlers post a GreetUserSelectEvent, open the order panel, enter the
 * clan's room or open a user home page, and a lazily built id-to-view cache is emptied in
 * onDestroyView.
 */
package com.vellara.app.order.ui.im.toppanel;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.R;
import com.vellara.app.order.view.skillview.level.SkillLevelView;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.user.api.event.GreetUserSelectEvent;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.orderskill.SkillTextView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.proto.OrderProto;

import java.util.HashMap;

/**
 * Shows a server player's card, built from a serialized PlayerInfo2 (the chat's player) passed in
 * the arguments under "playerBean".
 */
@Route(path = "/order/ui/im/ServerOrderPanelFragment")
public final class ServerOrderPanelFragment extends MvpFragment<Object, ServerOrderPanelPresenter> {

    /**
     * Public so ButterKnife can assign them; every read in setView, bindClan and bindSkills checks
     * for null and throws UninitializedPropertyAccessException naming the field.
     */
    @BindView(R.id.order_server_clan_img)
    public ImageView clanImage;
    @BindView(R.id.order_server_clan_layout)
    public RelativeLayout clanLayout;
    @BindView(R.id.order_server_clan_name)
    public TextView clanName;
    @BindView(R.id.order_server_info)
    public TextView infoTv;
    @BindView(R.id.order_server_button)
    public GradientButton orderBtn;
    @BindView(R.id.order_server_layout)
    public RelativeLayout orderServerLayout;
    @BindView(R.id.order_server_name)
    public TextView orderServerName;
    @BindView(R.id.order_server_head_iv)
    public ImageView serverHeadIv;
    @BindView(R.id.order_server_status_tv)
    public GradientButton serverStatus;
    @BindView(R.id.order_server_level_view)
    public SkillLevelView skillLevelView;
    @BindView(R.id.order_server_skill_more)
    public ImageView skillMoreIv;
    @BindView(R.id.order_server_skill_view)
    public SkillTextView skillView;
    /**
     * Set only by initBefore; it stays null when there are no arguments or no such key, and
     * setView then binds nothing.
     */
    private byte[] playerData;
    /**
     * Maps view ids to views found under getView(); it is created on the first lookup and emptied
     * in onDestroyView.
     */
    private HashMap cachedViews;

    /**
     * Each call builds a new presenter through buildPresenter.
     */
    @Override
    protected ServerOrderPanelPresenter createPresenter() {
        return this.buildPresenter();
    }

    protected ServerOrderPanelPresenter buildPresenter() {
        return new ServerOrderPanelPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_fragment_server_panel;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public void initBefore() {
        Bundle arguments = this.getArguments();
        this.playerData = arguments != null ? arguments.getByteArray("playerBean") : null;
    }

    public void findView() {
        // Binds to mContentView, so the content view must already be inflated; setView reads the
        // fields this sets.
        ButterKnife.bind(this, this.mContentView);
    }

    public void setListener() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setView() {
        if (this.playerData != null) {
            // A null parse result also leaves the card unbound.
            final OrderProto.PlayerInfo2 playerInfo = OrderProto.PlayerInfo2.parseFrom(this.playerData);
            if (playerInfo != null) {
                // mActivity serves as the loading context for the avatar.
                Activity activity = this.mActivity;
                String avatar = playerInfo.icon;

                ImageView serverHeadIv = this.serverHeadIv;
                if (serverHeadIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serverHeadIv");
                }
                ImageLoader.display(activity, avatar, serverHeadIv, true);
                ImageView serverHeadIv1 = this.serverHeadIv;
                if (serverHeadIv1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serverHeadIv");
                }
                serverHeadIv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Posts the event for this player's id on CoreEventBus; this fragment does
                        // not handle it itself.
                        CoreEventBus.post(new GreetUserSelectEvent(playerInfo.id, false, true));
                    }
                });
                // Busy and idle differ only in text and colour: busy uses the "#FFB934" colour and
                // idle the "#2DD783" colour, each as both fill and border.
                if (playerInfo.busy) {
                    GradientButton serverStatus = this.serverStatus;
                    if (serverStatus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serverStatus");
                    }
                    serverStatus.setText(this.getString(com.vellara.skin.R.string.order_server_panel_serve_busy));
                    // ColorUtil.parseColor turns the hex string into an int colour; the fill list
                    // and the border list each get their own array of that same colour.
                    int[] colors = new int[]{ColorUtil.parseColor("#FFB934")};
                    int[] borderColors = new int[]{ColorUtil.parseColor("#FFB934")};
                    GradientButton serverStatus1 = this.serverStatus;
                    if (serverStatus1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serverStatus");
                    }
                    // Each ColorStateList pairs one state set with one colour; the middle argument
                    // is null.
                    serverStatus1.setGradientColors(new ColorStateList(new int[][]{new int[]{16842910}}, colors), null, new ColorStateList(new int[][]{new int[]{16842910}}, borderColors));
                } else {
                    GradientButton serverStatus = this.serverStatus;
                    if (serverStatus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serverStatus");
                    }
                    serverStatus.setText(this.getString(com.vellara.skin.R.string.order_server_panel_serve_idle));
                    int[] colors = new int[]{ColorUtil.parseColor("#2DD783")};
                    int[] borderColors = new int[]{ColorUtil.parseColor("#2DD783")};
                    GradientButton serverStatus1 = this.serverStatus;
                    if (serverStatus1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serverStatus");
                    }
                    serverStatus1.setGradientColors(new ColorStateList(new int[][]{new int[]{16842910}}, colors), null, new ColorStateList(new int[][]{new int[]{16842910}}, borderColors));
                }
                this.bindClan(playerInfo);
                TextView orderServerName = this.orderServerName;
                if (orderServerName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderServerName");
                }
                // The name is set as given, so a null name shows as empty text.
                orderServerName.setText(playerInfo.name);
                this.bindSkills(playerInfo);
                TextView infoTv = this.infoTv;
                if (infoTv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoTv");
                }
                // The player's count fills the info string's format argument.
                infoTv.setText(this.getString(com.vellara.skin.R.string.order_server_panel_info, new Object[]{playerInfo.count}));
                GradientButton orderBtn = this.orderBtn;
                if (orderBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderBtn");
                }
                orderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        IOrderSvr orderSvr = SC.get(IOrderSvr.class);
                        // Asks the order service to show its order panel for this player's id.
                        orderSvr.showOrderPanel(playerInfo.id);
                    }
                });
                SkillLevelView skillLevelView = this.skillLevelView;
                if (skillLevelView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("skillLevelView");
                }
                skillLevelView.setLevelId(playerInfo.levelId);

                RelativeLayout orderServerLayout = this.orderServerLayout;
                if (orderServerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderServerLayout");
                }
                // A tap anywhere on the card layout opens a home page through FlutterService.
                orderServerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A click after the fragment has left its activity does nothing.
                        if (ServerOrderPanelFragment.this.getActivity() != null) {
                            IUserService iUserSvc = SC.get(IUserService.class);
                            Intrinsics.checkNotNullExpressionValue(iUserSvc, "SC.get(IUserService::class.java)");
                            IUserSession userSession = iUserSvc.getUserSession();
                            Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
                            IMasterProfile masterProfile = userSession.getMasterProfile();
                            Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
                            // The signed-in user's id from the master profile is passed on both
                            // branches.
                            long myId = masterProfile.getId();
                            long targetUid = playerInfo.id;
                            // A positive player id opens that player's home page; zero or a
                            // negative id opens the viewer's own, so id 0 gives
                            // toUserHomePage(myId, myId).
                            if (targetUid > 0L) {
                                FlutterService flutterMgr = SC.get(FlutterService.class);
                                flutterMgr.toUserHomePage(myId, targetUid);
                            } else {
                                FlutterService flutterMgr = SC.get(FlutterService.class);
                                flutterMgr.toUserHomePage(myId, myId);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the clan row only when clanId is positive and clanName is non-empty; every other case
     * hides it with GONE.
     */
    private void bindClan(final OrderProto.PlayerInfo2 playerInfo) {
        if (playerInfo.clanId > (long) 0) {
            RelativeLayout clanLayout = this.clanLayout;
            if (clanLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clanLayout");
            }
            clanLayout.setVisibility(View.VISIBLE);
            int clanLevel = playerInfo.clanLevel;
            // Levels pick one of three badges: 1 or below, including 0 and negatives, gets the
            // first; 2 gets the second; anything from 3 up, such as 5, gets the third.
            if (clanLevel <= 1) {
                ImageView clanImage = this.clanImage;
                if (clanImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanImage");
                }
                clanImage.setBackgroundResource(com.vellara.skin.R.drawable.room_card_clan_1);
            } else if (clanLevel == 2) {
                ImageView clanImage = this.clanImage;
                if (clanImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanImage");
                }
                clanImage.setBackgroundResource(com.vellara.skin.R.drawable.room_card_clan_2);
            } else {
                ImageView clanImage = this.clanImage;
                if (clanImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanImage");
                }
                clanImage.setBackgroundResource(com.vellara.skin.R.drawable.room_card_clan_3);
            }
            // An empty clan name hides the row even with a positive clanId, so the badge set above
            // is not seen.
            if (playerInfo.clanId > (long) 0 && !TextUtils.isEmpty(playerInfo.clanName)) {
                TextView clanName = this.clanName;
                if (clanName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanName");
                }
                clanName.setText(playerInfo.clanName);
                RelativeLayout clanLayout1 = this.clanLayout;
                if (clanLayout1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanLayout");
                }
                clanLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RoomService roomSvr = SC.get(RoomService.class);
                        // The clan id is used as the room id to enter; the second argument is
                        // null.
                        roomSvr.enterRoom(playerInfo.clanId, null);
                    }
                });
            } else {
                RelativeLayout clanLayout1 = this.clanLayout;
                if (clanLayout1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clanLayout");
                }
                clanLayout1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout clanLayout = this.clanLayout;
            if (clanLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clanLayout");
            }
            clanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the more icon and passes exactly three skill ids to skillView.
     */
    private void bindSkills(OrderProto.PlayerInfo2 playerInfo) {
        ImageView skillMoreIv;
        // The more icon shows only past three skills: four skills make it VISIBLE, while exactly
        // three leave it GONE.
        if (playerInfo.skillInfos.length > 3) {
            skillMoreIv = this.skillMoreIv;
            if (skillMoreIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skillMoreIv");
            }
            skillMoreIv.setVisibility(View.VISIBLE);
        } else {
            skillMoreIv = this.skillMoreIv;
            if (skillMoreIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skillMoreIv");
            }
            skillMoreIv.setVisibility(View.GONE);
        }
        // Only the first three skills are shown; missing slots stay 0.
        int[] skillIds = new int[3];
        int count = 3;
        // Trace: two skills with ids 7 and 9 give [7, 9, 0]; five skills keep only the first three
        // ids.
        for (int i = 0; i < count; ++i) {
            if (i < playerInfo.skillInfos.length) {
                skillIds[i] = playerInfo.skillInfos[i].skillId;
            }
        }
        SkillTextView skillView = this.skillView;
        if (skillView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillView");
        }
        // toList boxes the ints, so setSkillIds always gets a three-element list, zeros included.
        skillView.setSkillIds(ArraysKt.toList(skillIds));
    }

    /**
     * Emptying the cache here stops lookups from returning views of the destroyed hierarchy.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        // Before the first lookup the map is still null, so there is nothing to clear.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Returns the cached view for id, or looks it up under getView() and caches the result; with
     * no root view it returns null and caches nothing. A null lookup result is stored, but because
     * get then yields null, the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View cached = (View) this.cachedViews.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View view = root.findViewById(id);
            this.cachedViews.put(id, view);
            return view;
        } else {
            return cached;
        }
    }
}
