/*
 * Presenter for the song report screen. It gives the view the fixed reason list and sends a report
 * to IMusicService. It then turns each ReportSongEvent, delivered on the main thread, into a
 * message.
 */
package com.vellara.app.music.ui.report;

import android.text.TextUtils;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.PlayerEvent;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportPresenter extends MvpPresenter<ReportView> {

    public ReportPresenter() {
    }

    public void loadReasons() {
        if (getView() != null) {
            getView().showReportReasons(ReportReasons.reasons);
        }
    }

    public void reportSong(int reason, String extra) {
        // No result is returned here; onReportSongCallback shows whatever ReportSongEvent arrives
        // later.
        ServiceLocator.get(IMusicService.class).reportMusic(reason);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSongCallback(PlayerEvent.ReportSongEvent event) {
        if(getView() == null){
            return;
        }
        if (event.isReportSuccess()) {
            getView().showMessage(BaseApp.getContext().getResources().getString(R.string.music_song_report_replay));
        } else if (!TextUtils.isEmpty(event.getErrMsg())) {
            getView().showMessage(event.getErrMsg());
        }
    }
}
