/*
 * A two-button message dialog whose text, colours and button callbacks come from a Params builder
 * passed to the constructor. When ShowDialog calls onUpdate with the inflated holder, the dialog
 * sets its width scale, looks up its five text views and then binds the stored Params onto them.
 * Each Params setter returns the same builder so calls can be chained, and nothing is read from it
 * until onUpdate runs.
 */
package com.vellara.app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class NormaColorDialog extends ShowDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView subContentView;
    private TextView negativeView;
    /**
     * Held from construction until onUpdate binds it; null keeps the layout's own texts and sets
     * no click listeners.
     */
    private Params params;

    @Override
    public int getLayoutResId() {
        return R.layout.common_normal_color_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        widthScale(0.76f);
        View view = holder.getRootView();
        //初始化视图控件
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        positiveView = (TextView) view.findViewById(R.id.tv_positive);
        negativeView = (TextView) view.findViewById(R.id.tv_negative);
        subContentView = (TextView) view.findViewById(R.id.tv_sub_content);
        // The views must be found first, because bindParams writes to these fields directly.
        bindParams(params);
    }

    /**
     * Copies every text field and each non-zero colour onto the views and wires both buttons; null
     * texts are passed to setText as they are.
     */
    private void bindParams(final Params param) {
        if (param == null) {
            return;
        }

        titleView.setText(param.title);
        contentView.setText(param.content);
        positiveView.setText(param.positiveText);
        negativeView.setText(param.negativeText);
        // A colour of 0 means unset: the layout's colour is kept, so an unset one does not hide
        // the text.
        if (param.titleColor != 0) {
            titleView.setTextColor(param.titleColor);
        }
        if (param.positiveColor != 0) {
            positiveView.setTextColor(param.positiveColor);
        }
        if (param.negativeColor != 0) {
            negativeView.setTextColor(param.negativeColor);
        }

        if (param.contentColor != 0) {
            contentView.setTextColor(param.contentColor);
        }

        // Sub content is set to GONE when null or empty, so it takes no space; otherwise it is
        // shown, with its colour if one is set.
        if (TextUtils.isEmpty(param.subContent)) {
            subContentView.setVisibility(View.GONE);
        } else {
            subContentView.setVisibility(View.VISIBLE);
            subContentView.setText(params.subContent);
            if (params.subContentColor != 0) {
                subContentView.setTextColor(params.subContentColor);
            }
        }

        // Both buttons notify the optional listener first and then dismiss, so the dialog closes
        // whether or not a listener is set.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param.listener != null) {
                    param.listener.onPositive();
                }
                NormaColorDialog.this.dismiss();
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param.listener != null) {
                    param.listener.onNegative();
                }
                NormaColorDialog.this.dismiss();
            }
        });
    }

    public NormaColorDialog(Context context, Params params) {
        super(context);
        this.params = params;
    }

    /**
     * Callbacks for the two buttons; each runs just before the dialog dismisses.
     */
    public interface ClickListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Chained builder; every field starts as null or 0 and keeps that default until its setter is
     * called.
     */
    public static class Params {
        private String title;
        private CharSequence content;
        private String positiveText;

        private String negativeText;

        private ClickListener listener;
        private String subContent;

        /**
         * Colour ints in the packed ARGB form that TextView.setTextColor takes.
         */
        private int titleColor;
        private int contentColor;
        private int positiveColor;
        private int subContentColor;

        private int negativeColor;

        public Params setTitle(String title) {
            this.title = title;
            return this;
        }

        public Params setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Params setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Params setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Params setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Params setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        public Params setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Params setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Params setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Params setSubContentColor(int subContentColor) {
            this.subContentColor = subContentColor;
            return this;
        }

        public Params setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }
    }
}
