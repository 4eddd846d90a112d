/*
 * Builds, reshapes, loads and writes bitmaps, and saves a remote image into the public Pictures
 * folder. That save starts in saveImage, which parks the url in pendingUrl and calls
 * checkPermission. checkPermission reads the url back, checks storage permission against the top
 * activity of BaseApp.gStack, and then either queues a SaveFileTask on ExecutorCenter or requests
 * permission under code 1056. The task calls saveToAlbum on the shared instance, which copies the
 * file GlideImageLoader reports as cached for the url and posts the outcome as an EventToast on
 * EventBus. The other methods share no state.
 */
package com.vellara.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.View;
import android.widget.Toast;

import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageLoader;
import com.vellara.skin.R;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.storage.StorageDirs;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.ExecutorCenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Helpers reached through the single instance; it keeps only the url of the last image asked to
 * be saved. Methods that need a screen use the top activity of BaseApp.gStack.
 */
public class BitmapUtil {

    /**
     * SaveFileTask reaches saveToAlbum through this field, so the whole save flow runs on one
     * object and one pendingUrl.
     */
    public static final BitmapUtil instance = new BitmapUtil();

    /**
     * The url saveImage was last given, saved once the storage permission is there.
     */
    private String pendingUrl;

    protected BitmapUtil() {

    }

    /**
     * The bitmap's size comes from gWidth and gHeight, not from the view. draw paints the view
     * from the top-left corner and clips anything beyond that size, and uncovered pixels stay
     * transparent because a new ARGB_8888 bitmap starts cleared.
     */
    public final Bitmap captureView(View view, int gWidth, int gHeight) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Bitmap bitmap = Bitmap.createBitmap(gWidth, gHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    /**
     * text is the text size in pixels, and innerTxt is centred on a new bitmap. With height 100,
     * ascent -30 and descent 8, the baseline is (100 - (-22)) / 2 = 61, so the glyphs run from 31
     * to 69 and are centred on 50. The horizontal case works the same way: a 200-wide bitmap and
     * an 80-wide string give x = 60.
     */
    public final Bitmap createTextBitmap(int bgPicWidth, int bgPicHeight, int text
            , String innerTxt, String color) {
        Intrinsics.checkParameterIsNotNull(innerTxt, "innerTxt");
        Intrinsics.checkParameterIsNotNull(color, "color");
        // ARGB_4444 keeps an alpha channel at two bytes per pixel, so pixels without glyphs stay
        // transparent.
        Bitmap bm = Bitmap.createBitmap(bgPicWidth, bgPicHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bm);
        TextPaint paint = new TextPaint();
        paint.setColor(ColorUtil.parseColor(color));
        paint.setTextSize((float) text);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths glyph edges.
        paint.setFlags(1);
        float freeWidth = (float) canvas.getWidth() - paint.measureText(innerTxt);
        float freeHeight = (float) canvas.getHeight() - (paint.descent() + paint.ascent());
        canvas.drawText(innerTxt, freeWidth / (float) 2, freeHeight / (float) 2, (Paint) paint);
        Intrinsics.checkExpressionValueIsNotNull(bm, "bm");
        // Marks the pixels as 320 dpi, so density-aware drawing scales the bitmap against the
        // screen density from that value.
        bm.setDensity(320);
        return bm;
    }

    /**
     * The filter flag turns on bilinear smoothing. The aspect ratio is not kept, so the caller's
     * sizes decide any stretching.
     */
    public final Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        Intrinsics.checkParameterIsNotNull(bm, "bm");
        Bitmap scaled = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        Intrinsics.checkExpressionValueIsNotNull(scaled, "Bitmap.createScaledBitma\u2026ewWidth, newHeight, true)");
        return scaled;
    }

    /**
     * Decodes a file from disk as RGB_565, which has no alpha. A missing file is logged and yields
     * null, as does an IOException, and a file that cannot be decoded yields the null that
     * decodeStream returns.
     */
    public final Bitmap loadBitmap(String fullFileName) {
        File file = new File(fullFileName);
        if (!file.exists()) {
            LogUtil.info("BitmapUtil", "file %s not exit", new Object[]{fullFileName});
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Declared outside the try so the finally block can close the stream after both
            // success and failure.
            FileInputStream fileInputStream = (FileInputStream) null;

            Bitmap bitmap;
            try {
                fileInputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream((InputStream) fileInputStream, (Rect) null, options);
            } catch (IOException e) {
                LogUtil.error("BitmapUtil", "getBitmapForUri ioException", (Throwable) e);
                return null;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return bitmap;
        }
    }

    /**
     * Decodes the same way as loadBitmap, but from a path inside the app's assets, opened through
     * the context's AssetManager. A missing asset makes open throw an IOException, which is
     * printed and returns null.
     */
    public final Bitmap loadAssetBitmap(Context gContext, String fullFileName) {
        Object assetManager;
        if (gContext != null) {
            assetManager = gContext.getAssets();
        } else {
            assetManager = null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Object avatorIms = null;

        Bitmap bitmap;
        try {
            if (assetManager != null) {
                // A null fullFileName throws a NullPointerException here. That is not an
                // IOException, so it leaves this method instead of returning null.
                if (fullFileName == null) {
                    Intrinsics.throwNpe();
                }

                avatorIms = ((AssetManager) assetManager).open(fullFileName);
            }

            bitmap = BitmapFactory.decodeStream((InputStream) avatorIms, (Rect) null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (avatorIms != null) {
                try {
                    ((InputStream) avatorIms).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return bitmap;
    }

    /**
     * Writes bm as a JPEG at quality 90, which drops any transparency, and returns the file's
     * absolute path. It returns an empty string when bm is null or fileName is empty. An
     * IOException during the write is only printed, and the path is still returned.
     */
    public final String saveBitmap(Context gContext, Bitmap bm, String fileName, boolean isAlbum) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        if (bm != null && fileName.length() != 0) {
            File file = null;
            // Album saves go into a "miya" folder at the external storage root. Other saves go
            // under blind/cp_scene in the app root directory given by StorageDirs.
            if (isAlbum) {
                file = new File(Environment.getExternalStorageDirectory(), "miya");
            } else {
                file = new File(String.valueOf(StorageDirs.getInstance().getDir(StorageDirs.DirType.APP_ROOT)) + "/blind/cp_scene");
            }

            if (!file.exists()) {
                file.mkdirs();
            }

            File outFile = new File(file, fileName);
            BufferedOutputStream out = null;

            try {
                // An existing file of the same name is deleted and recreated, so each call
                // overwrites it.
                if (outFile.exists()) {
                    outFile.delete();
                }

                outFile.createNewFile();
                out = new BufferedOutputStream((OutputStream) (new FileOutputStream(outFile)));
                bm.compress(Bitmap.CompressFormat.JPEG, 90, (OutputStream) out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // For album saves the image is also registered in MediaStore with fileName as its
            // title, and a media scan of the written file is requested so gallery apps list it.
            if (isAlbum) {
                try {
                    MediaStore.Images.Media.insertImage(gContext != null ? gContext.getContentResolver() : null, outFile.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                if (gContext != null) {
                    gContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + outFile.getPath())));
                }
            }

            return outFile.getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * Returns a copy of bitmap with corners rounded by radius pixels on both axes. The rounded
     * rectangle is drawn first. SRC_IN then draws the bitmap only where that shape is opaque, so
     * the corners stay transparent.
     */
    public final Bitmap toRoundedBitmap(Bitmap bitmap, float radius) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only the paint's alpha matters here, because SRC_IN replaces the red with the bitmap's
        // own pixels.
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode((Xfermode) (new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        Intrinsics.checkExpressionValueIsNotNull(output, "createBitmap");
        return output;
    }

    /**
     * inJustDecodeBounds reads only the image header, so no pixel memory is allocated. The result
     * is null whenever either reported dimension is 0.
     */
    public final Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != 0 && options.outHeight != 0 ? new Point(options.outWidth, options.outHeight) : null;
    }

    /**
     * The url goes into pendingUrl first because checkPermission takes no arguments. A second call
     * before a grant overwrites it, so only the last url gets saved.
     */
    public final void saveImage(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.pendingUrl = url;
        this.checkPermission();
    }

    /**
     * 1056 must equal the request code passed to requestPermissions, so that EasyPermissions calls
     * this method again after a grant; it takes no parameter, as EasyPermissions requires, and the
     * page that gets the result passes this instance along.
     */
    @AfterPermissionGranted(1056)
    public final void checkPermission() {
        // pendingUrl is not cleared after use, so each later run of this method works on the same
        // url.
        String url = this.pendingUrl;
        ActivityStack stack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(stack, "BaseApp.gStack");
        Activity activity = stack.getTopActivity();
        // Without a top activity there is nothing to check permissions on or show messages with,
        // so the request is dropped after the warning.
        if (activity == null) {
            LogUtil.warn("LiveApi, BaseApp.gStack.getTopActivity() return null !!");
        } else {
            // Below API 23 storage permissions are granted at install time, so the save is queued
            // at once.
            if (Build.VERSION.SDK_INT < 23) {
                this.enqueueSave(url);
            } else {
                String[] perms = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Both read and write access are needed before saving. Arrays.copyOf only hands a
                // copy of the array to the varargs parameter.
                if (EasyPermissions.hasPermissions((Context) activity, Arrays.copyOf(perms, perms.length))) {
                    this.enqueueSave(url);
                } else {
                    // A short toast comes first, then the system request with a rationale string.
                    // The grant returns to the activity under request code 1056.
                    Toast.makeText((Context) activity, (CharSequence) activity.getString(R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.skin_permission_sdcard2), 1056, Arrays.copyOf(perms, perms.length));
                }
            }

        }
    }

    private final void enqueueSave(String url) {
        ExecutorCenter.getInstance().execute((ExecutorTask) (new SaveFileTask(url)));
    }

    /**
     * Copies the cached file for url into Pictures/<appDirName>, naming it with the current time
     * in milliseconds. It then asks the media scanner to index the file and posts a success or
     * failure toast.
     */
    public final void saveToAlbum(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        ActivityStack stack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(stack, "BaseApp.gStack");
        Activity activity = stack.getTopActivity();
        String path = this.resolveFilePath(url, activity);
        File parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Intrinsics.checkExpressionValueIsNotNull(parent, "Environment.getExternalS\u2026nment.DIRECTORY_PICTURES)");
        parent = parent.getAbsoluteFile();
        File subDir = new File(parent, ConfigSwitch.appDirName);
        if (!subDir.exists()) {
            subDir.mkdirs();
        }

        String gifName;
        try {
            // gif 保留原扩展名，其余一律保存为 jpg
            String ext = url.substring(url.lastIndexOf(".") + 1);
            // With no dot in url, lastIndexOf gives -1, the whole url becomes the extension, and
            // the file is named .jpg. A mixed-case "Gif" also gets .jpg. Only the name is chosen
            // here, and the bytes are copied as they are.
            if (!Intrinsics.areEqual(ext, "gif") && !Intrinsics.areEqual(ext, "GIF")) {
                gifName = System.currentTimeMillis() + ".jpg";
            } else {
                gifName = System.currentTimeMillis() + ".gif";
            }

            Ref.IntRef target = new Ref.IntRef();

            // 复制文件
            File saveFile = new File(subDir, gifName);
            // If there is no cached path, or its file no longer exists, the copy is skipped and
            // the existence check below posts the failure toast.
            if (path != null && new File(path).exists()) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = new FileInputStream(path);
                    out = new FileOutputStream(saveFile);

                    byte[] buffer = new byte[1444];
                    // Copies chunk by chunk until read returns -1, writing only as many bytes as
                    // each read filled.
                    while ((target.element = in.read(buffer)) != -1) {
                        out.write(buffer, 0, target.element);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The partial file is removed so the existence check below reports the
                    // failure.
                    saveFile.delete();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            File file = new File(saveFile.getPath());
            // Success needs both the copied file and an activity, because the scan broadcast and
            // the success string both come from the activity.
            if (file.exists() && activity != null) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));

                EventBus.post(new EventToast.ToastMsg(true
                        , activity.getString(R.string.hall_albumsave)));
            } else {

                EventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
            }
        } catch (Exception e) {
            // Any other exception thrown while naming or copying ends with the same failure toast.
            e.printStackTrace();
            EventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
        }

    }

    /**
     * Asks GlideImageLoader for the local file it caches for url, using activity as the context. A
     * null result means there is nothing to copy.
     */
    private final String resolveFilePath(String url, Activity activity) {
        return GlideImageLoader.INSTANCE.getCachedFilePath((Context) activity, url);
    }
}
