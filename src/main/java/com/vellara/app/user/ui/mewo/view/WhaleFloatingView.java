/*
 * A draggable floating view that plays an SVGA animation. onInterceptTouchEvent lets taps reach
 * the child animation view, whose click is forwarded to the float-click listener. Once the finger
 * moves more than touchSlop pixels from the down point, the view takes over the gesture, and
 * onTouchEvent moves it by each raw-coordinate delta. Each move is clamped to screen bounds that
 * use the on-screen position captured in onSizeChanged. Both touch methods update lastRawX and
 * lastRawY, which turns successive events into deltas. setmateFriendAnim downloads an animation
 * from a URL and plays it.
 */
package com.vellara.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.Logger;

/**
 * 大鲸鱼可移动view
 */
public class WhaleFloatingView extends LinearLayout {
  public long downTime;
  public long moveTime;
  private float downRawX;
  private float downRawY;
  /**
   * Written by both touch methods, so the first move handled in onTouchEvent measures its delta
   * from the last intercepted event.
   */
  private int lastRawX;
  private int lastRawY;
  private SVGAImageView whaleView;
  private OnFloatClickListener floatClickListener;
  /**
   * 实际手指移动的距离：大于改值才算移动更改了view的位置
   */
  private final int touchSlop = 10;
  /**
   * 是否是点击
   */
  public boolean isClick = false;
  /**
   * Filled in onSizeChanged with this view's on-screen position at that moment; it is not
   * refreshed while dragging.
   */
  int[] parentLocation = new int[2];
  /**
   * Taken from display metrics once, at construction.
   */
  public int screenHeight;
  public int screenWidth;

  public WhaleFloatingView(Context context) {
    this(context, null);
  }

  public WhaleFloatingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WhaleFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;

    LayoutInflater.from(context).inflate(R.layout.user_zone_whale_float_view, this, true);
    bindViews();
  }

  private void bindViews() {
    whaleView = findViewById(R.id.svga_whale);
    whaleView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (floatClickListener != null) {
          floatClickListener.onFloatClick();
        }
      }
    });
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Captures the screen position used as the origin when the drag is clamped.
    super.onSizeChanged(w, h, oldw, oldh);
    //获取自身在屏幕上的位置
    getLocationOnScreen(parentLocation);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercept = false;
    int x = (int) event.getRawX();
    int y = (int) event.getRawY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isClick = false;
        downTime = System.currentTimeMillis();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        Logger.log("悬浮 ACTION_DOWN isClick:" + isClick);
        break;
      case MotionEvent.ACTION_MOVE:
        moveTime = System.currentTimeMillis();
        // isClick becomes true when a move arrives more than 300 ms after the down, and it is
        // cleared again on down and up.
        isClick = (moveTime - downTime) > 300;
        // For example, a down at (100, 200) followed by a move to (108, 215) gives dy 15, which
        // exceeds 10, so the gesture is taken from the child.
        if (Math.abs(downRawX - event.getRawX()) > touchSlop
            || Math.abs(downRawY - event.getRawY()) > touchSlop) {
          intercept = true;
        }
        Logger.log("悬浮 ACTION_MOVE isClick:" + isClick);
        Logger.log("悬浮  moveTime:" + moveTime + " move间隔:" + (moveTime - downTime));
        break;
      case MotionEvent.ACTION_UP:
        isClick = false;
        Logger.log("悬浮 ACTION_UP isClick:" + isClick);
        break;
    }
    lastRawX = x;
    lastRawY = y;
    return intercept;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int x = (int) event.getRawX();
    int y = (int) event.getRawY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_MOVE:
        // The delta comes from the previous event's raw position, which either method may have
        // recorded.
        int dx = x - lastRawX;
        int dy = y - lastRawY;
        //通过getX、getY获取当前的x、y坐标
        int endX = (int) (ViewHelper.getX(this) + dx);
        int endY = (int) (ViewHelper.getY(this) + dy);

        // For example, with parentLocation x = 50, a screen width of 1080 and a measured width of
        // 200, endX is kept within -50 to 830.
        if (endX < -parentLocation[0]) {
          endX = -parentLocation[0];
        }
        if (endX > screenWidth - parentLocation[0] - getMeasuredWidth()) {
          endX = screenWidth - parentLocation[0] - getMeasuredWidth();
        }
        // The top bound leaves a 25dp margin below the top edge of the screen.
        if (endY < -parentLocation[1] + DisplayUtil.dp2px(25.0F)) {
          endY = -parentLocation[1] + DisplayUtil.dp2px(25.0F);
        }
        if (endY > screenHeight - parentLocation[1] - getMeasuredHeight()) {
          endY = screenHeight - parentLocation[1] - getMeasuredHeight();
        }
        //通过setX，setY更改view的坐标。
        ViewHelper.setX(this, endX);
        ViewHelper.setY(this, endY);
        break;
      case MotionEvent.ACTION_UP:
        break;
    }
    lastRawX = x;
    lastRawY = y;
    Logger.log("悬浮  父容器消费---");
    // Always consuming the event keeps move and up events coming to this view for the rest of the
    // gesture.
    return true;
  }

  public void setmateFriendAnim(String url) {
    // The parser is given the application context rather than the view's context.
    SVGAParser parser = new SVGAParser(whaleView.getContext().getApplicationContext());
    java.net.URL address;
    try {
      // A malformed URL returns silently and leaves any current animation unchanged.
      address = new java.net.URL(url);
    } catch (java.net.MalformedURLException e) {
      return;
    }
    parser.decodeFromURL(address, new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(SVGAVideoEntity videoEntity) {
        // The decoded animation replaces the current one and starts at once; decode errors are
        // ignored.
        whaleView.setVideoItem(videoEntity);
        whaleView.startAnimation();
      }

      @Override
      public void onError() {

      }
    });
  }

  public void setOnFloatClickListener(OnFloatClickListener clickListener) {
    this.floatClickListener = clickListener;
  }

  public void stopAnimation(){
    if (whaleView != null) {
      whaleView.stopAnimation();
    }
  }

  public interface OnFloatClickListener {
    void onFloatClick();
  }
}
