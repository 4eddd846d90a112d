/*
 * Shows a list of report reasons as a single-choice list and returns the chosen one. The adapter
 * keeps the chosen row index, a tap on a row toggles it, and a full redraw moves the highlight.
 */
package com.vellara.app.music.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.music.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;

public class ReportAdapter extends BaseRecyclerAdapter<String, ReportAdapter.ReportViewHolder> {
    /**
     * Index of the selected reason in mDataList; -1 means nothing is chosen.
     */
    private int selectedIndex = -1;

    @Override
    public ReportViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createReportViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        bindReportItem(holder, position);
    }

    public ReportViewHolder createReportViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_report_item, null, false);
        return new ReportViewHolder(convertView);
    }

    /**
     * Each bind colours the selected row and shows its check icon while the others are dimmed. The
     * click listener is installed again on every bind, each time with the same toggle behaviour.
     */
    public void bindReportItem(ReportViewHolder holder, int position) {
        String report = mDataList.get(position);
        holder.reportText.setText(report);
        if (selectedIndex == position) {
            holder.reportText.setTextColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.COLOR_T9));
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.reportText.setTextColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.COLOR_T6));
            holder.selectIcon.setVisibility(View.GONE);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position, View view) {
                // Tapping the selected row clears the choice; tapping another row moves it.
                // notifyDataSetChanged redraws every row so the old highlight disappears.
                if (selectedIndex == position) {
                    selectedIndex = -1;
                } else {
                    selectedIndex = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Throws when no row is chosen, or when the data list is null; otherwise returns the chosen
     * reason, e.g. index 2 returns the third string.
     */
    public String getSelectedReport() throws Exception {
        if (selectedIndex == -1) {
            throw new IllegalAccessException("请先选中举报内容");
        }
        if (mDataList != null) {
            return mDataList.get(selectedIndex);
        }
        throw new IllegalAccessException("举报内容列表为空");
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView reportText;
        public ImageView selectIcon;

        public ReportViewHolder(View itemView) {
            super(itemView);
            reportText = (TextView) itemView.findViewById(R.id.tv_music_report_content);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_music_report_select);
        }
    }
}
