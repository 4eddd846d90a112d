/*
 * Fills the containers of a game-room screen that BaseRoomTemplateAdapter hands over. The
 * background hosts a GameFragment, the foreground gets the game input layout, and the bottom bar
 * gets the shared room operation layout. The talk area gets a GameTalkView and the mic-chair area
 * a RoomGameChairsView. Each create hook returns true after adding its view, while the toolbar
 * hook adds nothing and returns false. The background hook needs an AppCompatActivity context
 * because the fragment is placed through its support FragmentManager.
 */
package com.talrelin.miya.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.room.template.BaseRoomTemplateAdapter;
import com.talrelin.miya.game.ui.fragment.GameFragment;
import com.talrelin.miya.game.ui.view.GameTalkView;
import com.talrelin.miya.game.ui.view.RoomGameChairsView;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DensityUtil;

public final class GameRoomTemplateAdapter extends BaseRoomTemplateAdapter {
    @Override
    public void onCreateTemplateBackground(FrameLayout frameLayout) {
        super.onCreateTemplateBackground(frameLayout);
        Context context = frameLayout.getContext();
        // A context that is not an AppCompatActivity has no support FragmentManager, so the
        // fragment is skipped with only a warning.
        if (!(context instanceof AppCompatActivity)) {
            LogUtil.warn("current context cannot provide fragmentManager to show require content !");
        } else if (!((AppCompatActivity) context).isFinishing() && !((AppCompatActivity) context).isDestroyed()) {
            try {
                FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                // replace targets the container by id, so frameLayout must carry an id in the
                // activity's hierarchy; a repeated call replaces the earlier GameFragment.
                supportFragmentManager.beginTransaction().replace(frameLayout.getId(), (Fragment) new GameFragment()).commit();
            } catch (Exception e) {
                // Commit failures are reported to CrashProxy and swallowed, so room setup
                // continues.
                CrashProxy.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getTemplateChairCount() {
        return 9;
    }

    @Override
    public void onCreateTemplateForeground(FrameLayout frameLayout) {
        // With a non-null root, the inflated layout is attached directly into frameLayout.
        LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.room_template_game_input, frameLayout);
    }

    @Override
    public boolean onCreateRoomBottomTool(LinearLayout linearLayout) {
        LayoutInflater.from(linearLayout.getContext()).inflate(com.vellara.app.modules.room.R.layout.room_template_normal_bottom_operation_view, (ViewGroup) linearLayout);
        return true;
    }

    @Override
    public boolean onCreateRoomTalk(LinearLayout linearLayout) {
        LogUtil.debug("onCreateRoomTalk()");
        // Zero height with weight 1 lets the talk view take the leftover vertical space.
        int height = DensityUtil.dpToPx(linearLayout.getContext(), 0.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.weight = 1.0f;
        Context context = linearLayout.getContext();
        linearLayout.addView(new GameTalkView(context), (ViewGroup.LayoutParams) layoutParams);
        // The search covers linearLayout and its descendants; the banner may be absent, hence the
        // null check.
        View findViewById = linearLayout.findViewById(com.vellara.app.modules.room.R.id.room_activity_entrance_banner);
        if (findViewById != null) {
            // The activity banner takes no space in game rooms.
            findViewById.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onCreateRoomMicChairs(LinearLayout linearLayout) {
        Context context = linearLayout.getContext();
        // Added with the container's default layout params.
        linearLayout.addView(new RoomGameChairsView(context));
        return true;
    }

    @Override
    public boolean onCrateRoomToolBar(LinearLayout linearLayout) {
        return false;
    }
}
