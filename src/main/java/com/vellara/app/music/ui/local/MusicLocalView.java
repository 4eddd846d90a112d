/*
 * Callbacks through which LocalMusicPresenter shows a song list or an empty state.
 */
package com.vellara.app.music.ui.local;

import com.garradex.miya.service.music.Music;

import java.util.List;

public interface MusicLocalView {
    void showSongs(List<Music> musicList);

    void showEmpty();
}
