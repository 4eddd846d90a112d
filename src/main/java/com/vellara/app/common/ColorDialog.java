/*
 * Builds a general prompt dialog with a title, optional content text, an optional icon and up to
 * two buttons, chosen by a button type. Setters store values and return the dialog for chaining.
 * onUpdate then writes those values into the common_dialog layout, picks which buttons to show and
 * wire, and applies optional colors, a rounded background and the icon-versus-text arrangement.
 * Each button click calls the matching callback method, if a callback is set, and then dismisses.
 */
package com.vellara.app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsarel.KerryApp;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class ColorDialog extends ShowDialog {
    /**
     * Button mode read in onUpdate: 0 hides the whole button row, 1 keeps only the negative
     * button, 2 keeps only the positive one, and any other value, including the default 3, shows
     * both.
     */
    private int buttonType = 3;
    private CharSequence content;
    private CharSequence title = "提示";
    private CharSequence positiveText = "取消";
    private CharSequence negativeText = "确定";
    /**
     * For backgroundColor, titleColor and contentColor, zero means unset, and the layout's own
     * look is kept.
     */
    private int backgroundColor;
    private int titleColor;
    /**
     * Zero means no icon: ivContent is left as it is and updateContentLayout treats the dialog as
     * text-only.
     */
    private int iconRes;
    private int contentColor;
    private ColorDialogCallback callback;

    public interface ColorDialogCallback {
        void onPositive();

        void onNegative();
    }

    public void setCallback(ColorDialogCallback callback) {
        this.callback = callback;
    }

    public ColorDialog(Context context) {
        super(context);
    }

    /**
     * A null callback sets the button type to 0, so no buttons show. The one-argument constructor
     * keeps type 3, and both buttons then only dismiss.
     */
    public ColorDialog(Context context, ColorDialogCallback callback) {
        super(context);
        this.callback = callback;
        if (this.callback == null) {
            this.buttonType = 0;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        holder.setText(R.id.tvTitle, this.title);
        holder.setText(R.id.tvContent, this.content);
        holder.setText(R.id.btnPositive, this.positiveText);
        holder.setText(R.id.btnNegative, this.negativeText);
        // Type 0 hides the row and sets no click listeners at all.
        if (this.buttonType == 0) {
            holder.setVisibility(R.id.llBtnGroup, View.GONE);
        } else if (this.buttonType == 1) {
            holder.setVisibility(R.id.divider, View.GONE);
            holder.setVisibility(R.id.btnPositive, View.GONE);
            // The one remaining button takes the gray selector from the skin resources in place of
            // its layout background.
            holder.setBackground(R.id.btnNegative, this.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.sel_def_gray));
            holder.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ColorDialog.this.callback != null) {
                        ColorDialog.this.callback.onNegative();
                    }

                    ColorDialog.this.dismiss();
                }
            });
        } else if (this.buttonType == 2) {
            holder.setVisibility(R.id.divider, View.GONE);
            holder.setVisibility(R.id.btnNegative, View.GONE);
            holder.setBackground(R.id.btnPositive, this.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.sel_def_gray));
            holder.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ColorDialog.this.callback != null) {
                        ColorDialog.this.callback.onPositive();
                    }

                    ColorDialog.this.dismiss();
                }
            });
        } else {
            // Default branch: both buttons stay visible, each wired to its own callback method.
            holder.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ColorDialog.this.callback != null) {
                        ColorDialog.this.callback.onPositive();
                    }

                    ColorDialog.this.dismiss();
                }
            });
            holder.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ColorDialog.this.callback != null) {
                        ColorDialog.this.callback.onNegative();
                    }

                    ColorDialog.this.dismiss();
                }
            });
        }

        if (this.iconRes != 0) {
            holder.setImageResource(R.id.ivContent, this.iconRes);
        }

        // These steps run after the texts and icon are set, since updateContentLayout reads
        // content and iconRes to decide what is visible.
        this.applyTextColors();
        this.applyBackground(holder);
        this.updateContentLayout();
    }

    /**
     * Each color overrides the layout only when it is non-zero.
     */
    private void applyTextColors() {
        if (this.titleColor != 0) {
            this.helper.setTextColor(R.id.tvTitle, this.titleColor);
        }

        if (this.contentColor != 0) {
            this.helper.setTextColor(R.id.tvContent, this.contentColor);
        }

    }

    private void applyBackground(DialogHolder holder) {
        if (this.backgroundColor != 0) {
            // With a 6 dp radius, the eight values round the top-left and top-right corners and
            // leave the bottom corners square. With no inset, the shape is filled solid.
            int radius = KerryApp.dp2px(6.0F);
            RoundRectShape shape = new RoundRectShape(new float[]{(float) radius, (float) radius, (float) radius, (float) radius, 0.0F, 0.0F, 0.0F, 0.0F}, (RectF) null, (float[]) null);
            ShapeDrawable drawable = new ShapeDrawable((Shape) shape);
            drawable.getPaint().setColor(this.backgroundColor);
            drawable.getPaint().setStyle(Paint.Style.FILL);
            holder.setBackground(R.id.llBkg, drawable);
        }
    }

    /**
     * Chooses one of three arrangements: an icon with the text pinned below it over a dim strip,
     * the text alone, or the icon alone. With neither, visibilities are left as they were.
     */
    private void updateContentLayout() {
        boolean hasIcon = this.iconRes != 0;
        boolean hasContent = !TextUtils.isEmpty(this.content);
        ImageView iconView = (ImageView) this.helper.getView(R.id.ivContent);
        TextView contentView = (TextView) this.helper.getView(R.id.tvContent);
        if (hasIcon && hasContent) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // This pins the text to the foot of the icon.
            layoutParams.gravity = Gravity.BOTTOM;
            contentView.setLayoutParams(layoutParams);
            // An alpha of 40 out of 255 makes it about 16%
            // opaque, a dark strip behind the text.
            contentView.setBackgroundColor(Color.BLACK);
            contentView.getBackground().setAlpha(40);
            contentView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else if (hasContent) {
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // This clears the bottom pinning that an earlier update may have set.
            contentParams.gravity = Gravity.NO_GRAVITY;
            contentView.setLayoutParams(contentParams);
            iconView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else if (hasIcon) {
            contentView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Setters only store values; the views change at the next onUpdate.
     */
    public ColorDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public ColorDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public ColorDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * Takes effect at the next onUpdate. Values other than 0, 1 or 2 show both buttons.
     */
    public ColorDialog setButtonType(int buttonType) {
        this.buttonType = buttonType;
        return this;
    }
}
