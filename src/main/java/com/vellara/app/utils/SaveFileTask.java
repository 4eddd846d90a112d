package com.vellara.app.utils;

import com.dalvenix.core.thread.Task;

/**
 * Runs BitmapUtil.saveToAlbum with the url passed to saveImage.
 */
public final class SaveFileTask extends Task {

    final String path;

    public String getTag() {
        return "saveFile";
    }

    public void run() {
        BitmapUtil.instance.saveToAlbum(this.path);
    }

    SaveFileTask(String path) {
        this.path = path;
    }
}
