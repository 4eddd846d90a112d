/*
 * Shows a purchase hint dialog whose text and buttons depend on the mode field. When mode equals
 * MODE_SETTING_HINT it shows a fixed prompt with the bottom button layout. Otherwise it formats
 * the intimate name into a requirement message and shows only the ok button. All view lookups,
 * texts and click wiring happen in onUpdate from the given DialogHolder. Every button dismisses
 * the dialog, and only the setting button also notifies the optional SettingClickListener.
 */
package com.vellara.app.shop.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.shop.R;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

public class ShopPayHintDialog extends ShowDialog implements DialogInterface.OnDismissListener {

    /**
     * Compared with MODE_SETTING_HINT in onUpdate; any other value, including the default 0,
     * selects the requirement message.
     */
    private int mode;

    private LinearLayout   bottomLayout;
    private TextView       hintText;
    private TextView       okButton;
    private SettingClickListener settingListener;
    /**
     * Substituted for the %s in the requirement message; String.format writes a null name as the
     * text "null".
     */
    private final String intimateName;

    public ShopPayHintDialog(Context context, String intimateName) {
        super(context);
        this.intimateName = intimateName;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_pay_background_layout;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        setOnDismissListener(this);
        hintText = (TextView) holder.getView(R.id.hintText);
        bottomLayout = (LinearLayout) holder.getView(R.id.bottom_layout);
        okButton = (TextView) holder.getView(R.id.ok);

        // The two branches give okButton and bottomLayout opposite visibilities, so the layout
        // shows either the single button or the bottom row.
        if (mode == MODE_SETTING_HINT) {
            hintText.setText("已成功购买陪伴模式专属背景，是否前往设置?");
            okButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            hintText.setText(String.format("该商品最低需要天使挚友，你与%s尚未满足条件", intimateName));
            okButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInner();
            }
        });

        holder.getView(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the callback, and the callback is skipped when no listener
                // has been set.
                dismissInner();
                if (settingListener != null) {
                    settingListener.onSetting();
                }
            }
        });

        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInner();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    private final static int MODE_SETTING_HINT = 1;

    public interface SettingClickListener {
        void onSetting();
    }
}
