/*
 * Shows one order: the routed activity builds an OrderDetailPresenter from orderId, and each
 * showOrderDetail call reads the presenter's current OrderMessageInfo. From it, the activity fills
 * the player header, clan tag, status timeline, status title and tips, action buttons, time items,
 * comment section and appeal section, showing or hiding each according to what the message holds.
 * setView prepares the refresh header and the two lists, and setListener wires clicks to chat,
 * room entry, the player's zone page, the about page and pull-to-refresh. The methods and handlers
 * that read order info do nothing while the presenter returns null. Order-module views are fetched
 * through a lazily built map from view id to view.
 */
package com.vellara.app.order.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.im.ChatManager;
import com.vellara.app.order.R;
import com.vellara.app.order.ui.appeal.AppealImageAdapter;
import com.vellara.app.order.ui.comments.CommentTagAdapter;
import com.vellara.app.order.ui.info.OrderDetailInfoView;
import com.vellara.app.order.view.CountDownHtmlTextView;
import com.vellara.app.order.view.timeline.OrderStatusView;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.view.CountTimeTextView;
import com.vellara.app.widgets.buttonsview.ButtonsAdapter;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.buttonsview.DetailButtonsView;
import com.vellara.app.widgets.ratingbar.ScaleRatingBar;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.proto.OrderProto;
import proto.nano.CommentProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/order/orderInfo/detail/OrderDetailActivity")
public final class OrderDetailActivity extends SplitSupportMVPActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    /**
     * Lazily created map from view id to the View found for it; only _$_findCachedViewById fills
     * and reads it, and _$_clearFindViewByIdCache empties it.
     */
    private HashMap _$_findViewCache;
    /**
     * Stays null until setView runs, which is why showOrderDetail checks it before handing over
     * comment tags.
     */
    private CommentTagAdapter commentAdapter;
    /**
     * buildPresenter reads this once, so it must hold the intended id before createPresenter runs;
     * the injector leaves it null when the intent has no such extra, and buildPresenter maps that
     * null back to "".
     */
    public String orderId = "";
    /**
     * Starting list handed to the comment tag adapter in setView; showOrderDetail later passes the
     * adapter a freshly built list rather than adding to this one.
     */
    private final List<SelectWrapBean<OrderProto.CommentTag>> selectedTags = new ArrayList();
    /**
     * Screenshot adapter attached to rvImages in setView; showOrderDetail gives it
     * appealInfo.images when an appeal has images.
     */
    private final AppealImageAdapter imageAdapter = new AppealImageAdapter(this);

    /**
     * Left empty, since views are fetched on demand through _$_findCachedViewById and
     * findViewById.
     */
    @Override
    public void findView() {
    }

    /**
     * Layout resource for this screen; the casts in the lookups below assume the matching views
     * exist in it.
     */
    protected int getContentViewId() {
        return R.layout.order_detail_activity;
    }

    /**
     * Must run before showOrderDetail. It creates commentAdapter and attaches both adapters, so
     * that tags and images bound later have somewhere to go.
     */
    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        TextView tv_title = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        Context context = this;
        // Throws right away if the title view is missing, instead of failing later at setText.
        Intrinsics.checkNotNullExpressionValue(tv_title, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
        tv_title.setText(getResources().getString(com.vellara.skin.R.string.order_detail_title));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setRefreshHeader((RefreshHeader) new RefreshHeaderView(context).setDarkTheme(true));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setHeaderTriggerRate(0.3f);
        this.commentAdapter = new CommentTagAdapter(this.selectedTags, null);
        RecyclerView tagRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.tagRecyclerView);
        Intrinsics.checkNotNullExpressionValue(tagRecyclerView, "tagRecyclerView");
        // Orientation 0 is RecyclerView.HORIZONTAL with no reversal, so the tags scroll sideways
        // in a single row.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        RecyclerView tagRecyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.tagRecyclerView);
        Intrinsics.checkNotNullExpressionValue(tagRecyclerView2, "tagRecyclerView");
        tagRecyclerView2.setAdapter(this.commentAdapter);
        RecyclerView rvImages = (RecyclerView) _$_findCachedViewById(R.id.rvImages);
        Intrinsics.checkNotNullExpressionValue(rvImages, "rvImages");
        // Three columns, so five appeal images fill one row of 3 and one row of 2.
        rvImages.setLayoutManager(new GridLayoutManager(context, 3));
        ((RecyclerView) _$_findCachedViewById(R.id.rvImages)).addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(context, 4.5f), false));
        RecyclerView rvImages2 = (RecyclerView) _$_findCachedViewById(R.id.rvImages);
        Intrinsics.checkNotNullExpressionValue(rvImages2, "rvImages");
        rvImages2.setAdapter(this.imageAdapter);
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return buildPresenter();
    }

    /**
     * Passes "" in place of a null orderId, so the presenter never gets a null id; a later change
     * to orderId does not reach the presenter built here.
     */
    protected OrderDetailPresenter buildPresenter() {
        String id = this.orderId;
        if (id == null) {
            id = "";
        }
        return new OrderDetailPresenter(id);
    }

    @Override // com.vellara.app.order.ui.detail.OrderDetailView
    public void showOrderDetail() {
        // Fetches the presenter's current order info on every call, so a repeated call rebinds
        // each section; a null result leaves the whole screen unchanged.
        OrderProto.OrderMessageInfo orderBean = getPresenter().getOrderInfo();
        if (orderBean != null) {
            // Menu and earnings visibility are decided from the same order info before any section
            // is bound.
            updateMenuVisibility();
            ((OrderDetailInfoView) _$_findCachedViewById(R.id.detailInfoView)).bindOrder(orderBean);
            // The avatar, sex icon, age and name are only touched when player is present;
            // otherwise they keep their previous values.
            OrderProto.PlayerInfo it = orderBean.player;
            if (it != null) {
                ((GlideImageView) _$_findCachedViewById(R.id.civHead)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with((FragmentActivity) this).load(PathData.getOssCdnUrl(it.playerIcon));
                // A sex of 1 selects the boy icon and background and 2 selects the girl ones; any
                // other value leaves whatever images were set before.
                if (1 == it.sex) {
                    ((ImageView) _$_findCachedViewById(R.id.player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.icon_order_gender_boy);
                    ((LinearLayout) _$_findCachedViewById(R.id.player_age_ly)).setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_boy);
                } else if (2 == it.sex) {
                    ((ImageView) _$_findCachedViewById(R.id.player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.icon_order_gender_girl);
                    ((LinearLayout) _$_findCachedViewById(R.id.player_age_ly)).setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_girl);
                }
                TextView player_age_status_tv = (TextView) _$_findCachedViewById(R.id.player_age_status_tv);
                Intrinsics.checkNotNullExpressionValue(player_age_status_tv, "player_age_status_tv");
                // Age is shown as its decimal string, so 23 becomes "23".
                player_age_status_tv.setText(String.valueOf(it.age));
                TextView tvServerName = (TextView) _$_findCachedViewById(R.id.tvServerName);
                Intrinsics.checkNotNullExpressionValue(tvServerName, "tvServerName");
                tvServerName.setText(it.playerName);
            }
            OrderProto.ClanInfo it2 = orderBean.clanInfo;
            if (it2 != null) {
                // Clan tag shows only with a positive clanId and a non-empty name, and is
                // otherwise hidden.
                if (it2.clanId <= 0 || TextUtils.isEmpty(orderBean.clanInfo.clanName)) {
                    TextView tvOrderClanName = (TextView) _$_findCachedViewById(R.id.tvOrderClanName);
                    Intrinsics.checkNotNullExpressionValue(tvOrderClanName, "tvOrderClanName");
                    tvOrderClanName.setVisibility(View.GONE);
                } else {
                    TextView tvOrderClanName2 = (TextView) _$_findCachedViewById(R.id.tvOrderClanName);
                    Intrinsics.checkNotNullExpressionValue(tvOrderClanName2, "tvOrderClanName");
                    tvOrderClanName2.setVisibility(View.VISIBLE);
                    TextView tvOrderClanName3 = (TextView) _$_findCachedViewById(R.id.tvOrderClanName);
                    Intrinsics.checkNotNullExpressionValue(tvOrderClanName3, "tvOrderClanName");
                    tvOrderClanName3.setText(orderBean.clanInfo.clanName);
                    ((TextView) _$_findCachedViewById(R.id.tvOrderClanName)).setBackgroundResource(ClanColorUtils.getClanLevelBackground(orderBean.clanInfo.clanLevel));
                }
            } else {
                // When clanInfo is missing entirely, the tag is hidden in the same way as when its
                // clanId or name is invalid.
                TextView tvOrderClanName4 = (TextView) _$_findCachedViewById(R.id.tvOrderClanName);
                Intrinsics.checkNotNullExpressionValue(tvOrderClanName4, "tvOrderClanName");
                tvOrderClanName4.setVisibility(View.GONE);
            }
            // The status timeline is updated from the same order info before the title and tips
            // are set.
            updateOrderStatus();
            CountDownHtmlTextView tvStatusTitle = (CountDownHtmlTextView) _$_findCachedViewById(R.id.tvStatusTitle);
            // Precondition: detailInfo and its title must be non-null; detailInfo is read without
            // a check, and the check below throws on a null title.
            String title = orderBean.detailInfo.title;
            Intrinsics.checkNotNullExpressionValue(title, "it.detailInfo.title");
            long countdownTime = orderBean.countdownTime;
            // The countdown is enabled only for a positive countdownTime; 0 or a negative value
            // shows the title without a countdown.
            boolean hasCountdown = orderBean.countdownTime > 0;
            CountDownHtmlTextView.setCountDown$default(tvStatusTitle, title, countdownTime, null, hasCountdown, 4, null);
            // Null or empty tips hide the tips view; otherwise the tips get the same countdownTime
            // and the same enable rule as the title.
            if (TextUtils.isEmpty(orderBean.detailInfo.tips)) {
                CountDownHtmlTextView tvStatusTips = (CountDownHtmlTextView) _$_findCachedViewById(R.id.tvStatusTips);
                Intrinsics.checkNotNullExpressionValue(tvStatusTips, "tvStatusTips");
                tvStatusTips.setVisibility(View.GONE);
            } else {
                CountDownHtmlTextView tvStatusTips2 = (CountDownHtmlTextView) _$_findCachedViewById(R.id.tvStatusTips);
                Intrinsics.checkNotNullExpressionValue(tvStatusTips2, "tvStatusTips");
                tvStatusTips2.setVisibility(View.VISIBLE);
                CountDownHtmlTextView tvStatusTips3 = (CountDownHtmlTextView) _$_findCachedViewById(R.id.tvStatusTips);
                String tips = orderBean.detailInfo.tips;
                Intrinsics.checkNotNullExpressionValue(tips, "it.detailInfo.tips");
                long tipsCountdownTime = orderBean.countdownTime;
                boolean tipsHaveCountdown = orderBean.countdownTime > 0;
                CountDownHtmlTextView.setCountDown$default(tvStatusTips3, tips, tipsCountdownTime, null, tipsHaveCountdown, 4, null);
            }
            CommentProtos.OrderButton[] orderButtonArr = orderBean.detailInfo.buttons;
            // Shows the buttons only for a non-null, non-empty array: null makes the inner
            // expression true, length 0 makes it true, and the negation sends both cases to the
            // hiding branch.
            if (!(orderButtonArr != null ? orderButtonArr.length == 0 : true)) {
                DetailButtonsView detailButtonsView = (DetailButtonsView) _$_findCachedViewById(R.id.detailButtonsView);
                Intrinsics.checkNotNullExpressionValue(detailButtonsView, "detailButtonsView");
                detailButtonsView.setVisibility(View.VISIBLE);
                CommentProtos.OrderButton[] orderButtonArr2 = orderBean.detailInfo.buttons;
                Intrinsics.checkNotNullExpressionValue(orderButtonArr2, "it.detailInfo.buttons");
                DetailButtonsView detailButtonsView2 = (DetailButtonsView) _$_findCachedViewById(R.id.detailButtonsView);
                Intrinsics.checkNotNullExpressionValue(detailButtonsView2, "detailButtonsView");
                setupButtons(orderButtonArr2, detailButtonsView2);
            } else {
                DetailButtonsView detailButtonsView3 = (DetailButtonsView) _$_findCachedViewById(R.id.detailButtonsView);
                Intrinsics.checkNotNullExpressionValue(detailButtonsView3, "detailButtonsView");
                detailButtonsView3.setVisibility(View.GONE);
            }
            OrderProto.OrderTimeItem[] orderTimeItemArr = orderBean.timeItems;
            // Uses the same null-or-empty test as the buttons: 3 time items show the view with all
            // three, while null or none hides it.
            if (!(orderTimeItemArr != null ? orderTimeItemArr.length == 0 : true)) {
                OrderDetailTimeView orderDetailTimeView = (OrderDetailTimeView) _$_findCachedViewById(R.id.orderDetailTimeView);
                Intrinsics.checkNotNullExpressionValue(orderDetailTimeView, "orderDetailTimeView");
                orderDetailTimeView.setVisibility(View.VISIBLE);
                ((OrderDetailTimeView) _$_findCachedViewById(R.id.orderDetailTimeView)).setData(orderBean.timeItems);
            } else {
                OrderDetailTimeView orderDetailTimeView2 = (OrderDetailTimeView) _$_findCachedViewById(R.id.orderDetailTimeView);
                Intrinsics.checkNotNullExpressionValue(orderDetailTimeView2, "orderDetailTimeView");
                orderDetailTimeView2.setVisibility(View.GONE);
            }
            // The comment section is shown only when commentStatus equals 2; any other value hides
            // it.
            if (2 == orderBean.commentStatus) {
                ConstraintLayout commentLayout = (ConstraintLayout) _$_findCachedViewById(R.id.commentLayout);
                Intrinsics.checkNotNullExpressionValue(commentLayout, "commentLayout");
                ViewUtils.show(commentLayout);
                // With commentStatus 2 but no commentInfo, the section is shown holding whatever
                // text, rating and tags it had before.
                if (orderBean.commentInfo != null) {
                    String commentContent = orderBean.commentInfo.content;
                    // Null or empty content shows a fixed placeholder text instead of a blank
                    // line.
                    if (commentContent == null || commentContent.length() == 0) {
                        TextView commentsTv = (TextView) _$_findCachedViewById(R.id.commentsTv);
                        Intrinsics.checkNotNullExpressionValue(commentsTv, "commentsTv");
                        commentsTv.setText("无");
                    } else {
                        TextView commentsTv2 = (TextView) _$_findCachedViewById(R.id.commentsTv);
                        Intrinsics.checkNotNullExpressionValue(commentsTv2, "commentsTv");
                        commentsTv2.setText(orderBean.commentInfo.content);
                    }
                    ScaleRatingBar scaleRatingBar = (ScaleRatingBar) _$_findCachedViewById(R.id.startRatingView);
                    // The rating view is null-checked because the view cache returns null for an
                    // id that is not in the layout.
                    if (scaleRatingBar != null) {
                        scaleRatingBar.setRating(orderBean.commentInfo.rating);
                    }
                    OrderProto.CommentTag[] tags = orderBean.commentInfo.commentTags;
                    // Throws if commentTags is null; an empty array skips the update and keeps the
                    // previous tag list.
                    Intrinsics.checkNotNullExpressionValue(tags, "it.commentInfo.commentTags");
                    if (!(tags.length == 0)) {
                        OrderProto.CommentTag[] tags2 = orderBean.commentInfo.commentTags;
                        Intrinsics.checkNotNullExpressionValue(tags2, "it.commentInfo.commentTags");
                        // Wraps each tag in its own SelectWrapBean, keeping the server's order, so
                        // the adapter receives one wrapper per tag.
                        List newList = new ArrayList();
                        for (OrderProto.CommentTag tag : tags2) {
                            newList.add(new SelectWrapBean(tag));
                        }
                        CommentTagAdapter commentTagAdapter = this.commentAdapter;
                        if (commentTagAdapter != null) {
                            commentTagAdapter.setList(newList);
                        }
                    }
                }
            } else {
                ConstraintLayout commentLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.commentLayout);
                Intrinsics.checkNotNullExpressionValue(commentLayout2, "commentLayout");
                ViewUtils.hide(commentLayout2);
            }
            // The appeal section is hidden when appealInfo is null or its content is empty;
            // otherwise it shows the content and, if there are images, the screenshot label and
            // grid.
            if (orderBean.appealInfo == null) {
                LinearLayout appealLayout = (LinearLayout) _$_findCachedViewById(R.id.appealLayout);
                Intrinsics.checkNotNullExpressionValue(appealLayout, "appealLayout");
                ViewUtils.hide(appealLayout);
            }
            if (orderBean.appealInfo != null) {
                OrderProto.AppealInfo appealInfo = orderBean.appealInfo;
                String appealContent = appealInfo.content;
                if (!(appealContent == null || appealContent.length() == 0)) {
                    LinearLayout appealLayout2 = (LinearLayout) _$_findCachedViewById(R.id.appealLayout);
                    Intrinsics.checkNotNullExpressionValue(appealLayout2, "appealLayout");
                    ViewUtils.show(appealLayout2);
                    TextView tvAppealContent = (TextView) _$_findCachedViewById(R.id.tvAppealContent);
                    Intrinsics.checkNotNullExpressionValue(tvAppealContent, "tvAppealContent");
                    tvAppealContent.setText(appealInfo.content);
                    // Images use the same null-or-empty test; the returns simply end the method,
                    // because the appeal section is the last one bound.
                    String[] strArr = appealInfo.images;
                    if (!(strArr != null ? strArr.length == 0 : true)) {
                        TextView tvScreenShort = (TextView) _$_findCachedViewById(R.id.tvScreenShort);
                        Intrinsics.checkNotNullExpressionValue(tvScreenShort, "tvScreenShort");
                        tvScreenShort.setVisibility(View.VISIBLE);
                        RecyclerView rvImages = (RecyclerView) _$_findCachedViewById(R.id.rvImages);
                        Intrinsics.checkNotNullExpressionValue(rvImages, "rvImages");
                        rvImages.setVisibility(View.VISIBLE);
                        this.imageAdapter.setImages(appealInfo.images);
                        return;
                    }
                    // Content without images hides the screenshot label and grid, so earlier
                    // images are not left on screen.
                    TextView tvScreenShort2 = (TextView) _$_findCachedViewById(R.id.tvScreenShort);
                    Intrinsics.checkNotNullExpressionValue(tvScreenShort2, "tvScreenShort");
                    tvScreenShort2.setVisibility(View.GONE);
                    RecyclerView rvImages2 = (RecyclerView) _$_findCachedViewById(R.id.rvImages);
                    Intrinsics.checkNotNullExpressionValue(rvImages2, "rvImages");
                    rvImages2.setVisibility(View.GONE);
                    return;
                }
                // Reached only when appealInfo exists but its content is null or empty.
                LinearLayout appealLayout3 = (LinearLayout) _$_findCachedViewById(R.id.appealLayout);
                Intrinsics.checkNotNullExpressionValue(appealLayout3, "appealLayout");
                ViewUtils.hide(appealLayout3);
            }
        }
    }

    /**
     * Ends the pull-to-refresh animation started through the refresh listener set in setListener.
     */
    @Override // com.vellara.app.order.ui.detail.OrderDetailView
    public void stopRefresh() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishRefresh();
    }

    /**
     * A userRole of 2 shows the menu icon with the btn_order_more drawable, and every other role
     * hides it; on every path, including order statuses 28 to 32 and all other statuses,
     * tvOrderRecordEarnings ends up hidden.
     */
    private final void updateMenuVisibility() {
        OrderProto.OrderMessageInfo orderInfo = getPresenter().getOrderInfo();
        if (orderInfo != null) {
            // The menu is looked up by the app module's id through findViewById, not through the
            // view cache.
            ImageView menu = (ImageView) findViewById(com.vellara.app.R.id.menu_img);
            if (2 == orderInfo.userRole) {
                Intrinsics.checkNotNullExpressionValue(menu, "menu");
                menu.setVisibility(View.VISIBLE);
                menu.setImageDrawable(ContextCompat.getDrawable(this, com.vellara.skin.R.drawable.btn_order_more));
                TextView tvOrderRecordEarnings = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings, "tvOrderRecordEarnings");
                tvOrderRecordEarnings.setVisibility(View.GONE);
                return;
            }
            Intrinsics.checkNotNullExpressionValue(menu, "menu");
            menu.setVisibility(View.GONE);
            int i = orderInfo.orderStatus;
            if (i != 28) {
                if (i != 29) {
                    if (i != 30) {
                        if (i != 31) {
                            if (i != 32) {
                                TextView tvOrderRecordEarnings2 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                                Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings2, "tvOrderRecordEarnings");
                                tvOrderRecordEarnings2.setVisibility(View.GONE);
                                return;
                            }
                            TextView tvOrderRecordEarnings3 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                            Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings3, "tvOrderRecordEarnings");
                            tvOrderRecordEarnings3.setVisibility(View.GONE);
                        } else {
                            TextView tvOrderRecordEarnings4 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                            Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings4, "tvOrderRecordEarnings");
                            tvOrderRecordEarnings4.setVisibility(View.GONE);
                        }
                    } else {
                        TextView tvOrderRecordEarnings5 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                        Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings5, "tvOrderRecordEarnings");
                        tvOrderRecordEarnings5.setVisibility(View.GONE);
                    }
                } else {
                    TextView tvOrderRecordEarnings6 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                    Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings6, "tvOrderRecordEarnings");
                    tvOrderRecordEarnings6.setVisibility(View.GONE);
                }
            } else {
                TextView tvOrderRecordEarnings7 = (TextView) _$_findCachedViewById(R.id.tvOrderRecordEarnings);
                Intrinsics.checkNotNullExpressionValue(tvOrderRecordEarnings7, "tvOrderRecordEarnings");
                tvOrderRecordEarnings7.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A currentStatus of 0 hides the timeline; any other value shows it and passes the value on,
     * so 3 leads to setCurrentStatus(3).
     */
    private final void updateOrderStatus() {
        OrderProto.OrderMessageInfo orderBean = getPresenter().getOrderInfo();
        if (orderBean != null) {
            if (orderBean.currentStatus == 0) {
                OrderStatusView orderStatusView = (OrderStatusView) _$_findCachedViewById(R.id.orderStatusView);
                Intrinsics.checkNotNullExpressionValue(orderStatusView, "orderStatusView");
                orderStatusView.setVisibility(View.GONE);
                return;
            }
            OrderStatusView orderStatusView2 = (OrderStatusView) _$_findCachedViewById(R.id.orderStatusView);
            Intrinsics.checkNotNullExpressionValue(orderStatusView2, "orderStatusView");
            orderStatusView2.setVisibility(View.VISIBLE);
            ((OrderStatusView) _$_findCachedViewById(R.id.orderStatusView)).setCurrentStatus(orderBean.currentStatus);
        }
    }

    /**
     * Gives the buttons view an adapter that returns the captured array and builds each button
     * through createButtonView; a later showOrderDetail call installs a new adapter rather than
     * changing this one.
     */
    private final void setupButtons(final CommentProtos.OrderButton[] orderButtonArr, ButtonsView buttonsView) {
        buttonsView.setButtonAdapter(new ButtonsAdapter() {
            @Override
            public View createButtonView(CommentProtos.OrderButton orderButton, Context context2, int iResId) {
                // Throws if the buttons view passes a null button or context.
                Intrinsics.checkNotNullParameter(orderButton, "button");
                Intrinsics.checkNotNullParameter(context2, "context");
                return OrderDetailActivity.this.createButtonView(orderButton, context2);
            }

            @Override
            public CommentProtos.OrderButton[] getButtons() {
                return orderButtonArr;
            }
        });
    }

    /**
     * Builds a text button with 10 dp of padding on each side, centered 15 sp text, and colors
     * picked by the button's style.
     */
    private final View createButtonView(CommentProtos.OrderButton orderButton, Context context) {
        CountTimeTextView btn = new CountTimeTextView(context);
        btn.setPadding(DensityUtil.dpToPx(context, 10.0f), 0, DensityUtil.dpToPx(context, 10.0f), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        // Style 2 gives color_order_start on the refuse background, 4 gives COLOR_T4 on the
        // complaint background, and any other value, including 0, falls back to COLOR_T6 on the
        // action background.
        int i = orderButton.style;
        if (i == 2) {
            btn.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.color_order_start));
            btn.setBackgroundResource(com.vellara.skin.R.drawable.order_detail_refuse_button_bg);
        } else if (i != 4) {
            btn.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.COLOR_T6));
            btn.setBackgroundResource(com.vellara.skin.R.drawable.order_action_button_bg);
        } else {
            btn.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.COLOR_T4));
            btn.setBackgroundResource(com.vellara.skin.R.drawable.order_complaint_btn_bg);
        }
        // The prefix is set on both paths; a positive endTime hands timing over to the view, while
        // 0 or less shows the plain text.
        btn.setPrefixText(orderButton.text);
        if (orderButton.endTime > 0) {
            btn.setEndTime(orderButton.endTime);
        } else {
            btn.setText(orderButton.text);
        }
        return btn;
    }

    /**
     * ChatManager is prepared first; then a simple friend bean for the player's id, icon and name
     * goes as the "FriendBean" extra to the chat route, navigated from this activity.
     */
    @Override // com.vellara.app.order.ui.detail.OrderDetailView
    public void startChat(long j, String playerIcon, String playerName) {
        // Both strings must be non-null, or these checks throw before any chat setup happens.
        Intrinsics.checkNotNullParameter(playerIcon, "playerIcon");
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        ChatManager.getInstance().prepare();
        FriendBean.SimpleBean bean = FriendBean.createSimpleBean(j, playerIcon, playerName);
        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", (Serializable) bean).navigation(this);
    }

    /**
     * A room id of 0 or less shows order_user_not_in_room; a positive id equal to the current
     * room's id shows at_same_room; any other positive id enters that room, so with current room
     * 42, j = 42 only shows the toast and j = 57 enters room 57.
     */
    @Override // com.vellara.app.order.ui.detail.OrderDetailView
    public void joinRoom(long j) {
        if (j > 0) {
            IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
            // Throws if the room service has no session or no base info, before the comparison is
            // reached.
            Intrinsics.checkNotNullExpressionValue(roomSession, "SC.get(IRoomService::class.java).roomSession");
            RoomBaseInfo baseInfo = roomSession.getRoomBaseInfo();
            Intrinsics.checkNotNullExpressionValue(baseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
            if (baseInfo.getRoomId() == j) {
                ToastUtils.show(getString(com.vellara.skin.R.string.at_same_room));
                return;
            } else {
                SC.get(RoomService.class).enterRoom(j, null);
                return;
            }
        }
        ToastUtils.show(getString(com.vellara.skin.R.string.order_user_not_in_room));
    }

    /**
     * The handlers read the presenter's order info when clicked, not when registered, so they act
     * on the latest data.
     */
    @Override
    public void setListener() {
        ((ImageView) findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderDetailActivity.this.finish();
            }
        });
        ((ImageView) findViewById(com.vellara.app.R.id.menu_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The menu is only visible when userRole is 2, as set by updateMenuVisibility.
                OrderDetailActivity.this.openAboutPage();
            }
        });
        ((GlideImageView) _$_findCachedViewById(R.id.civHead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderProto.OrderMessageInfo orderInfo = OrderDetailActivity.this.getPresenter().getOrderInfo();
                if (orderInfo != null) {
                    OrderProto.PlayerInfo it = orderInfo.player;
                    if (it != null) {
                        // Posts a user card event for the player's id on the core event bus
                        // instead of opening a screen directly.
                        CoreEventBus.post(new RoomEvents.UserCardEvent(it.playerId, false));
                    }
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvOrderClanName)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderProto.OrderMessageInfo orderInfo = OrderDetailActivity.this.getPresenter().getOrderInfo();
                if (orderInfo != null) {
                    // Uses clanId as a room id; clanInfo is read without a null check, and the tag
                    // is hidden whenever showOrderDetail finds clanInfo missing.
                    SC.get(RoomService.class).enterRoom(orderInfo.clanInfo.clanId, null);
                }
            }
        });
        ((FrameLayout) _$_findCachedViewById(R.id.flRoomFollow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderProto.OrderMessageInfo orderInfo = OrderDetailActivity.this.getPresenter().getOrderInfo();
                if (orderInfo != null && orderInfo.player != null) {
                    // Opens the player's zone page with a room id of 0 and a room type of 0.
                    ARouter.getInstance().build("/user/zone/MyZoneActivity").withLong("playerid", orderInfo.player.playerId).withLong("room_id", 0L).withInt("room_type", 0).navigation();
                }
            }
        });
        ((FrameLayout) _$_findCachedViewById(R.id.flChat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderProto.OrderMessageInfo orderInfo = OrderDetailActivity.this.getPresenter().getOrderInfo();
                if (orderInfo != null) {
                    OrderProto.PlayerInfo it = orderInfo.player;
                    if (it != null) {
                        OrderDetailActivity orderDetailActivity = OrderDetailActivity.this;
                        long j = it.playerId;
                        String playerIcon = it.playerIcon;
                        // Throws if the player has no icon or no name, before startChat runs.
                        Intrinsics.checkNotNullExpressionValue(playerIcon, "it.playerIcon");
                        String playerName = it.playerName;
                        Intrinsics.checkNotNullExpressionValue(playerName, "it.playerName");
                        orderDetailActivity.startChat(j, playerIcon, playerName);
                    }
                }
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setOnRefreshListener(new OnRefreshListener() {
            public final void onRefresh(RefreshLayout it) {
                // mPresenter may still be null, so a refresh is only requested once the presenter
                // exists.
                OrderDetailPresenter mPresent = OrderDetailActivity.this.mPresenter;
                if (mPresent != null) {
                    mPresent.refresh();
                }
            }
        });
    }

    private final void openAboutPage() {
        // Opens the in-app web view titled with player_about_select_1, at the URL that
        // AppConfig2.getAboutUrl() returns.
        startActivity(new Intent(this, XWebViewActivity.class).putExtra("title", getString(com.vellara.skin.R.string.player_about_select_1)).putExtra("url", AppConfig2.getAboutUrl()));
    }

    /**
     * Drops every cached view but keeps the map itself, so the next lookups call findViewById
     * again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for id i and calls findViewById only on a miss. A null result is stored as
     * well but reads back as a miss, so an absent id is looked up again on every call; found views
     * stay cached until _$_clearFindViewByIdCache runs.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
