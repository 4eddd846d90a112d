/*
 * Full-screen viewer for a chat image that can also save the image to an external folder. onCreate
 * picks a source by model. 1 shows a local path. 4 downloads the url into a cache file named after
 * it unless that file is already cached. Any other value shows the cached original when its size
 * equals imageSize; otherwise it shows the thumbnail and keeps the progress bar on until a
 * download-complete ImEvent for this originalId arrives, which is handled only for model 2. Cached
 * or local files are shown through showImage, which posts to the main thread. Tapping the image
 * closes the viewer, and the save button copies the source file on a background task after a
 * storage permission check.
 */
package com.vellara.app.im.image;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalsarel.http.HttpRequest;
import com.dalsarel.http.callback.DownloadCallback;
import com.dalsarel.util.ImageUtil;
import com.vellara.app.im.R;
import com.vellara.app.im.util.ImageViewConfigurer;
import com.vellara.app.im.util.MediaScanHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.StringUtils;
import com.tencent.qcloud.timchat.utils.FileUtil;


import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/im/ui/ChatBigImageActivity")
public class ChatBigImageActivity extends SplitSupportActivity {

    public static final String TAG = ChatBigImageActivity.class.getSimpleName();


    /**
     * 本地图片路径
     */
    @Autowired
    String path;
    /**
     * The values checked in this class are 1, 4 and 2. Any other value follows the same path as 2
     * in onCreate and saveImage, but onEvent acts only when model is exactly 2.
     */
    @Autowired
    int model;// 1 本地， 4 旧消息， 2 聊天原图
    @Autowired
    String thumbUuid;
    @Autowired
    String originalId;
    @Autowired
    String url;
    /**
     * Expected byte length of the original image; a cached original counts as complete only when
     * its file length equals this value.
     */
    @Autowired
    long imageSize;

    boolean isShowSave = true;// 查看图片时是否显示保存按钮
    /**
     * Set true in onCreate when the cached original is complete, or in loadOriginalFromCache.
     * Saving for models other than 1 and 4 is refused until it is true.
     */
    boolean loaded = false;   // 是否加载成功

    /**
     * 图片缓存文件名
     */
    String cacheFileName = "";

    /**
     * The activity itself, used by SaveResultRunnable for the media scan and the content resolver.
     */
    Context context;

    /***
     * 图片显示View
     */

    @BindView(com.vellara.app.im.R.id.photoView)
    SubsamplingScaleImageView mImageView;

    @BindView(com.vellara.app.im.R.id.saveBtn)
    ImageButton mSaveBtn;

    @BindView(com.vellara.app.im.R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Main-looper handler: image display and save results are both posted through it, so these UI
     * updates run on the main thread whichever thread finishes the work.
     */
    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat_big_image);

        context = this;
        mainHandler = new Handler(Looper.getMainLooper());

        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; this registration lets onEvent receive
        // download-complete events.
        CoreEventBus.register(this);
        // The save button stays hidden until ShowImageRunnable sets its visibility after an image
        // file is shown; the load-fail path never reveals it.
        mSaveBtn.setVisibility(View.GONE);

        ImageViewConfigurer.configureImageView(mImageView);

        if (model == 4) { // old message media save cache
            mProgressBar.setVisibility(View.VISIBLE);

            try {
                // 填充文件名
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                // Example: a url ending in /img_01.png gives the segment img_01.png and the cache
                // name img_01.jpg; a segment with no dot just gets .jpg appended. If url is null,
                // the exception is caught and logged and cacheFileName keeps its initial value.
                int dotIndex = lastSegment.lastIndexOf(".");
                cacheFileName = (dotIndex >= 0 ? lastSegment.substring(0, dotIndex) : lastSegment) + ".jpg";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
            // The image is downloaded only when no cache file with that name exists; otherwise the
            // cached copy is shown directly.
            if (!FileUtil.isCacheFileExist(cacheFileName)) {
                if (StringUtils.isNotEmpty(url)) {
                    // 直接下载图片显示
                    HttpRequest.load(url).enqueue(new DownloadCallback() {
                        @Override
                        public void onSuccess(Object result, okhttp3.Call call, okhttp3.Response response) {
                            // The download result is cast to byte[], and the file work is handed
                            // to a TaskExecutor2 task.
                            onBytesSuccess((byte[]) result, call, response);
                        }

                        public void onBytesSuccess(final byte[] bytes, okhttp3.Call call, okhttp3.Response response) {
                            TaskExecutor2.getInstance().execute(new ExecutorTask() {
                                @Override
                                public void run() {
                                    Logger.debug(TAG, "onSuccess in ui thread ? " +
                                            (Looper.myLooper() == Looper.getMainLooper()));

                                    // 去掉数据前 14 个字节
                                    byte[] body = new byte[bytes.length - 14];
                                    // The bytes that remain are written under cacheFileName and
                                    // then shown from the cache path. Because showImage posts to
                                    // the main thread, it can be called from this worker task.
                                    System.arraycopy(bytes, 14, body, 0, body.length);
                                    FileUtil.createFile(body, cacheFileName);
                                    String targetImagePath = FileUtil.getCacheFilePath(cacheFileName);
                                    showImage(targetImagePath, false);
                                }

                                @Override
                                public String getTag() {
                                    return TAG + " download old Message";
                                }
                            });
                        }

                        @Override
                        public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                            super.onError(call, response, e);
                            Logger.warn(TAG, "old message image download error , old message url is %s error:" + url,
                                    e.getMessage());
                            // Hides the progress bar and puts the default load-fail drawable in
                            // place of the image.
                            showLoadFail();
                        }

                    });
                }
            } else {// 显示
                String targetImagePath = FileUtil.getCacheFilePath(cacheFileName);
                showImage(targetImagePath, false);
            }
        } else if (model == 1) {//显示本地图片
            // Model 1 shows the local file directly and hides the progress bar immediately.
            String roomImagePath = path;
            showImage(roomImagePath, false);
            mProgressBar.setVisibility(View.GONE);
        } else {

            mProgressBar.setVisibility(View.VISIBLE);

            // thumbUuid names the thumbnail cache file, and originalId names the cache file of the
            // full image.
            boolean C01_isExistThumbCache = FileUtil.isCacheFileExist(thumbUuid);
            boolean C01_isExistAvatarCache = FileUtil.isCacheFileExist(originalId);

            if (C01_isExistAvatarCache) {
                String oldImagePath = FileUtil.getCacheFilePath(originalId);
                File file = new File(oldImagePath);
                // A partly downloaded original is not treated as loaded. For example, with
                // imageSize 204800 and a file length of 102400, loaded stays false and the
                // thumbnail is shown instead.
                loaded = file.length() == imageSize;
            }

            if (loaded) {
                String targetImagePath = FileUtil.getCacheFilePath(originalId);
                showImage(targetImagePath, false);
                mProgressBar.setVisibility(View.GONE);
            } else if (C01_isExistThumbCache) {
                String targetImagePath = FileUtil.getCacheFilePath(thumbUuid);
                mProgressBar.setVisibility(View.VISIBLE);
                showImage(targetImagePath, true);
            }
        }

    }

    /**
     * Used by both the url download error and the failed-download event. It sets a bundled
     * drawable on the view directly rather than through showImage, so the save button stays
     * hidden.
     */
    private void showLoadFail() {
        mProgressBar.setVisibility(View.GONE);
        ToastUtils.show3("图片下载失败");
        ImageSource uri = ImageSource.resource(com.vellara.skin.R.drawable.default_loadfail);
        mImageView.setImage(uri);
    }

    /**
     * Callers may be on worker threads because the view work is posted to mainHandler. With
     * keepProgress false, the progress bar is hidden once the image is set.
     */
    private void showImage(String imagePath, boolean keepProgress) {
        mainHandler.post(new ShowImageRunnable(this, imagePath, keepProgress));
    }

    /**
     * Static class that holds the activity only through a WeakReference, so a pending post does
     * not keep a finished activity alive. run does nothing if the activity has been collected or
     * is finishing.
     */
    private static class ShowImageRunnable implements Runnable {
        WeakReference<ChatBigImageActivity> activityRef;
        String imagePath;
        boolean keepProgress;

        public ShowImageRunnable(ChatBigImageActivity activity, String imagePath, boolean keepProgress) {
            this.activityRef = new WeakReference<>(activity);
            this.imagePath = imagePath;
            this.keepProgress = keepProgress;
        }

        @Override
        public void run() {
            ChatBigImageActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The path is wrapped as a file Uri, and the image view loads the file from it.
                ImageSource uri = ImageSource.uri(Uri.fromFile(new File(imagePath)));
                activity.mImageView.setImage(uri);
                if (!keepProgress) {
                    activity.mProgressBar.setVisibility(View.GONE);
                }
                // The save button appears only once an image file has been set, and only if
                // isShowSave allows it.
                if (activity.isShowSave) {
                    activity.mSaveBtn.setVisibility(View.VISIBLE);
                } else {
                    activity.mSaveBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both ids share this handler: a tap on the image closes the viewer, and on API 23 and above
     * the save button first checks read and write external storage permissions.
     */
    @OnClick({com.vellara.app.im.R.id.photoView, com.vellara.app.im.R.id.saveBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.vellara.app.im.R.id.photoView) {
            finish();
        } else if (id == com.vellara.app.im.R.id.saveBtn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, params)) {
                    saveImage();
                } else {
                    Toast.makeText(this,getString(com.vellara.skin.R.string.skin_permission_sdcard),Toast.LENGTH_SHORT).show();
                    // 1860 is the request code passed with this permission request.
                    EasyPermissions.requestPermissions(this, getString(com.vellara.skin.R.string.skin_permission_sdcard2), 1860,
                            params);
                }
            } else {
                saveImage();
            }
        }
    }

    /**
     * Checks the paths and copies the file in a TaskExecutor2 task. An empty source or target, or
     * a target equal to the source, ends the task early with a toast. Otherwise the copy result
     * goes back to the main thread through SaveResultRunnable.
     */
    private void copyImageFile(final String source, final String target) {
        TaskExecutor2.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(source) || StringUtils.isEmpty(target)) {
                    ToastUtils.show3(getString(com.vellara.skin.R.string.im_save_image_fail));
                    return;
                }
                if (source.equals(target)) {
                    ToastUtils.show3(getString(com.vellara.skin.R.string.im_save_image_save_early) + target);
                    return;
                }
                boolean result = FileUtil.copyFile(source, target);
                mainHandler.post(new SaveResultRunnable(result, target));
            }

            @Override
            public String getTag() {
                return "FileUtil.copyFile";
            }
        });
    }

    /**
     * Inner, non-static class so it can use the activity's context. On success it runs a media
     * scan, shows a toast with the path and inserts the file into MediaStore images; any exception
     * is only printed.
     */
    private class SaveResultRunnable implements Runnable {
        private boolean success;
        private String path;

        public SaveResultRunnable(boolean success, String path) {
            this.success = success;
            this.path = path;
        }

        @Override
        public void run() {
            try {
                if (success) {
                    MediaScanHelper mediaScanner = new MediaScanHelper(context);
                    mediaScanner.scanFile(path);
                    ToastUtils.show3("图片保存成功,保存目录: " + path);
                    Logger.info(TAG, "new Path = %s", path);
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
                } else {
                    ToastUtils.show3("图片下载失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each model, the target path is the external directory for CoreValue.tag plus the source
     * file's name. For example, with model 1 and path /data/x/pic.png, the target is that
     * directory followed by pic.png.
     */
    private void saveImage() {
        String tag = CoreValue.tag;
        if (model == 1) {
            String localfileName = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            String localPath = ImageUtil.getExternalDirPath(tag) + localfileName;
            copyImageFile(path, localPath);

        } else if (model == 4) {
            // Model 4 saves only when a cache file name was derived in onCreate; otherwise the tap
            // does nothing.
            if (StringUtils.isNotEmpty(cacheFileName)) {
                String cachePath = FileUtil.getCacheFilePath(cacheFileName);
                copyImageFile(cachePath, (ImageUtil.getExternalDirPath(tag) + cacheFileName));
            }
        } else {
            // The original must be fully cached before it can be saved; until then the user is
            // told it is still downloading.
            if (!loaded) {
                ToastUtils.show3("图片正在下载...");
                return;
            }
            String sourcePath = FileUtil.getCacheFilePath(originalId);
            File file = new File(sourcePath);
            // Passing the path through File normalizes it before the file name is taken after its
            // last separator.
            sourcePath = file.getPath();
            String fileName = sourcePath.substring(sourcePath.lastIndexOf(File.separator) + 1, sourcePath.length());
            String targePath = ImageUtil.getExternalDirPath(tag) + fileName;
            copyImageFile(sourcePath, targePath);
        }
    }

    /**
     * Runs on the main thread. The event is ignored unless it carries an originalId, model is 2,
     * and that id matches this viewer's originalId. A fail code shows the failure image, and any
     * other code loads the original from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.OnChatImageDownloadCompleteAction chatImageDownloadCompleteAction) {
        if (chatImageDownloadCompleteAction == null || (chatImageDownloadCompleteAction.getOriginalId() == null)) {
            return;
        }
        if (model != 2) {
            return;
        }
        if (!originalId.equals(chatImageDownloadCompleteAction.getOriginalId())) {
            return;
        }
        if (chatImageDownloadCompleteAction.getCode() == ImEvent.OnChatImageDownloadCompleteAction.EVENT_LOAD_FAIL) {
            showLoadFail();
        } else {
            loadOriginalFromCache();
        }
    }


    /**
     * Shows the original only if its cache file exists, and then sets loaded so saving is allowed.
     * Unlike onCreate, it does not compare the file length with imageSize.
     */
    private void loadOriginalFromCache() {
        if (FileUtil.isCacheFileExist(originalId)) {
            String targetImagePath = FileUtil.getCacheFilePath(originalId);
            showImage(targetImagePath, false);
            loaded = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, matching the registration in onCreate.
        CoreEventBus.unregister(this);
        super.onDestroy();
    }
}
