/*
 * Grid cell for the room emoji panel. It shows one emoji's name and icon, from either an
 * EmojiConfigData bean via setData or a ChairMessages emotion via setListData. A click is
 * throttled, plays a bounce animation, and then either takes the dragon-ball path while the room
 * master info reports the dragon as showing, or sends the emotion type through the talk controller
 * and posts an event that cancels the emoji dialog.
 */
package com.vellara.app.room.plugin.emoji;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalsarel.data.SharedData;
import com.vellara.app.R;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.data.EmojiConfigData;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.ClickFilter;

import app.proto.ChairMessages;

public class EmojiItemView extends RelativeLayout {
    private ClickFilter clickThrottle;
    private Context context;
    private EmojiConfigData.EmojiBean emojiBean;
    /**
     * Set by setListData. The click handler reads its type, so it must be set before the cell is
     * clicked.
     */
    public ChairMessages.EmotionBean emojiInfo;
    private ImageView iconView;
    private TextView nameView;

    public EmojiConfigData.EmojiBean getData() {
        return this.emojiBean;
    }

    /**
     * bindData writes into nameView and iconView, which exist only after initViews has run.
     */
    public void setData(EmojiConfigData.EmojiBean data) {
        this.emojiBean = data;
        bindData();
    }

    public void setListData(ChairMessages.EmotionBean data) {
        this.emojiInfo = data;
        bindListData();
    }

    public EmojiItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public EmojiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public EmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // The throttle and the child views are set up after inflation finishes, and the click
        // listener depends on both.
        this.clickThrottle = new ClickFilter();
        initViews();
    }

    private void initViews() {
        this.nameView = findViewById(R.id.tv_gift_name);
        this.iconView = findViewById(R.id.iv_imgGiftItem);
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The key is the listener's class name, which is the same for every item view, so
                // all cells share one throttle key with the 500 value.
                if (EmojiItemView.this.clickThrottle.isFastClick(getClass().getName(), 500)) {
                    return;
                }
                EmojiItemView.this.createBounceAnimator(EmojiItemView.this.iconView).start();
                int emojiCode = EmojiItemView.this.emojiInfo.type;
                // While the dragon is showing, emojis other than code 23 do nothing, and no
                // cancel-dialog event is posted on this path.
                if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isDragonShowing()) {
                    Logger.debug("表情 dragonball is showing");
                    // 23 is the dragon ball emoji
                    if (emojiCode == 23) {
                        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isShaking()) {
                            Logger.debug("龙珠表情 正在摇龙珠");
                            return;
                        } else if (!ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isSecondSend()) {
                            Logger.debug("龙珠表情 自己第二次发送:playerId");
                            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().showDragonBoll(1);
                            int count = SharedData.getInstance().getInt("dragonCount", 1);
                            // The stored count starts at 1. The toast appears at counts 1 and 2,
                            // the count is stored up to 3, and after that the toast no longer
                            // shows.
                            if (count < 3) {
                                ToastUtils.show("你的龙珠已展示到聊天区");
                                SharedData.getInstance().putInt("dragonCount", count + 1);
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Normal path: send the emotion type, then close the emoji dialog through the
                // event bus.
                ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().sendEmotion(EmojiItemView.this.emojiInfo.type);
                CoreEventBus.post(new RoomEvent.CancelEmojiDialogEvent());
            }
        });
    }

    private void bindData() {
        this.nameView.setText(this.emojiBean.getName());
        // A non-empty icon is preferred. An empty icon falls back to the path, and both are
        // resolved to a URL by EmojiResourceManager.
        if (TextUtils.isEmpty(this.emojiBean.getIcon())) {
            ImageLoader.load(this.iconView.getContext(), EmojiResourceManager.getInstance().getImageUrl(this.emojiBean.getPath()), this.iconView);
            return;
        }
        ImageLoader.load(this.iconView.getContext(), EmojiResourceManager.getInstance().getImageUrl(this.emojiBean.getIcon()), this.iconView);
    }

    private void bindListData() {
        this.nameView.setText(this.emojiInfo.name);
        // An empty iconUrl skips the load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(this.emojiInfo.iconUrl)) {
            ImageLoader.load(this.iconView.getContext(), this.emojiInfo.iconUrl, this.iconView);
        }
    }

    public ObjectAnimator createBounceAnimator(View view) {
        // The six keyframes are spaced evenly over 500 ms, 100 ms per step: shrink to 0.5,
        // overshoot to 1.2, then settle back to 1.0 on both axes.
        ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("ScaleX", new float[]{1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f}), PropertyValuesHolder.ofFloat("ScaleY", new float[]{1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f})});
        bounceAnimator.setDuration(500);
        return bounceAnimator;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
