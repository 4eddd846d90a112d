/*
 * Shows the report reasons for one song and submits the chosen reason through ReportPresenter.
 * setView reads the song id from the launching intent. Reasons are reloaded on every resume and
 * delivered to showReportReasons. The commit button is bound by annotation and calls
 * onViewClicked, and the presenter's reply arrives in showMessage, which shows it and closes the
 * page.
 */
package com.vellara.app.music.ui.report;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.activity.ToolBarOptions;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.activitys.BaseServiceActivity;
import com.vellara.app.music.R;
import com.vellara.app.music.R2;
import com.vellara.app.music.ui.adapter.ReportAdapter;
import com.vellara.app.music.ui.adapter.RoomCoverUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.List;

/**
 * 歌曲举报页
 */
@Route(path = "/music/report/ReportSongActivity")
public class ReportSongActivity extends BaseServiceActivity<ReportView, ReportPresenter>
        implements ReportView {

    @Override
    protected MvpPresenter createPresenter() {
        return createReportPresenter();
    }

    /**
     * Only delegates; subclasses can override createReportPresenter to supply a different
     * ReportPresenter.
     */
    protected ReportPresenter createReportPresenter() {
        return new ReportPresenter();
    }

    protected int getContentViewId() {
        return R.layout.music_activity_report_song;
    }

    ReportAdapter reasonAdapter;
    @BindView(R2.id.rv_report_content_list)
    RecyclerView mRvReportContentList;
    @BindView(R2.id.music_report_song_commit)
    TextView mMusicReportSongCommit;
    @BindView(R2.id.img_report_bg)
    ImageView mMusicBg;

    /**
     * The song to report: -1 when the intent lacks the extra, and 0 when there is no intent at
     * all, because the field is then never assigned.
     */
    int songId;

    @Override
    public void findView() {
        // Fills the annotated fields and attaches the click handler; they stay null until this
        // call, so findView must run before anything uses them.
        ButterKnife.bind(this);

        ToolBarOptions options = new ToolBarOptions();
        options.titleString = getString(com.vellara.skin.R.string.music_song_report_reason);
        options.bgColor = com.vellara.skin.R.color.color_4D0E0E0B;
        options.navigateId = com.vellara.skin.R.drawable.back_icon;
        setToolBar(R.id.toolbar, options);
        ActivityStatusBar.setLightStatusBar(this);
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            songId = intent.getIntExtra("musisc_player_song_id", -1);
        }

        reasonAdapter = new ReportAdapter();
        mRvReportContentList.setAdapter(reasonAdapter);
        mRvReportContentList.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadReasons();
        RoomCoverUtils.loadRoomCover(mMusicBg);
    }

    @Override
    public void showReportReasons(List<String> list) {
        // Clearing before setting makes sure reasons from an earlier resume are removed before the
        // new list is shown.
        reasonAdapter.clearItems();
        reasonAdapter.setItems(list);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        // Every message passed here, whether success or error, closes the page after the toast.
        ToastUtils.show3(msg);
        finish();
    }

    @OnClick({R2.id.music_report_song_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.music_report_song_commit) {
            try {
                // getSelectedReport or reportSong may throw; the exception message is then shown
                // as a toast and the page stays open so another reason can be chosen.
                getPresenter().reportSong(songId, reasonAdapter.getSelectedReport());
            } catch (Exception e) {
                ToastUtils.show3(e.getMessage());
            }
        }
    }

    @Override
    public void setListener() {

    }
}
