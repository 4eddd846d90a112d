package com.vellara.app.room.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.util.DensityUtil;
import com.garradex.miya.service.room.basicmgr.RoomEvent;

/**
 * The room's rank lists (online, charm, prestige) as a sheet at the bottom of the room: it hosts
 * RankFragment.
 */
public class RankDialogFragment extends DialogFragment {
    private static final int HEIGHT_DP = 480;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(View.generateViewId());
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new RankFragment()).commitNow();
        }
        // The online list loads when the room's rank page is shown (page 2), once its pages exist.
        view.post(new Runnable() {
            @Override
            public void run() {
                CoreEventBus.post(new RoomEvent.ChangeRoomPage(2));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(requireContext(), HEIGHT_DP));
        }
    }
}
