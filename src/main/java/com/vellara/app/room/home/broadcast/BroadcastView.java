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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FragmentActivity activity = activity();
        if (listFragment == null && activity != null && !activity.isFinishing()) {
            listFragment = BroadcastFriendFragment.newInstance("fragment");
            activity.getSupportFragmentManager().beginTransaction().add(getId(), listFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        FragmentActivity activity = activity();
        if (listFragment != null && activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!fm.isDestroyed()) {
                fm.beginTransaction().remove(listFragment).commitAllowingStateLoss();
            }
        }
        listFragment = null;
        super.onDetachedFromWindow();
    }
}
