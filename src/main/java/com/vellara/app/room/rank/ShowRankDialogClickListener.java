/*
 * Handles taps on rank badges by opening a sheet in the app's top activity, through one shared
 * instance that keeps no state. It does nothing unless that activity exists, is not dead and is a
 * FragmentActivity, because both branches cast it to FragmentActivity.
 */
package com.vellara.app.room.rank;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellara.app.utils.ActivityUtil;
import com.dalvenix.core.app.BaseApp;

final class ShowRankDialogClickListener implements android.view.View.OnClickListener {
    public static final ShowRankDialogClickListener INSTANCE = new ShowRankDialogClickListener();

    ShowRankDialogClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !ActivityUtil.isActivityDead(activity) && (activity instanceof FragmentActivity)) {
            // The hourly badge opens the hourly list of rooms; the online badge the room's rank sheet.
            if (view instanceof RoomHourRankView) {
                HourRankListFragment.Companion.show((FragmentActivity) activity);
                return;
            }
            // Any view other than RoomHourRankView gets a new RankDialogFragment, shown through
            // the activity's support fragment manager.
            RankDialogFragment rankDialogFragment = new RankDialogFragment();
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            rankDialogFragment.show(supportFragmentManager, "");
        }
    }
}
