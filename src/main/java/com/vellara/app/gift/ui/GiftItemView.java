/*
 * Renders one gift cell in a gift grid. setData stores a GiftsBean, and updateView then fills in
 * the name, price text, icon, owned count, marker images and a limit-time label, using the bag and
 * gift services. The child views are looked up only in onFinishInflate, so setData has to run
 * after that. setProgress builds a mm:ss countdown for gift id 8 and stores it in the shared
 * countdownText field, which updateView and setGiftAmountNum read back. setSelect toggles the
 * selected background and plays a scale bounce on the icon.
 */
package com.vellara.app.gift.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalsarel.KerryApp;
import com.vellara.app.gift.R;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DateUtils;

import app.proto.CommonProtos;

import java.util.Date;

public class GiftItemView extends RelativeLayout {

    private ImageView iconView;
    private RelativeLayout roomView;
    private TextView nameView;
    private TextView priceView;
    private ImageView markView;
    private ImageView markTwoView;
    private View bgView;
    private TextView flowerNumView;
    private ImageView weekGiftView;
    private GiftsBean gift;
    private IGiftService giftService;
    private IBagService bagService;
    private IGiftDataManager giftDataManager;
    /**
     * Stays -1 until setData runs, so getFlag returns -1 for a cell that was never filled.
     */
    private int giftId = -1;
    /**
     * Holds the last countdown built by setProgress. It starts at 00:00, so gift 8 shows that text
     * until the first tick arrives.
     */
    private String countdownText = "00:00";
    //限时礼物剩余时间
    private TextView limitTimeView;

    public GiftItemView(Context context) {
        super(context);
        initView(context);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    public GiftsBean getData() {
        return gift;
    }

    public void setData(GiftsBean data) {
        this.gift = data;
        // A null data argument throws NullPointerException here, because gift is dereferenced
        // straight away.
        giftId = gift.getGiftId();
        updateView();
    }

    private void initView(Context context) {
        // Inflates the cell layout and attaches it to this view. The three services are fetched
        // once per view and reused on every update.
        LayoutInflater.from(context).inflate(R.layout.gift_grid_item_view, this);
        bagService = ServiceLocator2.getService(IBagService.class);
        giftService = ServiceLocator2.getService(IGiftService.class);
        giftDataManager = giftService.getGiftDataManager();
    }

    private void findViews() {
        nameView = (TextView) findViewById(R.id.tv_gift_name);
        priceView = (TextView) findViewById(R.id.tv_gift_prices);
        iconView = (ImageView) findViewById(R.id.iv_imgGiftItem);
        flowerNumView = (TextView) findViewById(R.id.flower_num);
        weekGiftView = (ImageView) findViewById(R.id.iv_week_gift);
        roomView = (RelativeLayout) findViewById(R.id.room_view);
        markView = (ImageView) findViewById(R.id.iv_mark_gift);
        markTwoView = (ImageView) findViewById(R.id.iv_mark2_gift);
        bgView = findViewById(R.id.v_bg);
        limitTimeView = (TextView) findViewById(R.id.iv_limit_time);
    }

    /**
     * Runs in a fixed order: name, price text, count and icon, week marker, two marker images,
     * then the limit label. Later steps can overwrite earlier ones; for type 16, the count set in
     * the third step is replaced by the time-limit bag item's num.
     */
    private void updateView() {
        // Type 123456 items return early, so the week view from earlier steps keeps its previous
        // state. With a null coupon, nothing in the cell changes.
        if (gift.getType() == 123456) {
            if (gift.getCoupon() != null) {
                markView.setVisibility(View.GONE);
                markTwoView.setVisibility(View.GONE);
                limitTimeView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
                nameView.setText(gift.getCoupon().info.name);
                flowerNumView.setVisibility(View.GONE);
                priceView.setCompoundDrawables(null, null, null, null);
                priceView.setText("优惠劵");
                ImageLoader.INSTANCE.loadImage(getContext(), PathData.getCdnImagePath(gift.getCoupon().info.icon), iconView);
                flowerNumView.setVisibility(View.VISIBLE);
                // Coupon cells always end with the count view visible and showing x1, whatever the
                // bag holds.
                flowerNumView.setText("x1");
            }
            return;
        } else {
            nameView.setText(gift.getName());
            priceView.setVisibility(VISIBLE);
        }

        //设置价格
        if (gift.getType() == 20) {
            priceView.setCompoundDrawables(null, null, null, null);
            CommonProtos.TimeLimitAdditionCard ride = bagService.getTimeLimitAdditionCard(gift.getLimitTimeId());
            if (ride != null) {
                // expireTime is in seconds and Date takes milliseconds, hence the multiplication
                // by 1000. substring(5) drops the first five characters of the formatted text.
                // When no card exists, the price text is not touched and keeps its previous value.
                Date resultDate = new Date(ride.expireTime * 1000L);
                String dateStr = DateUtils.formatMinute.format(resultDate);
                String dataStr1 = dateStr.substring(5);
                Logger.warn("GiftItemView", "card.expireTime == " + ride.expireTime + ",format ==" + dateStr + "," + "time ==" + dataStr1 + "," + "system time == " + System.currentTimeMillis());
                priceView.setText(dataStr1 + "到期");
            }
        } else {
            // For a zero price, gift 8 shows the full label once there are at least 3 online
            // flowers and shows countdownText otherwise. Every other free gift shows the free
            // label.
            if (gift.getPrice() == 0) {
                if (gift.getGiftId() == 8) {
                    priceView.setCompoundDrawables(null, null, null, null);
                    if (giftService.getOnlineFlower().num >= 3) {
                        priceView.setText("数量已满");
                    } else {
                        priceView.setText(countdownText);
                    }
                } else {
                    priceView.setCompoundDrawables(null, null, null, null);
                    priceView.setText("免费");
                }
            } else {
                Drawable drawable = KerryApp.getResources().getDrawable(com.vellara.skin.R.drawable.gift_icon_gift_price);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                priceView.setCompoundDrawables(null, null, drawable, null);
                priceView.setText("" + gift.getPrice());
            }
        }
        // 设置玫瑰特殊显示
        if (gift.getGiftId() == 8) {//玫瑰
            priceView.setCompoundDrawables(null, null, null, null);
            flowerNumView.setVisibility(View.VISIBLE);
            // This local variable shadows the field and fetches the same service again from the
            // locator.
            IGiftService giftService = ServiceLocator2.getService(IGiftService.class);
            // Passing the online flower count here also writes it into the bag service under gift
            // id 8, because type is neither 20 nor 16.
            setGiftAmountNum(giftService.getOnlineFlower().num);
            ImageLoader.INSTANCE.loadImage(getContext(), com.vellara.skin.R.drawable.gift_flower, iconView);
        } else {
            int num = 0;
            // Type 20 gifts count time-limit cards by limit-time id. All other gifts count bag
            // items by gift id. A count of 0 hides the count view.
            if (gift.getType() == 20) {
                num = bagService.getTimeLimitAdditionCardNum(gift.getLimitTimeId());
            } else {
                num = bagService.getBagItemNum(gift.getGiftId());
            }
            if (num > 0) {
                flowerNumView.setVisibility(View.VISIBLE);
                setGiftAmountNum(num);
            } else {
                flowerNumView.setVisibility(View.GONE);
            }
            // 普通礼物
            String url = gift.getGiftIcon();
            ImageLoader.INSTANCE.loadImage(getContext(), url, iconView);
        }

        // 特殊礼物标记
        if (giftDataManager.getGiftDynamic(gift.getGiftId(), 1) == null) {
            weekGiftView.setVisibility(View.GONE);
        } else {
            weekGiftView.setVisibility(View.VISIBLE);
        }

        //礼物标记
        markView.setVisibility(View.GONE);
        // Both marker views are hidden before the URL check, so a reused cell does not keep the
        // marker of a previously bound gift.
        String activtMarkUrl = gift.getActivtMarkUrl();
        if (!TextUtils.isEmpty(activtMarkUrl)) {
            markView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(getContext(), activtMarkUrl, markView);
        }

        //第二个礼物标记
        markTwoView.setVisibility(View.GONE);
        String activtMarkTwoUrl = gift.getActivtMarkTwoUrl();
        if (!TextUtils.isEmpty(activtMarkTwoUrl)) {
            markTwoView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(getContext(), activtMarkTwoUrl, markTwoView);
        }

        //限时礼物显示
        if (gift.getType() == 16) {

            // This reads from the same bag service type as the field, fetched again through the
            // locator.
            CommonProtos.TimeLimitBagItem limitGiftBagItem = ServiceLocator2.getService(IBagService.class).getTimeLimitBagItem(gift.getLimitTimeId());
            // The limit-time label and count change only when a bag item exists. Otherwise
            // limitTimeView is hidden.
            if (limitGiftBagItem != null && getContext() != null) {
                // 计算过期时间显示
                String expirTime = "";
                // A negative expireTime is treated as a permanent item and skips the time
                // comparison.
                if (limitGiftBagItem.expireTime < 0) {//永久
                    expirTime = "永久";
                } else {
                    // Both sides are in seconds. Past the expiry the expired label is shown;
                    // otherwise the remaining seconds are formatted. For example, expireTime -
                    // curTime = 7200 gives 2 hours.
                    Long curTime = System.currentTimeMillis() / 1000;
                    if (curTime > limitGiftBagItem.expireTime) {
                        expirTime = "已过期";
                    } else {
                        expirTime = formatRemainTime(limitGiftBagItem.expireTime - curTime);
                    }
                }
                limitTimeView.setText(expirTime);
                limitTimeView.setVisibility(View.VISIBLE);
                //数量显示
                if (limitGiftBagItem.num > 0) {
                    flowerNumView.setVisibility(View.VISIBLE);
                    setGiftAmountNum(limitGiftBagItem.num);
                } else {
                    flowerNumView.setVisibility(View.GONE);
                }
            } else {
                limitTimeView.setVisibility(View.GONE);
            }
        } else {
            limitTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses integer division, so values truncate: 90000 s is over 86400 and gives 1 day; exactly
     * 86400 is not greater, so it gives 24 hours; 3600 gives 60 minutes; 30 s divides to 0 and is
     * shown as 1 minute. Without a context it returns an empty string.
     */
    private String formatRemainTime(Long time) {
        String expirTime;
        Long curTime = time;
        if (this.getContext() != null) {
            if (curTime > (60 * 60 * 24)) {
                expirTime = String.format("%d天", curTime / (60 * 60 * 24));
            } else if (curTime > (60 * 60)) {
                expirTime = String.format("%d小时", curTime / (60 * 60));
            } else {
                curTime /= 60;
                if (curTime > 0) {
                    expirTime = String.format("%d分钟", curTime);
                } else {
                    expirTime = "1" + "分钟";
                }
            }
        } else {
            expirTime = "";
        }
        return expirTime;
    }

    /**
     * setSelected updates the view's selected state for state-based drawables. The background
     * appears and the bounce plays only when the cell is selected.
     */
    public void setSelect(boolean select) {
        setSelected(select);
        if (select) {
            playScaleAnimation();
            bgView.setVisibility(VISIBLE);
        } else {
            bgView.setVisibility(GONE);
        }
    }

    public void setProgress(int curSecond) {
        // A negative second count means the countdown has finished. If the bag holds at least 3 of
        // this gift, the price is hidden and nothing else changes; otherwise the countdown
        // restarts at 300 seconds.
        if (curSecond < 0) {
            if (bagService.getBagItemNum(gift.getGiftId()) >= 3) {
                priceView.setVisibility(View.INVISIBLE);
                return;
            } else {
                curSecond = 5 * 60;
            }
        }

        // Only gift 8 uses the countdown, and priceView is null until findViews has run.
        if (priceView != null && gift.getGiftId() == 8) {
            // Minutes always get a leading zero and seconds get one below 10. For example, 300
            // gives 05:00 and 65 gives 01:05.
            String minuteStr = "0" + curSecond / 60;
            String secondStr = curSecond % 60 < 10 ? "0" + curSecond % 60 : curSecond % 60 + "";
            countdownText = minuteStr + ":" + secondStr;
            int flowerNum = giftService.getOnlineFlower().num;
            Logger.debug("GiftItemView", " flower num = %d", flowerNum);
            String text;
            // countdownText is stored even when the full label is shown, so updateView can fall
            // back to it later.
            if (flowerNum >= 3) {
                text = "数量已满";
            } else {
                text = countdownText;
            }
            priceView.setText(text);
        }
    }

    public void setGiftAmountNum(int num) {
        // For gifts counted by gift id, the bag service is updated before rendering, so later
        // setProgress calls see this count.
        if (gift.getType() != 20 && gift.getType() != 16) {
            bagService.updateBagItem(gift.getGiftId(), num);
        }
        // Gift 8 always shows its count, even x0, and picks between the full label and the
        // countdown from num. Other gifts hide the count when num is 0 or less.
        if (gift.getGiftId() == 8) {//玫瑰
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(num >= 3 ? "数量已满" : countdownText);
            flowerNumView.setVisibility(View.VISIBLE);
            flowerNumView.setText("x" + num);
        } else if (num > 0) {
            flowerNumView.setVisibility(View.VISIBLE);
            flowerNumView.setText("x" + num);
        } else {
            flowerNumView.setVisibility(View.GONE);
        }
    }

    /**
     * 播放缩放动画
     */
    private void playScaleAnimation() {
        createScaleAnimator(iconView).start();
    }

    public ObjectAnimator createScaleAnimator(View view) {
        // The keyframes shrink the icon to half size, overshoot to 1.2 and settle back at 1.0, so
        // the icon ends at its normal size. The property names resolve to setScaleX and setScaleY.
        PropertyValuesHolder scaleHolderX = PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f);
        PropertyValuesHolder scaleHolderY = PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleHolderX, scaleHolderY);
        // The animator is returned unstarted; playScaleAnimation starts it.
        objectAnimator.setDuration(500);
        return objectAnimator;
    }

    public int getFlag() {
        return giftId;
    }

}
