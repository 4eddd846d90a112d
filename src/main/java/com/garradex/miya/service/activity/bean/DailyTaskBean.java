/*
 * Holds one daily task for an activity screen, built from a TaskMessages.TaskInfo config and later
 * updated with a TaskMessages.TaskStatus progress record. setConfigInfo fills the config fields
 * (id, counts, awards, skip link, timing, display data). setStatusInfo fills status and
 * completeNum, but only when the record's id matches the stored id. Call setConfigInfo first: id
 * starts at 0, so before configuration a status carrying id 0 would be accepted and any other id
 * ignored. isSpecial is set by neither method and stays false unless setSpecial is called.
 */
package com.garradex.miya.service.activity.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.proto.TaskMessages;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@DontProguardClass
public final class DailyTaskBean {
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    private int status;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    private long taskNum;

    public final long getTaskNum() {
        return taskNum;
    }

    public final void setTaskNum(long taskNum) {
        this.taskNum = taskNum;
    }

    private long completeNum;

    public final long getCompleteNum() {
        return completeNum;
    }

    public final void setCompleteNum(long completeNum) {
        this.completeNum = completeNum;
    }

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Rebuilt as a new list on every setConfigInfo call, so a list fetched earlier through
     * getAwards does not reflect later configs.
     */
    private ArrayList<TaskMessages.Award> awards;

    public final ArrayList<TaskMessages.Award> getAwards() {
        return awards;
    }

    public final void setAwards(ArrayList<TaskMessages.Award> awards) {
        this.awards = awards;
    }

    private boolean isSkip;

    public final boolean isSkip() {
        return isSkip;
    }

    public final void setSkip(boolean isSkip) {
        this.isSkip = isSkip;
    }

    private String skipUrl;

    public final String getSkipUrl() {
        return skipUrl;
    }

    public final void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    private int weight;

    public final int getWeight() {
        return weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    private String pic;

    public final String getPic() {
        return pic;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    private TaskMessages.TabType tabType;

    public final TaskMessages.TabType getTabType() {
        return tabType;
    }

    public final void setTabType(TaskMessages.TabType tabType) {
        this.tabType = tabType;
    }

    private String remark;

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    private long startTime;

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long endTime;

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private boolean isSpecial;

    public final boolean isSpecial() {
        return isSpecial;
    }

    public final void setSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public DailyTaskBean() {
    }

    /**
     * Rejects a null taskInfo through Kotlin's parameter check, which reports it under the name
     * "info", before copying its config.
     */
    public DailyTaskBean(TaskMessages.TaskInfo taskInfo) {
        Intrinsics.checkNotNullParameter(taskInfo, "info");
        setConfigInfo(taskInfo);
    }

    /**
     * A null info returns at once and leaves every field as it was; status and completeNum are
     * never touched here.
     */
    public final void setConfigInfo(TaskMessages.TaskInfo info) {
        if (info == null) {
            return;
        }
        id = info.id;
        taskNum = info.taskNum;
        name = info.name;
        awards = new ArrayList<>();
        ArrayList<TaskMessages.Award> arr = awards;
        if (arr != null) {
            // copies the award array into the list
            CollectionsKt.addAll(arr, info.awards);
        }
        // True only when skipFlag equals 1; any other value, such as 0 or 2, gives false.
        isSkip = info.skipFlag == 1;
        skipUrl = info.skipUrl;
        weight = info.weight;
        pic = info.pic;
        tabType = info.tabType;
        remark = info.remark;
        startTime = info.startTime;
        endTime = info.endTime;
    }

    /**
     * Ignores null and records whose id differs; e.g. with id 7, a status of id 7 updates both
     * progress fields, while one of id 8 changes nothing.
     */
    public final void setStatusInfo(TaskMessages.TaskStatus status) {
        if (status != null && status.id == id) {
            this.status = status.status;
            completeNum = status.completeNum;
        }
    }
}
