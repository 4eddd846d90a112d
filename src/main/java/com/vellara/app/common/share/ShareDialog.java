/*
 * Bottom share sheet shown when a client share event arrives. The dialog is built on the first
 * show and reused after that. Each update wires the five platform buttons in the room_share_view
 * layout to the current shareProvider. activity must be set before the first show because the
 * dialog is constructed with it.
 */
package com.vellara.app.common.share;

import android.app.Activity;

import com.vellara.app.R;
import com.vellara.app.activitys.webview.LiveEvent;
import com.vellara.app.share.ShareButton;
import com.vellara.app.widgets.BaseWidget;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.ViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDialog extends BaseWidget {
    protected BottomDialog shareDialog;
    protected Activity activity;
    protected ShareButton.ShareActionProvider shareProvider;

    /**
     * Runs on the main thread, as showing a dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void miyaShare(LiveEvent.ClientShareEvent event) {
        showShareDialog();
    }

    public void showShareDialog() {
        // Created once; later calls reuse the same dialog, so a later change to activity is not
        // picked up.
        if (shareDialog == null) {
            shareDialog = new BottomDialog(activity) {
                @Override
                public int getLayoutResId() {
                    return R.layout.room_share_view;
                }

                @Override
                public void onUpdate(com.vellara.app.widgets.dialog.DialogHolder holder) {
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat))
                            .setShareActionProvider(shareProvider);

                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq))
                            .setShareActionProvider(shareProvider);

                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments))
                            .setShareActionProvider(shareProvider);

                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq_zone))
                            .setShareActionProvider(shareProvider);

                    ((ShareButton) holder.getRootView().findViewById(R.id.share_sina_weibo))
                            .setShareActionProvider(shareProvider);
                }
            };
        }
        // Dimming is turned off again on every show.
        shareDialog.dimEnabled(false);
        shareDialog.show();
    }
}
