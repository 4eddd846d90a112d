/*
 * Dialog content that lets the user pick a game mode from a horizontal list and toggle a checkbox.
 * When OK is tapped it reports both through onGameModeSelected. The list is filled only by
 * showGameModes, which sets the checkbox from the game service's need-robot flag, builds a
 * GameModeAdapter over the given modes and preselects the mode that matches the service's current
 * map mode. The OK handler reads the checkbox and the adapter's selection at click time, so it
 * reports whatever was last shown and chosen.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseViewGroup;
import com.talrelin.miya.game.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.proto.GameProto;

import java.util.HashMap;

public final class GameModeDialogView extends BaseViewGroup {
    private HashMap _$_findViewCache;
    /**
     * Receives whether the checkbox is ticked and the chosen mode id, or -1 when no mode is
     * selected. While it is null, OK taps do nothing.
     */
    private Function2<? super Boolean, ? super Integer, Unit> onGameModeSelected;

    public final Function2<Boolean, Integer, Unit> getOnGameModeSelected() {
        return (Function2<Boolean, Integer, Unit>) this.onGameModeSelected;
    }

    public final void setOnGameModeSelected(Function2<? super Boolean, ? super Integer, Unit> nameBuilding) {
        this.onGameModeSelected = nameBuilding;
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public GameModeDialogView(Context context) {
        this(context, null);
    }

    public GameModeDialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GameModeDialogView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_view_game_mode, this, true);
        ((TextView) _$_findCachedViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.checkBox2);
                boolean checked = checkBox.isChecked();
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView7);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // If showGameModes has not installed a GameModeAdapter, for example because the
                // mode array was empty, the callback still fires, with mode -1.
                if (adapter instanceof GameModeAdapter) {
                    Function2<Boolean, Integer, Unit> listener = getOnGameModeSelected();
                    if (listener != null) {
                        GameProto.GameMode gameMode = ((GameModeAdapter) adapter).getSelectedGameMode();
                        listener.invoke(checked, gameMode != null ? gameMode.modeId : -1);
                    }
                } else {
                    Function2<Boolean, Integer, Unit> listener = getOnGameModeSelected();
                    if (listener != null) {
                        listener.invoke(checked, -1);
                    }
                }
            }
        });
    }

    public final void showGameModes(GameProto.GameMode[] gameModes) {
        // The checkbox is set before the empty check, so a null or empty mode array still
        // refreshes it while the list is left as it was.
        boolean needRobot = ServiceLocator.get(IGameService.class).getNeedRobot();
        CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.checkBox2);
        checkBox.setChecked(needRobot);
        if (gameModes != null && gameModes.length != 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView7);
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView7);
            GameModeAdapter gameModeAdapter = new GameModeAdapter(recyclerView2, gameModes);
            // The service maps its stored map mode to a GameMode object. When the adapter then
            // reports no selection, the position, scroll and refresh steps below are skipped.
            gameModeAdapter.setSelectedGameMode(ServiceLocator.get(IGameService.class)
                    .getGameModeById(ServiceLocator.get(IGameService.class).getMapMode()));
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView7);
            recyclerView3.setAdapter(gameModeAdapter);
            if (gameModeAdapter.getSelectedGameMode() != null) {
                // indexOf compares with equals and returns -1 when the selected object is not in
                // gameModes. The check below holds for any index below the array length, including
                // -1. For example, index 2 of 5 modes scrolls to position 3, and -1 scrolls to
                // position 0.
                gameModeAdapter.setSelectedPosition(kotlin.collections.ArraysKt.indexOf(gameModes, gameModeAdapter.getSelectedGameMode()));
                if (gameModeAdapter.getSelectedPosition() + 1 < gameModes.length + 1) {
                    ((RecyclerView) _$_findCachedViewById(R.id.recyclerView7)).
                            smoothScrollToPosition(gameModeAdapter.getSelectedPosition() + 1);
                }
                // Rebinds every item, so items bound before the selected position was set pick it
                // up.
                gameModeAdapter.notifyDataSetChanged();
            }
        }
    }
}
