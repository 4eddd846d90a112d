package com.vellara.app.hall.search.searchPlayer;

import app.proto.CommonProtos;

import java.util.List;

/** The player search page (找ID), as its presenter calls it. */
public interface SearchPlayerView {
    void showPlayers(List<CommonProtos.SearchPlayerItem> list);
}
