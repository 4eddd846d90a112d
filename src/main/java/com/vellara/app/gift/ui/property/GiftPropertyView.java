/*
 * Shows the user's gold balance in the gift panel and starts recharge flows. As the MVP view for
 * GiftPropertyPresenter, it receives gold updates, the first-charge state, exchange results and
 * charge requests. setView binds the ButterKnife fields and paints the session gold, so it must
 * run before setGoldCount; findView must run before setListener. Both the recharge text click and
 * charge(amount) go through toCharge2. That method hands the room service the current gold, the
 * first-charge flag and a chat-screen flag, then posts a charge-request event.
 */
package com.vellara.app.gift.ui.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.service.charge.IChargeService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.gift.R;
import com.vellara.app.gift.view.GiftExchangeDialog;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseViewHelper;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 礼物面板的金币余额视图
 */

public class GiftPropertyView extends MvpBaseView<GiftPropertyContractView, GiftPropertyPresenter> implements GiftPropertyContractView {

    private String TAG = "GiftPropertyView";
    private ClickFilter timer;
    private GiftExchangeDialog exchangeDialog;
    private TextView rechargeText;
    /**
     * Set only by setIsFirstCharge and read by toCharge2. It stays false until the presenter
     * reports otherwise.
     */
    private boolean isFirstCharge = false;

    @Override
    protected GiftPropertyPresenter createPresenter() {
        return newPresenter();
    }

    public GiftPropertyView(Context context) {
        super(context);
    }

    public GiftPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected GiftPropertyPresenter newPresenter() {
        return new GiftPropertyPresenter();
    }

    protected void findView() {
        rechargeText = (TextView) findViewById(R.id.tv_goRecharge);
    }

    protected void setView() {
        // mTvGiftGolds is null until this bind runs, so setGoldCount on the next lines depends on
        // this order.
        ButterKnife.bind(this);
        // The ClickFilter created here is released in onDestroy.
        timer = new ClickFilter();
        //设置金币余额
        IUserService uService = ServiceLocator2.getService(IUserService.class);
        long userGolds = uService.getUserSession().getMasterProfile().getGold();
        setGoldCount(userGolds);
    }

    protected void setListener() {
        rechargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 0 is passed as the last-charge amount for a plain button click.
                toCharge2(0);
                Report.INSTANCE.OnRechargeBtnClick();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_property_view_layout;
    }

    @BindView(R.id.ll_golds)
    LinearLayout mLlGolds;
    @BindView(R.id.tv_gift_golds)
    TextView mTvGiftGolds;

    @OnClick(R.id.ll_golds)
    public void onMLlGoChargeClicked() {
        IChargeService serviceLocator = ServiceLocator2.getService(IChargeService.class);
        serviceLocator.toMyMoneyPage();
    }

    private void toCharge2(long lastChargeDollar) {
        boolean isInChatActivity = false;
        if (BaseApp.gStack.getTopActivity() != null) {
            String activityName = BaseApp.gStack.getTopActivity().getClass().getSimpleName();
            // Matches on the simple class name only, so any top activity whose simple name equals
            // ChatActivity counts.
            isInChatActivity = activityName.equals("ChatActivity");
        }
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        long originGolds = userService.getUserSession().getMasterProfile().getGold();
        RoomService roomService = ServiceLocator2.getService(RoomService.class);
        // The first callback posts a ChairPkUserEvent and returns 0. The second casts its argument
        // to Integer, ignores it and returns 0; an argument of another type would throw
        // ClassCastException.
        roomService.toCharge(BaseViewHelper.findActivity(this), originGolds, lastChargeDollar, isFirstCharge, isInChatActivity, 0, new Function0() {
            @Override
            public Object invoke() {
                CoreEventBus.post(new RoomEvents.ChairPkUserEvent());
                return 0;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                return apply((Integer) o);
            }

            public Integer apply(Integer o) {
                return 0;
            }
        });
        // Posted as soon as toCharge returns, without waiting for either callback.
        CoreEventBus.post(new RoomEvents.ChargeRequestEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.release();
    }

    @Override
    public void setGoldCount(long count) {
        Logger.info(TAG, "setGoldCount count=%d", count);
        // Zero and negative balances both display as 0; for example, -50 is shown as "0".
        if (count <= 0) {//负数显示为0
            count = 0;
        }
        String text = count + "";
        mTvGiftGolds.setText(text);
    }

    @Override
    public void setDiamondCount(int count) {

    }


    @Override
    public void onExchangeResult(boolean isSuccess, String msg) {
        // The message toast always appears. The dialog is dismissed only on success, and only if
        // it exists and is showing.
        ToastUtils.show3(msg);
        if (isSuccess) {
            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
        }
    }

    @Override
    public void dismissExchangeDialog() {
        // Only refreshes the password state of a showing exchange dialog; nothing is dismissed
        // here.
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            exchangeDialog.refreshPasswordState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新兑换弹窗状态
        dismissExchangeDialog();
    }

    @Override
    public void setIsFirstCharge(boolean isFirst) {
        this.isFirstCharge = isFirst;
        // Besides switching the label between the two skin strings, this stores the flag that
        // toCharge2 passes on.
        if (isFirst) {
            rechargeText.setText(com.vellara.skin.R.string.first_charge);
        } else {
            rechargeText.setText(com.vellara.skin.R.string.go_charge);
        }
    }

    @Override
    public void charge(long amount) {
        toCharge2(amount);
    }

}
