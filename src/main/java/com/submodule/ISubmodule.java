package com.submodule;

import android.widget.FrameLayout;

import com.garradex.miya.service.gift.SubmoduleType;

/**
 * A piece a page hosts in a container of its own (gift animations in the chat), made from the
 * classes in SubmoduleRegistry.
 */
public interface ISubmodule {
    void init(FrameLayout container, SubmoduleType type);

    void release();
}
