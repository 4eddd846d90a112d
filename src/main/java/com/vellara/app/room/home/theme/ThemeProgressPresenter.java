/*
 * Forwards file download progress events to the attached DownloadProgressView on the main thread,
 * passing each event's url and progress. Events that arrive while no view is attached are dropped.
 */
package com.vellara.app.room.home.theme;

import com.garradex.miya.service.gift.IGiftEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ThemeProgressPresenter extends BasePresenter<DownloadProgressView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDownloadProgressUpdate(IGiftEvent.OnFileDownloadProgress event) {
        DownloadProgressView downloadProgressView = getView();
        if (downloadProgressView != null) {
            downloadProgressView.updateProgress(event.url, event.progress);
        }
    }
}
