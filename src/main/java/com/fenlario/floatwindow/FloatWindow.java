/*
 * Builder B collects the view, the size and position ratios and the move style, and build() stores
 * the one instance in sWindow. Further builds are ignored until destroy() clears it. show and hide
 * record the wish in wanted and add or remove the view through attach and detach, which the added
 * flag makes safe to repeat. The drag listener moves the window by rewriting params, and the
 * lifecycle watcher removes the view while no activity is started and adds it back afterwards.
 */
package com.fenlario.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.Set;

/**
 * One app-wide view floating over other windows. It is built once with with(context)...build()
 * and then shown or hidden through get(). Without the overlay permission it stays hidden and
 * FloatPermissionHelper can ask for the permission.
 */
public class FloatWindow {
    /** Sizes and positions are a ratio of the screen's width (0) or height (1). */
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;
    /** Move types: fixed, free drag, or drag that slides back to the nearer side on release. */
    public static final int MOVE_INACTIVE = 0;
    public static final int MOVE_ACTIVE = 1;
    public static final int MOVE_SLIDE = 2;

    /**
     * Null before build() and after destroy(), when get() returns null.
     */
    private static FloatWindow sWindow;

    private final Context context;
    private final View view;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final int moveType;
    private final long slideDuration;
    private final TimeInterpolator slideInterpolator;
    private final boolean desktopShow;
    /**
     * What show or hide last asked for. The watcher reads it to decide whether to put the view
     * back when an activity starts.
     */
    private boolean wanted;
    /**
     * Whether the view is in the window manager right now. It stops addView or removeView from
     * running twice, and layout updates from reaching a view that was never added.
     */
    private boolean added;
    /**
     * Counts only the activities the watcher saw start, so it can reach 0 while the app has
     * activities that started before the watcher was registered.
     */
    private int startedActivities;
    /**
     * Null when desktop show is on or the context is not an Application; destroy() unregisters it
     * only when it is set.
     */
    private ForegroundWatcher watcher;

    private FloatWindow(B b) {
        context = b.context;
        view = b.view;
        moveType = b.moveType;
        slideDuration = b.slideDuration;
        slideInterpolator = b.slideInterpolator;
        desktopShow = b.desktopShow;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // TYPE_APPLICATION_OVERLAY is used from Android 8.0, where apps can no longer use
        // TYPE_PHONE for overlays.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window below. No-limits lets the view be
        // placed partly off the screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.START | Gravity.TOP;
        // Each ratio multiplies the chosen screen side. For example, setWidth(WIDTH, 0.2f) on a
        // screen 1080 pixels wide gives 216 pixels. A value left unset is 0.
        params.width = size(b.widthType, b.widthRatio);
        params.height = size(b.heightType, b.heightRatio);
        params.x = size(b.xType, b.xRatio);
        params.y = size(b.yType, b.yRatio);
        // Created here, so FloatPermissionHelper.getInstance() returns non-null once any window
        // has been built.
        FloatPermissionHelper.init(context);
        // Any type other than MOVE_INACTIVE installs the drag listener, which replaces a touch
        // listener already set on the view.
        if (moveType != MOVE_INACTIVE) {
            view.setOnTouchListener(new DragListener());
        }
        // The context is always the application context from with(). When it is not an
        // Application, no watcher is set and the view ignores activity starts and stops.
        if (!desktopShow && context instanceof Application) {
            watcher = new ForegroundWatcher();
            ((Application) context).registerActivityLifecycleCallbacks(watcher);
        }
    }

    /**
     * The cast truncates toward zero: 0.5 of a height of 1921 pixels gives 960.
     */
    private int size(int type, float ratio) {
        int side = type == HEIGHT ? DisplayUtil.getScreenHeight(context) : DisplayUtil.getScreenWidth(context);
        return (int) (side * ratio);
    }

    public static FloatWindow get() {
        return sWindow;
    }

    /**
     * The builder keeps only the application context, so the window never holds the activity that
     * called with().
     */
    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    /** Removes the view and forgets the window. */
    public static void destroy() {
        // hide() runs first, so the view leaves the screen before the instance is dropped; a later
        // with(...).build() can then make a new window.
        if (sWindow != null) {
            sWindow.hide();
            if (sWindow.watcher != null) {
                ((Application) sWindow.context).unregisterActivityLifecycleCallbacks(sWindow.watcher);
            }
            sWindow = null;
        }
    }

    public View getView() {
        return view;
    }

    /** Adds the view over other windows when the overlay permission is held. */
    public void show() {
        // wanted is set even when attach fails for lack of permission, so the watcher's next
        // onActivityStarted tries attach again.
        wanted = true;
        attach();
    }

    /** Removes the view from the screen. */
    public void hide() {
        // Clearing wanted stops the watcher from putting the view back on the next activity start.
        wanted = false;
        detach();
    }

    private void attach() {
        if (added) {
            return;
        }
        // Checked on each attach instead of once, so a permission granted later takes effect on
        // the next attempt.
        if (!PermissionUtil.hasOverlayPermission(context)) {
            FloatLogger.log("no overlay permission, float window not shown");
            return;
        }
        windowManager.addView(view, params);
        added = true;
    }

    private void detach() {
        if (!added) {
            return;
        }
        windowManager.removeView(view);
        added = false;
    }

    /**
     * Each move places the window at the position saved on ACTION_DOWN plus the finger's raw
     * screen offset since then, so the error of one move does not carry into the next.
     */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    // Clickable views get false, so their own click handling still sees the touch.
                    // A plain view claims the gesture here, because otherwise it would receive
                    // none of the later moves.
                    return !(v.isClickable() || v.isLongClickable());
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Until the finger passes the touch slop on either axis, moves are left to the
                    // view so a tap stays a click. Once dragging has begun, it continues even if
                    // the finger returns inside the slop.
                    if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return false;
                    }
                    dragging = true;
                    // Example: a window that started at x 100 and is dragged 250 pixels right ends
                    // at 350, measured from the start and not from the last move.
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    // While detached, only params change, and a later attach uses the new
                    // position.
                    if (added) {
                        windowManager.updateViewLayout(view, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && moveType == MOVE_SLIDE) {
                        slideToSide();
                    }
                    // Consumes the release only after a drag, so a tap that never passed the slop
                    // reaches the view as a click.
                    return dragging;
                default:
                    return false;
            }
        }
    }

    private void slideToSide() {
        int screenWidth = DisplayUtil.getScreenWidth(context);
        // The side is chosen by the window's centre. On a screen 1080 wide, a window 200 wide at x
        // 400 has its centre at 500, below 540, and goes to 0. At x 500 its centre is 600, and it
        // goes to 880, which is 1080 − 200.
        int end = params.x + params.width / 2 < screenWidth / 2 ? 0 : screenWidth - params.width;
        ValueAnimator animator = ValueAnimator.ofInt(params.x, end);
        animator.setDuration(slideDuration);
        // With no interpolator, ValueAnimator's default accelerate-decelerate curve applies.
        if (slideInterpolator != null) {
            animator.setInterpolator(slideInterpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.x = (int) animation.getAnimatedValue();
                // The view can be hidden in the middle of the slide; updateViewLayout throws for a
                // view that is not added, so only params change then.
                if (added) {
                    windowManager.updateViewLayout(view, params);
                }
            }
        });
        animator.start();
    }

    /** Without desktop show, the view is off the screen while no activity of the app is started. */
    private class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
        /**
         * Records which activities were counted, so a stop for an activity never seen starting
         * leaves the count alone.
         */
        private final Set<Activity> started = new HashSet<>();

        @Override
        public void onActivityStarted(Activity activity) {
            started.add(activity);
            startedActivities++;
            if (wanted) {
                attach();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started.remove(activity)) {
                startedActivities--;
            }
            // Detaches without clearing wanted, so the next started activity brings the view back.
            if (startedActivities <= 0) {
                detach();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Defaults: MOVE_SLIDE with a 300 ms slide and no interpolator, desktop show off, and every
     * size and position ratio 0 on the width.
     */
    public static class B {
        private final Context context;
        private View view;
        private int widthType;
        private float widthRatio;
        private int heightType;
        private float heightRatio;
        private int xType;
        private float xRatio;
        private int yType;
        private float yRatio;
        private int moveType = MOVE_SLIDE;
        private long slideDuration = 300;
        private TimeInterpolator slideInterpolator;
        private boolean desktopShow;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * The same screenType rule holds for the height and both positions: only HEIGHT picks the
         * screen height, and any other value means the width.
         */
        public B setWidth(int screenType, float ratio) {
            widthType = screenType;
            widthRatio = ratio;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            heightType = screenType;
            heightRatio = ratio;
            return this;
        }

        public B setX(int screenType, float ratio) {
            xType = screenType;
            xRatio = ratio;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yType = screenType;
            yRatio = ratio;
            return this;
        }

        /**
         * Any value other than MOVE_INACTIVE allows dragging, and only MOVE_SLIDE adds the slide
         * to a side on release.
         */
        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            slideDuration = duration;
            slideInterpolator = interpolator;
            return this;
        }

        public B setDesktopShow(boolean show) {
            desktopShow = show;
            return this;
        }

        /** Makes the one float window; it is not on the screen until show(). */
        public void build() {
            // A second build while a window exists is dropped, together with its view and
            // settings.
            if (sWindow != null) {
                return;
            }
            // setView must come first: with any move type other than MOVE_INACTIVE, the
            // constructor sets a touch listener on the view.
            sWindow = new FloatWindow(this);
        }
    }
}
