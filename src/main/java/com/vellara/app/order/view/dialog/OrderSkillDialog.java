/*
 * Shows a bottom-anchored list of skill entries and hands the tapped entry, together with the
 * dialog itself, to an OnSkillSelectedListener. onUpdate looks up the views and applies the title
 * if one is set. It then fills skillAdapter with the skills list, attaches it to the RecyclerView
 * and wires the item and cancel clicks. skillAdapter is used without a null check, so it must be
 * assigned before onUpdate runs. show() then anchors the content at the bottom and narrows its
 * width.
 */
package com.vellara.app.order.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.util.StringUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.setting.SkillDialogAdapter;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

import java.util.List;

/**
 * 选择技能
 */
public class OrderSkillDialog extends ShowDialog {
    TextView titleTv;
    RecyclerView skillRv;
    TextView cancelTv;
    SkillDialogAdapter skillAdapter;
    List<OrderPanelState> skills;
    String title;
    OnSkillSelectedListener listener;

    public interface OnSkillSelectedListener {
        void onSkillSelected(OrderPanelState skill, Dialog dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_dialog_bottom_skill;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        skillRv = (RecyclerView) holder.findViewById(R.id.skill_rv);
        cancelTv = (TextView) holder.findViewById(R.id.cancel);
        titleTv = (TextView) holder.findViewById(R.id.title_tv);

        // An empty or null title leaves whatever text the layout already declares.
        if(!android.text.TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(skillRv.getContext(), 1, 1, skillRv.getContext().getResources().getColor(com.vellara.skin.R.color.color_F3F3F3));
        // Items are set before the adapter is attached, so the first layout pass already sees the
        // full list.
        skillAdapter.setItems(skills);
        skillRv.setLayoutManager(manager);
        skillRv.setAdapter(skillAdapter);
        skillRv.addItemDecoration(itemDecoration);
        skillAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderPanelState>() {
            @Override
            public void onItemClick(OrderPanelState item, int pos, View view) {
                // Choosing an entry does not close the dialog here. The listener receives the
                // dialog so it can decide whether to dismiss it.
                if(listener != null){
                    listener.onSkillSelected(item, OrderSkillDialog.this);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderSkillDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show() and centres the content horizontally at the bottom of
        // mLlTop. widthScale receives 0.92f.
        mLlTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        widthScale(0.92f);
    }

    /**
     * The constructor is protected and passes null to the superclass, so instances come from
     * subclasses or from this package.
     */
    protected OrderSkillDialog() {
        super(null);
    }
}
