/*
 * Executor task that, when run, saves the image at the url it holds by calling
 * BitmapUtil.instance.saveToAlbum.
 */
package com.vellara.app.utils;

import com.dalvenix.core.executor.ExecutorTask;

public final class SaveFileTask extends ExecutorTask {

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
