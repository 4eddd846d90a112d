/*
 * Binds daily tasks to the banner's pages, starting from the list passed to BannerAdapter. Each
 * page is built in onCreateHolder from item_daily_task and filled in onBindView with the task's
 * name and its done count over its total.
 */
package com.vellara.app.user.ui.dailytask.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.activity.bean.DailyTaskBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * One daily task a page of the strip: its name and how much of it is done.
 */
public final class DailyTaskAdapter extends BannerAdapter<DailyTaskBean, DailyTaskAdapter.TaskHolder> {

    public DailyTaskAdapter(List<DailyTaskBean> tasks) {
        super(tasks);
    }

    @Override
    public TaskHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, parent, false));
    }

    @Override
    public void onBindView(TaskHolder holder, DailyTaskBean data, int position, int size) {
        holder.name.setText(data.getName());
        // A done task keeps its count here rather than getting a done text, so a completeNum of 3
        // and a taskNum of 3 show "3/3".
        holder.progress.setText(data.getCompleteNum() + "/" + data.getTaskNum());
    }

    /**
     * Finds the two text views once, when the holder is created, so binding a page does no view
     * lookups.
     */
    static final class TaskHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView progress;

        TaskHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_task_name);
            progress = view.findViewById(R.id.tv_task_progress);
        }
    }
}
