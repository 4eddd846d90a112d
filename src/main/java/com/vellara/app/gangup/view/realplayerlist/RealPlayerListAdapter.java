/*
 * Shows each ChairNickInfo item held by BaseRecyclerAdapter as a row with a head image and a name.
 * A row is inflated from item_real_player, and its holder looks up the two views once. On each
 * bind, the holder sets the name text and asks ImageLoader to load a head URL built from the
 * player's icon.
 */
package com.vellara.app.gangup.view.realplayerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.gangup.R;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import app.proto.ChairMessages;

/**
 * The off-mic players: each one's head image and name.
 */
public final class RealPlayerListAdapter extends BaseRecyclerAdapter<ChairMessages.ChairNickInfo, RealPlayerListAdapter.PlayerHolder> {

    @Override
    public PlayerHolder customViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView adds the row itself.
        return new PlayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_real_player, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        ChairMessages.ChairNickInfo player = getItem(position);
        holder.name.setText(player.name);
        // The URL comes from PathData using the icon and 0, and the round dark skin drawable is
        // passed along as the placeholder.
        ImageLoader.INSTANCE.load(holder.head.getContext(), PathData.getHeadImgUrl(player.icon, 0),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.head);
    }

    /**
     * It looks up the head and name views once per row, so rebinding a recycled row only sets its
     * content.
     */
    static final class PlayerHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;

        PlayerHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.ivPlayerHead);
            name = itemView.findViewById(R.id.tvPlayerName);
        }
    }
}
