/*
 * A view that shows a one-line tip for a chat message and hides itself after a fixed delay. The
 * view starts hidden. showSettingTips builds the text from an admin badge, the sender's shortened
 * nickname styled by ColoredClickableSpan, and the message content parsed as HTML. It then makes
 * the view visible and restarts a CountdownTimer. The timer's finish callback hides the view.
 * Every new message replaces the text and starts the timer again, so the tip stays up until
 * hideDelayMillis passes with no new message.
 */
package com.vellara.app.room.home.roomsettingtips;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.view.CountdownTimer;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.util.StringUtils;

import app.proto.ChairMessages;

public final class RoomSettingTipsView extends MvpBaseView<RoomSettingTipsContract,RoomSettingTipsPresenter> implements RoomSettingTipsContract,  CountdownTimer.CountdownListener{

    private TextView titleView;
    private final int hideDelayMillis;
    private CountdownTimer<?> countdownTimer;

    @Override
    protected RoomSettingTipsPresenter createPresenter() {
        return buildPresenter();
    }

    public RoomSettingTipsView(Context context) {
        this(context,null);
    }

    public RoomSettingTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSettingTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passed to CountdownTimer as both of its time arguments; 3000 means the tip hides about
        // three seconds after the last message.
        hideDelayMillis = 3000;
        // The view stays hidden until the first call to showSettingTips.
        hideOnInit();
    }

    private void hideOnInit() {
        setVisibility(View.GONE);
    }

    public int getContentViewId() {
        return R.layout.room_view_setting_tips_view;
    }

    protected void findView() {
        titleView = findViewById(R.id.tvRoomSettingTips);
    }

    protected RoomSettingTipsPresenter buildPresenter() {
        return new RoomSettingTipsPresenter();
    }

    @Override
    public void showSettingTips(TalkMessage talkMessage) {
        if (talkMessage == null)return;
        setVisibility(View.VISIBLE);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A non-zero admin type on the message is used directly. Otherwise the sender is looked up
        // by id in the room session's user list, and no badge is added if the lookup finds nobody.
        if (talkMessage.getData().getAdminType() != 0) {
                LevelBadgeUtil.addAdminBadge(getContext(), stringBuilder, talkMessage.getData().getAdminType());
        } else {
            IRoomSession session = SC.get(IRoomService.class).getRoomSession();
            ChairMessages.ChairNickInfo user = session.getUserListInfo()
                    .queryPlayerQuick(talkMessage.getId());
            if (user != null) {
                    LevelBadgeUtil.addAdminBadge(getContext(), stringBuilder, user.adminType);
            }
        }

        // The styled range starts after any badge, so only the space and nickname get the colour.
        int clickableStart = stringBuilder.length();
        // Long names are cut so the tip stays short.
        String nickName = StringUtils.ellipsize(talkMessage.getData().getName(), 5);
        stringBuilder.append(" ").append(nickName);
        int clickableEnd = stringBuilder.length();
        try {
            // A failure to set the span is reported and swallowed, so the text is still shown
            // without the colour.
            stringBuilder.setSpan(new ColoredClickableSpan(), clickableStart, clickableEnd,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        stringBuilder.append(" ").append(Html.fromHtml(talkMessage.getContent()));
        if (titleView != null)
            titleView.setText(stringBuilder);
        // Restarting the timer here resets the hide delay on every message.
        restartCountdown();
    }
    /**
     * 每次聊天有新的回复都必须重新计时
     */
    private void restartCountdown() {
        // Any running timer is cancelled before a new one is made, so an older timer cannot hide
        // the view early.
        if (countdownTimer != null) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = null;
        }
        countdownTimer = new CountdownTimer<>(hideDelayMillis, hideDelayMillis, this);
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = null;
        }
    }

    @Override
    public void updateSkipCountdown(int millisLeft, int total) {
        // DO NOTHING
    }

    @Override
    public void onSkipFinished(int total) {
        // The end of the countdown hides the view and drops the timer.
        hideTips();
    }

    private void hideTips() {
        setVisibility(GONE);
        cancelCountdown();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so it cannot call back into the view after it is destroyed.
        cancelCountdown();
        super.onDestroyView();
    }
}
