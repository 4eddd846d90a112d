/*
 * A full-screen image activity reached through its ARouter path. It reads the image source and a
 * mode number from the intent extras and loads the picture into a PhotoView. The mode picks the
 * loader: a cache lookup or direct URL load, a URL built by PathData, a local file, or
 * ImageLoaderFactory. Modes 0, 2 and 5 also show a save button, which fetches the bitmap again and
 * stores it under a name taken from the URL with a .jpg extension. Tapping the image or pressing
 * back closes the activity.
 */
package com.vellara.app.widgets.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.data.ImageCacheUtil;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.ImageUtil;
import com.vellara.app.R;
import com.vellara.app.common.photo.PhotoView;
import com.vellara.app.glide.ImageLoader;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;

import java.io.File;
import java.io.IOException;

@Route(path = "/com/dalsarel/widgets/chat/ShowBigImage")
public class ShowBigImage extends SplitSupportActivity {
    private PhotoView photoView;
    private LinearLayout saveLayout;
    Context context;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.msg_show_big_image);
        context = this;
        photoView = (PhotoView) findViewById(R.id.image);
        saveLayout = (LinearLayout) findViewById(R.id.llt_save_pic);
        Uri uri = getIntent().getParcelableExtra("uri");
        // The key is spelled "bigimag". A missing extra yields 0, which takes the
        // ImageLoaderFactory branch.
        int bigimage = getIntent().getIntExtra("bigimag", 0);
        String picUrl = getIntent().getStringExtra("picUrl");
        String fileName = getIntent().getStringExtra("fileName");
        String photoType = getIntent().getStringExtra("photoType");
        Logger.info("showBigImage", picUrl);
        // Any other mode value loads nothing, but the view is still enabled and closes on tap.
        if (bigimage == 1) {
            if ("certification".equals(fileName) || "feedback".equals(fileName)) {
                ImageLoader.loadImage(photoView.getContext(), picUrl, com.vellara.skin.R.drawable.default_loadfail, photoView);
            } else {
                // The bitmap comes from ImageCacheUtil, keyed by URL and file name. The isGif flag
                // is ignored, and a failure sets a failure drawable as the background instead of
                // an image.
                ImageCacheUtil.getInstance().getAllBitmap(picUrl, fileName, new ImageCacheUtil.OnBitmapCallback() {
                    @Override
                    public void success(boolean isGif, Bitmap bitmap) {
                        photoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void failed() {
                        photoView.setBackgroundResource(com.vellara.skin.R.drawable.msg_state_fail_resend);
                    }
                });
            }

        } else if (bigimage == 2) {
            // The same PathData URL is used for display and for saving, so the saved picture
            // matches what is shown.
            ImageLoader.loadImage(photoView.getContext(), PathData.getDatingImage(picUrl, 0), com.vellara.skin.R.drawable.default_loadfail, photoView);
            setupSaveButton(PathData.getDatingImage(picUrl, 0));
        } else if (bigimage == 3) {
            ImageLoader.loadImage(photoView.getContext(), new File(picUrl), com.vellara.skin.R.drawable.default_loadfail, photoView);
        } else if (bigimage == 5) {
            ImageLoader.loadImage(photoView.getContext(), picUrl, com.vellara.skin.R.drawable.default_loadfail, photoView);
            setupSaveButton(picUrl);
        } else if (bigimage == 0) {
            ImageLoaderFactory.getInstance().load(photoView, picUrl);
            setupSaveButton(picUrl);
        }
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupSaveButton(final String picUrl) {
        saveLayout.setVisibility(View.VISIBLE);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = picUrl;
                // Builds the file name from the last URL segment. For "a/b/photo.png" the segment
                // is "photo.png", the last dot is at 5, and the name becomes "photo.jpg". With no
                // dot, index -1 is reset to the full length, so "a/b/photo" also gives
                // "photo.jpg".
                String temp = url.substring(url.lastIndexOf("/") + 1);
                int index = temp.lastIndexOf(".");
                if (index > temp.length() || index < 0) {
                    index = temp.length();
                }
                temp = temp.substring(0, index) + ".jpg";
                String finalTemp = temp;
                // The bitmap is loaded again instead of being taken from the PhotoView. A null
                // result is dropped with no feedback to the user.
                ImageLoader.INSTANCE.loadBitmap(saveLayout.getContext(), picUrl, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapGet(Bitmap bitmap) {
                        if (bitmap != null) {
                            savePicture(finalTemp, bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Called only from the save button's bitmap callback.
     */
    private void savePicture(final String tempName, final Bitmap bitmap) {
        try {
            // Saved at quality 100. A toast shows on success, and an IOException is printed and
            // also shown as a toast.
            ImageUtil.saveBitmap(CoreValue.tag, this, tempName, bitmap, 100, new ImageUtil.SaveCallback() {
                @Override
                public void onSaved(String path) {
                    ToastUtils.show3("保存成功");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show3("保存失败");
        }
    }

    /**
     * Back only finishes the activity, the same as tapping the image.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
