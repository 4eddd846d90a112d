/*
 * Callbacks for showing the stored song list or the empty state.
 */
package com.vellara.app.music.ui.mysong;

import com.garradex.miya.service.music.Music;

import java.util.List;

public interface MySongView {

    void showLocalSongs(List<Music> musicList);

    void showEmpty();

}
