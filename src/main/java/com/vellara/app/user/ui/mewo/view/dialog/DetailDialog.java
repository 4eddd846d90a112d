/*
 * Shows a single certification detail image and closes when the image is tapped. The image is
 * replaced with the card-authentication drawable only when the status passed in is 3; any other
 * status keeps the image the layout supplies.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

/**
 * 展示认证详情图片的Dialog
 */
public class DetailDialog extends ShowDialog {

    private int authStatus;

    public DetailDialog(Context context, int authStatus) {
        super(context);
        this.authStatus = authStatus;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_dialog_hight_quality;
    }

    @Override
    public void onUpdate(DialogHolder holder) {

        ImageView ivDetail = (ImageView) findViewById(R.id.iv_hight_quality_detail);
        if (authStatus == 3) {
            ivDetail.setImageResource(com.vellara.skin.R.drawable.user_card_authentication);
        }

        // Tapping the image is the only way to dismiss that is set up here.
        ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
