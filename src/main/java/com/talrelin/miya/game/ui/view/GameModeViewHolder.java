/*
 * Wraps a GameModeItemView as a RecyclerView holder, so an adapter can reach it through
 * getModeView and call bind.
 */
package com.talrelin.miya.game.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GameModeViewHolder extends RecyclerView.ViewHolder {

    private final GameModeItemView view;

    public final GameModeItemView getModeView() {
        return this.view;
    }

    public GameModeViewHolder(GameModeItemView view) {
        super((View)view);
        this.view = view;
    }
}
