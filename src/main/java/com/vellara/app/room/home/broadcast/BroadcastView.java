package com.vellara.app.room.home.broadcast;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellara.app.hall.friend.broadcast.BroadcastFriendFragment;

/**
 * The talk screen's broadcast tab (广播): the make-friends broadcasts, the hall's list embedded in
 * the room's pager while the page is attached.
 */
public final class BroadcastView extends FrameLayout {
    private Fragment listFragment;
    private FragmentManager hostManager;

    public BroadcastView(Context context) {
        super(context);
        setId(generateViewId());
    }

    private FragmentActivity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    /**
     * Where the list is embedded: the fragment that holds this view, else the activity when the
     * view is in its window; a view in a dialog's window has no host (its tab stays empty).
     */
    private FragmentManager host() {
        try {
            return FragmentManager.findFragment(this).getChildFragmentManager();
        } catch (IllegalStateException notInAFragment) {
            FragmentActivity activity = activity();
            return activity != null && !activity.isFinishing() && getRootView() == activity.getWindow().getDecorView()
                    ? activity.getSupportFragmentManager() : null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listFragment == null) {
            hostManager = host();
            if (hostManager != null) {
                listFragment = BroadcastFriendFragment.newInstance("fragment");
                // Now, while this view is there to hold it: a page built again at once detaches it first.
                hostManager.beginTransaction().add(getId(), listFragment).commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listFragment != null && !hostManager.isDestroyed()) {
            hostManager.beginTransaction().remove(listFragment).commitAllowingStateLoss();
        }
        listFragment = null;
        super.onDetachedFromWindow();
    }
}
