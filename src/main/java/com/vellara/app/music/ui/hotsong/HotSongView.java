/*
 * Callbacks for delivering a hot-song page or a load failure.
 */
package com.vellara.app.music.ui.hotsong;

import com.garradex.miya.service.music.Music;

import java.util.List;

public interface HotSongView {

    void showHotSongs(List<Music> musicList);

    void showLoadFailed();

}
