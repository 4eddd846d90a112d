/*
 * Builds the order form for one player and submits the order through the presenter. The player
 * comes either as serialized proto bytes parsed in onCreate, or as an id that onViewCreated passes
 * to the presenter, with the reply arriving in showPlayerInfo; bindPlayerInfo then fills the
 * header and both lists. Choosing a skill in orderTypeAdapter refills priceTypeAdapter, and each
 * change of skill, quantity or coupon runs refreshOrderState, which takes the normal price path or
 * the new-user path depending on isDismissed. Those refreshes write orderAmount, selectedCoupon,
 * dayOption and selectedTimeSeconds, which the coupon lookups and the confirm handler then read,
 * so prices must be refreshed before coupons are queried.
 */
package com.vellara.app.order.ui.order.makeorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.R;
import com.vellara.app.order.R2;
import com.vellara.app.order.bean.OrderDispatchState;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.order.dialog.CouponListDialog;
import com.vellara.app.order.OrderPriceCalculator;
import proto.nano.CommentProtos;
import com.vellara.app.user.api.event.GreetUserSelectEvent;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MakeOrderFragment extends MvpFragment<MakeOrderView, MakeOrderPresenter> implements MakeOrderView {
    /**
     * Replaced in onCreate by the parsed player's id when bytes are given; used for the presenter
     * query, the head-image event and createOrder.
     */
    public long playerId;
    /**
     * Starts as the skill passed to newInstanceByPlayerId, is handed to buildSkillConfigList, and
     * is overwritten with the panel id whenever a skill is selected.
     */
    public int skillId;

    /**
     * Raw player bytes from the arguments; while non-null, onViewCreated does not query the
     * presenter.
     */
    private byte[] playerBean;
    /**
     * When positive, applied as the root layout height in setView; 0 keeps the layout's own
     * height.
     */
    private int height;
    /**
     * Undiscounted total, the unit price times the selected dispatch type; for example price 20
     * with dispatch type 3 gives 60. It is the amount passed to every coupon lookup.
     */
    private int orderAmount;
    /**
     * Kept so the selected skill's index can be found for scrolling the horizontal list.
     */
    private List<OrderPanelState> orderTypes = new ArrayList<>();
    private ClickFilter clickFilter = new ClickFilter();
    private OrderTypeAdapter orderTypeAdapter = new OrderTypeAdapter();
    private SkillPriceAdapter priceTypeAdapter = new SkillPriceAdapter();

    /**
     * Host dialog given through setDialog; the back button cancels it.
     */
    private Dialog dialog;

    private TextView tvCouponName;
    private ImageView ivCouponArrow;
    /**
     * Null until parsed in onCreate or delivered by showPlayerInfo; refreshCouponCount and
     * selectCheapestCoupon return early while it is null.
     */
    private proto.api.order.Player playerInfo;

    /**
     * Null means no coupon. It is cleared when the skill changes and when it no longer appears in
     * the usable list for the current amount.
     */
    private CommentProtos.OrderInfo selectedCoupon;

    @BindView(R2.id.mRoot)
    public LinearLayout mRoot;

    @BindView(R2.id.orderMakeNewUserLayout)
    public RelativeLayout orderMakeNewUserLayout;

    @BindView(R2.id.orderMakeLayout)
    public LinearLayout orderMakeLayout;

    @BindView(R2.id.mBtnBack)
    public ImageView mBtnBack;

    @BindView(R2.id.mIvHeadImage)
    public ImageView mIvHeadImage;

    @BindView(R2.id.mIvSex)
    public ImageView mIvSex;

    @BindView(R2.id.mTvName)
    public TextView mTvName;

    @BindView(R2.id.mLlClan)
    public LinearLayout mLlClan;

    @BindView(R2.id.mTvClanHint)
    public TextView mTvClanHint;

    @BindView(R2.id.mTvClan)
    public TextView mTvClan;

    @BindView(R2.id.mGbInRoom)
    public GradientButton mGbInRoom;

    @BindView(R2.id.mRvOrderType)
    public RecyclerView mRvOrderType;

    @BindView(R2.id.mRvOrderPriceType)
    public RecyclerView mRvOrderPriceType;

    @BindView(R2.id.mGbConfirm)
    public View mGbConfirm;

    @BindView(R2.id.mTvTotalPrice)
    public TextView mTvTotalPrice;

    @BindView(R2.id.mNewUserTvRealPrice)
    public TextView mNewUserTvRealPrice;

    @BindView(R2.id.mNewUserTvTotalPrice)
    public TextView mNewUserTvTotalPrice;

    @BindView(R2.id.mNewUserTvTotalPriceHint)
    public TextView mNewUserTvTotalPriceHint;

    @BindView(R2.id.tvCount)
    public TextView tvCount;

    @BindView(R2.id.tvSelectedSkillName)
    public TextView tvSelectedSkillName;

    @BindView(R2.id.tvSelectedTime)
    public TextView tvSelectedTime;

    @BindView(R2.id.tvTitle)
    public TextView tvTitle;

    @BindView(R2.id.llSelectTime)
    public View llSelectTime;

    /**
     * The selected panel's reserveDays: 0 hides the time row, 2 or 3 offer that many days, any
     * other value offers today only.
     */
    private int dayOption;
    /**
     * Reservation time in epoch seconds, sent with the order; 0 when the selected skill has no
     * reservation.
     */
    private long selectedTimeSeconds;

    @Override
    protected MakeOrderPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs on every construction, including both factory methods, and calls onOrderFinished on the
     * order manager before any argument is read.
     */
    public MakeOrderFragment() {
        OrderService orderService = ServiceLocator.getService(OrderService.class);
        orderService.getOrderMgr().onOrderFinished();
    }

    /**
     * The keys written here are the ones onCreate reads; only this factory stores a skill id.
     */
    public static MakeOrderFragment newInstanceByPlayerId(long playerid, int height, int skillid) {
        MakeOrderFragment fragment = new MakeOrderFragment();
        Bundle args = new Bundle();
        args.putLong("playerid", playerid);
        args.putInt("height", height);
        args.putInt("skillid", skillid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No skill id is stored, so onCreate's getInt returns 0 for it.
     */
    public static MakeOrderFragment newInstanceByPlayerBean(byte[] playerBean, int height) {
        MakeOrderFragment fragment = new MakeOrderFragment();
        Bundle args = new Bundle();
        args.putByteArray("playerBean", playerBean);
        args.putInt("height", height);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playerId = getArguments().getLong("playerid");
            skillId = getArguments().getInt("skillid");
            height = getArguments().getInt("height", 0);
            try {
                // When bytes are present, the player is parsed from them and its id replaces
                // playerId. If parsing fails, playerInfo stays null, and since playerBean is still
                // non-null, no presenter query follows, so bindPlayerInfo returns early.
                playerBean = getArguments().getByteArray("playerBean");
                if (playerBean != null) {
                    playerInfo = proto.api.order.Player.parseFrom(getArguments().getByteArray("playerBean"));
                    playerId = playerInfo.id;
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        // Paired with the hide report in onDestroy.
        Report.INSTANCE.onMakeOrderDialogShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Report.INSTANCE.onMakeOrderDialogHide();
    }

    protected MakeOrderPresenter newPresenter() {
        return new MakeOrderPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_make_order_fragment;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void findView() {
        // Binds the annotated view fields against the inflated content view; setView and
        // setListener rely on them.
        ButterKnife.bind(this, mContentView);
    }

    public void initBefore() {
    }

    @Override
    public void setView() {
        // The height is applied only when it is positive and is set together with a full width.
        if (height > 0) {
            ViewGroup.LayoutParams params = mRoot.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            mRoot.setLayoutParams(params);
        }
        // The coupon label and arrow are looked up by id instead of bound, and refreshCouponCount
        // and updatePriceDisplay restyle them.
        tvCouponName = (TextView) findViewById(R.id.tvSelectedCouponName);
        ivCouponArrow = (ImageView) findViewById(R.id.ivCouponArrow);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The skills scroll horizontally with 5dp gaps, and the quantities list vertically with
        // 5dp gaps.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOrderType.setLayoutManager(linearLayoutManager);
        mRvOrderType.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(BaseApp.getContext(), 5f), false));
        mRvOrderType.setAdapter(orderTypeAdapter);

        mRvOrderPriceType.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvOrderPriceType.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(BaseApp.getContext(), 5f), 0, false));
        mRvOrderPriceType.setAdapter(priceTypeAdapter);


        findViewById(R.id.llSelectCoupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCoupon();
            }
        });

        findViewById(R.id.llSelectTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        // For the bytes path playerInfo is already set here, so the form fills now; for the id
        // path this returns early and showPlayerInfo calls it again later.
        bindPlayerInfo();
    }

    private void selectCoupon() {
        // The dialog is attached to the activity on top of the stack; nothing opens without a
        // selected skill, a selected quantity and its dispatch info.
        Activity activity = BaseApp.gStack.currentActivity();
        if (activity == null) {
            return;
        }
        OrderPanelState orderItem = orderTypeAdapter.getSelectedBean();
        OrderDispatchState orderCount = priceTypeAdapter.getSelectedPrice();
        if (orderCount == null) {
            return;
        }
        CommentProtos.DispatchInfo orderPriceItem = orderCount.getDispatchInfo();
        if (orderItem == null || orderPriceItem == null) {
            return;
        }

        // The callback stores the chosen coupon, and a null choice clears it. The label is set
        // only for a non-null coupon; refreshOrderState then recomputes the total, and with no
        // coupon it rewrites the label with the usable count.
        CouponListDialog dialog = new CouponListDialog(activity, playerInfo, orderItem, selectedCoupon, orderCount, orderAmount, new Function1<CommentProtos.OrderInfo, Unit>() {
            @Override
            public Unit invoke(CommentProtos.OrderInfo coupon) {
                selectedCoupon = coupon;
                if (coupon != null) {
                    tvCouponName.setText(selectedCoupon.setting.name);
                }
                refreshOrderState();
                return null;
            }
        });
        dialog.show();
    }

    private OptionsPickerView<String> timePicker = null;

    private void showTimePicker() {
        final List<String> dayList = new ArrayList<>();
        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        // options1 indexes the captured dayList. The hour and minute lists start at 0, so option2
        // and option3 equal the hour and minute values.
        timePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                setOrderTime(dayList.get(options1), option2, option3);
            }
        }).setContentTextSize(14).setTextColorCenter(ColorUtil.parseColor("#262626")).setLineSpacingMultiplier(2.8f).setDividerColor(getResources().getColor(com.vellara.skin.R.color.transparent)).isDialog(true).build();
        if (timePicker.isShowing()) {
            return;
        }
        // Two-digit labels such as 00 to 23 and 00 to 59; list position equals the numeric value.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                minuteList.add("0" + j);
            } else {
                minuteList.add("" + j);
            }
        }
        // The day labels are today, tomorrow and the day after; setOrderTime maps the last two to
        // offsets of 1 and 2 days.
        switch (dayOption) {
            case 2:
                dayList.add("今天");
                dayList.add("明天");
                break;
            case 3:
                dayList.add("今天");
                dayList.add("明天");
                dayList.add("后天");
                break;
            default:
                dayList.add("今天");
                break;
        }

        timePicker.setNPicker(dayList, hourList, minuteList);
        // The back key does not cancel the picker.
        timePicker.setKeyBackCancelable(false);

        // The container fills the dialog and the window is pinned to the bottom of the screen.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        p.leftMargin = 0;
        p.rightMargin = 0;
        Window window = timePicker.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        timePicker.getDialogContainerLayout().setLayoutParams(p);
        timePicker.show();
    }

    /**
     * The chosen day label gives a day offset of 0, 1 or 2 from now, then hour and minute are set
     * and seconds are zeroed; for example tomorrow, 9, 5 gives tomorrow at 09:05:00. Milliseconds
     * keep the current value but are dropped by the division in setSelectedTimeMillis.
     */
    private void setOrderTime(String day, int hours, int minutes) {
        Logger.info("选择预约时间：" + day + ";" + hours + ";" + minutes);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            if ("明天".equals(day)) {
                calendar.add(Calendar.DATE, 1);
            } else if ("后天".equals(day)) {
                calendar.add(Calendar.DATE, 2);
            }
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, 0);
            setSelectedTimeMillis(calendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the id path needs the presenter query; its result comes back through
        // showPlayerInfo.
        if (playerBean == null) {
            getPresenter().queryOrderStatus(playerId);
        }
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setListener() {
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes this fragment and cancels the host dialog, clearing the reference
                // so a second tap does not cancel it again.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().remove(MakeOrderFragment.this).commit();
                }
                if (dialog != null) {
                    dialog.cancel();
                    dialog = null;
                }
            }
        });

        mIvHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the current playerId, which is the parsed player's id on the
                // bytes path.
                CoreEventBus.post(new GreetUserSelectEvent(playerId, false, true));
            }
        });

        mGbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFilter.preventDoubleClick(v, 500);
                Report.INSTANCE.onConfirmOrderBtnClick();
                OrderPanelState orderType = orderTypeAdapter.getSelectedBean();
                // Without a selected skill, quantity and dispatch info, a network-error toast is
                // shown and nothing is sent.
                if (orderType == null || priceTypeAdapter.getSelectedPrice() == null || priceTypeAdapter.getSelectedPrice().getDispatchInfo() == null) {
                    ToastUtils.show(getString(com.vellara.skin.R.string.common_net_error));
                    return;
                }
                CommentProtos.DispatchInfo orderPriceItem = priceTypeAdapter.getSelectedPrice().getDispatchInfo();
                CommentProtos.GoldReward[] priceItemArr = orderPriceItem.prices;
                CommentProtos.GoldReward[] newPriceItemArr = new CommentProtos.GoldReward[1];
                // keep only the price item that matches the selected order type
                for (CommentProtos.GoldReward priceItem : priceItemArr) {
                    if (null == priceItem) {
                        ToastUtils.show(getString(com.vellara.skin.R.string.common_net_error));
                        return;
                    }
                    if (orderType.isDismissed()) {
                        if (priceItem.type == 2) {
                            newPriceItemArr[0] = priceItem;
                        }
                    } else {
                        if (priceItem.type == 1) {
                            newPriceItemArr[0] = priceItem;
                        }
                    }
                }
                // Only the matching item is sent with the order, on a copy of this price info, so
                // the full list on it stays for later refreshes.
                CommentProtos.BillSkillPrice orderPrice = new CommentProtos.BillSkillPrice();
                orderPrice.prices = newPriceItemArr;
                orderPrice.unit = orderPriceItem.unit;
                orderPrice.rewards = orderPriceItem.rewards;
                orderPrice.price = orderPriceItem.price;
                // The empty string is passed in the fourth argument; the reservation time is 0
                // when the skill has no reservation.
                getPresenter().createOrder(playerId
                        , skillId
                        , priceTypeAdapter.getSelectedPrice().getDispatchType()
                        , "", orderPrice
                        , orderType.isDismissed(), selectedCoupon, selectedTimeSeconds);
            }
        });
        orderTypeAdapter.setItemClickListener(new OrderTypeAdapter.OnOrderTypeClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTypeSelected(final OrderPanelState orderType) {
                // The quantity list is rebuilt from the new skill's prices, and the coupon is
                // cleared because the coupon lookups are keyed by the panel id.
                priceTypeAdapter.updateData(orderType, getPresenter().buildSkillPriceList(orderType.getPanelData().prices), orderType.isDismissed());
                skillId = orderType.getPanelData().id;
                tvSelectedSkillName.setText(orderType.getPanelData().name);
                selectedCoupon = null;
                refreshOrderState();
                if (orderTypes != null) {
                    // Scrolls the horizontal list so the chosen skill is in view; an unknown item
                    // gives index -1 and no scroll.
                    final int index = orderTypes.indexOf(orderType);
                    if (index >= 0 && mRvOrderType != null) {
                        mRvOrderType.scrollToPosition(index);
                    }
                }
            }
        });
        priceTypeAdapter.setItemClickListener(new SkillPriceAdapter.OnSkillPriceClickListener() {
            @Override
            public void onItemClick(final OrderDispatchState orderCount, boolean isLast) {
                // A quantity change alters orderAmount, so the refresh also rechecks the selected
                // coupon against the new amount.
                refreshOrderState();
            }
        });
    }

    /**
     * Reads the current selection back from both adapters and returns if no skill is selected. For
     * a skill with reservation days, every call resets the reservation time to now plus 30
     * minutes, for example 14:10 becomes 14:40, so changing quantity or coupon replaces a time
     * picked earlier.
     */
    private void refreshOrderState() {
        OrderPanelState orderItem = orderTypeAdapter.getSelectedBean();
        if (orderItem == null) return;
        if (orderItem.getPanelData() != null) {
            dayOption = orderItem.getPanelData().reserveDays;
            if (dayOption == 0) {
                llSelectTime.setVisibility(View.GONE);
                selectedTimeSeconds = 0;
            } else {
                llSelectTime.setVisibility(View.VISIBLE);
                setSelectedTimeMillis(System.currentTimeMillis() + 30 * 60 * 1000);
            }
        }
        // New-user skills show the two-price layout and refresh the coupon count only while no
        // coupon is chosen. Other skills display the first price item whose type is not 2.
        if (orderItem.isDismissed()) {
            if (priceTypeAdapter.getSelectedPrice() != null && priceTypeAdapter.getSelectedPrice().getDispatchInfo() != null) {
                updateNewUserPrice(priceTypeAdapter.getSelectedPrice().getDispatchInfo().prices);
                if (selectedCoupon == null) {
                    refreshCouponCount();
                }
            }
        } else {
            if (priceTypeAdapter.getSelectedPrice() != null && priceTypeAdapter.getSelectedPrice().getDispatchInfo() != null) {
                for (CommentProtos.GoldReward priceItem : priceTypeAdapter.getSelectedPrice().getDispatchInfo().prices) {
                    if (priceItem.type != 2) {
                        updatePriceDisplay(priceItem);
                        break;
                    }
                }
            }
        }
    }

    private void setSelectedTimeMillis(long millis) {
        try {
            // Stored as whole seconds, then formatted with the patterns given to TimeFormatter for
            // the label.
            selectedTimeSeconds = millis / 1000;
            String time = TimeFormatter.format(selectedTimeSeconds, "HH:mm", "yyyy-MM-dd");
            tvSelectedTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows how many coupons are usable for the current skill, player, dispatch type and
     * orderAmount: an empty result shows the gray no-coupon text and gray arrow, otherwise the
     * count followed by the usable suffix on a badge with an orange arrow.
     */
    private void refreshCouponCount() {
        OrderPanelState orderItem = orderTypeAdapter.getSelectedBean();
        OrderDispatchState orderCount = priceTypeAdapter.getSelectedPrice();
        if (orderItem == null || orderCount == null) return;
        CommentProtos.DispatchInfo priceInfo = orderCount.getDispatchInfo();
        if (priceInfo == null) return;
        if (playerInfo == null) return;

        OrderService service = ServiceLocator.getService(OrderService.class);
        // The usable-coupon lookup takes the count times the unit as the quantity and orderAmount
        // as the price. orderAmount is updated by updatePriceDisplay, and on the new-user path by
        // updateNewUserPrice.
        List<CommentProtos.OrderInfo> couponInfoList = service.getOrderMgr().queryOrders(
                orderItem.getPanelData().id,
                playerInfo.id,
                orderCount.getDispatchType(),
                orderAmount
        );
        if (couponInfoList.isEmpty()) {
            tvCouponName.setTextColor(ColorUtil.parseColor("#929292"));
            tvCouponName.setText("暂无可用优惠劵");
            tvCouponName.setBackground(null);
            ivCouponArrow.setImageResource(com.vellara.skin.R.drawable.icon_arrow_gray);
        } else {
            tvCouponName.setTextColor(ColorUtil.parseColor("#FFFFFF"));
            tvCouponName.setText(couponInfoList.size() + "张可用");
            tvCouponName.setBackground(getContext().getDrawable(com.vellara.skin.R.drawable.coupon_name_bg));
            ivCouponArrow.setImageResource(com.vellara.skin.R.drawable.icon_arrow_orange);
        }
    }

    private void updatePriceDisplay(CommentProtos.GoldReward priceItem) {
        OrderDispatchState orderCount = priceTypeAdapter.getSelectedPrice();
        OrderPanelState orderItem = orderTypeAdapter.getSelectedBean();
        if (orderCount == null || orderItem == null) return;

        tvCount.setText("(数量:" + orderCount.getDispatchType() + ")");
        orderMakeLayout.setVisibility(View.VISIBLE);
        orderMakeNewUserLayout.setVisibility(View.GONE);
        // Sets the undiscounted total before any coupon lookup in this method, since the lookups
        // take orderAmount.
        orderAmount = priceItem.price * orderCount.getDispatchType();

        // A selected coupon is kept only if it is still in the usable list for the new amount.
        // With no coupon, the cheapest is picked automatically, but only the first time this runs.
        if (selectedCoupon != null) {
            OrderService service = ServiceLocator.getService(OrderService.class);
            List<CommentProtos.OrderInfo> couponInfoList = service.getOrderMgr()
                    .queryOrders(orderItem.getPanelData().id, playerInfo.id, orderCount.getDispatchType(), orderAmount);
            boolean couponAvailable = couponInfoList.contains(selectedCoupon);
            if (!couponAvailable) {
                selectedCoupon = null;
            }
        } else {
            if (firstLoad) {
                firstLoad = false;
                selectCheapestCoupon();
            }
        }
        int amount = orderAmount;
        if (selectedCoupon != null) {
            tvCouponName.setTextColor(ColorUtil.parseColor("#FF942E"));
            tvCouponName.setBackground(null);
            ivCouponArrow.setImageResource(com.vellara.skin.R.drawable.icon_arrow_orange);
            // Mode 1 subtracts reduce always, mode 2 subtracts it only when amount reaches
            // threshold, mode 3 keeps percent of the amount when it reaches threshold (150 at 80
            // percent gives 120, truncated to int), and mode 4 makes reduce the full price. Other
            // modes leave the amount unchanged.
            switch (selectedCoupon.price.mode) {
                case 1:
                    amount = amount - selectedCoupon.price.reduce;
                    break;
                case 2:
                    if (amount >= selectedCoupon.price.threshold) {
                        amount = amount - selectedCoupon.price.reduce;
                    }
                    break;
                case 3:
                    if (amount >= selectedCoupon.price.threshold) {
                        amount = (int) (amount * (selectedCoupon.price.percent / 100f));
                    }
                    break;
                case 4:
                    amount = selectedCoupon.price.reduce;
                    break;
            }
            // The discount suffix is added only when the price actually went down and stayed
            // non-negative; for example 60 with reduce 15 shows the name followed by -15.
            if (amount < orderAmount && amount >= 0) {
                String discount = String.format("-%1$d", orderAmount - amount);
                tvCouponName.setText(selectedCoupon.setting.name + discount);
            }
        } else {
            // With no coupon, the label shows the usable count instead.
            refreshCouponCount();
        }
        // Negative results, such as mode 1 with reduce 80 on 60, are shown as 0; in that case the
        // discount suffix is not added.
        if (amount < 0) amount = 0;
        mTvTotalPrice.setText(String.format(getString(com.vellara.skin.R.string.order_make_total_price), amount));
    }

    /**
     * Type 2 is the price charged and becomes orderAmount, shown as the real price. Any other type
     * is shown struck through as the original price; if several items share a kind, the last one
     * wins.
     */
    private void updateNewUserPrice(CommentProtos.GoldReward[] priceItem) {
        CommentProtos.GoldReward oldPriceItem = null;
        CommentProtos.GoldReward newPriceItem = null;
        for (CommentProtos.GoldReward item : priceItem) {
            if (item.type == 2) {
                oldPriceItem = item;
            } else {
                newPriceItem = item;
            }
        }

        orderMakeLayout.setVisibility(View.GONE);
        orderMakeNewUserLayout.setVisibility(View.VISIBLE);
        OrderDispatchState orderCount = priceTypeAdapter.getSelectedPrice();
        // The layout is already switched to the new-user view even when no quantity is selected.
        if (orderCount == null) return;

        if (oldPriceItem != null) {
            orderAmount = oldPriceItem.price * orderCount.getDispatchType();
            mNewUserTvRealPrice.setText(String.format(getString(com.vellara.skin.R.string.order_make_total_price), oldPriceItem.price * orderCount.getDispatchType()));
        }
        if (newPriceItem != null) {
            SpannableString spannableString = new SpannableString(String.format(getString(com.vellara.skin.R.string.order_make_total_price), newPriceItem.price * orderCount.getDispatchType()));
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            try {
                // The strikethrough spans the whole formatted string; a failure is logged and
                // reported, and the unstruck text is still shown.
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }

            mNewUserTvTotalPrice.setText(spannableString);
        }
    }

    @Override
    public void showPlayerInfo(proto.api.order.SkillListResponse response) {
        // A reply without a player leaves the form unchanged.
        if (response.player != null) {
            playerInfo = response.player;
            bindPlayerInfo();
        }
    }

    private void bindPlayerInfo() {
        if (playerInfo == null) {
            return;
        }
        ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(mIvHeadImage, PathData.getHeadImgUrl(playerInfo.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        if (playerInfo.sex == 1) {
            mIvSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_order_boy);
            tvTitle.setText("下单约他");
        } else {
            mIvSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_order_girl);
            tvTitle.setText("下单约她");
        }
        mTvName.setText(playerInfo.name);
        if (playerInfo.clanId > 0 && !TextUtils.isEmpty(playerInfo.clanName)) {
            mLlClan.setVisibility(View.VISIBLE);
            mTvClan.setText(playerInfo.clanName);
            mTvClan.setBackgroundResource(ClanColorUtils.getClanLevelBackground(playerInfo.clanLevel));
        } else {
            mLlClan.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(playerInfo.roomName)) {
            mGbInRoom.setVisibility(View.VISIBLE);
            mGbInRoom.setText(String.format(getString(com.vellara.skin.R.string.order_now_in_room), playerInfo.roomName));
        } else {
            mGbInRoom.setVisibility(View.GONE);
        }

        // An empty skill list shows the player-resting toast and leaves both adapters untouched.
        orderTypes = getPresenter().buildSkillConfigList(playerInfo.skills, skillId);
        if (orderTypes.isEmpty()) {
            ToastUtils.show(getString(com.vellara.skin.R.string.order_player_rest));
            return;
        }
        orderTypeAdapter.setSkillConfigs(orderTypes);
        // The first visible skill is used, otherwise the first one. refreshOrderState reads the
        // selection back from the adapters, so it runs after updateData.
        for (OrderPanelState orderItem : orderTypes) {
            if (orderItem.isVisible()) {
                priceTypeAdapter.updateData(orderItem, getPresenter().buildSkillPriceList(orderItem.getPanelData().prices), orderItem.isDismissed());
                refreshOrderState();
                tvSelectedSkillName.setText(orderItem.getPanelData().name);
                int index = orderTypes.indexOf(orderItem);
                if (index >= 0 && mRvOrderType != null) {
                    mRvOrderType.scrollToPosition(index);
                }
                return;
            }
        }
        priceTypeAdapter.updateData(orderTypes.get(0), getPresenter().buildSkillPriceList(orderTypes.get(0).getPanelData().prices), orderTypes.get(0).isDismissed());
        refreshOrderState();
        tvSelectedSkillName.setText(orderTypes.get(0).getPanelData().name);
    }

    @Override
    public void onOrderSuccess(String orderId) {
        ToastUtils.show(getString(com.vellara.skin.R.string.order_make_success));
        // Only a DialogFragment parent is dismissed, with state loss allowed, so dismissal can
        // happen after the state has been saved.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment) parentFragment).dismissAllowingStateLoss();
        }
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    @Override
    public void showRechargeTip() {
        NormalTip tip = new NormalTip(mActivity);
        tip.setContent(getString(com.vellara.skin.R.string.room_gift_send_recharge));
        tip.setTextSure(getString(com.vellara.skin.R.string.go_charge));
        tip.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // Opens the charge route with fragment type 1, in the current activity.
                ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 1).navigation(getActivity());
            }
        });
        tip.show();
    }

    /**
     * Cleared the first time updatePriceDisplay runs without a coupon, so the cheapest coupon is
     * picked automatically only once.
     */
    private boolean firstLoad = true;

    /**
     * Prices each usable coupon against orderAmount with OrderPriceCalculator, where a null entry
     * counts as full price, and selects the first coupon with the lowest result. For example,
     * amount 60 with results 50, 45 and 45 selects the second coupon. updatePriceDisplay then
     * applies its discount to the total shown.
     */
    private void selectCheapestCoupon() {
        OrderPanelState orderItem = orderTypeAdapter.getSelectedBean();
        OrderDispatchState orderCount = priceTypeAdapter.getSelectedPrice();
        if (orderItem == null || orderCount == null) return;
        CommentProtos.DispatchInfo priceInfo = orderCount.getDispatchInfo();
        if (priceInfo == null) return;
        if (playerInfo == null) return;

        List<CommentProtos.OrderInfo> couponInfoList = ServiceLocator.getService(OrderService.class).getOrderMgr().queryOrders(orderItem.getPanelData().id,
                playerInfo.id,
                orderCount.getDispatchType(),
                orderAmount);
        if (couponInfoList != null && !couponInfoList.isEmpty()) {
            ArrayList<Integer> priceList = new ArrayList<>();
            for (CommentProtos.OrderInfo couponInfo : couponInfoList) {
                int price = orderAmount;
                if (couponInfo != null) {
                    price = OrderPriceCalculator.INSTANCE.calcDiscountedPrice(couponInfo, price);
                }
                priceList.add(price);
            }
            int cheapestPrice = Collections.min(priceList);
            for (int i = 0; i < couponInfoList.size(); i++) {
                if (priceList.get(i) == cheapestPrice) {
                    selectedCoupon = couponInfoList.get(i);
                    if (selectedCoupon != null) {
                        tvCouponName.setText(selectedCoupon.setting.name);
                    }
                    return;
                }
            }
        }
    }
}
