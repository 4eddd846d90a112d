package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import proto.game.GameMessages;

public final class TeamResultAdapter extends RecyclerView.Adapter<TeamResultViewHolder> {
    private final int line;
    private final ArrayList<GameMessages.GamePlayer> teams;

    public TeamResultAdapter(ArrayList<GameMessages.GamePlayer> arrayList, int line) {
        this.teams = arrayList;
        this.line = line;
    }

    @Override
    public void onBindViewHolder(TeamResultViewHolder holder, int position) {
        bindTeam(holder, position);
    }

    @Override
    public TeamResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        TeamResultView view = new TeamResultView(context);
        return new TeamResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Line 0 shows the first four players, any other line the rest
        int count;
        if (line == 0) {
            count = teams.size() <= 4 ? teams.size() : 4;
        } else {
            count = teams.size() > 4 ? teams.size() - 4 : 0;
        }
        return count;
    }

    public void bindTeam(TeamResultViewHolder teamResultViewHolder, int position) {
        GameMessages.GamePlayer player;
        if (line == 0) {
            player = teams.get(position);
        } else {
            // Offset by 4 so that position 0 of the second row is the fifth player, matching the
            // count above. For example, with 6 players, positions 0 and 1 map to indices 4 and 5.
            player = teams.get(position + 4);
        }
        teamResultViewHolder.getTeamView().setTeamResult(player);
    }
}
