/*
 * Shows a local image file, named by the "path" extra, in a zoomable view and lets the user send
 * it back to the caller, with a flag for whether to send the original. onCreate reads the path,
 * finds the views, sets the title-bar action and then calls loadImage, which sets imageExists and
 * the size label. The title action returns the path and the checkbox state with RESULT_OK only
 * when imageExists is true. Otherwise it shows a toast and the screen stays open.
 */
package com.vellara.app.im.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.im.R;
import com.vellara.app.im.util.ImageViewConfigurer;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.StringUtils;
import com.tencent.qcloud.ui.TemplateTitle;

import java.io.File;

@Route(path = "/im/ui/ImagePreviewActivity")
public class ImagePreviewActivity extends SplitSupportActivity {

    private Context context;

    private SubsamplingScaleImageView imageView;

    private TemplateTitle titleBar;

    private String imagePath;

    /**
     * Written only by loadImage and false by default, so an empty path leaves it false and the
     * send action only shows the toast.
     */
    private boolean imageExists;

    private CheckBox oriCheckBox;

    ViewGroup buttonPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_image_preview);
        context = this;
        imagePath = getIntent().getStringExtra("path");
        oriCheckBox = (CheckBox) findViewById(R.id.isOri);
        imageView = (SubsamplingScaleImageView) findViewById(R.id.image_view);
        ImageViewConfigurer.configureImageView(imageView);
        buttonPanel = (ViewGroup) findViewById(R.id.buttonPanel);
        titleBar = findViewById(R.id.imagePreviewTitle);
        titleBar.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageExists) {
                    Intent intent = new Intent();
                    intent.putExtra("path", imagePath);
                    intent.putExtra("isOri", oriCheckBox.isChecked());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(getString(com.vellara.skin.R.string.im_send_image_not_exit));
                }
            }
        });
        // Must come after the findViewById calls, because loadImage writes to imageView,
        // oriCheckBox and buttonPanel.
        loadImage();
    }

    private void loadImage() {
        // With no path, no image is set, buttonPanel keeps its layout visibility and imageExists
        // stays false.
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            ImageSource imageSource = ImageSource.uri(Uri.fromFile(imageFile));
            imageView.setImage(imageSource);
            // The label is the original-size text followed by the size in brackets, for example
            // "(4M)".
            oriCheckBox.setText(getString(com.vellara.skin.R.string.chat_image_preview_ori) + "("
                    + formatFileSize(imageFile.length()) + ")");
            buttonPanel.setVisibility(View.VISIBLE);
            imageExists = true;
        } else {
            imageView.setImage(ImageSource.resource(com.vellara.skin.R.drawable.default_loadfail));
            buttonPanel.setVisibility(View.GONE);
            imageExists = false;
        }
    }

    /**
     * Uses integer division, so sizes are truncated, not rounded: 1023 gives "1023B", 1536 gives
     * 1536/1024 = 1, so "1K", and 5,000,000 gives 5000000/1024 = 4882, then 4882/1024 = 4, so
     * "4M".
     */
    private String formatFileSize(long fileSize) {
        StringBuilder result = new StringBuilder();
        if (fileSize < 1024) {
            result.append(fileSize);
            result.append("B");
        } else if (fileSize < 1024 * 1024) {
            result.append(fileSize / 1024);
            result.append("K");
        } else {
            result.append(fileSize / 1024 / 1024);
            result.append("M");
        }
        return result.toString();
    }

}
