/*
 * A centred dialog for choosing a minimum level from a fixed list of five thresholds. onUpdate
 * builds a fresh DispatchLevelAdapter from buildLevels, preselects the entry whose count equals
 * selectedLevel, and wires the two buttons. Confirm passes the adapter's selected count to the
 * listener and then dismisses. Cancel dismisses without any callback.
 */
package com.vellara.app.order.view.dialog.level;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.NamedCount;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 派单等级选择对话框
 *
 */
public class OrderDispatchLevelDialog extends ShowDialog {
    private DispatchLevelAdapter levelAdapter;
    private OnLevelConfirmListener listener;
    /**
     * The default of 0 matches the last entry, the "no level limit" row at index 4, so that row is
     * preselected.
     */
    private int selectedLevel;

    public interface OnLevelConfirmListener {
        void onLevelConfirmed(int level);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_dialog_dispatch_level;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.order_level_rv);

        levelAdapter = new DispatchLevelAdapter(buildLevels());
        // A selectedLevel that matches no entry, such as 5, leaves the adapter at index 0, which
        // is the 16-and-above row.
        levelAdapter.selectByLevel(selectedLevel);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        // The 16 dp gap is converted to pixels for the current screen density, and the decoration
        // is given the white colour resource.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, DensityUtil.dip2px(recyclerView.getContext(), 16.0F), recyclerView.getContext().getResources().getColor(com.vellara.skin.R.color.white));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(levelAdapter);

        holder.findViewById(R.id.order_level_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.findViewById(R.id.order_level_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the count, not the row index. Confirming the third row
                    // reports 6, and confirming the last row reports 0.
                    listener.onLevelConfirmed(levelAdapter.getSelectedLevel());
                }
                dismiss();
            }
        });

    }

    /**
     * The entries run from highest to lowest threshold, and each label reads "level N and above".
     * A count of 0 stands for no limit. Each call builds a new list.
     */
    public List<NamedCount> buildLevels() {
        List<NamedCount> levels = new ArrayList<>();
        levels.add(new NamedCount("16级及以上", 16));
        levels.add(new NamedCount("11级及以上", 11));
        levels.add(new NamedCount("6级及以上", 6));
        levels.add(new NamedCount("1级及以上", 1));
        levels.add(new NamedCount("不限等级", 0));
        return levels;
    }

    @Override
    public void show() {
        super.show();
        // The content is centred and scaled to 0.78f of the width.
        mLlTop.setGravity(Gravity.CENTER);
        widthScale(0.78f);
    }

    /**
     * The constructor is protected and passes null to the superclass.
     */
    protected OrderDispatchLevelDialog() {
        super(null);
    }
}
