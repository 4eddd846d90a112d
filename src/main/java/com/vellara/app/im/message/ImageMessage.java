/*
 * Shows an image message inside a chat row and opens or saves the full picture. showMessage
 * chooses a path from the inherited isOld flag and the send status. Old messages load a URL built
 * by PathData. Sending or failed messages show the local file. Sent messages show the thumbnail
 * from the local path, the cache or a download, and get a click that opens the original. Views
 * come from createImageView and go into the left or right container that getImageContainer picks
 * by isSelf. Download callbacks hand results back through mainHandler and ThumbLoadTask, or
 * through EventBus events keyed by thumbUuid and the original UUID.
 */
package com.vellara.app.im.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.ClickThrottle;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ObjectUtils;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps one V2TIMMessage held in the inherited message field. Each instance owns its own throttle,
 * handler and thumbnail UUID, so this state is never shared between rows.
 */
public class ImageMessage extends TMessage {
    //图片最大高度
    private static final int maxHeight = DensityUtil.dp2px(BaseApp.getContext(), 150f);
    //图片宽度及最小高度，为最大高度的0.75
    private static int imageSize = DensityUtil.dp2px(BaseApp.getContext(), 112.5f);
    /**
     * Set while a sent message is rendered. The click handler and download events read it later,
     * at click or callback time, so the listing order of origin and thumbnail entries does not
     * matter. It stays at its initial value if no thumbnail entry is seen.
     */
    private String thumbUuid = "";
    /**
     * Bound to the main looper so that SDK download callbacks can post view updates through
     * ThumbLoadTask.
     */
    private Handler mainHandler;
    /**
     * Shared by openLocalImage and openRemoteImage, so one 250 ms window covers both kinds of tap
     * on this message.
     */
    private ClickThrottle clickThrottle;

    /**
     * Wraps a message that already exists, such as one received from the SDK or loaded from
     * history.
     */
    public ImageMessage(V2TIMMessage message) {
        super();
        this.clickThrottle = new ClickThrottle();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.message = message;
    }

    public ImageMessage(String file) {
        this(file, false);
    }

    public ImageMessage(String file, boolean islevel) {
        super();
        this.clickThrottle = new ClickThrottle();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Builds a new outgoing image message from a local file path through the SDK message
        // manager.
        message = V2TIMManager.getMessageManager().createImageMessage(file);
    }

    private void openLocalImage(String imgPath) {
        // Repeated taps within 250 ms of the last accepted one are dropped, so one double tap
        // cannot open the viewer twice.
        if (clickThrottle.isTooFrequent(this, 250)) {
            return;
        }
        // Model 1 tells the viewer route to read the "path" extra.
        ARouter.getInstance().build("/im/ui/ChatBigImageActivity")
                .withInt("model", 1)
                .withString("path", imgPath)
                .navigation();
    }

    private void openRemoteImage(String thumbUuid, String originalUuid, long mImageSize) {
        if (clickThrottle.isTooFrequent(this, 250)) {
            return;
        }
        // Model 2 passes both UUIDs and the byte size of the original instead of a path.
        ARouter.getInstance().build("/im/ui/ChatBigImageActivity")
                .withInt("model", 2)
                .withString("thumbUuid", thumbUuid)
                .withString("originalId", originalUuid)
                .withLong("imageSize", mImageSize)
                .navigation();
    }

    /**
     * Catches any exception during binding and reports it, so a malformed message cannot throw out
     * of the adapter's bind call.
     */
    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {


        try {
            // Only image elements are rendered. Other types leave the row untouched, and the
            // margin changes at the end are skipped too.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                V2TIMImageElem e = message.getImageElem();
                // A missing image element returns before clearView, so the row keeps whatever it
                // showed before.
                if (e == null) {
                    return;
                }
                if (isOld) {//老消息
                    // clearView runs first in every rendering branch, so a recycled row never
                    // stacks a new image on an old one.
                    clearView(viewHolder);
                    LogUtil.info("im_log", "message.status() = Sending");
                    String photoPath;
                    //     本地消息就是本地文件地址 网络消息就是网络url地址
                    if (isSelf) {
                        // For own messages, an http path has its extension swapped by toWebpPath,
                        // so a path ending photo.png becomes photo.webp. Other senders' paths are
                        // used unchanged.
                        photoPath = toWebpPath(e.getPath());
                    } else {
                        photoPath = e.getPath();
                    }
                    if (!TextUtils.isEmpty(photoPath))
                        if (photoPath.contains("http")) {
                            int index = photoPath.lastIndexOf("/") + 1;
                            if (index > photoPath.length())
                                photoPath = photoPath.substring(index, photoPath.length());
                        }
                    // The final image URL is built by PathData from the chosen path and the fixed
                    // argument 120.
                    String imagePath = PathData.getChatPhoto(photoPath, 120);
                    ImageView imageView = createImageView(context);
                    loadImage(context, imageView, imagePath);
                    getImageContainer(viewHolder).addView(imageView);
                    getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                    // The text bubble is hidden, so only the image container shows for old
                    // messages.
                    getBubbleView(viewHolder).setVisibility(View.GONE);
                    showStatus(viewHolder);
                    // Old messages open the viewer in model 4 with the same URL used for the
                    // preview.
                    getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImageUrl(imagePath);
                        }
                    });
                } else {//正常走此逻辑


                    switch (message.getStatus()) {
                        // No break here: a failed send is logged and then falls through, so it
                        // renders its local file exactly like a message that is still sending.
                        case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                            LogUtil.info("im_log", "send message fail");
                        case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                            clearView(viewHolder);
                            showStatus(viewHolder);
                            showImageLayouts(viewHolder);
                            LogUtil.info("im_log", "message.status() = Sending");
                            // With an empty local path, only the status and image layouts are
                            // shown and no image view is added.
                            if (ObjectUtils.isNotEmpty(e.getPath())) {
                                ImageView localImage = createLocalImageView(context, e.getPath(), viewHolder);
                                getImageContainer(viewHolder).addView(localImage);
                                getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                                getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The path is read when the click happens, not when the
                                        // listener is created.
                                        openLocalImage(e.getPath());
                                    }
                                });
                            }
                            break;
                        // Sent messages walk the SDK image list. The thumbnail entry draws the
                        // preview, and the origin entry installs the click handler.
                        case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                            clearView(viewHolder);
                            showStatus(viewHolder);
                            showImageLayouts(viewHolder);
                            List<V2TIMImage> images = e.getImageList();
                            for (final V2TIMImage image : images) {
                                if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                                    // The listener is set on the container of this side. If
                                    // several origin entries are listed, the last one replaces the
                                    // earlier ones.
                                    getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            final String originalUuid = image.getUUID();
                                            LogUtil.info(ImageMessage.class.getSimpleName(), "原图");
                                            String originalPath = e.getPath();
                                            // A local original that still exists is opened as a
                                            // file. This avoids a download when the sender views
                                            // their own image.
                                            if (ObjectUtils.isNotEmpty(originalPath) && new File(originalPath).exists()) {
                                                openLocalImage(originalPath);
                                            } else {
                                                // The original is downloaded into the cache only if
                                                // it is not cached yet. Either way the remote viewer
                                                // opens at once, and the download's end is announced
                                                // only through the EventBus events below.
                                                if (!FileUtil.isCacheFileExist(originalUuid)) {
                                                    image.downloadImage(FileUtil.getCacheFilePath(originalUuid), new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                        }

                                                        @Override
                                                        public void onError(int code, String desc) {
                                                            //错误码code和错误描述desc，可用于定位请求失败原因
                                                            //错误码code含义请参见错误码表
                                                            EventBus.post(new ImEvent.OnChatImageDownloadCompleteAction(ImEvent.OnChatImageDownloadCompleteAction.EVENT_LOAD_FAIL, thumbUuid, originalUuid));

                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            EventBus.post(new ImEvent.OnChatImageDownloadCompleteAction(ImEvent.OnChatImageDownloadCompleteAction.EVENT_LOAD_SUCCESS, thumbUuid, originalUuid));
                                                        }
                                                    });
                                                }
                                                // thumbUuid is read at click time, so it holds the
                                                // value the thumbnail entry stored during rendering.
                                                openRemoteImage(thumbUuid, originalUuid, image.getSize());
                                            }

                                        }
                                    });
                                } else if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                                    LogUtil.info(ImageMessage.class.getSimpleName(), "缩略图");
                                    // The UUID is stored in the field so the origin click handler
                                    // and the download callbacks can use it later.
                                    thumbUuid = image.getUUID();

                                    String thumbPath = e.getPath();
                                    // When the local file exists, it is loaded directly. The break
                                    // then ends the loop over images, so no entries listed after
                                    // the thumbnail are visited.
                                    if (ObjectUtils.isNotEmpty(thumbPath) && new File(thumbPath).exists()) {
                                        ImageView localImage = createLocalImageView(context, e.getPath(), viewHolder);
                                        getImageContainer(viewHolder).addView(localImage);
                                        break;
                                    } else if (FileUtil.isCacheFileExist(thumbUuid)) {
                                        // A thumbnail cached under its UUID is loaded from disk
                                        // without a download.
                                        showThumb(context, viewHolder, thumbUuid);
                                    } else {
                                        final ImageView thumbView = createImageView(context);
                                        getImageContainer(viewHolder).addView(thumbView);
                                        getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                                        // The placeholder shows the fail drawable at once and
                                        // stays that way until the download callback posts a
                                        // ThumbLoadTask.
                                        thumbView.setImageResource(R.drawable.default_loadfail);
                                        image.downloadImage(FileUtil.getCacheFilePath(thumbUuid), new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                        }

                                            @Override
                                            public void onError(int code, String desc) {
                                                //错误码code和错误描述desc，可用于定位请求失败原因
                                                //错误码code含义请参见错误码表
                                                LogUtil.error("ImageMessage", "getImage failed. code: " + code + " errmsg: " + desc);
                                                // An empty UUID tells ThumbLoadTask to keep showing
                                                // the fail drawable.
                                                mainHandler.post(new ThumbLoadTask(thumbView, ""));
                                            }

                                            @Override
                                            public void onSuccess() {
                                                // On success, ThumbLoadTask loads the file that was
                                                // just written to the cache path for thumbUuid.
                                                mainHandler.post(new ThumbLoadTask(thumbView, thumbUuid));
                                            }
                                        });
                                    }

                                }
                            }
                            break;
                        default:
                            break;

                    }

                }
                // After any rendering branch, the send layout gets a 10 dp right margin and the
                // read-status view gets a 2 dp right margin.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sendLayout.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dp2px(viewHolder.sendLayout.getContext(), 10);
                viewHolder.sendLayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams readStatusParams = (RelativeLayout.LayoutParams) viewHolder.tvReadStatus.getLayoutParams();
                readStatusParams.rightMargin = DensityUtil.dp2px(viewHolder.tvReadStatus.getContext(), 2);
                viewHolder.tvReadStatus.setLayoutParams(readStatusParams);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a fixed text when the exception has no message, so the report always
            // has a description.
            EventBus.reportException(e, e.getMessage() == null ? "have Exception " : e.getMessage());
        }
    }

    /**
     * As a side effect, this hides the text message view on the same side, so every call re-hides
     * it. Own messages use the right containers and others use the left ones.
     */
    private RelativeLayout getImageContainer(ChatAdapterViewHolder holder) {
        if (isSelf()) {
            if (holder.rightMessage != null)
                holder.rightMessage.setVisibility(View.GONE);
            return holder.rightImgMessage;
        } else {
            if (holder.leftMessage != null)
                holder.leftMessage.setVisibility(View.GONE);
            return holder.leftImgMessage;
        }
    }

    /**
     * Only paths containing "http" are rewritten. Everything from the last dot onward is replaced
     * with ".webp", and other paths are returned as they are.
     */
    private String toWebpPath(String path) {
        if (path != null && path.contains("http")) {
            int index = path.lastIndexOf(".");
            return path.substring(0, index) + ".webp";
        } else {
            return path;
        }
    }

    private void loadImage(Context context, ImageView imageView, String path) {
        // A null context skips loading and leaves the view empty.
        if (context == null) return;
        ImageLoader.loadImage(context, path, R.drawable.default_loadfail, imageView);
    }

    private void openImageUrl(String url) {
        ARouter.getInstance().build("/im/ui/ChatBigImageActivity")
                .withInt("model", 4)
                .withString("url", url)
                .navigation();
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, takes precedence over the image label.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        return BaseApp.getContext().getString(R.string.im_summary_image);

    }

    /**
     * Saves only origin entries, to the cache under the UUID plus ".jpg". If that file already
     * exists, a toast reports it and the method returns without downloading.
     */
    @Override
    public void save() {
        V2TIMImageElem e = message.getImageElem();
        List<V2TIMImage> images = e.getImageList();
        for (final V2TIMImage image : images) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                final String imgName = image.getUUID();
                if (FileUtil.isCacheFileExist(imgName + ".jpg")) {
                    Toast.makeText(BaseApp.getContext(), BaseApp.getContext().getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    image.downloadImage(FileUtil.getCacheFilePath(imgName + ".jpg"), new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                            //错误码code和错误描述desc，可用于定位请求失败原因
                            //错误码code含义请参见错误码表
                            LogUtil.error("ImageMessage", "getFile failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Toast.makeText(BaseApp.getContext(), BaseApp.getContext().getString(R.string.save_succ), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * The width is fixed at imageSize, and the height wraps content with adjusted bounds. The
     * height stays between imageSize (112.5 dp) and maxHeight (150 dp).
     */
    private ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imagePrams = new RelativeLayout.LayoutParams(imageSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight(imageSize);
        imageView.setMaxHeight(maxHeight);
        if (isSelf()) {
            // Own images align to the right edge of the container, and others align to the left.
            imagePrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            imagePrams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        imageView.setLayoutParams(imagePrams);
        return imageView;
    }

    private ImageView createLocalImageView(Context context, String imagePath, ChatAdapterViewHolder viewHolder) {
        ImageView imageView = createImageView(context);
        // Loads the file at imagePath into a view sized by createImageView.
        loadImageFile(context, imageView, new File(imagePath));
        return imageView;
    }

    // 创建缩略图布局
    private void showThumb(Context context, ChatAdapterViewHolder viewHolder, String thumbUuid) {
        // A null context returns before any view is added to the container.
        if (context == null) return;
        // Errors here are logged locally and never reach the reporting handler in showMessage.
        try {
            ImageView imageView = createImageView(context);
            getImageContainer(viewHolder).addView(imageView);
            getImageContainer(viewHolder).setVisibility(View.VISIBLE);
            loadImageFile(context, imageView, new File(FileUtil.getCacheFilePath(thumbUuid)));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warnFormat("im_log", "ImageMessage showThumb has exception: %s", e.getMessage());
        }
    }


    private void loadImageFile(Context context, ImageView imageView, File file) {
        if (isSelf()) {
            // Loads the file with the fail drawable as fallback and 16f passed through to
            // ImageLoader.
            ImageLoader.loadImage(context, file, R.drawable.default_loadfail, 16f, imageView);
        } else {
            ImageLoader.loadImage(context, file, R.drawable.default_loadfail, 16f, imageView);
        }
    }

    /**
     * Shows both the left and right image containers whatever the sender. The unused side's
     * content was already emptied by clearView.
     */
    private void showImageLayouts(ChatAdapterViewHolder viewHolder) {
        viewHolder.leftImgMessage.setVisibility(View.VISIBLE);
        viewHolder.rightImgMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main looper after a thumbnail download. It holds the view only weakly, so a
     * pending download does not keep a recycled view or its Activity reachable.
     */
    private static class ThumbLoadTask implements Runnable {
        private WeakReference<ImageView> viewRef;
        private String uuid;

        public ThumbLoadTask(ImageView view, String thumbUuid) {
            viewRef = new WeakReference<>(view);
            uuid = thumbUuid;
        }

        @Override
        public void run() {
            ImageView view = viewRef.get();
            if (view == null)
                return;
            if (view.getContext() == null)
                return;
            // Views whose context is not an Activity are skipped entirely, as are views whose
            // Activity is finishing.
            if (!(view.getContext() instanceof Activity))
                return;
            boolean finish = ((Activity) view.getContext()).isFinishing();
            if (finish)
                return;
            // An empty UUID marks a failed download, and the view shows the fail drawable.
            if (ObjectUtils.isEmpty(uuid)) {
                view.setImageResource(R.drawable.default_loadfail);
            } else {
                try {
                    // Loads the cached file written by the download. Load errors are logged with
                    // the UUID and never thrown.
                    ImageLoader.loadImage(view.getContext(), new File(FileUtil.getCacheFilePath(uuid)), R.drawable.default_loadfail, view);
                } catch (Exception e) {
                    LogUtil.warn("ImageMessage", "加载图片错误路径：" + uuid);
                    e.printStackTrace();
                }
            }
        }
    }
}
