/*
 * Shows one gift's name, price, icon and quantity in a full-width dialog that opens with a
 * scale-up and closes with a scale-down. Call setGift before the dialog shows, because onUpdate
 * reads the stored gift and count when it binds the views. If no gift is set, the title is cleared
 * and the icon loads from a null URL.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class GiftDetailNewDialog extends ShowDialog {

    private int count;
    private GiftsBean gift;

    public GiftDetailNewDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the values; the views are filled in onUpdate, not here.
     */
    public final void setGift(GiftsBean gift, int count) {
        this.gift = gift;
        this.count = count;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_zone_gift_detail_new_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // Stretches the dialog to the full width before the views are bound.
        widthScale(1.0F);
        bindViews();
    }

    private final void bindViews() {
        TextView tvGiftTitle = (TextView)findViewById(R.id.tv_gift_title);
        if (tvGiftTitle != null) {
            GiftsBean titleGift = gift;
            tvGiftTitle.setText(titleGift != null ? titleGift.getName() : null);
        }

        TextView tvGiftPrice = (TextView)findViewById(R.id.tv_gift_price);
        if (tvGiftPrice != null) {
            GiftsBean priceGift = gift;
            tvGiftPrice.setText(String.valueOf(priceGift != null ? priceGift.getPrice() : null));
        }

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = this.getContext();
        GiftsBean iconGift = gift;
        String iconUrl = iconGift != null ? iconGift.getGiftIcon() : null;
        // Shows the load-failure drawable if the icon cannot be loaded.
        imageLoader.loadImage(context, iconUrl, com.vellara.skin.R.drawable.default_loadfail, (ImageView) findViewById(R.id.iv_gift));
        TextView tvGiftNum = (TextView)findViewById(R.id.tv_gift_num);
        if (tvGiftNum != null) {
            StringBuilder builder = new StringBuilder();
            // Wraps the count in the surrounding characters; for example, a count of 5 becomes
            // 共5个.
            tvGiftNum.setText(builder.append("共").append(count).append("个").toString());
        }

        GradientButton gbSure = (GradientButton)findViewById(R.id.gb_sure);
        if (gbSure != null) {
            // Both the confirm button and the close icon go through the overridden dismiss, so
            // either one plays the shrink animation.
            gbSure.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    dismiss();
                }
            }));
        }

        ImageView ivClose = (ImageView)findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    dismiss();
                }
            }));
        }
    }

    @Override
    public void show() {
        // Registers the scale-in animation, then shows the dialog; dismiss follows the same order
        // with the scale-out animation.
        this.showAnim(this.createShowAnimator());
        super.show();
    }

    @Override
    public void dismiss() {
        this.dismissAnim(this.createDismissAnimator());
        super.dismiss();
    }

    private final DialogAnimation createShowAnimator() {
        return (DialogAnimation) new GiftScaleInAnimator();
    }

    private final DialogAnimation createDismissAnimator() {
        // The closing animation is set to 250 ms, while the opening animation keeps the duration
        // DialogAnimation supplies.
        return (new GiftScaleOutAnimator()).duration(250L);
    }
}
