package com.plugin;

import android.view.ViewGroup;

/**
 * A room effect layer: attached to the room's view group, released when the room closes.
 */
public interface RoomPlugin {
    void attach(ViewGroup viewGroup);

    void release();
}
