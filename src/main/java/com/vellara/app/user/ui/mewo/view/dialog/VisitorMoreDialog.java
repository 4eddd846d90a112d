/*
 * Bottom sheet on the visit-record page with three choices: toggle hiding or invisibility of the
 * record, remove the record, or cancel. The mode flag chooses which pair of labels the toggle row
 * uses, and the current state flags choose between the action and its undo. Choices go to the
 * listener given through setListener; without one, cancel still closes the sheet but the other two
 * rows do nothing.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

/**
 * 浏览记录页面更多对话框
 */

public class VisitorMoreDialog extends ShowDialog {

    /**
     * 隐藏状态
     */
    private boolean hidden;
    /**
     * Invisibility state, read only when hideMode is false.
     */
    private boolean invisible;
    /**
     * 隐身/隐藏
     */
    private boolean hideMode;
    /**
     * 隐藏规则
     */
    private String ruleText;

    public VisitorMoreDialog(Context context, String rule, boolean mode, boolean isHide, boolean isInvisible) {
        super(context);

        this.hideMode = mode;
        this.hidden = isHide;
        this.invisible = isInvisible;
        this.ruleText = rule;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_zone_dialog_visitor_more;
    }

    @Override
    public void onUpdate(final DialogHolder holder) {
        ((TextView) holder.getContentView().findViewById(R.id.tv_hide_record)).setText(buildRecordText());

        ((TextView) holder.getContentView().findViewById(R.id.tv_hide_rule)).setText(ruleText == null ? "" : ruleText);

        // Cancel always closes the dialog, whether or not a listener is set.
        holder.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // Unlike cancel, the hide and remove rows close the dialog only when a listener is set;
        // without one, a tap leaves it open.
        holder.getContentView().findViewById(R.id.ll_hide_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHideRecord();
                    dismiss();
                }
            }
        });
        holder.getContentView().findViewById(R.id.tv_remove_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemoveRecord();
                    dismiss();
                }
            }
        });
    }

    /**
     * Chooses one of four labels. In hide mode, the hidden flag selects cancel-hide or hide;
     * otherwise, the invisible flag selects cancel-invisible or invisible. Example: mode true and
     * isHide true give the cancel-hide text.
     */
    private String buildRecordText() {
        if (hideMode) {
            return getContext().getString(hidden ? com.vellara.skin.R.string.visitor_cancel_hide_record : com.vellara.skin.R.string.visitor_hide_record);
        } else {
            return getContext().getString(invisible ? com.vellara.skin.R.string.visitor_cancel_invisible_record : com.vellara.skin.R.string.visitor_invisible_record);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() and anchors the content to the bottom centre at full screen
        // width.
        mLlTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        widthScale(1.0f);
    }

    public void setListener(VisitorMoreListener listener) {
        this.listener = listener;
    }

    private VisitorMoreListener listener;

    public interface VisitorMoreListener {
        void onHideRecord();

        void onRemoveRecord();

        void onCancel();
    }

}
