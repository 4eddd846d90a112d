/*
 * Callbacks through which SearchPresenter shows search results or an empty state.
 */
package com.vellara.app.music.ui.search;

import com.garradex.miya.service.music.Music;

import java.util.List;

public interface SearchView {
    void showSongs(List<Music> musicList);

    void showEmpty();
}
