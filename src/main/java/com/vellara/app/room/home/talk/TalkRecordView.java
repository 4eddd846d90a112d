/*
 * Drives the room's chat RecyclerView so that new lines only scroll into view while the user is
 * not reading back; the rest are held in cacheMessages. Two flags govern it.
 * insertAndScrollSuccess stays false until the history has been inserted and the first scroll has
 * stopped, or until historyShown is called. shouldScroll turns false on a vertical drag and back
 * to true on a tap, at the bottom, in onShow or in refreshMessages. While either flag blocks,
 * messages are held and scrollToLatest shows newMessageHint; refreshMessages appends the held
 * lines under a 500-line cap and jumps to the end.
 */
package com.vellara.app.room.home.talk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.Message;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.room.result.ActivityResultHolder;
import com.vellara.app.widgets.ScrollerLinearLayoutManager;
import com.vellara.app.widgets.chat.ChatListController;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//房间聊天记录列表：控制自动滚动，不滚动时先缓存新消息
public class TalkRecordView extends ChatListController {

    private static final String TAG = "TalkRecordView";

    /**
     * True while the list should follow new lines to the bottom.
     */
    private boolean shouldScroll = true;
    private LinearLayout newMessageHint;
    /**
     * Held lines; each flush copies them into a new ArrayList before appending and then clears
     * them.
     */
    private CopyOnWriteArrayList<Message> cacheMessages = new CopyOnWriteArrayList<>();
    /**
     * Makes the retry scroll in onScrollStop happen at most once.
     */
    private boolean historyRequested;

    @SuppressLint("ClickableViewAccessibility")
    public TalkRecordView(Context c, RecyclerView view) {
        super(c, view);
        // Same 500-line cap that every appendWithLimit call here uses.
        adapter.setMaxSize(500);
        //记录一下插入新消息 与 跳转到对应的位置是否成功了
        insertAndScrollSuccess = ServiceLocator.getService(IRoomService.class).getRoomSession().getTalkInfo().isInsertAndScrollerSuccess();
        //判断此次的位移是垂直位移还是水平位移
        //downX记录的上次down事件的x坐标，
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before the first stop, touches do not change shouldScroll; returning false
                // always leaves the touch to the RecyclerView.
                if (!insertAndScrollSuccess) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        downX = event.getRawX();
                        LogUtil.verbose(TAG, " ACTION_DOWN mShouldScroll = %b", shouldScroll);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //判断此次的位移是垂直位移还是水平位移
                        moveX = event.getRawX();
                        moveY = event.getRawY();
                        int difDistanceX = (int) Math.abs(moveX - downX);
                        // Example: 30px sideways and 10px down keeps following, while 10px
                        // sideways and 30px down stops it, because the user is scrolling back.
                        int difDistanceY = (int) Math.abs(moveY - downY);
                        //水平位移大于垂直位移的话，表示用户在左右滑动，此时保持自动滚动
                        if (difDistanceX > difDistanceY) {
                            shouldScroll = true;
                        } else {
                            shouldScroll = false;
                        }
                        LogUtil.verbose(TAG, " ACTION_MOVE , mShouldScroll:%b", shouldScroll);
                        break;
                    case MotionEvent.ACTION_UP:
                        //获取此次抬起时候的坐标
                        upY = event.getRawY();
                        float upX = event.getRawX();
                        LogUtil.verbose(TAG, " ACTION_UP Math.abs(mUpY - mDownY)  =%d", (int) Math.abs(upY - downY));
                        //抬起时候判断，如果手指移动了 5px 以内，就解除该状态
                        if (Math.abs(upY - downY) < 5) {
                            shouldScroll = true;
                        }

                        int checkTime = 5;
                        //单击屏幕事件
                        if (Math.abs(upY - downY) < checkTime && Math.abs(upX - downX) < checkTime) {
                            EventBus.post(new ActivityResultHolder.ActivityNone());
                        }
                        break;
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot go further down, that is,
                // at the bottom.
                boolean isCanUpScroll = recyclerView.canScrollVertically(1);
                LogUtil.verbose(TAG, " onScrollStateChanged newState =%d, mShouldScroll:%b isCanUpScroll:%b", newState, shouldScroll, isCanUpScroll);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isCanUpScroll) {//已经到底了
                        refreshIfAtBottom();
                    }
                }
            }

            private void refreshIfAtBottom() {
                if (!insertAndScrollSuccess) {//第一次或者历史消息记录数据未到达屏幕的情况，不需要判断是否滑动到了最底部
                    return;
                }
                // Held lines are appended only if the user had stopped following; either way,
                // following resumes and the hint is hidden.
                if (!shouldScroll && adapter != null && cacheMessages.size() > 0) {
                    // 加载缓存消息
                    adapter.appendWithLimit(500, new ArrayList(cacheMessages));
                    cacheMessages.clear();
                }
                shouldScroll = true;

                newMessageHint.setVisibility(View.GONE);
            }
        });
        layoutManager.setScrollListener(new ScrollerLinearLayoutManager.ScrollListener() {
            @Override
            public void onScrollStop() {
                //第一次停止滚动时，如果没有可见的条目(即：scrollToPosition没有效果)，就再次滑动到最后一条
                if (!historyRequested && !insertAndScrollSuccess) {
                    historyRequested = true;
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    LogUtil.verbose("RoomService_historyMessage", "lastPosition = %d,firstPosition=%d", lastPosition, firstPosition);
                    if (lastPosition == -1 && firstPosition == -1) {
                        LogUtil.info("RoomService_historyMessage", "smooth to last position maybe failure,now smooth to last position again");

                        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                        return;
                    }
                }
                // On the first stop only, the flag is saved to the session and the held lines are
                // flushed.
                boolean firstStop = !insertAndScrollSuccess;
                insertAndScrollSuccess = true;
                ServiceLocator.getService(IRoomService.class).getRoomSession().getTalkInfo().setIsInsertAndScrollerSuccess(true);
                if (firstStop) {//已经滑动到了历史消息的最底部
                    refreshMessages();
                }
            }
        });
    }

    private boolean insertAndScrollSuccess;//历史消息是否插入到recycleView,并且进行了滑动显示

    @Override
    public void addMessage(Message msg) {
        // Type 7 is only logged; it is then handled like any other message.
        if (msg.getType() == 7) {//砸蛋消息
            LogUtil.info(TAG, "the message is hitEgg");
            if (msg.getId() == ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                LogUtil.info(TAG, "the message is self send");
            }
        }
        // The check is by identity, so the same object delivered twice is added once.
        if (holds(msg)) {
            return;
        }
        if (shouldScroll && insertAndScrollSuccess) {
            LogUtil.debug(TAG, "mShouldScroll is true,the message type is :%d", msg.getType());
            adapter.addMessage(msg);
        } else {
            LogUtil.debug(TAG, "mShouldScroll is false,the message type is :%d", msg.getType());
            cacheMessages.add(msg);
        }
        // This returns at once before the first stop; when not following, it shows the hint
        // instead.
        scrollToLatest(true, false);
    }

    @Override
    public void showMessages(List messages, boolean isHistory) {
        if (isHistory) {//如果是历史消息的情况
            LogUtil.debug("RoomService_historyMessage", "show list and list size = %d", messages.size());
            // History arriving before the first stop is held and flushed by refreshMessages in
            // onScrollStop.
            if (!insertAndScrollSuccess) {
                // History that arrives before the first stop is held and flushed after it.
                cacheMessages.addAll(messages);
            } else {
                super.showMessages(messages, isHistory);
            }
        } else {
            if (shouldScroll && insertAndScrollSuccess) {
                LogUtil.info("RoomService_historyMessage", "show method ,add cacheMessages to list");
                // New lines are held first, skipping ones already present, and the whole held list
                // is then appended, so older held lines stay ahead of the new ones.
                hold(messages);
                adapter.appendWithLimit(500, new ArrayList(cacheMessages));
                cacheMessages.clear();
            } else {
                LogUtil.info("RoomService_historyMessage", "show method ,add messages to cacheMessages");
                hold(messages);
            }
            scrollToLatest(true, false);
        }
    }

    /**
     * Live messages are held for the list, but none it has already: a list made while they were
     * on their way (a mode switch rebuilds the room's template) took them with the room's history.
     */
    private void hold(List messages) {
        for (Object msg : messages) {
            if (!holds((Message) msg)) cacheMessages.add((Message) msg);
        }
    }

    /** The very message is in the list or held for it (the same line, not an equal one). */
    private boolean holds(Message msg) {
        // Identity comparison: an equal but distinct object is not treated as present.
        for (Object shown : adapter.getMessages()) {
            if (shown == msg) return true;
        }
        for (Message held : cacheMessages) {
            if (held == msg) return true;
        }
        return false;
    }

    public void showRecentMessages(List messages) {
        LogUtil.debug("RoomService_historyMessage", "showRecentMessage size = %d", messages.size());
        // Inserted above the existing lines, followed by a smooth scroll to the end.
        adapter.insertMessages(0, messages);
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onDataLoaded(List msgs) {
        if (msgs.isEmpty()) {
            // Nothing to insert and scroll through: what the list holds is shown now.
            historyShown();
            return;
        }
        LogUtil.debug("RoomService_historyMessage", "insertNewestRecord size = %d", adapter.getMessages().size());
        // A null Handler means the view is not attached, so the lines are inserted at once rather
        // than paced.
        if (recyclerView != null && recyclerView.getHandler() != null) {
            addMessageAt(0, msgs);
        } else {
            LogUtil.info("RoomService_historyMessage", "mRecyclerView==null||mRecyclerView.getHandler()==null");
            adapter.insertMessages(0, msgs);
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void addMessageAt(final int index, final List messages) {
        LogUtil.debug("addMesseage()");
        // The recursion ends when index reaches the list size; an empty list adds nothing.
        if (index >= messages.size()) {
            return;
        }
        // If the view detaches partway through, the remaining lines are added at once by direct
        // recursion.
        if (recyclerView.getHandler() == null) {
            adapter.addMessage((TalkMessage) messages.get(index));
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            addMessageAt(index + 1, messages);
        } else {
            // Each line is added 300 ms after the previous one; example: three lines land at 300,
            // 600 and 900 ms, each followed by a scroll to the end.
            recyclerView.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.addMessage((TalkMessage) messages.get(index));
                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    addMessageAt(index + 1, messages);
                }
            }, 300);
        }
    }

    /**
     * Raw screen coordinates from the touch listener; only down, up and move set them.
     */
    private float downY;
    private float upY;
    private float downX;
    private float moveX;
    private float moveY;

    public void scrollToLatest(boolean isSmooth, boolean isNeedRefresh) {
        if (!insertAndScrollSuccess) {
            return;
        }
        int position = adapter.getItemCount();
        LogUtil.verbose(TAG, " scrollToPosition ready start mShouldScroll:%b, isSmooth:%b", shouldScroll, isSmooth);
        // isNeedRefresh forces the jump even while the user is reading back.
        if (shouldScroll || isNeedRefresh) {
            if (isSmooth) {
                recyclerView.smoothScrollToPosition(position - 1);
            } else {
                recyclerView.scrollToPosition(position - 1);
            }
            newMessageHint.setVisibility(View.GONE);
        } else {
            // The hint must have been set through setNewMessageHint before this runs.
            newMessageHint.setVisibility(View.VISIBLE);
        }
    }

    public void setNewMessageHint(LinearLayout newMessageHint) {
        this.newMessageHint = newMessageHint;
        // Tapping the hint flushes the held lines and jumps to the end.
        newMessageHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMessages();
            }
        });
    }

    @Override
    public void onShow() {
        // Showing the view again resumes following.
        shouldScroll = true;
    }

    /**
     * The room's chat history has been handed over whole, with no line left to insert and scroll
     * to: the lines held until then are drawn, and new ones are drawn as they come. The first
     * scroll's stop is what ends the wait otherwise; with nothing to scroll, none comes.
     */
    public void historyShown() {
        // This runs only once; the first scroll stop also sets the flag.
        if (insertAndScrollSuccess) {
            return;
        }
        insertAndScrollSuccess = true;
        ServiceLocator.getService(IRoomService.class).getRoomSession().getTalkInfo().setIsInsertAndScrollerSuccess(true);
        refreshMessages();
    }

    public void refreshMessages() {
        LogUtil.info("RoomService_historyMessage", "refreshMsg");
        if (adapter != null) {
            if (cacheMessages.size() > 0) {
                adapter.appendWithLimit(500, new ArrayList(cacheMessages));
                cacheMessages.clear();
            }
            // isNeedRefresh true forces the scroll whatever shouldScroll holds.
            scrollToLatest(false, true);
        }

        shouldScroll = true;
        newMessageHint.setVisibility(View.GONE);
    }

    public void clearMessages() {
        // Held lines are dropped along with the shown ones.
        cacheMessages.clear();
        if (adapter != null) {
            adapter.clearMessages();
        }
    }

    public void notifyDataChanged() {
        // Refresh is skipped once the adapter is released.
        if (adapter != null && !adapter.destroyed) {
            adapter.notifyDataSetChanged();
        }
    }
}
