/*
 * Registers a bare activity as the top screen, posts ResultOk on the core event bus, and expects
 * the handler to add a dialog fragment tagged ImDialogFragment to that activity. It then waits for
 * a MessageFragment two levels down in the dialog's child fragments and checks that the dialog is
 * on screen.
 */
package com.vellara.app.im.ui.main;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.vellara.app.im.ui.message.MessageFragment;
import com.vellara.app.room.result.ResultOk;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Over a room: the room's bottom bar event (ResultOk) opens the private messages as a
 * dialog on the top screen, with the message tab in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImFragmentDialogTest extends UserPagesTest {
    @Test
    public void theRoomEventOpensTheMessagesDialog() {
        loginAs("13900001353");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.setContentView(new android.widget.FrameLayout(page));
        // The handler shows the dialog on the activity that gStack reports as top, so this one is
        // registered by hand when the stack does not already have it there.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);

        CoreEventBus.post(new ResultOk());
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("ImDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ImDialogFragment");
        waitUntil(() -> dialog.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f.getChildFragmentManager().getFragments().stream().anyMatch(m -> m instanceof MessageFragment)));
        assertTrue(dialog.getDialog().isShowing());
    }
}
