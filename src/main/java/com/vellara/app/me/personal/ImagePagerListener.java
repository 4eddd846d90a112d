package com.vellara.app.me.personal;

/** Told of a photo the pager deleted: its id and its index in the list. */
public interface ImagePagerListener {
    void onResult(long id, int index);
}
