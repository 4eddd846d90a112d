/*
 * A bottom dialog listing chair admin operations, with an optional message above them. The
 * constructor only stores the operations array and message. onUpdate finds the list and message
 * views, builds an adapter over the operations, and attaches the click listener.
 * setItemClickListener takes effect only if called before onUpdate runs, because the listener is
 * applied nowhere else.
 */
package com.vellara.app.room.home.chair.userchair;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansabex.utils.TextUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

import java.util.Arrays;

public class ChairAdminDialog extends BottomDialog {

    private ListView chairOperList;
    private TextView messageText;
    private AdapterView.OnItemClickListener itemClickListener;

    private String[] operations;
    private String message;

    public ChairAdminDialog(Context context, String[] operations, String message) {
        super(context);
        this.operations = operations;
        this.message = message;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.room_chairs_admin_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        chairOperList = (ListView) holder.getView(R.id.chair_oper_lv);
        messageText = (TextView) holder.getView(R.id.tv_message);

        // A null or empty message leaves the layout's own text in place.
        if (!TextUtil.isEmpty(message)) {
            messageText.setText(message);
        }

        // Arrays.asList needs a non-null operations array. Row positions match array indices, so a
        // click listener can map a position back to its operation.
        BaseListAdapter baseListAdapter = new BaseListAdapter<String>(getContext(), R.layout.room_chair_admin_operation_item, Arrays.asList(operations)) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                TextView cancel = (TextView) holder.getView(R.id.room_chair_tv_operate);
                ConstraintLayout pingxLay = (ConstraintLayout) holder.getView(R.id.room_chair_admin_item_root);
                cancel.setText(data);
                // Only the item exactly equal to "取消" (cancel) gets color_808080; every other
                // operation uses color_262626.
                if ("取消".equals(data)) {
                    cancel.setTextColor(ChairAdminDialog.this.getContext().getResources().getColor(com.vellara.skin.R.color.color_808080));
                } else {
                    cancel.setTextColor(ChairAdminDialog.this.getContext().getResources().getColor(com.vellara.skin.R.color.color_262626));
                }
            }
        };
        chairOperList.setAdapter(baseListAdapter);

        // With no listener set, the rows show but clicks do nothing.
        if (null != itemClickListener) {
            chairOperList.setOnItemClickListener(itemClickListener);
        }

    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
