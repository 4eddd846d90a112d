/*
 * Connects ReportSongActivity's annotated fields and its click handler to the views under source.
 * The constructor looks up the list, the commit button and the background image, and throws if any
 * of them is missing. Commit clicks go through a debouncing listener to onViewClicked, and unbind
 * undoes all of this; it may run only once per binding.
 */
package com.vellara.app.music.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.music.R;

public class ReportSongActivity_ViewBinding implements Unbinder {
    private ReportSongActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's fields are cleared.
     */
    private View commitView;

    public ReportSongActivity_ViewBinding(final ReportSongActivity target, View source) {
        this.target = target;

        View view;
        target.mRvReportContentList = Utils.findRequiredViewAsType(source, R.id.rv_report_content_list, "field 'mRvReportContentList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.music_report_song_commit, "field 'mMusicReportSongCommit' and method 'onViewClicked'");
        target.mMusicReportSongCommit = Utils.castView(view, R.id.music_report_song_commit, "field 'mMusicReportSongCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMusicBg = Utils.findRequiredViewAsType(source, R.id.img_report_bg, "field 'mMusicBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReportSongActivity target = this.target;
        // A second call to unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvReportContentList = null;
        target.mMusicReportSongCommit = null;
        target.mMusicBg = null;

        // Removes the listener, which captures target, so the view no longer refers to the
        // activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
