/*
 * Share dialog variant that uses the voice share layout. On first show it builds a BottomDialog
 * whose four share buttons all use the inherited shareProvider; later shows reuse that dialog.
 * Dimming is switched on before every show.
 */
package com.vellara.app.common;

import com.vellara.app.R;
import com.vellara.app.common.share.ShareDialog;
import com.vellara.app.share.ShareButton;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.ViewHolder;

public class VoiceShareDialog extends ShareDialog {

	@Override
	public void showShareDialog() {
		// Built only once; later calls reuse the same dialog and its already bound buttons.
		if (shareDialog == null) {
			shareDialog = new BottomDialog(activity) {
				@Override
				public int getLayoutResId() {
					return R.layout.voice_share_view;
				}

				@Override
				public void onUpdate(com.vellara.app.widgets.dialog.DialogHolder viewHolder) {
					ShareButton shareWechat = viewHolder.getRootView().findViewById(R.id.share_wechat);
					shareWechat.setShareActionProvider(shareProvider);
					ShareButton shareQQ = viewHolder.getRootView().findViewById(R.id.share_qq);
					shareQQ.setShareActionProvider(shareProvider);
					ShareButton shareWechatGroup = viewHolder.getRootView().findViewById(R.id.share_wechat_moments);
					shareWechatGroup.setShareActionProvider(shareProvider);
					ShareButton sinaWeibo = viewHolder.getRootView().findViewById(R.id.share_sina_weibo);
					sinaWeibo.setShareActionProvider(shareProvider);
				}
			};
		}
		shareDialog.dimEnabled(true);
		shareDialog.show();
	}
}
