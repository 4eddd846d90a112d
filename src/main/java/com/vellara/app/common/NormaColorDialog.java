package com.vellara.app.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

/**
 * Two-button dialog with an optional sub content line. All text and colours come from Params.
 */
public class NormaColorDialog extends ShowDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView subContentView;
    private TextView negativeView;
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
        // Views are looked up before binding, so bindParams always sees them set.
        bindParams(params);
    }

    /**
     * With null params, the layout's default texts are kept.
     */
    private void bindParams(final Params param) {
        if (param == null) {
            return;
        }

        titleView.setText(param.title);
        contentView.setText(param.content);
        positiveView.setText(param.positiveText);
        negativeView.setText(param.negativeText);
        // These colours are always applied. A colour int of 0 is fully transparent, so unset
        // values hide the text.
        titleView.setTextColor(param.titleColor);
        positiveView.setTextColor(param.positiveColor);
        negativeView.setTextColor(param.negativeColor);

        // A contentColor of 0 means the layout's content colour is kept.
        if (param.contentColor != 0) {
            contentView.setTextColor(param.contentColor);
        }

        // An empty or null subContent hides the row, so no stale text shows.
        if (TextUtils.isEmpty(param.subContent)) {
            subContentView.setVisibility(View.GONE);
        } else {
            subContentView.setVisibility(View.VISIBLE);
            subContentView.setText(params.subContent);
            subContentView.setTextColor(params.subContentColor);
        }

        // The listener is optional. Either button dismisses the dialog after the callback.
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

    protected NormaColorDialog() {
        super(null);
    }

    public interface ClickListener {
        void onPositive();

        void onNegative();
    }

    public static class Params {
        private String title;
        private CharSequence content;
        private String positiveText;

        private String negativeText;

        private ClickListener listener;
        private String subContent;

        private int titleColor;
        private int contentColor;
        private int positiveColor;
        private int subContentColor;

        private int negativeColor;


    }
}
