/*
 * Saves a custom greeting through the friendship controller, then opens the greet dialog through
 * GreetController and looks for that greeting and a quick greeting in the dialog's view tree. A
 * second test shows a subclass set to close itself, sends the activity to the background while
 * time passes, and checks that the dialog is gone once the activity returns.
 */
package com.vellara.app.im.ui.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.callback.IMGreetAddBack;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Greetings (招呼语设置): a greeting the user saved comes back from the server in the greet
 * dialog's own list, counted against the allowed number, beside the server's quick greetings.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetDialogTest extends UserPagesTest {
    @Test
    public void aSavedGreetingIsListedWithTheQuickOnes() {
        loginAs("13900004531");
        // Stays 0 until a callback runs: success stores the returned id and failure stores -1, so
        // the wait below ends either way.
        AtomicInteger saved = new AtomicInteger();
        ServiceLocator.getService(IImService.class).getIImBasicMgr().getIFriendShipCtrl()
                .addGreetContent(0, "新人你好呀", new IMGreetAddBack() {
                    @Override
                    public void onSuccess(int id) {
                        saved.set(id);
                    }

                    @Override
                    public void onError(int code, String info) {
                        saved.set(-1);
                    }
                });
        waitUntil(() -> saved.get() != 0);

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new GreetController(page).showGreetDialog();
        // The dialog fragment and its Dialog may not exist yet, so each is checked for null; the
        // counter text "自定义(1/3)" shows that one custom greeting of the three allowed has loaded.
        waitUntil(() -> {
            DialogFragment greet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("messagegreetframent");
            Dialog dialog = greet == null ? null : greet.getDialog();
            return dialog != null && findText(dialog.getWindow().getDecorView(), "自定义(1/3)") != null;
        });
        Dialog dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("messagegreetframent")).getDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "新人你好呀"));
        assertNotNull(findText(dialog.getWindow().getDecorView(), "欢迎来到房间，一起玩呀"));
    }

    /** The greet dialog set to close by itself. */
    public static class ShortGreetDialog extends GreetDialog {
        /**
         * Public, static and without arguments, so the fragment manager can build it again after a
         * state restore.
         */
        public ShortGreetDialog() {
            autoDismiss = true;
        }
    }

    /** A dialog that closes by itself while the app is in the background does not crash it. */
    @Test
    public void anAutoDismissDueInTheBackgroundDoesNotCrash() {
        loginAs("13910740101");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ShortGreetDialog().show(controller.get().getSupportFragmentManager(), "greet");
        // Runs the pending show so the dialog is attached before the activity leaves the
        // foreground.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and stopping leaves the dialog's close pending while the activity is in the
        // background.
        controller.pause().stop();
        // Moves the main looper's clock 1600 ms ahead, so posted work, including the close, runs
        // while the activity is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching this line means no exception escaped, and the fragment tagged greet has been
        // removed.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("greet"));
    }
}
