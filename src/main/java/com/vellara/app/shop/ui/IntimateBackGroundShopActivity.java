/*
 * Screen that lists intimate store backgrounds in a grid. findView sets up the status bar, views,
 * exchange dialog and goods adapter, sets playId to the signed-in user's id, and asks the
 * presenter for store data. showIntimateData then fills the goods list, price and value. Picking
 * goods opens the exchange dialog, and a preview opens ShopPreviewActivity through ARouter. The
 * screen listens on the event bus from onCreate to onDestroy: a purchase reloads the store, and a
 * purchase error either shows the dialog's error or starts a recharge.
 */
package com.vellara.app.shop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.shop.ShopEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.shop.R;
import com.vellara.app.shop.ui.adapter.GoodsAdapter;
import com.vellara.app.shop.ui.dialog.ExchangeDialog;
import com.talrelin.miya.config.AppConfig;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;

import app.proto.GoodsProto;
import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私语背景商店
 */
public final class IntimateBackGroundShopActivity extends SplitSupportMVPActivity<IntimateDetailView, IntimateDetailPresenter> implements IntimateDetailView {

    /**
     * findView sets this to the signed-in user's id.
     */
    public long playId;

    public long intimateId;

    public String intimateName;

    public String intimateValue;

    /**
     * Boxed type; onGoodsSelected opens the dialog only while this is non-null.
     */
    public Integer intimateType = 0;

    private ExchangeDialog shopDialog;

    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;

    private ImageView goldIcon;
    private TextView priceText;
    private TextView valueText;

    /**
     * Holds the last store price; updateGoldView prints this field, not its argument.
     */
    private long price;

    /**
     * Owned by this screen and handed to the adapter. showIntimateData clears and refills it in
     * place.
     */
    private final List<GoodsProto.IntimateStoreGoods> goodsList = new ArrayList<>();

    /**
     * Maps view ids to views for _$_findCachedViewById and is created on first use.
     */
    private HashMap viewCache;

    @Override
    public BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only run while
        // the screen exists.
        CoreEventBus.register(this);
    }

    protected IntimateDetailPresenter newPresenter() {
        return new IntimateDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.shop_background_shop_layout;
    }

    @Override
    public void findView() {
        super.findView();

        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);

        // An existing dialog is reused rather than replaced.
        if (shopDialog == null) {
            shopDialog = new ExchangeDialog();
        }

        IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
        playId = masterProfile.getId();
        goldIcon = findViewById(R.id.gold);
        priceText = findViewById(R.id.tv_price);
        valueText = findViewById(R.id.tv_value);
        recyclerView = findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            // Two goods per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        goodsAdapter = new GoodsAdapter(this);
        goodsAdapter.setOnGoodsClickListener(new GoodsAdapter.GoodsClickListener() {
            @Override
            public void onGoodsSelected(GoodsProto.IntimateStoreGoods intimateStoreGoods) {
                Integer type = intimateType;
                if (type != null) {
                    if (shopDialog != null) {
                        shopDialog.showGoods(IntimateBackGroundShopActivity.this, intimateStoreGoods);
                    }
                }
            }

            @Override
            public void onGoodsPreview(int pos, long goodId) {
                ARouter.getInstance()
                        .build("/shop/ui/ShopPreviewActivity")
                        .withLong("goods_id", goodId)
                        .withInt("pos", pos)
                        .navigation();
            }
        });
        if (recyclerView != null) {
            recyclerView.setAdapter(goodsAdapter);
        }

        // The result is not null-checked, so both ids must exist in the layout.
        _$_findCachedViewById(R.id.back_btn).setOnClickListener(v -> finish());
        _$_findCachedViewById(R.id.ruleIv).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common/webview/XWebViewActivity")
                    .withString("url", AppConfig.getRuleUrl())
                    .navigation(this);
        });
        // Runs last, after the adapter is attached, so the response can fill the grid.
        if (getPresenter() != null) {
            getPresenter().requestStoreData(playId, intimateId);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showIntimateData(FriendRelationProtos.IntimateStoreRes data) {
        // The list is cleared first. A null response leaves it empty and skips the adapter, price
        // and value updates.
        goodsList.clear();
        if (data != null) {
            GoodsProto.IntimateStoreGoods[] goodsTypes = data.storeGoods;
            if (goodsTypes != null && goodsTypes.length != 0) {
                // The array is copied before wrapping, so goodsList never shares the response's
                // array.
                goodsList.addAll(Arrays.asList(Arrays.copyOf(goodsTypes, goodsTypes.length)));
            }
        }
        if (data != null && goodsAdapter != null) {
            goodsAdapter.setGoods(goodsList, 1);
        }

        if (data != null) {
            price = data.price;
            updateGoldView(price);

            int levels = data.level;
            SC.get(IIntimateService.class).getIntimateByType(data.intimateType);

            if (valueText != null) {
                valueText.setText(String.valueOf(data.intimateValue));
            }
        }
    }

    /**
     * A negative price hides the gold icon and price text. Zero or more shows both and writes
     * the price field, which showIntimateData assigns just before calling.
     */
    private void updateGoldView(long price) {
        if (price < 0) {
            if (goldIcon != null) {
                goldIcon.setVisibility(View.GONE);
            }
            if (priceText != null) {
                priceText.setVisibility(View.GONE);
            }
        } else {
            if (goldIcon != null) {
                goldIcon.setVisibility(View.VISIBLE);
            }
            if (priceText != null) {
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(String.valueOf(this.price));
            }
        }
    }

    /** The avatars this page doesn't show. */
    @Override
    public ImageView getHeadImage() {
        return null;
    }

    @Override
    public ImageView getCoverImage() {
        return null;
    }

    public ImageView createGoldIcon() {
        return new ImageView(this);
    }

    public ImageView createPriceIcon() {
        return new ImageView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ShopEvent.BuyShopEvent event) {
        if (getPresenter() != null) {
            getPresenter().requestStoreData(playId, intimateId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching the screen while its views are
        // released.
        CoreEventBus.unregister(this);
        if (shopDialog != null) {
            ExchangeDialog exchangeDialog = this.shopDialog;
            exchangeDialog.destroy();
            shopDialog = null;
        }
        // The list is emptied and the adapter notified, then the adapter and grid references are
        // dropped before the superclass teardown.
        goodsList.clear();
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        goodsAdapter = null;
        recyclerView = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ShopEvent.BuyShopErrorEvent event) {
        // Only 38031 and 38032 are handled; any other code falls to default and is ignored.
        switch (event.getErrorCode()) {
            case 38031: {
                if (shopDialog != null) {
                    shopDialog.showBuyError(this);
                }
                break;
            }
            case 38032: {
                // 钻石不足, 跳转充值
                ToastUtils.show3("\u94bb\u77f3\u4e0d\u8db3");
                IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
                // The profile's current gold balance is passed to the recharge flow.
                long gold = masterProfile.getGold();

                RoomService roomService = SC.get(RoomService.class);
                // The first callback posts ChargeFinishEvent and returns Unit to the Kotlin side.
                // The second callback maps any value to 0.
                roomService.toCharge(this, gold, 0L, false, false, 0, () -> {
                    CoreEventBus.post(new EggEvents.ChargeFinishEvent());
                    return Unit.INSTANCE;
                }, value -> 0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empties the cache, so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks a view up once and caches it by id. A missing id stores null, which reads as a miss,
     * so that id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
