/*
 * Drives downloads held by a separate download service through the DownloadServiceWrapper
 * singleton and maps the service's replies onto IDownloadClientCallBack. The constructor registers
 * this object for state, progress and failed-send events. It then pushes the callback's uid,
 * data-collection switch and developer flag to the service as one TRANSMIT_BASE_INFO message.
 * Submissions and deletions become wrapper calls, and incoming state changes are dispatched by the
 * task's "state" value. Create-task messages that could not be sent are handed back as
 * onSubmitTaskErrored.
 */
package com.garradex.downloadcenter.downloader.client;

import android.os.Bundle;
import android.os.Message;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.MessageDef;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper.DownloadServiceWrapper;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper.ITaskProgressListener;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper.ITaskStateChangeListener;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper.MessageDispater;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;

public class RemoteDownloadClient
        implements ITaskProgressListener,
        ITaskStateChangeListener, MessageDispater.IMsgsSendErroredListener {
    private static final String TAG = "RemoteDownloadClient";
    private static final boolean ENABLE_LOG = false;
    private IDownloadClientCallBack mCallBack;

    public RemoteDownloadClient(IDownloadClientCallBack callBack) {
        // Assigned before updateBaseDataToService, which reads it; a callback set later through
        // setClientCallBack does not resend base data.
        mCallBack = callBack;
        DownloadServiceWrapper.instance().setMsgsSendErroredListener(this);
        DownloadServiceWrapper.instance().registerTaskStateChangeListener(this);
        DownloadServiceWrapper.instance().registerTaskProgressListener(this);
        updateBaseDataToService();
    }


    public void setClientCallBack(IDownloadClientCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void deleteTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        // Deletes the task without removing its downloaded file.
        DownloadServiceWrapper.instance().deleteTask(downloadTask, false);
    }

    public void deleteTask(String taskId, boolean deleteFile) {
        if (StringUtils.isEmpty(taskId)) {
            return;
        }
        // Builds a task from an empty Bundle carrying only the id, stored under the "url" key.
        DownloadTask downloadTask = DownloadTask.newDownloadTask(new Bundle());
        downloadTask.putString("url", taskId);
        DownloadServiceWrapper.instance().deleteTask(downloadTask, deleteFile);
    }

    public void submitTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        DownloadServiceWrapper.instance().createTask(downloadTask);
    }

    @Override
    public void onTaskStateChanged(int taskId, DownloadTask task, Object obj) {
        if (task == null || mCallBack == null) return;
        int state = task.getInt("state");
        // States 5, 4 and 3 map to complete, error and start, the same values LocalDownloadClient
        // writes; any other state is ignored. The error text comes from "errorinfo" and the error
        // type is always 2.
        if (state == 5) {
            mCallBack.onComplete(task);
        } else if (state == 4) {
            mCallBack.onError(task, 2, task.getString("errorinfo"));
        } else if (state == 3) {
            mCallBack.onStart(task);
        }

    }

    @Override
    public void onCreateTaskResult(int resCode, DownloadTask task, Object extraData) {
        if (task == null) return;
        // 结果码 0 和 -2 不做错误回调
        if (mCallBack == null || resCode == 0
                || -2 == resCode)
            return;

        // Service-supplied extra data becomes the error text; otherwise a message naming the code
        // is built, e.g. code -1 yields "create task error,error type:-1 , define in class
        // MessageDef.CreateTaskResult".
        if (extraData != null) {
            mCallBack.onError(task, resCode, extraData.toString());
        } else {
            mCallBack.onError(task, resCode, new String("create task error,error type:"
                    + resCode + " , define in class MessageDef.CreateTaskResult"));
        }

    }

    @Override
    public void onTaskProcessUpdated(int taskId, DownloadTask task) {
        if (task == null) return;
        long currentSize = task.getLong("cursize");
        long totalSize = task.getLong("size");
        if (mCallBack != null) {
            // Passes total size before current size, the order onProgressChange declares.
            mCallBack.onProgressChange(task, totalSize, currentSize);
        }
    }

    public void updateUid(long uid) {
        // Sends only the uid; updateCollectDataSwitch likewise sends only the switch, while the
        // private updateBaseDataToService sends uid, switch and developer flag together, all as
        // TRANSMIT_BASE_INFO.
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        DownloadServiceWrapper.instance().sendMessage(0, MessageDef.ClientSendMessage.TRANSMIT_BASE_INFO, bundle);

    }

    public void updateCollectDataSwitch(boolean switchOn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("cdswitch", switchOn);
        DownloadServiceWrapper.instance().sendMessage(0, MessageDef.ClientSendMessage.TRANSMIT_BASE_INFO, bundle);
    }

    @Override
    public void onMsgsSendErrored(ArrayList<Message> messages) {
        if (messages != null && messages.size() > 0) {
            for (Message msg : messages) {
                // Only CREATE_TASK messages with a data Bundle are reported, each rebuilt into a
                // task from that Bundle; other failed messages are dropped.
                if (msg.what == MessageDef.ClientSendMessage.CREATE_TASK && mCallBack != null
                        && msg.getData() != null) {
                    mCallBack.onSubmitTaskErrored(DownloadTask.newDownloadTask(msg.getData()));
                }
            }
        }

    }

    private void updateBaseDataToService() {
        // Sends nothing when there is no callback or the callback has no provider.
        if (mCallBack == null) return;
        IBasicParamsProvider paramsProvider = mCallBack.getBasicParamsProvider();
        if (paramsProvider == null) return;
        updateBaseDataToService(paramsProvider.getUid(), paramsProvider.isDataCollecterSwitchOn(), paramsProvider.isDevVer());
    }

    private void updateBaseDataToService(long uid, boolean collectDataSwitch, boolean isDevVer) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putBoolean("cdswitch", collectDataSwitch);
        bundle.putBoolean("devver", isDevVer);
        DownloadServiceWrapper.instance().sendMessage(0, MessageDef.ClientSendMessage.TRANSMIT_BASE_INFO, bundle);
    }

}
