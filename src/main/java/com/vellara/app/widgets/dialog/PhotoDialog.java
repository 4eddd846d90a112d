/*
 * Bottom-docked dialog fragment offering take photo, choose pictures or cancel. On Android M and
 * later each action first checks runtime permissions through EasyPermissions. It then either fires
 * a camera capture through MediaStoreCompat or starts the MatisseActivity2 picker.
 * onActivityResult branches on the request code. In multi-select mode the paths go to the
 * ResultCallback and the dialog closes. In single-select mode the image goes through a square
 * UCrop crop, whose output returns under UCrop.REQUEST_CROP. mediaStore and cropUri carry the
 * output paths from each launch to its result.
 */
package com.vellara.app.widgets.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vellara.app.R;
import com.vellara.app.matisse.MatisseActivity2;
import com.dalvenix.core.log.CoreLog;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.storage.FileStorage;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.util.FileUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Bottom dialog for taking a photo or choosing pictures; in single-select mode the result is cropped to a square.
 */
public class PhotoDialog extends MvpDialogFragment<Object, BasePresenter<Object>> implements EasyPermissions.PermissionCallbacks {

    /**
     * Lets the caller build the picker selection; a null configurator or a null return makes
     * launchPicker use its defaults.
     */
    public interface MatisseConfigurator {

        SelectionCreator init(Matisse matisse);
    }

    public interface ResultCallback {

        void takePhotoCallBack(String localPhotoPath);

        void choicePhotoCallBack(List<String> localPhotoPaths);

        void cropCallBack(String localPhotoPath);

        public final class ResultCallbackAdapter {

            public static void doNothing(ResultCallback r, String localPhotoPath) {
            }
        }
    }

    /**
     * Replaced by each dispatchCameraIntent and null until the first capture; the camera result
     * reads the photo path from it.
     */
    private MediaStoreCompat mediaStore;

    /**
     * Codes step by 256: camera permission 256, gallery permission 512, picker result 768, camera
     * result 1024. They must stay distinct from each other and from UCrop.REQUEST_CROP, since the
     * handlers branch on them.
     */
    private final int cameraRequestCode = 256;
    private final int galleryRequestCode = cameraRequestCode + 256;
    private final int choosePictureRequestCode = galleryRequestCode + 256;
    private final int takePhotoRequestCode = choosePictureRequestCode + 256;

    private final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The capture is written to a file, so storage permissions are requested together with CAMERA.
     */
    private final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Read when the picker is built and when results arrive, so it must be set before the user
     * taps; true sends results through the crop step.
     */
    private boolean singleSelect = false;

    private ResultCallback resultCallback;

    /**
     * Set by createCropOutputUri and read when the crop result arrives.
     */
    private Uri cropUri;

    private MatisseConfigurator initListener;

    private HashMap viewCache;

    public final void setSingleSelect(boolean z) {
        this.singleSelect = z;
    }

    /**
     * Take photo and choose picture start their permission checks; cancel uses
     * dismissAllowingStateLoss so closing after the host saved state doesn't throw.
     */
    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tv_take_photo)).setOnClickListener(view -> checkCameraPermissionAndTake());
        ((TextView) _$_findCachedViewById(R.id.tv_choice_picture)).setOnClickListener(view -> {
            checkPermissionAndChoosePicture();
        });
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(view -> dismissAllowingStateLoss());
    }

    public final void setInitListener(MatisseConfigurator matisseConfigurator) {
        this.initListener = matisseConfigurator;
    }

    @Override
    public int getContentViewId() {
        return R.layout.photo_dialog;
    }

    @Override
    public void setView() {
        // hide the dialog's title bar
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    /**
     * Docks the window at the bottom at full width, and zero decor padding keeps the default inset
     * from narrowing it. Failures are only printed, leaving the default style.
     */
    private void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attributes);
                    window.setBackgroundDrawableResource(com.vellara.skin.R.drawable.photo_dialog_bg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dialog's window exists by onStart, and the style is reapplied each time the fragment
     * starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    /**
     * On M and later, a missing storage permission shows a toast and requests both under
     * galleryRequestCode; onPermissionsGranted resumes the picker. Below M, permissions are
     * granted at install time.
     */
    private void checkPermissionAndChoosePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
                Context context = getContext();
                ToastUtil.show(context != null ? context.getString(com.vellara.skin.R.string.skin_permission_sdcard) : null);
                EasyPermissions.requestPermissions(this, getString(com.vellara.skin.R.string.skin_permission_sdcard2), galleryRequestCode, storagePermissions);
            } else {
                launchPicker();
            }
        } else {
            launchPicker();
        }
    }

    /**
     * The caller's selection gets a forced single pick in single-select mode, plus the Dracula
     * theme. Without one, the default is all MIME types, one item and Glide loading.
     */
    private void launchPicker() {

        Matisse matisse = Matisse.from(this);
        SelectionCreator selectionCreator = null;
        MatisseConfigurator matisseConfigurator = this.initListener;
        if (matisseConfigurator != null) {
            selectionCreator = matisseConfigurator.init(matisse);
        }
        if (selectionCreator != null) {

            if (singleSelect) {
                selectionCreator.maxSelectable(1);
            }

            selectionCreator.theme(com.zhihu.matisse.R.style.Matisse_Dracula);
        } else {
            matisse
                    .choose(MimeType.ofAll())
                    .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine());
        }

        startMatisseActivity(choosePictureRequestCode);
    }

    /**
     * Launches from the top activity of BaseApp.gStack instead of this fragment; with no top
     * activity nothing starts.
     */
    private void startMatisseActivity(int requestCodeMatisse) {
        ActivityStack localPool = BaseApp.gStack;
        Activity topActivity = localPool.getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, MatisseActivity2.class);
            topActivity.startActivityForResult(intent, requestCodeMatisse);
        }
    }

    /**
     * Same flow as the picture check, but it needs all three cameraPermissions and uses
     * cameraRequestCode.
     */
    private void checkCameraPermissionAndTake() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
                Context context = getContext();
                ToastUtil.show(context != null ? context.getString(com.vellara.skin.R.string.skin_permission_sdcard) : null);
                EasyPermissions.requestPermissions(this, getString(com.vellara.skin.R.string.skin_camera_permission), cameraRequestCode, cameraPermissions);
            } else {
                dispatchCameraIntent();
            }
        } else {
            dispatchCameraIntent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the dialog stays
        // open.
        if (resultCode == Activity.RESULT_OK) {
            // Single-select crops the captured photo and keeps the dialog open until the crop
            // returns. Otherwise the path is delivered and the dialog closes. With no callback
            // nothing happens.
            if (requestCode == takePhotoRequestCode) {

                if (this.resultCallback != null) {
                    if (singleSelect) {
                        cropImage(mediaStore==null?null:mediaStore.getCurrentPhotoPath());
                    } else {
                        resultCallback.takePhotoCallBack(mediaStore == null ? null : mediaStore.getCurrentPhotoPath());
                        dismissAllowingStateLoss();
                    }
                }

            } else if (requestCode == choosePictureRequestCode) {
                // Needs intent data. In single-select mode only the first path is cropped, and a
                // null or empty list leaves the dialog open with no callback.
                if (resultCallback != null && data != null) {
                    if (singleSelect) {

                        if (Matisse.obtainPathResult(data) != null && !Matisse.obtainPathResult(data).isEmpty()) {
                            cropImage(Matisse.obtainPathResult(data).get(0));
                        }


                    } else {
                        resultCallback.choicePhotoCallBack(Matisse.obtainPathResult(data));
                        dismissAllowingStateLoss();
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The dialog closes here even when no callback is set.
                if (this.resultCallback != null) {
                    resultCallback.cropCallBack(cropUri == null ? null : cropUri.getPath());
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The FileProvider authority, package name plus .fileprovider, matches getUriForFile and lets
     * the camera app write the file. The result returns under code 1024.
     */
    private void dispatchCameraIntent() {
        mediaStore = new MediaStoreCompat(getActivity());

        mediaStore.setCaptureStrategy(new CaptureStrategy(true, BaseApp.getApplication().getPackageName() + ".fileprovider"));
        mediaStore.dispatchCaptureIntent(getContext(), takePhotoRequestCode);
    }

    /**
     * EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions reports granted permissions even when others in the same request were
     * refused, so each branch rechecks the full set. For example, camera allowed but storage
     * refused starts no capture.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == cameraRequestCode) {
            if (EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
                dispatchCameraIntent();
            }
        } else if (requestCode == galleryRequestCode) {
            if (EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
                launchPicker();
            }
        }
    }

    /**
     * A refusal leaves the dialog open with no further action.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * An empty or missing source path shows a toast and stops. Otherwise UCrop opens with this
     * fragment as the result target and produces a 1:1 JPEG at quality 100, at most 800x800 px.
     * Exceptions go to CrashProxy and the log, and the dialog stays open.
     */
    private void cropImage(String sourcePath) {
        try {
            if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                ToastUtil.show("文件不存在");
                return;
            }

            UCrop.Options options = new UCrop.Options();
            // 设置压缩后的图片精度
            options.setCompressionQuality(100);
            options.setShowCropGrid(false);
            //UI层面的设置
            options.setToolbarColor(BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.black));
            options.setStatusBarColor(BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.black));
            options.setHideBottomControls(true);
            //裁剪图片输出的格式为jpeg
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            //这里设置的是裁剪文件的输入路径和裁剪后图片的输出路径
            UCrop.of(getUriForFile(sourcePath), createCropOutputUri())
                    //压缩和UI层面的设置
                    .withOptions(options)
                    //设置裁剪框的宽高比
                    .withAspectRatio(1f, 1f)
                    //规整尺寸 单位px
                    .withMaxResultSize(800, 800)
                    //开始裁剪
                    .start(getContext(), this);
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
            CoreLog.error(e, e.getMessage());
        }

    }

    /**
     * Builds <cache dir>/crop/<current millis>.jpg, creating the folder first. The file Uri is
     * kept in cropUri so getPath yields the filesystem path on return.
     */
    private Uri createCropOutputUri() {
        String path = FileStorage.getInstance().getDir(FileStorage.Location.Cache).getAbsolutePath() + "/crop/";
        FileUtil.mkdirs(path);
        cropUri = Uri.fromFile(new File(path + System.currentTimeMillis() + ".jpg"));
        return cropUri;
    }

    private Uri getUriForFile(String file) {
        File tempFile = new File(file);
        Uri imageUri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(BaseApp.getContext(), BaseApp.getApplication().getPackageName() + ".fileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        return imageUri;
    }

    /**
     * The isAdded check stops a second add, and commitAllowingStateLoss avoids the exception a
     * plain commit throws after state is saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            FragmentTransaction beginTransaction = manager.beginTransaction();
            if (beginTransaction != null) {
                FragmentTransaction transaction;
                transaction = beginTransaction.add((Fragment) this, tag);
                if (transaction != null) {
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    public final void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Drops views of the destroyed hierarchy so later lookups search the new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the root view on a cache miss and caches the result; before the view
     * exists it returns null without caching. A null result is stored but still misses next time,
     * so the lookup repeats.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
