/*
 * Shows one tab's daily tasks in a vertical list, reading them from the activity service's daily
 * task data manager by the tab name in the argument "DailyTaskTabId". setView connects the list to
 * the adapter and fills it once. Between onStart and onStop the fragment is registered on the core
 * event bus, and each DailyTaskUpdateSuccessEvent fills it again on the main thread. The adapter
 * and its holders read the shared tasks list, which showTasks replaces whole before telling the
 * adapter that every row changed.
 */
package com.vellara.app.user.ui.dailytask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.garradex.miya.service.activity.IActivityEvent;
import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.activity.bean.DailyTaskBean;
import com.vellara.app.modules.user.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the daily task center (its name in the argument "DailyTaskTabId"): the tab's tasks,
 * each with how far it is done, shown again whenever the task list is loaded anew.
 */
public class DailyTaskFragment extends BaseFragment {
    /** The status of a task that is done. */
    private static final int DONE = 3;
    /**
     * The fragment owns this list and the adapter reads it by position. showTasks clears and
     * refills it, so rows and data stay in step only because notifyDataSetChanged follows each
     * refill.
     */
    private final List<DailyTaskBean> tasks = new ArrayList<>();
    private final TaskAdapter adapter = new TaskAdapter();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_daily_task;
    }

    @Override
    public void setView() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_daily_task);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        showTasks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so an update that arrives while the fragment is stopped
        // is not shown until the next update after onStart.
        CoreEventBus.register(this);
    }

    @Override
    public void onStop() {
        CoreEventBus.unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskListUpdated(IActivityEvent.DailyTaskUpdateSuccessEvent event) {
        showTasks();
    }

    private void showTasks() {
        // With no arguments the tab is null, and the data manager is asked for the tasks of a null
        // tab.
        String tab = getArguments() != null ? getArguments().getString("DailyTaskTabId") : null;
        tasks.clear();
        tasks.addAll(ServiceLocator2.get(IActivityService.class).getDailyTaskDataManager().getTaskListByTab(tab));
        adapter.notifyDataSetChanged();
    }

    private final class TaskAdapter extends RecyclerView.Adapter<TaskHolder> {
        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            DailyTaskBean task = tasks.get(position);
            holder.name.setText(task.getName());
            holder.remark.setText(task.getRemark());
            // A task whose status is DONE shows the task_done text in place of its count;
            // otherwise a completeNum of 2 and a taskNum of 5 show "2/5".
            holder.progress.setText(task.getStatus() == DONE ? getString(R.string.task_done)
                    : task.getCompleteNum() + "/" + task.getTaskNum());
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }

    private static final class TaskHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView remark;
        final TextView progress;

        TaskHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_task_name);
            remark = view.findViewById(R.id.tv_task_remark);
            progress = view.findViewById(R.id.tv_task_progress);
        }
    }
}
