/*
 * Shows a splash advertisement and closes itself through a callback. setView asks the presenter to
 * load the advert, and showAdver then draws either a bundled background or a bitmap fetched from
 * the image host. When the remote fetch starts, a skip countdown begins; its ticks update the
 * button until onSkipFinished closes the advert. Tapping the button closes at once, while tapping
 * the image opens the advert URL through the router and finishes the host MainActivity on arrival.
 * Each close goes through closeAdver, which stops the timer and notifies the listener set with
 * setOnAdverListener.
 */
package com.vellara.app.adver;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lansabex.utils.TextUtil;
import com.vellara.app.MainActivity;
import com.vellara.app.R;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.glide.ImageLoader.BitmapCallback;
import com.vellara.app.widgets.view.CountdownTimer;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.AdverProto;

public class AdverFragment extends MvpFragment<AdverView, AdverPresenter> implements AdverView,
        CountdownTimer.CountdownListener {
    /**
     * Non-null only while a countdown runs; cancelCountdown stops it and resets it to null.
     */
    private CountdownTimer countDownTimer;
    /**
     * Stays null unless the advert supplied a non-empty url, in which case jumpUrl closes instead
     * of navigating.
     */
    private String adverUrl;
    @BindView(R.id.adver_image)
    ImageView mAdverImage;
    @BindView(R.id.adver_btn)
    Button mAdverBtn;

    @Override
    protected AdverPresenter createPresenter() {
        return createAdverPresenter();
    }

    public interface AdverCallback {
        void onAdverClosed();
    }

    /**
     * May be null, in which case closeAdver only stops the timer.
     */
    private AdverCallback adverListener;

    public static AdverFragment newInstance() {
        Bundle bundle = new Bundle();
        AdverFragment fragment = new AdverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled here and again in onDestroy; the second call finds null and
        // does nothing.
        Logger.info("hall_log_AdverFragment", "onDestroyView");
        cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.info("hall_log_AdverFragment", "onDestroy");
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Protected factory called by createPresenter, so a subclass can supply a different presenter.
     */
    protected AdverPresenter createAdverPresenter() {
        return new AdverPresenter();
    }

    public void initBefore() {

    }

    @Override
    public void findView() {
        // Binds mAdverImage, mAdverBtn and their click handlers to the inflated layout; before
        // this the fields are null, a case showAdver checks for the image.
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        getPresenter().loadAdver();
    }

    @Override
    public void setListener() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public int getContentViewId() {
        return R.layout.common_fragment_adver;
    }

    @OnClick(R.id.adver_btn)
    public void jump() {
        closeAdver();
    }

    @OnClick(R.id.adver_image)
    public void jumpUrl() {
        try {
            if (!TextUtil.isEmpty(adverUrl)) {
                // The URL is trimmed before parsing, so surrounding whitespace in the advert data
                // does not reach the router; only onArrival adds behaviour, finishing the host.
                RouterHelper.openUri(Uri.parse(adverUrl.trim()), getActivity(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finishHostActivity();
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                    }
                });
            } else {
                closeAdver();
            }
        } catch (Exception e) {
            // Any failure while parsing or routing is logged and treated as a close.
            CoreEventBus.logError(e.getMessage(), new Object[0]);
            closeAdver();
        }
    }

    @Override
    public void showAdver(final AdverProto.AdverInfo adver) {
        // If the image view is gone when the advert arrives, close rather than draw into nothing.
        if (null == mAdverImage) {
            closeAdver();
            return;
        }

        try {
            // With no image URL the bundled background is shown and no countdown is started, so
            // the advert stays until the button or image is tapped.
            if (TextUtils.isEmpty(adver.imageUrl)) {
                ImageLoader.INSTANCE.loadImage(mAdverImage.getContext(), com.vellara.skin.R.drawable.welcome_page_bg,
                        mAdverImage);
            } else {
                // The advert's imageUrl is a path appended to the configured image host.
                String imgUrl = AppConfig.getImageHost() + adver.imageUrl;
                ImageLoader.INSTANCE.loadBitmap(mAdverImage.getContext(), imgUrl, new BitmapCallback() {
                    @Override
                    public void onBitmapGet(Bitmap bitmap) {
                        // A null bitmap counts as a failed load and closes the advert.
                        if (bitmap == null) {
                            closeAdver();
                        } else {
                            mAdverImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (!TextUtils.isEmpty(String.valueOf(adver.countdown))) {
                            mAdverBtn.setText("跳过(" + adver.countdown + ")");
                            // One second is added to the advert's countdown: with countdown 3 the
                            // timer runs 4000 ms, and updateSkipCountdown lowers each non-zero
                            // value by one, so a remaining 4 is shown as 3.
                            startCountdown(adver.countdown + 1);
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(adver.url)) {
                adverUrl = adver.url;
            }
        } catch (Exception e) {
            CoreEventBus.logError(e.getMessage(), new Object[0]);
            closeAdver();
        }
    }

    private void startCountdown(int time) {
        // Converts seconds to milliseconds for the total and ticks every 300 ms.
        countDownTimer = new CountdownTimer<>(time * 1000, 300L, this);
        countDownTimer.start();
    }

    private void finishHostActivity() {
        // Stops the timer first so no later tick or finish callback runs closeAdver while the
        // activity is finishing.
        cancelCountdown();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).finish();
        }
    }

    @Override
    public void closeAdver() {
        cancelCountdown();
        if (adverListener != null) {
            adverListener.onAdverClosed();
        }
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void updateSkipCountdown(int total, int currentLeave) {
        // Ignores ticks that arrive after the fragment has left its activity.
        if (getActivity() != null) {
            // Zero is shown as is; any other value is lowered by one to offset the extra second
            // added in showAdver, e.g. 4 is shown as 跳过(3).
            if (0 != currentLeave) {
                currentLeave = currentLeave - 1;
            }
            mAdverBtn.setText("跳过(" + currentLeave + ")");
        }
    }

    @Override
    public void onSkipFinished(int total) {
        mAdverBtn.setText("跳过");
        closeAdver();
    }

    public void setOnAdverListener(AdverCallback listener) {
        adverListener = listener;
    }
}
