/*
 * Shows one player's offer of one skill and lets the viewer follow, chat with or order from that
 * player. onCreate gets the skill and player from the intent: either as serialized PlayerInfo2
 * bytes or only as a player id. It then starts presenter queries whose answers come back through
 * the SkillDetailsView callbacks. bindSkillView fills the header, price, level, stats, voice,
 * photos and coupon banner once the `player` field is set. showCouponBanner relies on the `price`
 * that bindSkillView computes just before it. The click listeners read `player`, `playerId`,
 * `skillId` and the banner fields at click time, so they act on whatever the callbacks have stored
 * by then.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.bean.UserBean;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.KerryApp;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillDetailVoiceView;
import com.vellara.app.im.ChatManager;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.me.personal.ImagePagerActivity;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.R;
import com.vellara.app.order.OrderPriceCalculator;
import com.vellara.app.order.data.event.SkillOrderEvent;
import com.vellara.app.order.ui.recommend.RecommendSkillsView;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;
import proto.nano.CommentProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Callers open this screen by this path, passing the "skillid" and "playerid" extras and
 * optionally "playerBean".
 */
@Route(path = "/order/skill/SkillDetailsActivity1")
public final class SkillDetailsActivity extends SplitSupportMVPActivity<SkillDetailsView, SkillDetailsPresenter>  implements SkillDetailsView {

    // Filled from the "skillid" and "playerid" extras by SkillDetailsActivity$$ARouter$$Autowired.
    public int skillId;
    /**
     * Stays 0 when the "playerid" extra is absent; onCreate then shows nothing unless "playerBean"
     * was given. Parsing "playerBean" does not update this field, yet the follow, avatar, order
     * and watermark code read it.
     */
    public long playerId;
    /**
     * Null until the "playerBean" bytes are parsed or onPlayerUpdated delivers the matching
     * player. While it is null, the chat and order buttons, onUserUpdated and onFocusChanged do
     * nothing.
     */
    private OrderProto.PlayerInfo2 player;
    /**
     * An empty value makes the banner click do nothing. showCouponBanner overwrites it with the
     * chosen coupon's skip address.
     */
    private String bannerUrl = "";
    /**
     * Id of the coupon config whose banner is shown; used only in the click log line and the
     * report call.
     */
    private long bannerId;
    /**
     * Set in bindSkillView only when the skill has price options, otherwise it keeps its previous
     * value (0 at first). While it is 0, showCouponBanner's `price > 0` check skips the coupon
     * query.
     */
    private int price;
    /**
     * Held in a field so that showCouponBanner posts the same instance each time. Putting a
     * TextView into the selected state is what lets an Android marquee scroll.
     */
    private final Runnable marqueeRunnable = (Runnable) (new Runnable() {
        @Override
        public final void run() {
            // The runnable fires a second after posting, so the activity may be closing by then;
            // it then does nothing.
            if (!SkillDetailsActivity.this.isFinishing()) {
                if (SkillDetailsActivity.this._$_findCachedViewById(R.id.detailTv) != null) {
                    HtmlSimpleTextView detailTv = (HtmlSimpleTextView) SkillDetailsActivity.this._$_findCachedViewById(R.id.detailTv);
                    detailTv.setSelected(true);
                }
            }
        }
    });
    /**
     * Maps a view id to its View. It is created and filled lazily by _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    @Override
    public MvpPresenter createPresenter() {
        return (MvpPresenter) this.newPresenter();
    }

    protected SkillDetailsPresenter newPresenter() {
        return new SkillDetailsPresenter();
    }

    protected int getContentViewId() {
        return R.layout.order_activity_skill_details;
    }

    /**
     * Lays the skill photos out in a three-column grid with 8dp spacing. Nested scrolling is
     * turned off so the grid moves with the page instead of scrolling on its own.
     */
    @Override
    public void setView() {
        super.setView();
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        RecyclerView rv = (RecyclerView) this._$_findCachedViewById(R.id.recyclerViewPhoto);
        rv.setLayoutManager(new GridLayoutManager((Context) this, 3));
        ((RecyclerView) this._$_findCachedViewById(R.id.recyclerViewPhoto))
                .addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(8.0F), false));
        rv = (RecyclerView) this._$_findCachedViewById(R.id.recyclerViewPhoto);
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Voice playback is stopped both here and in onPause, so leaving the screen by either path
     * silences a playing skill voice.
     */
    @Override
    protected void onStop() {
        HallOrderVoicePlayManager.getInstance().stopVoice();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before skillId and playerId are read below; until then they hold their field
        // defaults.
        ARouter.getInstance().inject((Object) this);
        Report.INSTANCE.startPageStatistics();
        // Starts hidden; onFocusChanged shows it only after a follow state for this player reports
        // "not followed".
        GradientButton tvOrderFollow = (GradientButton) this._$_findCachedViewById(R.id.tvOrderFollow);
        tvOrderFollow.setVisibility(View.GONE);
        // Carries a serialized PlayerInfo2 when the caller already has one. Without it, the player
        // must be fetched by id in the second branch.
        byte[] payloadBytes = this.getIntent().getByteArrayExtra("playerBean");
        this.player = payloadBytes != null ? OrderProto.PlayerInfo2.parseFrom(payloadBytes) : null;
        OrderProto.PlayerInfo2 player;
        if ((player = this.player) != null) {

            long playerId = player.id;
            IUserService userService = ServiceLocator2.get(IUserService.class);
            IUserSession userSession = userService.getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();

            // The bottom bar with chat and order is hidden when viewers look at their own skill.
            // Only other players get a queryUserInfo, whose answer reaches onUserUpdated and sets
            // the follow button.
            if (playerId != masterProfile.getId()) {
                LinearLayout layoutBottom = (LinearLayout) this._$_findCachedViewById(R.id.layoutBottom);
                layoutBottom.setVisibility(View.VISIBLE);
                ((SkillDetailsPresenter) this.getPresenter()).queryUserInfo(player.id);
            } else {
                LinearLayout layoutBottom = (LinearLayout) this._$_findCachedViewById(R.id.layoutBottom);
                layoutBottom.setVisibility(View.GONE);
            }

            ((RecommendSkillsView) this._$_findCachedViewById(R.id.layoutRecommend)).loadRecommendSkills(this.skillId, player.id);
            // The player is already known here, so binding happens at once and no queryPlayer is
            // sent.
            this.bindSkillView();
            // Its answer is matched in onSkillOrderLoaded against both the player and the skill
            // id.
            this.getPresenter().querySkillHomepage(player.id, this.skillId);
        } else if ((playerId = this.playerId) != 0L) {
            // Only an id was given. If it is also 0, neither branch runs and no query is made.
            IUserService userService = ServiceLocator2.get(IUserService.class);
            IUserSession userSession = userService.getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            if (playerId != masterProfile.getId()) {
                LinearLayout layoutBottom = (LinearLayout) this._$_findCachedViewById(R.id.layoutBottom);
                layoutBottom.setVisibility(View.VISIBLE);
                ((SkillDetailsPresenter) this.getPresenter()).queryUserInfo(this.playerId);
            } else {
                LinearLayout layoutBottom = (LinearLayout) this._$_findCachedViewById(R.id.layoutBottom);
                layoutBottom.setVisibility(View.GONE);
            }

            ((RecommendSkillsView) this._$_findCachedViewById(R.id.layoutRecommend)).loadRecommendSkills(this.skillId, this.playerId);
            // bindSkillView is not called in this branch; it runs from onPlayerUpdated once this
            // query's player arrives.
            this.getPresenter().queryPlayer(this.playerId);
            this.getPresenter().querySkillHomepage(this.playerId, this.skillId);
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView) this._$_findCachedViewById(R.id.iv_back))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SkillDetailsActivity.this.onBackPressed();
            }
        }));
        ((GlideImageView) this._$_findCachedViewById(R.id.ivOrderPlayerIcon))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping your own avatar does nothing. For other players the zone page opens with
                // a room id of 0 and a room type of 0.
                long playerId = SkillDetailsActivity.this.playerId;

                IUserService userService = ServiceLocator2.get(IUserService.class);
                IUserSession userSession = userService.getUserSession();
                IMasterProfile masterProfile = userSession.getMasterProfile();
                if (playerId != masterProfile.getId()) {
                    ARouter.getInstance()
                            .build("/user/zone/MyZoneActivity")
                            .withLong("playerid", SkillDetailsActivity.this.playerId)
                            .withLong("room_id", 0L)
                            .withInt("room_type", 0)
                            .navigation((Context) SkillDetailsActivity.this, (NavigationCallback) (new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // The report is sent only after navigation reaches its target, not on
                            // the tap itself.
                            Report.INSTANCE.onStartPersonalPageFromSkills();
                        }
                    }));
                }

            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.tvOrderFollow))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the base class's mPresenter field directly, which can be null, hence the
                // guard.
                SkillDetailsPresenter presenter = presenterOf(SkillDetailsActivity.this);
                if (presenter != null) {
                    presenter.follow(SkillDetailsActivity.this.playerId);
                }

                // The follow report is sent even when no presenter was available to do the follow.
                Report.INSTANCE.statisticsFollow();
            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.btnChat))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Ignored until a player is loaded, because the chat target is built from the
                // player's id, icon and name.
                OrderProto.PlayerInfo2 current = playerOf(SkillDetailsActivity.this);
                if (current != null) {
                    OrderProto.PlayerInfo2 player = current;
                    FriendBean.SimpleBean friend = FriendBean.createSimpleBean(player.id, player.icon, player.name);

                    // prepareChat runs before ChatActivity is opened; the "triggerSayHello" flag
                    // is passed as true.
                    ChatManager.getInstance().prepareChat();
                    ARouter.getInstance()
                            .build("/im/ui/ChatActivity")
                            .withBoolean("triggerSayHello", true)
                            .withSerializable("FriendBean", (Serializable) friend)
                            .navigation((Context) SkillDetailsActivity.this, (NavigationCallback) (new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            Report.INSTANCE.onClickSkillDetailChat();
                        }
                    }));
                }
            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.btnOrder))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Waits for a loaded player but passes the playerId field, not player.id, to the
                // order panel.
                if (SkillDetailsActivity.playerOf(SkillDetailsActivity.this) != null) {

                    OrderService orderService = ServiceLocator2.get(OrderService.class);
                    orderService.showOrderPanel(SkillDetailsActivity.this.playerId, SkillDetailsActivity.this.skillId);

                    Report.INSTANCE.onClickSkillDetailOrder(SkillDetailsActivity.this.skillId);
                }
            }
        }));
        ((ConstraintLayout) this._$_findCachedViewById(R.id.clBanner))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Does nothing until showCouponBanner has stored a non-empty skip address. This
                // matches the arrow being hidden for an empty address.
                CharSequence url = SkillDetailsActivity.bannerUrlOf(SkillDetailsActivity.this);
                if (url != null && url.length() != 0) {
                    String tag = "SkillDetailsActivity";
                    StringBuilder message = (new StringBuilder()).append("click banner, id=").append(SkillDetailsActivity.bannerIdOf(SkillDetailsActivity.this)).append(", url=");
                    String bannerUrl = SkillDetailsActivity.bannerUrlOf(SkillDetailsActivity.this);
                    Logger.info(tag, message.append(bannerUrl).append(": ").toString());

                    // Any exception from parsing or routing the stored address is printed and
                    // swallowed, so a bad address cannot crash the screen.
                    try {
                        Report.INSTANCE.onClickSkillDetailCouponBanner(String.valueOf(SkillDetailsActivity.bannerIdOf(SkillDetailsActivity.this)));
                        RouterHelper.navigate(Uri.parse(SkillDetailsActivity.bannerUrlOf(SkillDetailsActivity.this)), (Context) SkillDetailsActivity.this, (NavCallback) (new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // Nothing to do once the route has arrived.
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));

    }

    /**
     * Only a UserBean for the player currently shown is used. It is turned into a FocusEvent, so
     * the follow button is driven by the same path as follow events.
     */
    @Override
    public void onUserUpdated(IUserBean user) {

        if (user instanceof UserBean) {
            long userId = ((UserBean) user).getId();
            OrderProto.PlayerInfo2 current = this.player;

            if (current != null) {
                OrderProto.PlayerInfo2 player = current;
                if (userId == player.id) {
                    this.onFocusChanged(new ImEvent.FocusEvent(((UserBean) user).isFollowed(), ((UserBean) user).getId(), ((UserBean) user).getName()));
                }
            }
        }

    }

    /**
     * Players other than the playerId field are ignored. A match replaces the stored player and
     * rebinds every skill view.
     */
    @Override
    public void onPlayerUpdated(OrderProto.PlayerInfo2 player) {
        if (this.playerId == player.id) {

            this.player = player;
            this.bindSkillView();
        }
    }

    /**
     * Shows the follow button only when the event says the shown player is not followed. Events
     * that arrive while `player` is still null are dropped.
     */
    @Override
    public void onFocusChanged(ImEvent.FocusEvent event) {
        long eventId = event.getId();
        OrderProto.PlayerInfo2 current = this.player;

        if (current != null) {
            OrderProto.PlayerInfo2 player = current;
            if (eventId == player.id) {

                if (event.isFocus()) {
                    GradientButton tvOrderFollow = (GradientButton) this._$_findCachedViewById(R.id.tvOrderFollow);
                    tvOrderFollow.setVisibility(View.GONE);
                } else {

                    GradientButton tvOrderFollow = (GradientButton) this._$_findCachedViewById(R.id.tvOrderFollow);
                    tvOrderFollow.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Accepts an event whose player matches either the loaded player's id or the playerId field,
     * and whose skill matches skillId. For example, opened with a bean for player 42 and playerId
     * 0, an event for player 42 and this skill passes the first clause.
     */
    @Override
    public void onSkillOrderLoaded(SkillOrderEvent event) {
        // Boxed so that a null event can go through Objects.equals. The later `event != null`
        // checks still reject it.
        Long eventPlayerId = event != null ? Long.valueOf(event.getPlayerId()) : null;

        OrderProto.PlayerInfo2 current = this.player;
        if ((Objects.equals(eventPlayerId, current != null ? Long.valueOf(current.id) : null)
                || event != null && event.getPlayerId() == this.playerId)
                && event != null && event.getSkillId() == this.skillId) {
            OrderProto.PlayerHomepageRes homepageRes = event.getHomepageRes();
            if (homepageRes != null) {
                final OrderProto.PlayerHomepage homepage = homepageRes.homepage;
                if (homepage != null) {
                    ((GlideImageView) this._$_findCachedViewById(R.id.ivOrderHomeImg)).with((FragmentActivity) this)
                            .load(PathData.getCdnImagePath(homepage.homepagePicUrl2));
                    ((GlideImageView) this._$_findCachedViewById(R.id.ivOrderHomeImg))
                            .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Checked at click time; the pager opens on its only image, at
                            // position 0.
                            if (homepage.homepagePicUrl2.length() > 0) {
                                SkillDetailsActivity.showImages(SkillDetailsActivity.this, 0, homepage.homepagePicUrl2);
                            }
                        }
                    }));
                    OrderService orderService = ServiceLocator2.get(OrderService.class);
                    // The skill name comes from the local skill config, not from the homepage
                    // answer; a missing config clears the text.
                    CommentProtos.SkillConfig skillConfig = orderService.getSettingMgr().getSetting(this.skillId);
                    TextView tvOrderSkillName = (TextView) this._$_findCachedViewById(R.id.tvOrderSkillName);
                    tvOrderSkillName.setText((CharSequence) (skillConfig != null ? skillConfig.name : null));
                }
            }
        }

    }

    /**
     * Wraps each url with a watermark url built for the playerId field, then opens the pager at
     * the given position. The last argument here is -1L, while the photo grid passes 0L.
     */
    private final void showImagePager(int position, String... images) {
        ArrayList items = new ArrayList();
        int count = images.length;

        for (int index = 0; index < count; ++index) {
            String image = images[index];
            ImageBean bean = new ImageBean();
            bean.setImageUrl(PathData.getWaterMarkUrl(image, this.playerId));
            items.add(bean);
        }

        ImagePagerActivity.launchFromOrder((Activity) this, (List) items, position, -1L);
    }

    /**
     * Does nothing while `player` is null. It may run twice, once from onCreate and again from
     * onPlayerUpdated, and each run redoes every step, including querySkillDetail.
     */
    private final void bindSkillView() {
        OrderProto.PlayerInfo2 player = this.player;
        if (player != null) {
            ((GlideImageView) this._$_findCachedViewById(R.id.ivOrderPlayerIcon))
                    .setPlaceholder(com.vellara.skin.R.drawable.skin_ic_square_light_placeholder).with((FragmentActivity) this)
                    .load(PathData.getOssCdnUrl(player.icon));
            TextView tvOrderPlayerName = (TextView) this._$_findCachedViewById(R.id.tvOrderPlayerName);
            tvOrderPlayerName.setText((CharSequence) player.name);
            this.getPresenter().querySkillDetail(player.id, this.skillId);
            // Every entry matching skillId is collected, but only the first is used. An empty list
            // means the player no longer offers this skill.
            ArrayList<OrderProto.PlayerSkill> skills = new ArrayList<>();
            for (OrderProto.PlayerSkill playerSkill : player.skills) {
                if (playerSkill.skillId == this.skillId) {
                    skills.add(playerSkill);
                }
            }

            if (!skills.isEmpty()) {
                OrderProto.PlayerSkill skill = skills.get(0);
                OrderProto.PriceOption[] priceOptions = skill.priceOptions;
                // With no price options, the price and its unit label are hidden and `price` is
                // left unchanged.
                if (priceOptions == null || priceOptions.length == 0) {
                    TextView tvSkillPrice = (TextView) this._$_findCachedViewById(R.id.tvSkillPrice);
                    tvSkillPrice.setVisibility(View.GONE);
                    TextView tvOrderTextView1 = (TextView) this._$_findCachedViewById(R.id.tvOrderTextView1);
                    tvOrderTextView1.setVisibility(View.GONE);
                } else {
                    TextView tvSkillPrice = (TextView) this._$_findCachedViewById(R.id.tvSkillPrice);
                    tvSkillPrice.setVisibility(View.VISIBLE);
                    TextView tvOrderTextView1 = (TextView) this._$_findCachedViewById(R.id.tvOrderTextView1);
                    tvOrderTextView1.setVisibility(View.VISIBLE);
                    OrderService orderService = (OrderService) ServiceLocator2.get(OrderService.class);
                    // The shown number is looked up from the skill settings by the skill's
                    // priceLevel; the price options are only checked for presence. For example,
                    // priceLevel 3 shows whatever value the settings hold for level 3 of this
                    // skill.
                    this.price = orderService.getSettingMgr().getSettingValue(this.skillId, skill.priceLevel);
                    tvSkillPrice.setText((CharSequence) String.valueOf(this.price));
                    OrderService settingService = ServiceLocator2.get(OrderService.class);
                    CommentProtos.SkillConfig skillConfig = settingService.getSettingMgr().getSetting(this.skillId);
                    OrderProto.PriceUnit[] priceUnits = skillConfig != null ? skillConfig.priceUnits : null;
                    // The label joins a fixed prefix with the name of the first price unit. When
                    // there is no unit or its name is empty, a fixed fallback text is used
                    // instead.
                    if (priceUnits != null && priceUnits.length != 0) {
                        OrderProto.PriceUnit priceUnit = priceUnits[0];
                        String unitName = priceUnit != null ? priceUnit.name : null;
                        if (unitName != null && unitName.length() != 0) {
                            tvOrderTextView1.setText((CharSequence) ("\u94bb\u77f3/" + unitName));
                        } else {
                            tvOrderTextView1.setText((CharSequence) "\u94bb\u77f3\u8d77");
                        }
                    } else {
                        tvOrderTextView1.setText((CharSequence) "\u94bb\u77f3\u8d77");
                    }
                }

                TextView tvOrderSkillLevel = (TextView) this._$_findCachedViewById(R.id.tvOrderSkillLevel);
                // Level 0 hides the label. Any other level is looked up through the presenter, and
                // a level missing from the config also hides it.
                if (skill.level == 0) {
                    tvOrderSkillLevel.setVisibility(View.GONE);
                } else {
                    tvOrderSkillLevel.setVisibility(View.VISIBLE);
                    OrderProto.SkillLevel skillLevel = ((SkillDetailsPresenter) this.getPresenter()).getSkillLevel(this.skillId, skill.level);
                    if (skillLevel == null) {
                        tvOrderSkillLevel.setVisibility(View.GONE);
                    } else {
                        tvOrderSkillLevel.setText((CharSequence) skillLevel.name);
                    }
                }

                // Hidden first and shown again below only when the score is non-zero.
                ImageView ivServiceIcon = (ImageView) this._$_findCachedViewById(R.id.ivServiceIcon);
                ivServiceIcon.setVisibility(View.GONE);
                TextView tvOrderSkillCount = (TextView) this._$_findCachedViewById(R.id.tvOrderSkillCount);
                TextView tvOrderSkillPoint = (TextView) this._$_findCachedViewById(R.id.tvOrderSkillPoint);
                View ivLine = this._$_findCachedViewById(R.id.ivLine);
                // Four cases. No orders and no score hides all three. No orders with a score shows
                // only the score and the icon. Orders with no score shows only the count. Both
                // show the count, divider, score and icon. For example, orderCount 12 and score
                // 4.8 shows all of them, with the score text ending in "4.8".
                if (skill.orderCount == 0) {
                    tvOrderSkillCount.setVisibility(View.GONE);
                    ivLine.setVisibility(View.GONE);
                    if (skill.score == 0.0F) {
                        tvOrderSkillPoint.setVisibility(View.GONE);
                    } else {
                        tvOrderSkillPoint.setVisibility(View.VISIBLE);
                        tvOrderSkillPoint.setText((CharSequence) ("\u8bc4\u5206" + skill.score));
                        ivServiceIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvOrderSkillCount.setVisibility(View.VISIBLE);
                    tvOrderSkillCount.setText((CharSequence) ("\u670d\u52a1" + skill.orderCount + "\u5355"));
                    if (skill.score == 0.0F) {
                        tvOrderSkillPoint.setVisibility(View.GONE);
                        ivLine.setVisibility(View.GONE);
                    } else {
                        tvOrderSkillPoint.setVisibility(View.VISIBLE);
                        tvOrderSkillPoint.setText((CharSequence) ("\u8bc4\u5206" + skill.score));
                        ivLine.setVisibility(View.VISIBLE);
                        ivServiceIcon.setVisibility(View.VISIBLE);
                    }
                }

                ((SkillDetailVoiceView) this._$_findCachedViewById(R.id.voiceView)).setVoiceData(skill.voiceUrl, skill.voiceDuration);
                TextView tvOrderSkillDesc = (TextView) this._$_findCachedViewById(R.id.tvOrderSkillDesc);
                tvOrderSkillDesc.setText((CharSequence) skill.desc);
                // A new adapter on every bind replaces the photos of an earlier bind. With null
                // photos the grid stays empty and has no click listener.
                OrderSkillDetailsPhotoAdapter adapter = new OrderSkillDetailsPhotoAdapter();
                RecyclerView recyclerViewPhoto = (RecyclerView) this._$_findCachedViewById(R.id.recyclerViewPhoto);
                recyclerViewPhoto.setAdapter(adapter);
                String[] photos = skill.photos;
                if (photos != null) {
                    // The adapter gets its own modifiable list rather than the fixed-size view
                    // that Arrays.asList returns.
                    adapter.setItems(new ArrayList<>(Arrays.asList(photos)));
                    // Built from the same array in the same order as the adapter items, so a
                    // clicked position indexes the matching watermarked image.
                    final ArrayList images = new ArrayList();
                    for (String photo : photos) {
                        ImageBean bean = new ImageBean();
                        bean.setImageUrl(PathData.getWaterMarkUrl(photo, this.playerId));
                        images.add(bean);
                    }
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(String item, int position, View view) {
                            ImagePagerActivity.launchFromOrder((Activity) SkillDetailsActivity.this, (List) images, position, 0L);
                        }
                    });
                }
                // Must come after the price step above, since the banner is only considered when
                // `price` is positive.
                this.showCouponBanner();
            } else {
                // The player offers no skill with this id, so a message is shown and the screen
                // closes.
                ToastUtils.show("\u5927\u795e\u5173\u95ed\u4e86\u672c\u6280\u80fd\u7684\u63a5\u5355\u670d\u52a1");
                this.finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HallOrderVoicePlayManager.getInstance().stopVoice();
    }

    /**
     * Used for failures after which the screen cannot be shown; the message is shown before
     * closing.
     */
    @Override
    public void onErrorAndExit(String message) {
        ToastUtils.show(message);
        this.finish();
    }

    // Shows the banner of the coupon that gives the lowest price for this skill.
    private final void showCouponBanner() {
        // Hidden first, so a rebind that finds no suitable coupon removes a banner shown earlier.
        ConstraintLayout clBanner = (ConstraintLayout) this._$_findCachedViewById(R.id.clBanner);
        if (clBanner != null) {
            clBanner.setVisibility(View.GONE);
        }

        OrderService orderService = ServiceLocator2.get(OrderService.class);
        CommentProtos.SkillConfig skillConfig = orderService.getSettingMgr().getSetting(this.skillId);
        if (skillConfig != null) {
            OrderProto.PriceUnit[] priceUnits = skillConfig.priceUnits;
            // A banner needs configured price units, a positive price and a loaded player. Your
            // own skill never shows one.
            if (priceUnits != null && priceUnits.length != 0 && this.price > 0 && this.player != null) {
                long playerId = this.playerId;
                IUserService userService = ServiceLocator2.get(IUserService.class);
                IUserSession userSession = userService.getUserSession();
                IMasterProfile masterProfile = userSession.getMasterProfile();
                if (playerId == masterProfile.getId()) {
                    return;
                }
                OrderProto.PriceUnit priceUnit = skillConfig.priceUnits[0];
                if (priceUnit != null) {
                    OrderService couponService = ServiceLocator2.get(OrderService.class);
                    // Asks for the OrderInfo entries that apply to this skill, player, first price
                    // unit and price; these are the coupons compared below.
                    List<CommentProtos.OrderInfo> coupons = couponService.getOrderMgr().queryOrders(this.skillId, this.playerId, priceUnit.id, this.price);
                    if (coupons != null && !coupons.isEmpty()) {
                        ArrayList<Integer> prices = new ArrayList<>();
                        for (CommentProtos.OrderInfo coupon : coupons) {
                            // A null entry keeps the full price, so `prices` stays index-aligned
                            // with `coupons`.
                            int couponPrice = this.price;
                            if (coupon != null) {
                                couponPrice = OrderPriceCalculator.INSTANCE.calcDiscountedPrice(coupon, couponPrice);
                            }
                            prices.add(Integer.valueOf(couponPrice));
                        }
                        // Safe because `coupons` is non-empty here, so `prices` has at least one
                        // element. For example, a price of 100 with coupons giving 80, 70 and 70
                        // yields [80, 70, 70] and a minimum of 70.
                        Integer minPrice = Collections.min(prices);
                        int size = coupons.size();
                        // Stops without touching views if the activity is finishing or destroyed.
                        for (int index = 0; index < size && !this.isFinishing() && !this.isDestroyed(); index++) {
                            // Compares boxed Integers by value; `==` would compare object identity
                            // and could fail for equal prices.
                            if (Objects.equals(prices.get(index), minPrice)) {
                                CommentProtos.OrderInfo coupon = coupons.get(index);
                                if (coupon != null) {
                                    OrderProto.CouponConf couponConf = coupon.couponConf;
                                    CharSequence bannerBgUrl = couponConf != null ? couponConf.bannerBgUrl : null;
                                    // A coupon without a background url shows no banner, yet the
                                    // method still returns below, so later coupons at the same
                                    // price are not tried.
                                    if (bannerBgUrl != null && bannerBgUrl.length() != 0) {
                                        ConstraintLayout banner = (ConstraintLayout) this._$_findCachedViewById(R.id.clBanner);
                                        if (banner != null) {
                                            banner.setVisibility(View.VISIBLE);
                                        }
                                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                                        Context context = (Context) this;
                                        imageLoader.loadImage(context, PathData.getCdnImagePath(couponConf.bannerBgUrl),
                                                (ImageView) this._$_findCachedViewById(R.id.detailBgIv));
                                        ImageLoader.INSTANCE.loadImage(context, PathData.getCdnImagePath(couponConf.bannerIconUrl),
                                                (ImageView) this._$_findCachedViewById(R.id.detailIv));
                                        TextView detailMoreTv = (TextView) this._$_findCachedViewById(R.id.detailMoreTv);
                                        if (detailMoreTv != null) {
                                            detailMoreTv.setText((CharSequence) couponConf.bannerMoreText);
                                        }
                                        CharSequence skipAddress = couponConf.bannerSkipAddress;
                                        ImageView ivArrow = (ImageView) this._$_findCachedViewById(R.id.IvArrow);
                                        // INVISIBLE keeps the arrow's space in the layout. Without
                                        // a skip address, the banner click does nothing.
                                        if (skipAddress == null || skipAddress.length() == 0) {
                                            if (ivArrow != null) {
                                                ivArrow.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            if (ivArrow != null) {
                                                ivArrow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // Stored for the banner click listener and its log line.
                                        this.bannerUrl = couponConf.bannerSkipAddress;
                                        this.bannerId = couponConf.id;
                                        HtmlSimpleTextView detailTv = (HtmlSimpleTextView) this._$_findCachedViewById(R.id.detailTv);
                                        if (detailTv != null) {
                                            // Clearing the selection before changing the text lets
                                            // the delayed marqueeRunnable select it again and
                                            // start the scroll afresh.
                                            detailTv.setSelected(false);
                                        }
                                        if (detailTv != null) {
                                            detailTv.setImageSize(KerryApp.dp2px(24.0F), KerryApp.dp2px(24.0F));
                                        }
                                        if (detailTv != null) {
                                            detailTv.setHtmlText(couponConf.bannerHtml);
                                        }
                                        // Starts the marquee of the banner text a moment later.
                                        Handler mHandler = this.getMHandler();
                                        if (mHandler != null) {
                                            mHandler.postDelayed(this.marqueeRunnable, 1000L);
                                        }
                                    }
                                }
                                // Only the first coupon at the minimum price is used; in the
                                // example above, that is index 1.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entries otherwise stay cached for the life of the activity.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * A view that is not found is stored as null. Later lookups then miss the cache and call
     * findViewById again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Reads fields at call time, so the listeners above always see the latest values.
     */
    public static final SkillDetailsPresenter presenterOf(SkillDetailsActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Lets the homepage image listener reach the private showImagePager.
     */
    public static final void showImages(SkillDetailsActivity activity, int position, String... images) {
        activity.showImagePager(position, images);
    }

    /**
     * May return null before a player is loaded; callers check for this.
     */
    public static final OrderProto.PlayerInfo2 playerOf(SkillDetailsActivity activity) {
        return activity.player;
    }

    /**
     * Returns the stored skip address, empty until showCouponBanner sets it.
     */
    public static final String bannerUrlOf(SkillDetailsActivity activity) {
        return activity.bannerUrl;
    }

    public static final long bannerIdOf(SkillDetailsActivity activity) {
        return activity.bannerId;
    }
}
