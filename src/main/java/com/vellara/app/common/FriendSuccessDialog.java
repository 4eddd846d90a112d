/*
 * Shows two round avatars over a background chosen by intimate type, plays an SVGA animation
 * loaded from the app assets, and closes through a close button. show attaches a ScaleInAnimation
 * entrance before showing. onUpdate loads the images, starts decoding the animation and wires the
 * close button. dismiss stops the animation and drops the view reference. The svgaView field is
 * the state shared between onUpdate, the asynchronous parse callback and dismiss.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GoodsProto;

public final class FriendSuccessDialog extends ShowDialog {
    private CharSequence content;
    /**
     * Set in onUpdate and cleared in dismiss. A null value tells the parse callback that the
     * dialog has closed.
     */
    private SVGAImageView svgaView;
    private String userAvatarUrl;
    private String intimateAvatarUrl;
    /**
     * Selects the intimate entry whose background is shown. It stays 0 unless setIntimateType is
     * called.
     */
    private int intimateType;
    private FriendSuccessCallback callback;

    /**
     * Static accessors that the anonymous listeners below use to read the current field values at
     * run time.
     */
    public static final SVGAImageView getSvgaView(FriendSuccessDialog dialog) {
        return dialog.svgaView;
    }

    public static final FriendSuccessCallback getCallback(FriendSuccessDialog dialog) {
        return dialog.callback;
    }

    public FriendSuccessDialog(Context context, FriendSuccessCallback callback) {
        super(context);
        this.callback = callback;
        // intimateType already defaults to 0, so a null callback leaves the type unchanged.
        if (this.callback == null) {
            this.intimateType = 0;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_success_dialog;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        // Throws at once if the holder is null, before any view is touched.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        this.widthScale(1.0F);
        helper.setText(R.id.tvContent, this.content);
        ImageView user_img = (ImageView) helper.getView(R.id.user_img);
        ImageView intimate_img = (ImageView) helper.getView(R.id.intimate_img);
        ImageView intimate_bg = (ImageView) helper.getView(R.id.intimate_bg);
        this.svgaView = (SVGAImageView) helper.getView(R.id.svgaIv);
        ImageLoaderFactory.getInstance().loadRoundImage(user_img, PathData.getHeadImgUrl(this.userAvatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        ImageLoaderFactory.getInstance().loadRoundImage(intimate_img, PathData.getHeadImgUrl(this.intimateAvatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        // Looks up the entry for intimateType through the service locator. When one exists, its
        // backgroundImg is turned into a CDN URL and loaded with the local success background as
        // placeholder; otherwise the local image is shown directly.
        app.proto.GoodsProto.Intimate intimateByType = ServiceLocator2.getService(IIntimateService.class).getIntimateByType(this.intimateType);
        if (intimateByType != null) {
            String headImgUrl = PathData.getOssCdnUrl(intimateByType.backgroundImg);
            ImageLoaderFactory.getInstance().loadImage(intimate_bg, headImgUrl, com.vellara.skin.R.drawable.intimate_success_bg);
        } else {
            intimate_bg.setImageResource(com.vellara.skin.R.drawable.intimate_success_bg);
        }

        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Decoding finishes later. On error only a debug line is logged, and the animation view
        // stays empty.
        Context applicationContext = context.getApplicationContext();
        (new SVGAParser(applicationContext)).decodeFromAssets("intimate_success_dialog_anim.svga", (SVGAParser.ParseCompletion) (new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                Logger2.d("FriendSuccessDialog", "decodeFromAssets error!");
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Intrinsics.checkParameterIsNotNull(videoItem, "videoItem");
                // svgaView is read again here because dismiss may have nulled it while decoding
                // ran. In that case the decoded result is dropped.
                if (FriendSuccessDialog.getSvgaView(FriendSuccessDialog.this) != null) {
                    SVGAImageView itemView = FriendSuccessDialog.getSvgaView(FriendSuccessDialog.this);
                    if (itemView != null) {
                        itemView.setVideoItem(videoItem);
                    }

                    SVGAImageView playView = FriendSuccessDialog.getSvgaView(FriendSuccessDialog.this);
                    if (playView != null) {
                        playView.startAnimation();
                    }
                }

            }
        }));
        helper.setOnClickListener(R.id.bt_close, (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // onClose runs before dismiss. Without a callback the button only closes the
                // dialog.
                if (FriendSuccessDialog.getCallback(FriendSuccessDialog.this) != null) {
                    FriendSuccessCallback closeCallback = FriendSuccessDialog.getCallback(FriendSuccessDialog.this);
                    if (closeCallback != null) {
                        closeCallback.onClose();
                    }
                }

                FriendSuccessDialog.this.dismiss();
            }
        }));
    }

    @Override
    public void show() {
        // The entrance animation is set before super.show so that it applies to this showing.
        this.showAnim(this.createEnterAnimation());
        super.show();
    }

    private DialogAnimation createEnterAnimation() {
        return (DialogAnimation) (new ScaleInAnimation());
    }

    @Override
    public void dismiss() {
        // Clearing and nulling the view keeps a late decode result from starting playback after
        // the dialog closes.
        if (this.svgaView != null) {
            if (this.svgaView != null) {
                this.svgaView.clearAnimation();
            }

            this.svgaView = (SVGAImageView) null;
        }

        super.dismiss();
    }

    public final FriendSuccessDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public final FriendSuccessDialog setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
        return this;
    }

    public final FriendSuccessDialog setIntimateAvatarUrl(String intimateAvatarUrl) {
        this.intimateAvatarUrl = intimateAvatarUrl;
        return this;
    }

    /**
     * Read in onUpdate, so set it before the dialog updates.
     */
    public final FriendSuccessDialog setIntimateType(int intimateType) {
        this.intimateType = intimateType;
        return this;
    }

    public interface FriendSuccessCallback {
        void onClose();
    }
}
