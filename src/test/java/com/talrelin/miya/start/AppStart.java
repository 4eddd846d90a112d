package com.talrelin.miya.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.interceptors.AndroidInterceptors;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the phone would, Robolectric doing the host's part: the manifest's
 * Application, the launcher activity, and each activity the app starts after it. It holds no app
 * logic. Run by the README's start command; steps come from the environment variable APP_STEPS,
 * separated by ';':
 *   route:/path           open a route path through ARouter (route:/path?key=value&... with extras,
 *                         a number as a long; key=int:N an int, key=str:TEXT text as given)
 *   link:URI              open a link as the system does (an ACTION_VIEW intent with the URI)
 *   tap:TEXT, tap:@id/NAME  click the view that shows TEXT, or has that id (a disabled one: nothing)
 *   tap:@id/NAME#N        click that view's child at index N (from 0), e.g. a rating bar's star
 *                         (#N#M: child M of that child)
 *   type:@id/NAME=TEXT    type into a field
 *   key:@id/NAME=KEY      press a key of the keyboard on the view (KEY as in KEYCODE_KEY, e.g. ENTER)
 *   back                  press back
 *   swipe:down, swipe:up  drag a finger down the middle of the screen (pulls the shown list to refresh),
 *                         or up, again until the list under it is at its end, and once more (loads more)
 *   wait:MS               let MS milliseconds pass (by the wall clock and the looper's)
 *   press:TEXT=MS, press:@id/NAME=MS  hold a finger on the view for MS milliseconds, then lift it
 * Then, when APP_STEPS_IN names a file, the steps of each line from it as lines arrive (one step, or
 * several separated by ';'), until a file of the
 * same name ending in .end appears (the start script copies its standard input there).
 * After the start and after each step it saves target/screens/NN.png and prints the texts shown,
 * and, when APP_LOG holds a pattern, the app's log lines that match it.
 *   js:NAME.METHOD(ARG,...)  the shown web page's script calls METHOD of the object the app added to
 *                         its web view as NAME (addJavascriptInterface), with the text arguments
 *                         (the last one takes the rest, commas too), as a page calls the app's bridge
 *   restart               the app's process ends and the phone starts it again: the app's data dir (its
 *                         files, SharedPreferences, databases) is kept in target/appdata and what is left
 *                         of the steps in target/restart; the start script then starts a new process
 *                         with them (StartApplication), the same server stand-in still running
 */
@RunWith(AppStart.PhoneClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = StartApplication.class)
public class AppStart {
    /**
     * The phone's framework reads the wall clock that the app reads, as on a phone: Robolectric hands
     * System.currentTimeMillis() in the framework to the looper's clock, which begins at 1970-01-01
     * 00:00 (a date picker took today at that time as before the app's today, and threw). The
     * looper's clock (uptime, frames, delayed messages) and System.nanoTime() stay Robolectric's.
     */
    public static class PhoneClock extends RobolectricTestRunner {
        public PhoneClock(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected java.util.Collection<Interceptor> findInterceptors() {
            List<Interceptor> all = new ArrayList<>();
            for (Interceptor interceptor : super.findInterceptors()) {
                all.add(interceptor instanceof AndroidInterceptors.SystemTimeInterceptor ? new WallClock() : interceptor);
            }
            return all;
        }

        public static class WallClock extends AndroidInterceptors.SystemTimeInterceptor {
            @Override
            public org.robolectric.util.Function<Object, Object> handle(MethodSignature signature) {
                return signature.methodName.equals("currentTimeMillis") ? (theClass, value, params) -> System.currentTimeMillis() : super.handle(signature);
            }

            @Override
            public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
                return methodName.equals("currentTimeMillis") ? MethodHandles.lookup().findStatic(System.class, methodName, type) : super.getMethodHandle(methodName, type);
            }
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities the app started that the host has not opened yet, the first started first. */
    private final java.util.ArrayDeque<Intent> started = new java.util.ArrayDeque<>();
    /** Screens are numbered on from those of the start's earlier processes. */
    private int shot = new File("target/screens").exists() ? new File("target/screens").list().length : 0;

    @Test
    public void start() throws Exception {
        // The display gives a frame every 16 ms (60 Hz), as a phone's does: without it each frame moves
        // the clock at once, and an endless animation (the room's float window) held a wait for minutes.
        org.robolectric.shadows.ShadowChoreographer.setPostFrameCallbackDelay(16);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        show("start");
        String[] steps = System.getenv().getOrDefault("APP_STEPS", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].trim().equals("restart")) {
                restart(String.join(";", java.util.Arrays.copyOfRange(steps, i + 1, steps.length)), 0);
                return;
            }
            step(steps[i]);
        }
        String input = System.getenv("APP_STEPS_IN");
        if (input != null) {
            File end = new File(input.replaceFirst("\\.in$", "") + ".end");
            // lines an earlier process of this start took already
            int taken = Integer.parseInt(System.getenv().getOrDefault("APP_STEPS_TAKEN", "0"));
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(input), StandardCharsets.UTF_8))) {
                System.out.println("[start] reading steps from standard input, a line at a time (steps separated by ';')");
                for (int line = 0; ; ) {
                    boolean ended = end.exists();
                    String text = reader.readLine();
                    if (text != null && line++ < taken) {
                        continue;
                    }
                    if (text != null) {
                        String[] inLine = text.split(";");
                        for (int i = 0; i < inLine.length; i++) {
                            if (inLine[i].trim().equals("restart")) {
                                restart(String.join(";", java.util.Arrays.copyOfRange(inLine, i + 1, inLine.length)), line);
                                return;
                            }
                            step(inLine[i]);
                        }
                    } else if (ended) {
                        break;
                    } else {
                        Thread.sleep(200);
                    }
                }
            }
        }
    }

    /** The app's data and the steps left are kept for the next process (build/start.sh starts it). */
    private void restart(String steps, int taken) throws Exception {
        System.out.println("[step] restart");
        // what the app wrote by apply() reaches its files first
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        StartApplication.copy(RuntimeEnvironment.getApplication().getDataDir(), new File("target/appdata"));
        try (FileOutputStream out = new FileOutputStream("target/restart")) {
            out.write((steps + "\n" + taken + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void step(String step) throws Exception {
        step = step.trim();
        if (step.isEmpty()) {
            return;
        }
        try {
            run(step);
        } catch (Throwable t) {
            System.out.println("[step] " + step + " failed: " + t);
            t.printStackTrace(System.out);
        }
        try {
            settle();
        } catch (Throwable t) {
            // What the app throws while the step's work runs is reported, and the start goes on.
            System.out.println("[step] " + step + " threw while settling: " + t);
            t.printStackTrace(System.out);
        }
        show(step);
    }

    private void run(String step) throws Exception {
        System.out.println("[step] " + step);
        if (step.equals("back")) {
            // The back key goes to the top window that takes keys (a dialog, a sheet, a focusable popup), else the page.
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0 && (top() == null || roots.get(i) != top().getWindow().getDecorView()); i--) {
                if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    long time = android.os.SystemClock.uptimeMillis();
                    roots.get(i).dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                    roots.get(i).dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                    return;
                }
            }
            if (top() != null) {
                top().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            // by the wall clock too, in slices, so that the server's answers arrive and are handled meanwhile
            for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 100) {
                Thread.sleep(Math.min(left, 100));
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Math.min(left, 100), TimeUnit.MILLISECONDS);
            }
        } else if (step.startsWith("route:")) {
            Class<?> arouter = Class.forName("com.alibaba.android.arouter.launcher.ARouter");
            Object router = arouter.getMethod("getInstance").invoke(null);
            // route:/path?key=value&... puts each value in as an extra: a number as a long, else text.
            String[] route = step.substring(6).split("\\?", 2);
            Object postcard = arouter.getMethod("build", String.class).invoke(router, route[0]);
            for (String pair : route.length > 1 ? route[1].split("&") : new String[0]) {
                String[] keyValue = pair.split("=", 2);
                String value = keyValue.length > 1 ? keyValue[1] : "";
                if (value.startsWith("int:")) {
                    postcard.getClass().getMethod("withInt", String.class, int.class).invoke(postcard, keyValue[0], Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("str:")) {
                    postcard.getClass().getMethod("withString", String.class, String.class).invoke(postcard, keyValue[0], value.substring(4));
                } else if (value.matches("-?\\d+")) {
                    postcard.getClass().getMethod("withLong", String.class, long.class).invoke(postcard, keyValue[0], Long.parseLong(value));
                } else {
                    postcard.getClass().getMethod("withString", String.class, String.class).invoke(postcard, keyValue[0], value);
                }
            }
            Object page = postcard.getClass().getMethod("navigation", android.content.Context.class).invoke(postcard, top());
            // A dialog's route is shown over the screen, as the app's link router (RouterAction) shows it.
            if (page instanceof androidx.fragment.app.DialogFragment && top() instanceof androidx.fragment.app.FragmentActivity) {
                ((androidx.fragment.app.DialogFragment) page).show(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), route[0]);
            }
        } else if (step.startsWith("link:")) {
            open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(step.substring(5))));
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null || !view.isShown()) {
                throw new IllegalStateException((view == null ? "no view " : "not shown: ") + step.substring(4));
            }
            // As a finger's tap does, a tap on a view that takes no clicks reaches the one around it that does.
            // A row of a list reaches the list's item click.
            while (!view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = (View) view.getParent();
            }
            // On a phone a disabled view takes the tap and does nothing with it.
            if (!view.isEnabled()) {
                System.out.println("[step] " + step + ": the view is disabled, the tap does nothing");
                return;
            }
            // As a finger's tap does, it focuses a view that takes focus in touch mode (a field).
            if (view.isFocusableInTouchMode()) {
                view.requestFocus();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View view = find(kv[0]);
            if (!(view instanceof EditText)) {
                throw new IllegalStateException("no field " + kv[0]);
            }
            ((EditText) view).setText(kv[1]);
        } else if (step.startsWith("key:")) {
            // A key of the keyboard pressed and let go on the view, e.g. key:@id/etSearch=ENTER (the search key)
            String[] kv = step.substring(4).split("=", 2);
            View view = find(kv[0]);
            if (view == null) {
                throw new IllegalStateException("no view " + kv[0]);
            }
            int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + kv[1]);
            view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
            view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        } else if (step.startsWith("press:")) {
            String[] kv = step.substring(6).split("=", 2);
            View view = find(kv[0]);
            if (view == null) {
                throw new IllegalStateException("no view " + kv[0]);
            }
            long time = android.os.SystemClock.uptimeMillis(), held = Long.parseLong(kv[1]);
            view.dispatchTouchEvent(touch(view, time, time, MotionEvent.ACTION_DOWN));
            // held by the wall clock and the looper's
            Thread.sleep(held);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(held, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(touch(view, time, time + held, MotionEvent.ACTION_UP));
        } else if (step.startsWith("js:")) {
            String call = step.substring(3);
            String name = call.substring(0, call.indexOf('.'));
            String method = call.substring(call.indexOf('.') + 1, call.indexOf('('));
            String args = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
            Object bridge = null;
            for (View root : roots()) {
                android.webkit.WebView web = webView(root);
                bridge = web == null ? bridge : Shadows.shadowOf(web).getJavascriptInterface(name);
            }
            if (bridge == null) {
                throw new IllegalStateException("no web view with " + name);
            }
            for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    m.setAccessible(true);
                    Object[] values = m.getParameterCount() == 0 ? new Object[0] : args.split(",", m.getParameterCount());
                    System.out.println("[host] the page's " + name + "." + method + " answers " + m.invoke(bridge, values));
                }
            }
        } else if (step.startsWith("network:")) {
            // network:off / network:on: the phone's mobile and wifi links drop or come back, and the system says so
            boolean on = step.equals("network:on");
            android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
            for (int type = 0; type < 2; type++) {
                Shadows.shadowOf(network).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(on ? android.net.NetworkInfo.DetailedState.CONNECTED
                        : android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        } else if (step.startsWith("swipe:")) {
            View root = top().getWindow().getDecorView();
            int x = root.getWidth() / 2, y = root.getHeight() / 2, dy = step.equals("swipe:up") ? -40 : 40;
            boolean more;
            int swipes = 0;
            do {
                more = dy < 0 && scrollsDown(root, x, y);
                long time = android.os.SystemClock.uptimeMillis();
                top().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 12; i++) {
                    top().dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
                }
                // held still, then lifted, so that no fling follows (the velocity is the moves' of the last
                // 200 ms, and a lift alone is not one); a fling would leave the list settling, taking the next pull
                top().dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, x, y + dy * 12, 0));
                top().dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, y + dy * 12, 0));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } while (more && ++swipes < 30);
        } else {
            throw new IllegalArgumentException("unknown step");
        }
    }

    /** A finger at the view's centre: the view's own coordinates, and the screen's as its raw ones. */
    private static MotionEvent touch(View view, long down, long time, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(down, time, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        event.offsetLocation(-at[0], -at[1]);
        return event;
    }

    /** Runs what is due, then opens the activities the app started, as the host would. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            // a display frame's time each round, so that what waits for the next frame is drawn
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            // Robolectric keeps the started activities in one list and hands out the last first; the
            // host opens them in the order the app started them.
            List<Intent> started = new ArrayList<>();
            for (Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, intent);
            }
            this.started.addAll(started);
            Intent next = this.started.poll();
            Activity top = top();
            // A new task that clears the old one (the login page after a logout) closes its pages
            // as on a phone: none of them resumes.
            while (next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
            while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
                // As on a phone: the closing page pauses, the one under it gets its result and
                // resumes, and only then is the closing page stopped and destroyed.
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause();
                if (!stack.isEmpty()) {
                    deliverResult(done.get(), top());
                    stack.get(stack.size() - 1).restart().resume();
                }
                done.stop().destroy();
            }
            if (next == null) {
                return;
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(next);
                continue;
            }
            if ((Intent.ACTION_GET_CONTENT.equals(next.getAction()) || Intent.ACTION_PICK.equals(next.getAction())) && top != null) {
                pickPicture(top, next);
                continue;
            }
            open(next);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            if (component == null) {
                component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            }
            if (component == null) {
                System.out.println("[host] no activity for " + intent);
                return;
            }
            System.out.println("[host] open " + component.getClassName());
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // A singleTask screen that is open already comes to the top with the intent (those above it close).
            int launchMode;
            try {
                launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
            } catch (PackageManager.NameNotFoundException notInTheManifest) {
                // a screen the manifest doesn't name opens as a standard one
                launchMode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
            }
            for (int i = stack.size() - 1; i >= 0 && launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
                if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    System.out.println("[host] new intent to the open " + cls.getSimpleName());
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
        } catch (Throwable t) {
            System.out.println("[host] opening " + intent + " failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    /**
     * The system's permission request, answered as a user who allows it: its result goes back as the
     * system's does, to the page that asked (the top one that last asked for these), so that the
     * page's own bookkeeping of the request ends. A page that has closed since gets none.
     */
    private void allow(Intent request) {
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        System.out.println("[host] allow " + String.join(", ", permissions));
        for (int i = stack.size() - 1; i >= 0; i--) {
            org.robolectric.shadows.ShadowActivity asker = Shadows.shadowOf(stack.get(i).get());
            if (asker.getLastRequestedPermission() != null && java.util.Arrays.equals(asker.getLastRequestedPermission().requestedPermissions, permissions)) {
                asker.receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]));
                return;
            }
        }
    }

    /** The system's picker, answered as a user who picks one picture (a plain green square). */
    private void pickPicture(Activity activity, Intent request) {
        File file = new File(activity.getCacheDir(), "gallery.png");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x4C, 0xAF, 0x50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[host] pick " + file.getName());
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The result of a finished activity goes to the one that started it for a result. */
    private void deliverResult(Activity done, Activity caller) {
        try {
            Shadows.shadowOf(caller).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                    Shadows.shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started without a request code: nothing to deliver
        }
    }

    private android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private View find(String what) {
        // @id/NAME#N#M: child M of child N; TEXT#N: the N-th view on the screen with the text
        int hash = what.lastIndexOf('#');
        List<View> roots = roots();
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            int index = Integer.parseInt(what.substring(hash + 1));
            if (what.startsWith("@id/")) {
                View parent = find(what.substring(0, hash));
                return parent instanceof ViewGroup && index < ((ViewGroup) parent).getChildCount() ? ((ViewGroup) parent).getChildAt(index) : null;
            }
            List<View> shown = new ArrayList<>();
            for (int i = roots.size() - 1; i >= 0; i--) {
                allByText(roots.get(i), what.substring(0, hash), shown);
            }
            return index < shown.size() ? shown.get(index) : null;
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Of several views with the text (a pager's pages), the one on the screen, as a finger finds it.
            View found = what.startsWith("@id/") ? byId(roots.get(i), what.substring(4)) : byText(roots.get(i), what, true);
            found = found != null || what.startsWith("@id/") ? found : byText(roots.get(i), what, false);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when the view at x, y in the window, or one around it, can still scroll down. */
    private boolean scrollsDown(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return false;
        }
        boolean found = view.canScrollVertically(1);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found |= scrollsDown(((ViewGroup) view).getChildAt(i), x, y);
        }
        return found;
    }

    private View byId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        // Of several views with the id (a pager's pages), the one on the screen, as a finger finds it.
        View shown = shownById(root, id);
        return shown != null ? shown : root.findViewById(id);
    }

    private View shownById(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownById(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void allByText(View view, String text, List<View> shown) {
        View found = byText(view, text, true);
        if (found != null && found == view) {
            shown.add(view);
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && found != null && found != view && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            allByText(((ViewGroup) view).getChildAt(i), text, shown);
        }
    }

    private View byText(View view, String text, boolean shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shown || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The windows the phone shows, the lowest first: the top activity's, then each window over it in
     * the order they were added (its dialogs, sheets and popups, and windows of the app that belong to
     * no activity). The windows of the pages under it are not shown.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null && !top.isFinishing()) {
            roots.add(top.getWindow().getDecorView());
        }
        List<View> pages = new ArrayList<>();
        for (ActivityController<? extends Activity> page : stack) {
            pages.add(page.get().getWindow().peekDecorView());
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = activityOf(root.getContext());
            if (!pages.contains(root) && root.getVisibility() == View.VISIBLE && (owner == null || owner == top)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static Activity activityOf(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }

    private void show(String step) throws Exception {
        Activity top = top();
        System.out.println("[screen] after '" + step + "': " + (top == null ? "no activity" : top.getClass().getName()
                + (top.isFinishing() ? " (finishing)" : "")));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            String text = ShadowToast.getTextOfLatestToast();
            // A toast with its own view (the app's ToastUtils) shows the text of that view.
            if (text == null && toast.getView() != null) {
                text = textOf(toast.getView());
            }
            System.out.println("[toast] " + text);
            ShadowToast.reset();
        }
        String log = System.getenv("APP_LOG");
        if (log != null) {
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
                String line = item.tag + ": " + item.msg;
                if (java.util.regex.Pattern.compile(log).matcher(line).find()) {
                    System.out.println("[log] " + line);
                }
            }
            org.robolectric.shadows.ShadowLog.clear();
        }
        int width = 720;
        int height = 1440;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The display's frame at this time: what animates (a sheet sliding in or out) moves on, and
        // what its start or end posts runs, as between a phone's frames.
        for (View root : roots()) {
            frameTime(root);
            root.draw(canvas);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A window added meanwhile (a dialog shown) is laid out and attached at the display's next
        // frame, as on a phone, before a step can reach it (a back at once missed the update dialog).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        List<View> roots = roots();
        for (View root : roots) {
            printTexts(root, "  ");
        }
        canvas.drawColor(Color.DKGRAY);
        for (View root : roots) {
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            // where the window's gravity and offsets put it (a dialog in the middle, a popup at its anchor)
            WindowManager.LayoutParams params = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            int gravity = Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR);
            int across = gravity & Gravity.HORIZONTAL_GRAVITY_MASK, down = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float x = across == Gravity.LEFT ? params.x : across == Gravity.RIGHT ? width - root.getWidth() - params.x : (width - root.getWidth()) / 2f + params.x;
            float y = down == Gravity.TOP ? params.y : down == Gravity.BOTTOM ? height - root.getHeight() - params.y : (height - root.getHeight()) / 2f + params.y;
            int save = canvas.save();
            canvas.translate(x, y);
            frameTime(root);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[png] " + file.getPath());
    }

    /** A window's draw at this frame's time, as the phone's display gives it: view animations move on by it. */
    private static void frameTime(View root) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attachInfo = info.get(root);
            if (attachInfo != null) {
                java.lang.reflect.Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(attachInfo, android.os.SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? "@id/" + safeName(view) + " " : "";
            System.out.println(indent + id + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return Integer.toHexString(view.getId());
        }
    }
}
