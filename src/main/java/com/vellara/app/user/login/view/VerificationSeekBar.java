/*
 * Frame layout that holds a seek bar, a success image and a result label, which
 * VerificationSeekBar_ViewBinding binds. It offers accessors for each view and a settable progress
 * listener.
 */
package com.vellara.app.user.login.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

public final class VerificationSeekBar extends FrameLayout {

    public interface ProgressListener {
    }

    /**
     * These three fields stay null until the binding runs, and unbinding sets them back to null.
     */
    @BindView(R.id.iv_seek_success)
    public ImageView mSeekBgIv;
    @BindView(R.id.tv_result)
    public TextView mResultTv;
    @BindView(R.id.sb_progress)
    public SeekBar mSeekBar;
    private ProgressListener progressListener;

    public final ImageView getMSeekBgIv() {
        return this.mSeekBgIv;
    }

    public final void setMSeekBgIv(ImageView mSeekBgIv) {
        this.mSeekBgIv = mSeekBgIv;
    }

    public final TextView getMResultTv() {
        return this.mResultTv;
    }

    public final void setMResultTv(TextView mResultTv) {
        this.mResultTv = mResultTv;
    }

    public final SeekBar getMSeekBar() {
        return this.mSeekBar;
    }

    public final void setMSeekBar(SeekBar mSeekBar) {
        this.mSeekBar = mSeekBar;
    }

    @Override
    public void setEnabled(boolean z) {
        // The enabled state goes only to the inner seek bar, which must already be bound; the
        // frame's own enabled state is left as it was.
        this.mSeekBar.setEnabled(z);
    }

    protected VerificationSeekBar() {
        super(null);
    }


    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
