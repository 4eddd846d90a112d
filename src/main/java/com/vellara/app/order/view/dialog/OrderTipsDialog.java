/*
 * Shows two actions, one to view the order and one to start a private chat. Each is forwarded to
 * an OnTipsActionListener together with the dialog. The dialog never dismisses itself, so the
 * listener decides whether it closes. The listener is read only when a button is tapped, so
 * setOnTipsActionListener may be called before or after onUpdate.
 */
package com.vellara.app.order.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.order.R;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

public class OrderTipsDialog extends ShowDialog {

    private TextView messageTv;
    //查看订单详情
    private TextView lookOrderTv;
    //跳转聊天
    private TextView privateChatTv;
    private OnTipsActionListener listener;

    public interface OnTipsActionListener {
        void onLookOrder(Dialog dialog);

        void onPrivateChat(Dialog dialog);
    }

    public void setOnTipsActionListener(OnTipsActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_dialog_tips;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        messageTv = (TextView) holder.findViewById(R.id.message_tv);
        lookOrderTv = (TextView) holder.findViewById(R.id.tv_look_order);
        privateChatTv = (TextView) holder.findViewById(R.id.tv_private_chat);

        lookOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (OrderTipsDialog.this.listener != null) {
                    OrderTipsDialog.this.listener.onLookOrder(OrderTipsDialog.this);
                }
            }
        });
        privateChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderTipsDialog.this.listener != null) {
                    OrderTipsDialog.this.listener.onPrivateChat(OrderTipsDialog.this);
                }
            }
        });
    }

    /**
     * The constructor is protected and passes null to the superclass, like the other dialogs in
     * this package.
     */
    protected OrderTipsDialog() {
        super(null);
    }
}
