package com.vellara.app.order.view.photo;

/** The photo grid as its presenter fills it: one picked picture at a time. */
public interface OrderPhotoContract {
    void addImagePath(String path);
}
