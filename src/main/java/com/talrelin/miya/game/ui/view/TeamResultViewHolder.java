/*
 * Holds its item view typed as TeamResultView, so the adapter can call setTeamResult on it without
 * a cast.
 */
package com.talrelin.miya.game.ui.view;

import androidx.recyclerview.widget.RecyclerView;

public final class TeamResultViewHolder extends RecyclerView.ViewHolder {
    private final TeamResultView teamView;

    public TeamResultViewHolder(TeamResultView teamResultView) {
        super(teamResultView);
        this.teamView = teamResultView;
    }

    public final TeamResultView getTeamView() {
        return this.teamView;
    }
}
