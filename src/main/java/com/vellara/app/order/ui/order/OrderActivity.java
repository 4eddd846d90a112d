/*
 * Shows the user's order screen: income figures for the current month, a panel for the order in
 * service, and a two-column banner grid. createPresenter supplies an OrderPresenter, setView fills
 * the titles, the month label and the grid, and setListener wires the clicks. Several click
 * handlers read the presenter's servicing order at click time. Data comes back through
 * showOrderStats, showServicingOrder and showOrderBanners. Views are found through a per-activity
 * id cache that fills on first use.
 */
package com.vellara.app.order.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.R;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemBanner2PAdapter;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.view.CommonNavTop;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

import proto.hall.HallBeans.HallActivityItem;
import app.proto.OrderProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@Route(path = "/order/order/OrderActivity")
public final class OrderActivity extends SplitSupportMVPActivity<OrderView, OrderPresenter> implements OrderView {
    /**
     * Maps view ids to the views found so far; it is created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * One adapter for the banner grid: setView attaches it and showOrderBanners replaces its
     * items, so both work on the same list.
     */
    private final CardItemBanner2PAdapter bannerAdapter = new CardItemBanner2PAdapter(this);
    /**
     * Reused calendar that setView resets to the current clock time before it formats the month
     * label.
     */
    private final Calendar todayCalendar = Calendar.getInstance();

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, or else calls findViewById and stores the result. A null
     * result is stored too, but get then returns null, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public com.dalvenix.core.ui.mvp.BasePresenter<?> createPresenter() {
        // Delegates to newPresenter, so overriding that method changes the presenter returned
        // here.
        return newPresenter();
    }

    /**
     * Left empty because views are fetched on demand through _$_findCachedViewById.
     */
    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderActivity.this.finish();
            }
        });
        ((TextView) ((CommonNavTop) _$_findCachedViewById(com.vellara.app.order.R.id.toolbar)).findViewById(R.id.tv_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", AppConfig2.getOrderSettingUrl()).withString("title", OrderActivity.this.getString(com.vellara.skin.R.string.order_setting)).navigation();
            }
        });
        ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvMineSkill)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderActivity.this.getPresenter().openMySkills();
            }
        });
        ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvReceiptOrderHistory)).setOnClickListener(ReceiptHistoryClickListener.INSTANCE);
        ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvMakeOrderHistory)).setOnClickListener(MakeHistoryClickListener.INSTANCE);
        ((GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.civHead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read at click time, so the click acts on whichever order the presenter holds
                // now; a missing order or user makes the click do nothing.
                OrderProto.OrderMessageInfo orderInfo = OrderActivity.this.getPresenter().getServicingOrder();
                if (orderInfo != null) {
                    OrderProto.UserInfo user = orderInfo.user;
                    if (user != null) {
                        // Posts a UserCardEvent with the user's id instead of navigating from
                        // here.
                        CoreEventBus.post(new com.vellara.app.room.event.RoomEvents.UserCardEvent(user.id, false));
                    }
                }
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(com.vellara.app.order.R.id.gb_servicing)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderProto.OrderMessageInfo orderInfo = OrderActivity.this.getPresenter().getServicingOrder();
                if (orderInfo != null) {
                    OrderProto.UserInfo user = orderInfo.user;
                    if (user != null) {
                        // The chat screen receives a FriendBean built from the order user's id,
                        // icon and name, passed as a Serializable extra under the key FriendBean.
                        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", (Serializable) FriendBean.createSimpleBean(user.id, user.icon, user.name)).navigation();
                    }
                }
            }
        });
    }

    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getString(com.vellara.skin.R.string.order_of_my));
        TextView explainView = (TextView) ((CommonNavTop) _$_findCachedViewById(com.vellara.app.order.R.id.toolbar)).findViewById(R.id.tv_name);
        explainView.setText("点单说明");
        Calendar calendar = this.todayCalendar;
        // The time comes from SystemClock2 and is formatted as yyyy-MM into the current-month
        // income label.
        calendar.setTimeInMillis(SystemClock2.currentTimeMillis());
        TextView dateView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvdateSelect);
        Object[] objArr = new Object[1];
        Calendar calendar2 = this.todayCalendar;
        objArr[0] = TimeFormatter.format(calendar2.getTimeInMillis(), "yyyy-MM");
        dateView.setText(getString(com.vellara.skin.R.string.order_current_month_income, objArr));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvAd);
        Context context = this;
        // Two columns with 10 dp gaps, which DensityUtil converts to pixels for this screen's
        // density.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(context, 10.0f), DensityUtil.dp2px(context, 10.0f), true));
        recyclerView.setAdapter(this.bannerAdapter);
    }

    @Override
    public void showOrderStats(OrderProto.OrderIncome income) {
        // A null income leaves the four figures as they were. Each field is shown through
        // String.valueOf, so a value of 0 is displayed as 0.
        if (income != null) {
            TextView accountedView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tv_accounted);
            accountedView.setText(String.valueOf(income.accounted));
            TextView diamondView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvDiamond);
            diamondView.setText(String.valueOf(income.diamond));
            TextView notAccountedView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvNotAccounted);
            notAccountedView.setText(String.valueOf(income.notAccounted));
            TextView refundView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvRefund);
            refundView.setText(String.valueOf(income.refund));
        }
    }

    @Override
    public void showServicingOrder() {
        String skillName;
        // Uses the presenter's current servicing order instead of a parameter, so the presenter
        // must hold that order when it calls this.
        OrderProto.OrderMessageInfo orderInfo = getPresenter().getServicingOrder();
        // With no servicing order the panel is hidden, and nothing else is
        // updated.
        if (orderInfo == null) {
            ConstraintLayout servicingPanel = (ConstraintLayout) _$_findCachedViewById(com.vellara.app.order.R.id.gb_servicing);
            servicingPanel.setVisibility(View.GONE);
            return;
        }
        // An order in any other status leaves the panel as it is
        if (orderInfo.status != 1) {
            return;
        }
        ConstraintLayout servicingPanel = (ConstraintLayout) _$_findCachedViewById(com.vellara.app.order.R.id.gb_servicing);
        // The panel is shown only for status 1.
        servicingPanel.setVisibility(View.VISIBLE);
        ImageLoader instance = ImageLoaderFactory.getInstance();
        GlideImageView glideImageView = (GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.civHead);
        OrderProto.UserInfo user = orderInfo.user;
        // With no user, null is passed to getOssCdnUrl, and the dark round placeholder drawable is
        // given as the fallback image.
        instance.loadImage(glideImageView, PathData.getOssCdnUrl(user != null ? user.icon : null), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        TextView userNameView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvUserName);
        userNameView.setText(user != null ? user.name : null);
        TextView orderNameView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvOrderName);
        // Joins the skill name, an x, the count and the unit name with no spaces; for example,
        // skill Sing, count 3 and unit hour give Singx3hour.
        StringBuilder sb = new StringBuilder();
        OrderProto.UncertifiedSkill uncertifiedSkill = orderInfo.skill;
        if (uncertifiedSkill != null) {
            skillName = uncertifiedSkill.name;
        } else {
            skillName = null;
        }
        sb.append(skillName);
        sb.append('x');
        sb.append(orderInfo.count);
        OrderProto.OrderUnit unit = orderInfo.unit;
        sb.append(unit != null ? unit.name : null);
        orderNameView.setText(sb.toString());
        // The servicing label is set only when servingInfo is present; otherwise it keeps its
        // previous text.
        if (orderInfo.servingInfo != null) {
            TextView servicingView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvServicing);
            servicingView.setText("服务中");
        }
    }

    @Override
    public void showOrderBanners(ArrayList<HallActivityItem> arrayList) {
        // Replaces the whole banner list with the given items instead of appending to it.
        this.bannerAdapter.replaceAll(arrayList);
    }
}
