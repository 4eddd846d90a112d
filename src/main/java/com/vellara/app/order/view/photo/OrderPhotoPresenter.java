package com.vellara.app.order.view.photo;

import android.content.Intent;

import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;

import java.util.List;

/** Hands the pictures picked in the album to the grid, in the order they were picked. */
public final class OrderPhotoPresenter extends BasePresenter<OrderPhotoContract> {

    public void handleImageResult(Intent data) {
        OrderPhotoContract view = getView();
        List<String> paths = Matisse.obtainPathResult(data);
        if (view == null || paths == null) return;
        for (String path : paths) {
            if (path != null && !path.isEmpty()) view.addImagePath(path);
        }
    }
}
