/*
 * A draggable floating badge for the current room, showing a spinning avatar, the room name and
 * number, and a close area. onResume fills it from the room session and starts the spin once;
 * onStop ends the spin and hides the badge. onInterceptTouchEvent records where a touch begins and
 * takes over the gesture once the finger passes clickSlop, after which onTouchEvent moves the view
 * by translation, kept within screen bounds worked out from screenLocation. Taps on the avatar or
 * text report onFloatClick, and the close area reports onFloatExit; in every case the view then
 * hides, as it also does when a room-leave event arrives while it is attached.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalvenix.core.util.ScreenUtils;
import com.vellara.app.R;
import com.vellara.app.glide.ImageLoader;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AppFloatingGroup extends BaseLinearLayout {

    private ImageView avatarImage;
    private TextView nameText;
    private ObjectAnimator rotateAnimator;
    private TextView idText;
    private FloatClickListener floatClickListener;
    /**
     * Raw screen position of the previous touch event, written by both touch methods; onTouchEvent
     * computes each drag step from it.
     */
    private int lastRawX, lastRawY;
    /**
     * Raw pixels the finger may stray from the down point on either axis before a move counts as a
     * drag; a 6 px wobble stays a tap for the children.
     */
    private final int clickSlop = 10;
    /**
     * 是否是点击事件
     */
    public boolean isClick = false;
    /**
     * 按下时的时间戳
     */
    public long downTime;
    /**
     * 移动时的时间戳
     */
    public long moveTime;
    /**
     * Down position, compared against every move event for the slop test.
     */
    private float downRawX, downRawY;
    /**
     * onSizeChanged过程中获取到相对于屏幕左上角的坐标
     */
    int[] screenLocation = new int[2];
    /**
     * Keeps repeated onResume calls from restarting the spin; onStop clears it.
     */
    private Boolean animationStarted = false;
    /**
     * Read once in the constructor from display metrics and used as the outer drag bounds.
     */
    public int screenHeight;
    public int screenWidth;

    /**
     * onFloatClick fires on a tap of the avatar or text; onFloatExit fires when the close path
     * finishes. Either way hide() follows.
     */
    public interface FloatClickListener {
        void onFloatClick();

        void onFloatExit();
    }

    public AppFloatingGroup(Context context) {
        this(context, null);
    }

    public AppFloatingGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppFloatingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Attaching to this view makes the layout's views children, so the findViewById calls in
        // initViews can find them.
        LayoutInflater.from(context).inflate(R.layout.tip_address, this, true);
        initViews();


    }

    private void initViews() {

        LinearLayout llClose = (LinearLayout) findViewById(R.id.ll_close);
        avatarImage = (ImageView) findViewById(R.id.civ_float_imag);
        nameText = (TextView) findViewById(R.id.tv_float_name);
        idText = (TextView) findViewById(R.id.tv_float_id);
        LinearLayout llText = (LinearLayout) findViewById(R.id.llt_text);

        llClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("悬浮  关闭点击");
                // If the game session says the user is playing, exit waits on a confirmation;
                // otherwise it happens at once.
                IGameService gameService = ServiceLocator2.getService(IGameService.class);
                Boolean isPlaying = gameService.getGameSession().isMePlayingGame();
                if (isPlaying) {
                    confirmExit();
                } else {
                    exitFloat();
                }

            }
        });

        avatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("悬浮  头像点击");
                if (floatClickListener != null) {
                    floatClickListener.onFloatClick();
                }
                // The listener is optional, so the view hides even when none is set.
                hide();
            }
        });

        llText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("悬浮  文字点击");
                if (floatClickListener != null) {
                    floatClickListener.onFloatClick();
                }
                hide();
            }
        });


        // The animator targets avatarImage, so it is built only after that view has been found.
        if (rotateAnimator == null) {
            initAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void confirmExit() {
        ServiceLocator2.getService(IGameService.class)
                .confirmExitGame(new Function1<Boolean, Unit>() {

                    @Override
                    public Unit invoke(Boolean yes) {
                        // Exit goes ahead only when the callback gets true; a refusal leaves the
                        // badge visible.
                        if (yes) {
                            exitFloat();
                        }
                        return null;
                    }
                });
    }

    private void exitFloat() {
        if (floatClickListener != null) {
            floatClickListener.onFloatExit();
        }
        hide();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so onLeaveRoom is delivered only while the view
        // is attached.
        CoreEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    /**
     * Delivered on the main thread because hide changes visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(RoomEvent.OnRoomLeave event) {
        hide();
    }

    public void setOnFloatClickListener(FloatClickListener listener) {
        floatClickListener = listener;
    }

    public void hide() {
        // Only VISIBLE turns to GONE; an INVISIBLE view is left as it is.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getLocationOnScreen(screenLocation);
        // The on-screen position includes the current translation, so it is subtracted to keep the
        // untranslated layout origin the drag bounds rely on; laid out at x=40 and dragged by 100,
        // the view reports 140 and 40 is stored.
        screenLocation[0] -= (int) ViewHelper.getTranslationX(this);
        screenLocation[1] -= (int) ViewHelper.getTranslationY(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();

        int action = ev.getAction();
        boolean intercept = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;//默认把其初始状态此标志位置于false
                downTime = System.currentTimeMillis();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                Logger.log("悬浮 ACTION_DOWN isClick:" + isClick);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTime = System.currentTimeMillis();
                // isClick becomes true for a move more than 300 ms after the down; it is reset on
                // down and up and plays no part in interception.
                if (moveTime - downTime > 300) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                // intercept once the finger has moved past the slop, so the drag is handled here
                if (Math.abs(downRawX - ev.getRawX()) > clickSlop || Math.abs(downRawY - ev.getRawY()) > clickSlop) {
                    intercept = true;
                }
                Logger.log("悬浮 ACTION_MOVE isClick:" + isClick);
                Logger.log("悬浮  moveTime:" + moveTime + " move间隔:" + (moveTime - downTime));
                break;
            case MotionEvent.ACTION_UP:
                isClick = false;
                Logger.log("悬浮 ACTION_UP isClick:" + isClick);
                break;
            default:
                break;
        }

        // Updated on every event, including ones not intercepted, so the first move that reaches
        // onTouchEvent has a small delta from the last event seen, not from the down point.
        lastRawX = rawX;
        lastRawY = rawY;

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = rawX - lastRawX;
                int deltaY = rawY - lastRawY;
                // animate view x, y
                int toX = (int) (ViewHelper.getTranslationX(this) + deltaX);
                // The bounds that follow keep the whole view on screen. With screenLocation[0]=40,
                // screenWidth 1080 and a measured width of 200, toX is held within -40 to 840.
                int toY = (int) (ViewHelper.getTranslationY(this) + deltaY);

                // 左边界
                if (toX < -screenLocation[0]) {
                    toX = -screenLocation[0];
                }

                // 右边界
                if (toX > screenWidth - screenLocation[0] - getMeasuredWidth()) {
                    toX = screenWidth - screenLocation[0] - getMeasuredWidth();
                }

                // 上边界
                int t = -screenLocation[1] + ScreenUtils.dp2px(25.0F);
                // The top bound sits 25 dp below the top of the screen; at density 3 that is 75
                // px.
                if (toY < t) {
                    toY = t;
                }

                // 下边界
                int b = screenHeight - screenLocation[1] - getMeasuredHeight();
                if (toY > b) {
                    toY = b;
                }

                // Translation moves the view without a new layout, so the screenLocation captured
                // in onSizeChanged stays correct while dragging.
                ViewHelper.setTranslationX(this, toX);
                ViewHelper.setTranslationY(this, toY);
                break;
            case MotionEvent.ACTION_UP:

                break;
        }

        lastRawX = rawX;
        lastRawY = rawY;
        Logger.log("悬浮  父容器消费---");
        return true;
    }

    public void setId(String name) {

    }

    public void onResume() {
        IRoomService service = ServiceLocator2.getService(IRoomService.class);
        RoomBaseInfo roomBaseInfo = service.getRoomSession().getRoomBaseInfo();
        // The badge is shown and filled only when a room id is positive; otherwise its visibility
        // is left as it is, but the spin below still starts. The number shown prefers getRoomId2
        // when positive, so with roomId2 0 and roomId 812 it shows "812".
        if (roomBaseInfo.getRoomId() > 0) {
            setVisibility(VISIBLE);
            nameText.setText(roomBaseInfo.getRoomName());
            idText.setText(
                    String.valueOf(
                            roomBaseInfo.getRoomId2() > 0
                                    ? roomBaseInfo.getRoomId2()
                                    : roomBaseInfo.getRoomId()));

            String roomCover = ServiceLocator2.getService(IRoomService.class).getRoomSession()
                    .getRoomBaseInfo().getRoomCover();
            // The cover is loaded into the avatar, with the skin placeholder drawable passed to
            // the loader.
            ImageLoader.loadImage(getContext(), PathData.getHeadImgUrl(roomCover,2),
                            com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder,
                            avatarImage);
        }
        if (!animationStarted){
            rotateAnimator.start();
            animationStarted = true;
        }

    }

    private void initAnimation() {
        // Rotates the avatar from 0 to 360 degrees over 3000 ms with linear timing and endless
        // repeats, so it turns at a steady one turn every three seconds.
        rotateAnimator = ObjectAnimator.ofFloat(avatarImage, "rotation",
                new float[]{0.0F, 360.0F});

        //线性差值器
        rotateAnimator.setInterpolator(new LinearInterpolator());

        //重复次数
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        //动画方向
        rotateAnimator.setRepeatMode(ValueAnimator.INFINITE);

        //动画时间
        rotateAnimator.setDuration(3000);
    }


    public void onStop() {
        // Clearing the flag lets the next onResume start the spin again; the animator is stopped
        // and the view hidden.
        animationStarted = false;
        rotateAnimator.end();
        rotateAnimator.cancel();
        setVisibility(GONE);
    }
}
