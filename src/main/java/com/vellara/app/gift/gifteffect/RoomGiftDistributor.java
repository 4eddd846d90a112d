/*
 * Routes incoming gift beans into two FIFO queues, one for big gifts and one for gems, and
 * releases each head to a GiftShowManager only once its animation file exists. Adding a bean
 * starts a download if needed and then tries the head. A head still downloading is stamped with
 * its wait start, and a timeout message is scheduled on the handler: 0 for big gifts, 1 for gems.
 * Either the timeout drops the head and tries the next, or removeHeadGift, on download completion,
 * cancels the timeout and plays it. Five managers are built over views of one
 * GiftAnimContainerView; big gifts go to dispatcher1 and gems to gemDispatcher.
 */
package com.vellara.app.gift.gifteffect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.gift.view.GiftAnimContainerView;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.FileUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

public class RoomGiftDistributor {

    /**
     * 礼物播放器 1
     */
    private GiftShowManager dispatcher1;

    /**
     * 礼物播放器 2
     */
    private GiftShowManager dispatcher2;

    /**
     * 礼物播放器 3
     */
    private GiftShowManager dispatcher3;

    /**
     * 礼物播放器 4
     */
    private GiftShowManager dispatcher4;

    /**
     * Manager whose full-screen queue receives gems through enqueueBigGift.
     */
    private GiftShowManager gemDispatcher;

    /**
     * 动画Handler辅助循环播放
     */
    private Handler handler;

    /**
     * 礼物的根视图容器
     */
    private ViewGroup container;

    /**
     * 禮物上下文
     */
    private Context context;

    /**
     * 動畫視圖
     */
    private GiftAnimContainerView giftView;

    /**
     * Holds the distributor weakly; if it has been collected, a pending timeout is reported and
     * dropped.
     */
    static class GiftHandler extends Handler {
        private WeakReference<RoomGiftDistributor> ref;

        public GiftHandler(RoomGiftDistributor giftSendManage) {
            ref = new WeakReference<>(giftSendManage);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.info("RoomGiftDistribute", "handleMessage msg: " + msg.what);
            RoomGiftDistributor manager = ref.get();
            if (manager == null) {
                EventBus.reportError("RoomGiftDistribute", "GiftHandler ref.get() is null!");
                return;
            }
            // Message 0 is the big-gift download timeout and 1 the gem timeout; any other code is
            // ignored.
            switch (msg.what) {
                case 0:
                    manager.removeHeadBigGift();
                    break;

                case 1:
                    manager.removeHeadGem();
                    break;
            }
        }
    }


    private LinkedBlockingQueue<GiftAnimBean> bigGiftQueue;

    /**
     * The container must be non-null and already have a context; the child view and managers are
     * built at once.
     */
    public RoomGiftDistributor(ViewGroup container) {
        this.container = container;
        this.context = this.container.getContext();

        handler = new GiftHandler(this);
        if (bigGiftQueue == null) {
            bigGiftQueue = new LinkedBlockingQueue<>();
        }
        if (gemQueue == null) {
            gemQueue = new LinkedBlockingQueue<>();
        }
        initViews();
    }

    /**
     * 提示大礼物显示
     */
    public void tryShowBigGift() {
        GiftAnimBean headItem = bigGiftQueue.peek();
        if (headItem == null) {
            return;
        }
        // Only type-1 big gifts wait for a download. Any other type goes straight to startBigGift
        // even without its file.
        if (!isDownloaded(headItem) && headItem.getGiftType() == 1) {
            //资源未就绪时记录开始等待的时间，超时后执行下一个。
            if (headItem.getTsDownloadWhenShow() == 0) {
                LogUtil.debug("gift_event", "the gift animation downing! id = %d", headItem.getGiftId());
                // The stamp makes later calls skip rescheduling, so each head gets one timeout.
                // removeHeadBigGift and removeHeadGift act only on stamped heads.
                headItem.setTsDownloadWhenShow(System.currentTimeMillis());
                //开启定时器
                handler.sendEmptyMessageDelayed(0, headItem.getTimeoutDuration());
            }
            return;

        }
        startBigGift();


    }


    /**
     * 真正的开始大礼物
     */
    private void startBigGift() {
        LogUtil.info("gift_event", "realStartShowBigGift");

        GiftAnimBean headItem = bigGiftQueue.peek();
        if (headItem == null) return;

        // Only dispatcher1 receives big gifts, and only while its slot is empty. Otherwise the
        // head stays queued until the next tryShowBigGift or removeHeadGift call.
        if (!dispatcher1.hasChildViews()) {
            GiftAnimBean poll = bigGiftQueue.poll();
            if (poll != null) {
                dispatcher1.showGift(poll);
            }
        }

    }



    /**
     * 某个礼物下载超时了,无法展示，移除这个礼物，并展示下一个
     */
    private void removeHeadBigGift() {
        GiftAnimBean headItem = bigGiftQueue.peek();
        if (headItem == null) {
            return;
        }
        // An unstamped head was never waiting, so a stale timeout does not drop it.
        if (headItem.getTsDownloadWhenShow() > 0) {
            LogUtil.debug("gift_event", "removeHeadGiftAndRunNext giftId:%d", headItem.getGiftId());
            bigGiftQueue.poll();
            tryShowBigGift();
        }
    }

    private void removeHeadGem() {
        GiftAnimBean headItem = gemQueue.peek();
        if (headItem == null) {
            return;
        }
        // Same stamp rule as for big gifts: a timeout drops only a gem head that was waiting.
        if (headItem.getTsDownloadWhenShow() > 0) {
            LogUtil.debug("gift_event", "removeHeadGemAndRunNext boxId:%d   giftId:%d", headItem.getBoxId(), headItem.getGiftId());
            gemQueue.poll();
            tryShowGem();
        }
    }

    /**
     * 宝石礼物队列
     */
    private LinkedBlockingQueue<GiftAnimBean> gemQueue;

    /**
     * 提示宝石显示
     */
    public void tryShowGem() {
        GiftAnimBean headItem = gemQueue.peek();
        if (headItem == null) {
            return;
        }
        // Gems wait for their download whatever their gift type.
        if (!isDownloaded(headItem)) {
            //资源未就绪时记录开始等待的时间，超时后执行下一个。
            if (headItem.getTsDownloadWhenShow() == 0) {
                LogUtil.debug("gift_event", "the gem animation downing! id = %d", headItem.getGiftId());
                headItem.setTsDownloadWhenShow(System.currentTimeMillis());
                //开启定时器
                handler.sendEmptyMessageDelayed(1, headItem.getTimeoutDuration());
            }
            return;
        }
        startGem();
    }

    /**
     * 真正的开始宝石礼物
     */
    private void startGem() {
        LogUtil.info("gift_event", "realStartShowGem");
        GiftAnimBean headItem = gemQueue.peek();
        if (headItem == null) {
            return;
        }
        // Gems play only when the current user sent them. A head from anyone else is dropped, and
        // the next gem is tried.
        if (headItem.getSenderId() == ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
            GiftAnimBean poll = gemQueue.poll();
            if (poll != null) gemDispatcher.enqueueBigGift(poll);
        } else {
            gemQueue.poll();
            tryShowGem();
        }
    }


    /**
     * 确保礼物资源是否已经下载
     */
    private boolean ensureDownloaded(GiftAnimBean animBean) {
        // Returns whether the file is present; when it is absent, asks the gift service to
        // download it and returns false. The add methods ignore the result and let the tryShow
        // methods do the waiting.
        if (!isDownloaded(animBean)) {
            LogUtil.debug(this, "gift data not exit , download now ->gift id %d", animBean.getGiftId());
            requestDownload(animBean);
            return false;
        }
        return true;
    }

    /**
     * 检测礼物资源是否已经存在
     */
    private boolean isDownloaded(GiftAnimBean animBean) {
        String filePath = ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftAnimPath(animBean.getGiftId());
        // An empty path counts as present when the bean has a non-zero box id; with box id 0 the
        // file-existence check decides.
        if (TextUtils.isEmpty(filePath) && animBean.getBoxId() != 0) {
            return true;
        }
        return FileUtils.exists(filePath);
    }

    /**
     * 请求下载礼物资源
     */
    private void requestDownload(GiftAnimBean animBean) {
        ServiceLocator.get(IGiftService.class).requestDownloadGiftWhenShow(animBean);
    }

    /**
     * 礼物资源下载完成后，继续展示队首的礼物
     */
    public void removeHeadGift(int giftID) {
        LogUtil.info("RoomGiftDistribute", "removeHeadGiftAndRunNext");
        GiftAnimBean headItem = bigGiftQueue.peek();
        if (headItem != null) {
            LogUtil.debug("RoomGiftDistribute", "peekBig getTsDownloadWhenShow = %d,id = %d, giftId = %d", headItem.getTsDownloadWhenShow(), headItem.getGiftId(), giftID);
            // Matches only a stamped head with the finished gift's id. For example, giftID 42 with
            // big head 42 starts it and returns, while a big head with id 7 falls through to test
            // the gem head.
            if (headItem.getTsDownloadWhenShow() > 0 && giftID == headItem.getGiftId()) {
                handler.removeMessages(0);
                // Duration is reset to getLeftDuration before playing, so the banner and shadow
                // removals in GiftShowManager, timed by getDuration, use this value.
                headItem.setDuration(headItem.getLeftDuration());
                startBigGift();
                return;
            }
        }

        headItem = gemQueue.peek();
        if (headItem != null) {
            LogUtil.debug("RoomGiftDistribute", "gem getTsDownloadWhenShow = %d,id = %d, giftId = %d", headItem.getTsDownloadWhenShow(), headItem.getGiftId(), giftID);
            if (headItem.getTsDownloadWhenShow() > 0 && giftID == headItem.getGiftId()) {
                handler.removeMessages(1);
                headItem.setDuration(headItem.getLeftDuration());
                startGem();
            }
        }

    }


    public void addGem(GiftAnimBean animBean) {
        // Enqueued before the download check so tryShowGem sees the bean and can stamp it.
        gemQueue.add(animBean);
        ensureDownloaded(animBean);
        tryShowGem();
    }


    public void addBigGift(GiftAnimBean animBean) {
        //存入大礼物列表
        LogUtil.info("gift_event", "addBigGiftItem ");
        // Enqueued first for the same reason as gems; the download request lets a later
        // removeHeadGift release the head.
        bigGiftQueue.add(animBean);
        ensureDownloaded(animBean);
        tryShowBigGift();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // These guards stop initViews from adding a second container view or rebuilding managers
        // if it runs again.
        if (giftView == null) {
            giftView = new GiftAnimContainerView(context);
            container.addView(giftView);
        }


        if (dispatcher1 == null) {
            // Each manager gets its own slot layout and receives
            // giftView.getBigAnimContianerLayout() as its big-animation container.
            dispatcher1 = new GiftShowManager(context, giftView.getGiftContianer1Layout(), giftView.getBigAnimContianerLayout());
        }

        if (dispatcher2 == null) {
            dispatcher2 = new GiftShowManager(context, giftView.getGiftContianer2Layout(), giftView.getBigAnimContianerLayout());
        }

        if (dispatcher3 == null) {
            dispatcher3 = new GiftShowManager(context, giftView.getGiftContianer3Layout(), giftView.getBigAnimContianerLayout());
        }


        if (dispatcher4 == null) {
            dispatcher4 = new GiftShowManager(context, giftView.getGiftContianer4Layout(), giftView.getBigAnimContianerLayout());
        }


        if (gemDispatcher == null) {
            gemDispatcher = new GiftShowManager(context, giftView.getGemGiftContainerLayout(), giftView.getBigAnimContianerLayout());
        }

    }

    public void release() {
        // Clears each manager, which also unregisters it from EventBus, then drops the view
        // references and pending timeouts. The queues themselves are kept.
        if (dispatcher1 != null) {
            dispatcher1.clear();
            dispatcher1 = null;
        }
        if (dispatcher2 != null) {
            dispatcher2.clear();
            dispatcher2 = null;
        }
        if (dispatcher3 != null) {
            dispatcher3.clear();
            dispatcher3 = null;
        }
        if (dispatcher4 != null) {
            dispatcher4.clear();
            dispatcher4 = null;
        }
        if (gemDispatcher != null) {
            gemDispatcher.clear();
            gemDispatcher = null;
        }
        container = null;
        context = null;
        handler.removeCallbacksAndMessages(null);
    }


}
