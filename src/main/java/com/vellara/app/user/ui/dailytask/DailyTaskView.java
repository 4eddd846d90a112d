/*
 * Shows the user's open daily tasks in an auto-looping banner that ignores touch input.
 * refreshTaskList reads the task list from the activity service's daily task data manager and
 * copies the entries with status below 2 into the one list the banner adapter holds. It then hides
 * the banner when none are left, or shows it and notifies the adapter. onDataEvent reloads on a
 * "person" event until a non-empty list has been seen, and removeTask drops one task by id.
 */
package com.vellara.app.user.ui.dailytask;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.activity.bean.DailyTaskBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.dailytask.adapter.DailyTaskAdapter;
import com.vellara.app.widgets.banner.Banner;
import com.vellara.app.widgets.banner.adapter.BannerAdapter;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpLayout;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常任务容器
 */
public final class DailyTaskView extends BaseMvpLayout<DailyTaskViewContract, DailyTaskPresenter> implements DailyTaskViewContract {

    /**
     * Shared with DailyTaskAdapter; refreshTaskList and removeTask change it in place, so the
     * adapter sees their edits once notified.
     */
    private List<DailyTaskBean> tasks;
    /**
     * Set from the unfiltered manager list, so it is true even when every task was filtered out by
     * status.
     */
    private boolean hasTasks;

    public DailyTaskView(Context context){
        this(context, null);
    }

    public DailyTaskView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public DailyTaskView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    protected DailyTaskPresenter buildPresenter() {
        return new DailyTaskPresenter();
    }

    protected void findView() {

    }

    protected void setView() {
        // setView runs from the base class's constructor, before field initializers would: the
        // list is made here, so that the adapter holds the same list as the field.
        tasks = new ArrayList<>();
        DailyTaskAdapter adapter = new DailyTaskAdapter(tasks);
        Banner banner = findViewById(R.id.bannerView);
        if (banner != null) {
            banner.setUserInputEnabled(false);
            banner.isAutoLoop(true);
            banner.setOrientation(1);
            banner.setAdapter(adapter);
        }
    }

    protected void setListener() {

    }

    public int getContentViewId() {
        return R.layout.daily_task_view;
    }

    private void loadTasksIfAvailable() {
        // Skips the refresh while the manager has no list, so the banner's current visibility is
        // kept.
        if (ServiceLocator2.get(IActivityService.class).getDailyTaskDataManager().getTaskList() != null) {
            refreshTaskList();
        }
    }

    @Override
    public void onDataEvent(String what) {
        if (TextUtils.equals(what, "person") && !hasTasks) {
            loadTasksIfAvailable();
        }
    }

    @Override
    public void refreshTaskList() {
        List<DailyTaskBean> itemList = ServiceLocator2.get(IActivityService.class)
                .getDailyTaskDataManager().getTaskList();
        if (itemList != null) {

            if (tasks != null) {
                tasks.clear();
            }
            for (DailyTaskBean item : itemList) {
                // Keeps only tasks whose status is below 2: for statuses 0, 2 and 1 the list ends
                // with the first and third task.
                if (item.getStatus() < 2) {
                    if (tasks != null) {
                        tasks.add(item);
                    }
                }
            }
        }

        hasTasks = !(itemList == null || itemList.isEmpty());

        if (tasks == null || tasks.isEmpty()) {
            Banner bannerView = findViewById(R.id.bannerView);
            if (bannerView != null) {
                bannerView.setVisibility(GONE);
            }
        } else {
            Banner bannerView = findViewById(R.id.bannerView);
            if (bannerView != null) {
                bannerView.setVisibility(VISIBLE);
                bannerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeTask(int id) {
        int index = -1;
        // Finds the first task with the given id; an empty list gives the range 0..-1, so the loop
        // is skipped and index stays -1.
        IntRange intRange = tasks != null ? CollectionsKt.getIndices(tasks) : null;
        int first = intRange.getFirst();
        int last = intRange.getLast();
        if (first <= last) {
            int i = first;
            while (true) {
                if (tasks.get(i).getId() == id) {
                    index = i;
                    break;
                }
                if (i == last) break;
                i++;
            }
        }

        // With no match nothing changes; a match is removed and the adapter notified, while the
        // banner's visibility is left as it was.
        if (index >= 0) {
            if (tasks != null) {
                tasks.remove(index);
            }
            Banner bannerView = findViewById(R.id.bannerView);
            if (bannerView != null) {
                BannerAdapter adapter = bannerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Each call builds a new presenter through buildPresenter.
     */
    @Override
    public DailyTaskPresenter createPresenter() {
        return buildPresenter();
    }
}
