/*
 * Runs gallery picks, camera captures and square crops for an Activity, and routes each outcome
 * back to a single pending callback. Each start method stores the callback in static state and
 * launches another activity with a request code. The host Activity must forward its
 * onActivityResult here. That method maps the code to a path and hands it to deliverResult, which
 * calls the callback at most once and then clears it. Because the state is static and single-slot,
 * starting a new pick before an earlier one returns replaces the earlier callback.
 */
package com.vellara.app.common.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class ImagePicker {

    /**
     * Crop destination set by cropImage and cleared once the crop result has been delivered.
     */
    private static Uri pendingCropUri;
    /**
     * Shared by all three flows; deliverResult nulls it after every delivery.
     */
    private static ImagePickerCallback pendingCallback;
    /**
     * Target file handed to the camera app; onActivityResult checks that it exists before
     * reporting it.
     */
    private static File photoFileFromCamera;
    public static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    /**
     * Without read permission, the caller is told of the rejection with an empty string, and the
     * permission request reuses code 9438. The callback is not stored on that path, so the caller
     * must call again once permission is granted.
     */
    public final void pickFromGallery(Activity activity, ImagePickerCallback callback) {
        int rc = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        if (rc != PackageManager.PERMISSION_GRANTED) {
            Context appContext = BaseApp.getContext();
            Toast.makeText(appContext, (CharSequence)activity.getString(R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
            callback.onPermissionRejected("");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9438);
        } else {
            pendingCallback = callback;
            startGalleryIntent(activity);
        }

    }

    private final void startGalleryIntent(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.PICK", (Uri)null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 9438);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the gallery path, the callback is stored before the permission check and
     * onPermissionRejected is never called. A later call replaces it.
     */
    public final void pickFromCamera(Activity activity, ImagePickerCallback callback) {
        pendingCallback = callback;
        int rc = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
        if (rc != PackageManager.PERMISSION_GRANTED) {
            Context appContext = BaseApp.getContext();
            Toast.makeText(appContext, (CharSequence)activity.getString(R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 9439);
        } else {
            startCameraIntent(activity);
        }

    }

    private final void startCameraIntent(Activity activity) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The output file and Uri are prepared only when some app can handle the capture
            // intent.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                photoFileFromCamera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                Uri outputUri;
                // Up to API 23 a file Uri is passed as is. Newer versions refuse file Uris shared
                // with other apps, so a FileProvider content Uri is used, whose authority must
                // match a provider declared as the package name plus ".fileprovider".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    outputUri = Uri.fromFile(photoFileFromCamera);
                } else {
                    outputUri = FileProvider.getUriForFile((Context)activity, activity.getPackageName() + ".fileprovider", photoFileFromCamera);

                    // Allow every app that can handle the capture intent to write into the file
                    for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        // Flag 3 is read plus write Uri permission, which the camera app needs to
                        // save into the file.
                        activity.grantUriPermission(info.activityInfo.packageName, outputUri, 3);
                    }
                }

                // "output" is the MediaStore extra that tells the camera to write the full-size
                // image to this Uri instead of returning a thumbnail.
                intent.putExtra("output", (Parcelable)outputUri);
            }

            activity.startActivityForResult(intent, 9439);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void cropImage(Activity act, Uri uri, ImagePickerCallback callback) {
        UCrop.Options options = new UCrop.Options();
        // The char 'd' is 100, so JPEG quality is 100.
        options.setCompressionQuality('d');
        options.setShowCropGrid(false);
        Context context = (Context)act;
        int colorRes = android.R.color.black;
        options.setToolbarColor(ContextCompat.getColor(context, colorRes));
        context = (Context)act;
        colorRes = android.R.color.black;
        options.setStatusBarColor(ContextCompat.getColor(context, colorRes));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // A null source Uri starts nothing and leaves any earlier callback in place.
        if (uri != null) {
            pendingCallback = callback;
            Uri cropOutputUri = Uri.fromFile(new File(act.getCacheDir(), System.currentTimeMillis() + ".jpg"));
            if (cropOutputUri != null) {
                pendingCropUri = cropOutputUri;
                Uri destination = pendingCropUri;
                // Produces a 1:1 crop scaled to at most 800x800 pixels; UCrop reports back under
                // its own request code 69.
                UCrop.of(uri, destination).withOptions(options).withAspectRatio(1.0F, 1.0F).withMaxResultSize(800, 800).start(act);
            }
        }

    }

    /**
     * Opens this app's system details page, with package:<name> as data, in a new task that keeps
     * no history and stays out of recents.
     */
    public final void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            StringBuilder builder = new StringBuilder();
            intent.setData(Uri.parse(builder.append("package:").append(activity.getPackageName()).toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the path for camera and gallery results and also passes it to the callback. Crop
     * results go only to the callback, and this method returns null for them. A non-OK result
     * delivers null for any request code, which also clears a callback belonging to another flow.
     */
    public final String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedUri;
            switch(requestCode) {
                case 9439:
                    if (photoFileFromCamera != null && photoFileFromCamera.exists()) {
                        Context context = (Context)activity;
                        String[] paths = new String[]{photoFileFromCamera.getAbsolutePath()};
                        // Scanning makes the new photo visible to media-store queries; completion
                        // is ignored.
                        MediaScannerConnection.scanFile(context, paths, null, ScanCompletedNoOp.INSTANCE);
                        INSTANCE.deliverResult(photoFileFromCamera.getAbsolutePath());
                        return photoFileFromCamera.getAbsolutePath();
                    }

                    INSTANCE.deliverResult((String)null);
                    break;
                case 9438:
                    if (data != null) {
                        selectedUri = data.getData();
                    } else {
                        selectedUri = null;
                    }

                    if (selectedUri != null) {
                        ImagePicker picker = INSTANCE;
                        Context context = (Context)activity;
                        String filePath = FilePathResolver.getFilePath(context, selectedUri);
                        // An empty or null resolved path is delivered as null.
                        if (!TextUtils.isEmpty((CharSequence)filePath)) {
                            picker.deliverResult(filePath);
                            return filePath;
                        }

                        picker.deliverResult((String)null);
                    } else {
                        INSTANCE.deliverResult((String)null);
                    }
                    break;
                // UCrop result
                case 69:
                    selectedUri = pendingCropUri;
                    // If no crop is pending, nothing is delivered and the callback stays set.
                    if (selectedUri != null) {
                        INSTANCE.deliverResult(selectedUri.getPath());
                        pendingCropUri = (Uri)null;
                    }
            }
        } else {
            INSTANCE.deliverResult((String)null);
        }

        return null;
    }

    private final void deliverResult(String path) {
        ImagePickerCallback callback = pendingCallback;
        if (callback != null) {
            callback.onImagePicked(path);
        }

        pendingCallback = (ImagePickerCallback)null;
    }

    /**
     * Listener that ignores scan completion, so each scan is fire-and-forget.
     */
    private static final class ScanCompletedNoOp implements MediaScannerConnection.OnScanCompletedListener {
        public static final ImagePicker.ScanCompletedNoOp INSTANCE = new ImagePicker.ScanCompletedNoOp();

        @Override
        public final void onScanCompleted(String path, Uri uri) {
        }
    }
}
