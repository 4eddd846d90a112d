/*
 * Checks that a fragment built on MvpFragment gets its presenter from createPresenter, is the
 * presenter's view while it is added, and is no longer its view once the host activity is
 * destroyed. Presenter records each lifecycle callback it receives in calls, so the test compares
 * the whole order as one string after driving the host activity through pause, stop and destroy.
 */
package com.dalvenix.core.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A screen's presenter is attached to the screen while it lives and follows its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MvpFragmentTest {
    public static class Presenter extends MvpPresenter<Screen> {
        /**
         * Entries are added in callback order, and the test reads them through List.toString,
         * which joins the entries with ", " inside brackets.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCreate() {
            calls.add("create");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }
    }

    public static class Screen extends MvpFragment<Screen, Presenter> {
        @Override
        protected Presenter createPresenter() {
            return new Presenter();
        }

        @Override
        public int getContentViewId() {
            // A platform layout, so the fragment needs no layout of its own to have content.
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void presenterIsAttachedWhileTheScreenLives() {
        // setup() brings the activity up to resumed, so the fragment committed next is moved on to
        // resumed as well.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Screen screen = new Screen();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen).commitNow();
        Presenter presenter = screen.getPresenter();
        assertSame(screen, presenter.getView());

        // Only create, resume and destroy are overridden, so pause and stop add no entry to calls.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
        assertEquals("[create, resume, destroy]", presenter.calls.toString());
    }
}
