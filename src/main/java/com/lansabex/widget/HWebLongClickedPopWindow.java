/*
 * Shows a long-press popup whose save item copies the image at the URL given to setPicUrl into a
 * public Pictures subfolder. A tap dismisses the popup, checks storage permissions, then hands the
 * work to a background task that copies the file Glide already cached for that URL rather than
 * downloading it again. The result is reported as toast events on CoreEventBus, and a saved file
 * is announced to the media scanner. Only the IMAGE_VIEW_POPUPWINDOW type inflates a layout, and
 * the constructor uses that view at once.
 */
package com.lansabex.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.R;
import com.vellara.app.glide.GlideImageLoader;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @ClassName: HWebLongClickedPopWindow
 */
public class HWebLongClickedPopWindow extends PopupWindow {

    private View itemLongClickedPopWindowView;
    private Context context;
    public static final int IMAGE_VIEW_POPUPWINDOW = 5;
    private int type;//根据type来判断item显示哪个界面
    private static final int PERMISSION_MUSIC_REQUEST_CODE = 0x420;
    /**
     * An empty string means no picture is set, so the save tap does nothing until setPicUrl is
     * called.
     */
    private String curPicUrl = "";

    public HWebLongClickedPopWindow(Context context, int type, int width, int height) {
        super(context);
        this.context = context;
        this.type = type;
        // Must run before setContentView and the listener lookup, because both read the view that
        // initTab inflates.
        initTab();
        this.setWidth(width);
        this.setHeight(height);
        this.setContentView(itemLongClickedPopWindowView);
        itemLongClickedPopWindowView.findViewById(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the permission check, so a permission dialog or toast is
                // not shown behind it.
                dismiss();
                if (!StringUtils.isEmpty(curPicUrl)) {
                    checkPermission(curPicUrl);
                }
            }
        });
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    private void initTab() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == IMAGE_VIEW_POPUPWINDOW) {
            itemLongClickedPopWindowView = inflater.inflate(R.layout.list_item_longclicked_img, null);
        }
    }

    public View getView(int id) {
        return itemLongClickedPopWindowView.findViewById(id);
    }

    @AfterPermissionGranted(PERMISSION_MUSIC_REQUEST_CODE)
    public void checkPermission(String picUrl) {
        // From API 23 storage access is granted at runtime; on older versions it is granted at
        // install, so the save starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms;
            perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (EasyPermissions.hasPermissions(context, perms)) {
                saveImage(picUrl);
            } else {
                Toast.makeText(context, context.getString(com.vellara.skin.R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
                // The request needs an Activity, taken from the app's stack; with no top activity
                // only the toast appears and nothing is saved.
                Activity curActivity = BaseApp.gStack.getTopActivity();
                if (curActivity != null) {
                    EasyPermissions.requestPermissions(curActivity,
                            context.getString(com.vellara.skin.R.string.skin_permission_sdcard2),
                            PERMISSION_MUSIC_REQUEST_CODE,
                            perms);
                }
            }
        } else {
            saveImage(picUrl);
        }
    }

    private void saveImage(final String url) {
        // saveFile does blocking file I/O, so it runs on the executor instead of the click thread.
        TaskExecutor2.getInstance().execute(new ExecutorTask() {
            @Override
            public String getTag() {
                return "saveFile";
            }

            @Override
            public void run() {
                saveFile(url);
            }
        });
    }

    public void saveFile(String url) {
        String imagePath = getImagePath(url);
        File picCacheDir = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        // Target is Pictures/<CoreValue.tag>, created with any missing parents on first use.
        picCacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        picCacheDir = new File(picCacheDir, CoreValue.tag);
        if (!picCacheDir.exists()) {
            picCacheDir.mkdirs();
        }
        // Takes the text after the last dot: "a/b.GIF" gives "GIF" and a name like "<millis>.gif";
        // any other ending, even a URL with no dot (the whole URL), gives ".jpg". Only the name
        // changes, and the bytes are copied unchanged.
        String pic_type = url.substring(url.lastIndexOf(".") + 1);
        String newFileName = ((pic_type.equals("gif") || pic_type.equals("GIF")) ? System.currentTimeMillis() + ".gif" : System.currentTimeMillis() + ".jpg");
        try {
            File file = new File(picCacheDir, newFileName);
            // With no cached file nothing is written, so the existence check below reports
            // failure.
            if (imagePath != null && new File(imagePath).exists()) {
                try {
                    fis = new FileInputStream(imagePath);
                    fos = new FileOutputStream(file);
                    byte[] buff = new byte[1444];
                    int byteRead;
                    while ((byteRead = fis.read(buff)) != -1) {
                        fos.write(buff, 0, byteRead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partly written copy so the check below does not count it as saved.
                    file.delete();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Success is judged only by whether the target file now exists.
            File newFile = new File(file.getPath());
            if (newFile.exists()) {
                // Asks the media scanner to index the file so gallery apps list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
                CoreEventBus.post(new EventToast.ToastMsg(true, context.getString(com.vellara.skin.R.string.hall_albumsave)));
            } else {
                CoreEventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CoreEventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
        }
    }

    /**
     * Returns the local path of Glide's cached copy for the URL, or null, which saveFile treats as
     * not cached.
     */
    private String getImagePath(String url) {
        return GlideImageLoader.INSTANCE.getCachedFilePath(context, url);
    }

    /**
     * Must be called before the save item is tapped, because the click handler reads this field.
     */
    public void setPicUrl(String curPicUrl) {
        this.curPicUrl = curPicUrl;
    }
}
