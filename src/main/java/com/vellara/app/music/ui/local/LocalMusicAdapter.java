/*
 * Shows local songs as RecyclerView rows, each filled from a Music item with its album and artist
 * text and an add icon. The adapter callbacks customViewHolder and onBindViewHolder forward to
 * createHolder and bindHolder. Tapping the add icon either reports that the song is already added
 * or posts a SongEvent on the EventBus and confirms that it was added to the playlist.
 */
package com.vellara.app.music.ui.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.SongEvent;
import com.vellara.app.music.R;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.ToastUtil;

public class LocalMusicAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast only works if every holder passed here is a LocalMusicViewHolder; any other
        // holder type throws ClassCastException.
        bindHolder((LocalMusicViewHolder) holder, position);
    }

    public LocalMusicViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses parent only for layout params, because RecyclerView
        // attaches the row itself.
        View layoutConvertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_local_item,
                parent, false);
        return new LocalMusicViewHolder(layoutConvertView);
    }

    public void bindHolder(LocalMusicViewHolder holder, int position) {
        // getItem returns a plain object, so items must be Music instances or this cast throws.
        Music music = (Music) getItem(position);
        // The title view is filled from the album field, not from the song name.
        holder.titleView.setText(music.getAlbum());
        holder.artistView.setText(music.getArtist());
        // The listener is replaced on every bind, so a recycled row's click always acts on the
        // music bound last.
        holder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MusicListUtils.isLocal(music)) {
                    ToastUtil.show(v.getContext().getResources().getString(com.vellara.skin.R.string.music_has_add));
                } else {
                    // The event carries id 6, and the toast shows right after posting without
                    // waiting for any result.
                    EventBus.post(new SongEvent(music, 6));
                    ToastUtil.show(v.getContext().getResources().getString(com.vellara.skin.R.string.music_has_add_plalist));
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    static class LocalMusicViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView titleView;
        TextView artistView;
        ImageView addIcon;

        public LocalMusicViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.local_music_img);
            titleView = itemView.findViewById(R.id.local_music_name_tv);
            artistView = itemView.findViewById(R.id.local_music_creater_tv);
            addIcon = itemView.findViewById(R.id.local_music_add_iv);
        }
    }
}
