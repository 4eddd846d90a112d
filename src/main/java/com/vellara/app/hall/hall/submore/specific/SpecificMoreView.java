package com.vellara.app.hall.hall.submore.specific;

import java.util.List;

import proto.hall.HallBeans;

/**
 * The user's collected rooms or footprints, a page at a time.
 */
public interface SpecificMoreView {

    /** A page of rooms: the first page (refresh) replaces the list, a later one is appended. */
    void showList(List<HallBeans.RoomItem> list, boolean refresh);
}
