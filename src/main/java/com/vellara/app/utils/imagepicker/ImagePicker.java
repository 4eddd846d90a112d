/*
 * Starts gallery or camera picks for an activity and turns the activity result into a file path.
 * The pick methods store the listener in static state and launch an intent with one of two request
 * codes. The host activity must then forward its onActivityResult to handleActivityResult, which
 * resolves the path and calls deliverResult. deliverResult reports once and then clears the
 * listener. The camera flow also keeps its output file in static state between launch and result,
 * and a new pick replaces both stored values.
 */
package com.vellara.app.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * * describe:图片选择工具
 **/
public final class ImagePicker {

    /**
     * The two codes must differ so handleActivityResult can tell gallery from camera results. With
     * an OK result, any other code is ignored and the stored listener is kept.
     */
    private static final int GALLERY_REQUEST_CODE = 9438;
    private static final int CAMERA_REQUEST_CODE = 9439;
    /**
     * Listener of the pending pick, shared by all callers. A second pick before the first result
     * replaces it.
     */
    private static ImagePickListener callback;
    /**
     * File the camera app was told to write to; handleActivityResult reads it back to learn
     * whether a photo was saved.
     */
    private static File cameraFile;

    public static final ImagePicker INSTANCE;

    private ImagePicker() {
    }

    static {
        //创建object类(单例)
        ImagePicker object = new ImagePicker();
        INSTANCE = object;
    }

    public final void pickFromGallery(Activity activity, ImagePickListener callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Without the permission the listener is told at once and not stored. If permission is
        // granted later the gallery does not open by itself; the user must pick again.
        if (androidx.core.content.ContextCompat.checkSelfPermission((Context) activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText((Context) BaseApp.getContext(), (CharSequence) activity.getString(R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
            callback.onPermissionRejected("");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, GALLERY_REQUEST_CODE);
        } else {
            ImagePicker.callback = callback;
            this.startGalleryIntent(activity);
        }
    }

    private void startGalleryIntent(Activity activity) {
        try {
            // Picks from the external images table with an image MIME type. A launch failure is
            // only printed, and the stored listener then waits with no result.
            Intent intent = new Intent("android.intent.action.PICK", (Uri) null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    public final void takePhoto(Activity activity, ImagePickListener callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The listener is stored before the permission check. When the permission is missing it
        // stays pending, and onPermissionRejected is not called on this path.
        ImagePicker.callback = callback;
        if (androidx.core.content.ContextCompat.checkSelfPermission((Context) activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText((Context) BaseApp.getContext(), (CharSequence) activity.getString(R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, CAMERA_REQUEST_CODE);
        } else {
            this.startCameraIntent(activity);
        }
    }

    private void startCameraIntent(Activity activity) {
        try {
            Intent photoTakeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            photoTakeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (photoTakeIntent.resolveActivity(activity.getPackageManager()) != null) {
                // The photo goes into the public pictures folder, named by the current time in
                // milliseconds plus .jpg.
                File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                cameraFile = photoFile;
                Uri photoUri;
                // Up to API 23 a plain file URI is passed. Newer releases reject file URIs shared
                // across apps, so a FileProvider URI with the package name plus .fileprovider as
                // authority is used instead.
                if (android.os.Build.VERSION.SDK_INT <= 23) {
                    photoUri = Uri.fromFile(cameraFile);
                    Intrinsics.checkExpressionValueIsNotNull(photoUri, "Uri.fromFile(photoFileFromCamera)");
                } else {
                    Context context = (Context) activity;
                    String authority = activity.getPackageName() + ".fileprovider";
                    File cameraFile = ImagePicker.cameraFile;
                    if (cameraFile == null) {
                        Intrinsics.throwNpe();
                    }
                    photoUri = FileProvider.getUriForFile(context, authority, cameraFile);
                    Intrinsics.areEqual(photoUri, "FileProvider.getUriForFi…\", photoFileFromCamera!!)");

                    // Each activity able to handle the capture intent is granted access to the
                    // URI, because the camera app must write to it.
                    List resInfoList = activity.getPackageManager().queryIntentActivities(photoTakeIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    Iterator iterator = resInfoList.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        ResolveInfo tmp = (ResolveInfo) next;
                        activity.grantUriPermission(tmp.activityInfo.packageName, photoUri, 3);
                    }
                }
                // output is the MediaStore extra output key, telling the camera where to save the
                // full-size image.
                photoTakeIntent.putExtra("output", (Parcelable) photoUri);
            }
            activity.startActivityForResult(photoTakeIntent, CAMERA_REQUEST_CODE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void openAppSettings(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        try {
            Intent intent = new Intent();
            // Opens this app's system details page so a denied permission can be granted.
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the
            // recents list.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
            Unit unit = Unit.INSTANCE;
        } catch (Exception err) {
            err.printStackTrace();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns the picked path or null, and also reports it through deliverResult. A non-OK result
     * reports null for any request code. For the camera, the stored file must exist; it is then
     * scanned and its absolute path returned. For the gallery, the URI is resolved by
     * MediaPathResolver, and an empty path reports null.
     */
    public final String handleActivityResult(Activity activity, int requestCode,
                                             int resultCode, Intent data) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != GALLERY_REQUEST_CODE) {
                if (requestCode == CAMERA_REQUEST_CODE) {
                    String path = null;
                    // A missing file means the camera saved nothing, so null is reported.
                    if (cameraFile != null && cameraFile.exists()) {
                        Context context = (Context) activity;
                        String[] filePaths = new String[]{cameraFile.getAbsolutePath()};
                        // Scanning adds the new photo to the media index so galleries list it;
                        // completion is not awaited.
                        MediaScannerConnection.scanFile(context, filePaths, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) NoOpScanListener.INSTANCE);
                        File file = cameraFile;
                        if (file == null) {
                            Intrinsics.throwNpe();
                        }
                        path = file.getAbsolutePath();
                        file = cameraFile;
                        if (file == null) {
                            Intrinsics.throwNpe();
                        }
                        deliverResult(path);
                        return path;
                    }
                    deliverResult((String) null);
                }
            } else {
                Uri uri = null;
                String path = null;


                if (data != null) {
                    uri = data.getData();
                }

                if (uri == null) {
                    deliverResult((String) null);
                } else {
                    path = MediaPathResolver.getPathFromUri((Context) activity, data.getData());

                    if (!TextUtils.isEmpty(path)) {

                        deliverResult(path);
                        return path;
                    } else {
                        deliverResult((String) null);
                    }
                }
            }
        } else {
            deliverResult((String) null);
            return null;
        }
        return null;
    }

    /**
     * Reads and then clears the stored listener, so a repeated result for the same pick reaches
     * nobody.
     */
    private void deliverResult(String path) {
        ImagePickListener listener = callback;
        if (listener != null) {
            listener.onImagePicked(path);
        }

        callback = (ImagePickListener) null;
    }
}
