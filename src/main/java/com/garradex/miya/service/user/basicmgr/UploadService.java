/*
 * Uploads the client log file and submits user reports. Both log uploads run as TaskExecutor2
 * tasks. The authenticated path wraps an UploadClientLogRequest, holding the content and client
 * info, as the data of a FileUploadRequest addressed to UploadClientLog, while the no-auth path
 * hands only the file path to the uploader. submitReport moves to the service center's handler,
 * uploads any attachments through MultiFileUploadUtil, shortens their URLs, then newSubmitReport
 * sends a ReportProtocol request. Report outcomes are posted as ReportCallBackEvent "0" or "10"
 * with a toast, whereas log upload outcomes are only logged.
 */
package com.garradex.miya.service.user.basicmgr;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UploadEvent;
import com.garradex.miya.service.user.userbasicapi.IUploadService;
import com.fenlario.lib.upload.core.FileUploadRequest;
import com.fenlario.lib.upload.core.FileUploader;
import com.fenlario.lib.upload.core.UploadListener;
import com.fenlario.lib.oss.exception.UploadException;
import com.vellara.service.protocol.AuthProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.request.RpcRequestBase;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.ClientLogProto;
import report.proto.ReportProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadService implements IUploadService {

    /**
     * 上传客户端日志
     */
    @Override
    public void uploadLogFile(final String content, final int archiveTime) {
        // Logs on the caller's thread; fetching and uploading the file happen later inside the
        // executor task.
        Logger.info(TAG, "Feed uploadLogFile:%s", content);
        TaskExecutor2.instance().execute(new ExecutorTask() {
            @Override
            public String getTag() {
                return "uploadLogFile";
            }

            @Override
            public void run() {
                try {
                    File logFile = mLogHelper.getLog();
                    FileUploadRequest request = new FileUploadRequest();
                    // The servant name is the RPC servant host plus ".index.IndexIntObj", and the
                    // function is UploadClientLog.
                    request.setServant(RpcRequestBase.getServantHost() + ".index.IndexIntObj");
                    request.setFunction("UploadClientLog");

                    ClientLogProto.UploadClientLogRequest req =
                            new ClientLogProto.UploadClientLogRequest();
                    req.content = content;
                    req.clientInfo = CoreValue.getClientInfo();

                    // The serialized protobuf bytes travel as the request data alongside the file.
                    request.setData(MessageNano.toByteArray(req));

                    // A missing log file ends the task with a warning: nothing is uploaded and no
                    // event is posted.
                    if (logFile == null || !logFile.exists()) {
                        Logger.warn("logFile == null || !logFile.exists()");
                        return;
                    }
                    // Listener callbacks only log, so callers of uploadLogFile learn nothing about
                    // success or failure.
                    FileUploader.instance().upload(4,
                            logFile.getAbsolutePath(), request, new UploadListener() {
                                @Override
                                public void onStart(String s, String s1) {
                                    Logger.debug(TAG, "onStart");
                                }

                                @Override
                                public void onSuccess(String tempfile, String url) {
                                    Logger.debug(TAG, "onSuccess");
                                }

                                @Override
                                public void onFailure(String s, String s1,
                                        UploadException uploadException) {
                                    Logger.info(TAG, "onFailure s=%s,s1=%s", s, s1);
                                }
                            });
                } catch (Exception e) {
                    // Any exception thrown in the task, by the proto, the helper or the uploader,
                    // is handed to crashIfDebug.
                    CoreEventBus.crashIfDebug(e, "uploadLogFile Exception");
                }

            }
        });

    }

    @Override
    public void uploadLogFileNoAuth() {
        Logger.debug(TAG, "Feed uploadLogFileNoAuth");
        TaskExecutor2.instance().execute(new ExecutorTask() {
            @Override
            public String getTag() {
                return "uploadLogFileNoAuth";
            }

            @Override
            public void run() {
                try {
                    File logFile = mLogHelper.getLog();
                    // Sends only the file path, with no request payload.
                    FileUploader.instance().uploadWithoutAuth(logFile.getAbsolutePath());
                } catch (Exception e) {

                    CoreEventBus.crashIfDebug(e, "uploadLogFileNoAuth Exception");
                }

            }
        });

    }

    @Override
    public void submitReport(final long playerId, final String type, final String reportStr, final List<String> paths, final int reportType, final long roomId) {
        // Posting to the service center's handler means both branches, and newSubmitReport, start
        // on that looper's thread.
        ServiceCenter.instance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // With no attachments the report goes out at once, and its fileUrls field stays
                // unset.
                if (paths.isEmpty()) {
                    newSubmitReport(paths, playerId, type, reportStr, reportType, roomId);

                } else {
                    List<MultiFileUploadUtil.FileInfo> files = new ArrayList<>();
                    for (String fileName : paths) {
                        // Each local path becomes a FileInfo with code 5 and a null third
                        // argument.
                        files.add(new MultiFileUploadUtil.FileInfo(5, fileName, null));
                    }
                    new MultiFileUploadUtil(files, new MultiFileUploadUtil.UploadCallback() {
                        @Override
                        public void onSuccess(List<MultiFileUploadUtil.FileInfo> dataList) {
                            Logger.info("report upload success --->");
                            List<String> fileList = new ArrayList<>();
                            for (MultiFileUploadUtil.FileInfo info : dataList) {
                                String remoteUrl = info.getRemoteUrl();
                                int findStart = remoteUrl.indexOf("aliyuncs.com");
                                if (findStart == -1) {
                                    fileList.add(remoteUrl);
                                    continue;
                                }
                                findStart += 12;
                                fileList.add(remoteUrl.substring(findStart));
                            }
                            newSubmitReport(fileList, playerId, type, reportStr, reportType, roomId);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            // An upload failure posts the same "10" code as a failed report
                            // request, and no report is sent.
                            CoreEventBus.post(new UploadEvent.ReportCallBackEvent("10"));
                        }
                    }).upload();
                }
            }
        });
    }

    private void newSubmitReport(List<String> fileList, long reportID, String reportType,
                                 String message, int type, long topicID) {
        // The reporter is getId2() when it is positive, otherwise getId(): with id2 0 and id 42
        // the reporter is 42.
        long masterID = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId2() > 0 ?
                ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId2() :
                ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        ReportProto.ReportRequest request = new ReportProto.ReportRequest();

        //添加服务器传来的url文件列表
        if (fileList.size() != 0) {
            StringBuilder serverFiles = new StringBuilder();
            for (String url : fileList) {
                serverFiles.append(url);
                serverFiles.append(",");
            }
            request.fileUrls = serverFiles.substring(0, serverFiles.length() - 1);
        }
        request.reporterId = masterID;
        request.type = type;
        request.reportType = reportType;
        request.message = message;
        // When the int type is 0 the target is topicID, the room id from submitReport; any other
        // value targets reportID, the player id.
        if (type == 0) {
            request.targetId = topicID;
        } else {
            request.targetId = reportID;
        }
        new AuthProtocol.ReportProtocol(request) {
            @Override
            public void onResponse(ReportProto.ReportResponse reportResponse, boolean b) {
                super.onResponse(reportResponse, b);
                Logger.info("report send success ");
                // Success posts "0" and failure posts "10", each with a toast shown to the user.
                CoreEventBus.post(new UploadEvent.ReportCallBackEvent("0"));
                ToastUtils.show3("提交成功，我们将尽快核实处理");
        }

            @Override
            public void onError(NetError netError, RpcTask<?, ?> task) {
                super.onError(netError, task);
                Logger.info("report faild --->" + netError);
                CoreEventBus.post(new UploadEvent.ReportCallBackEvent("10"));
                ToastUtils.show3("提交失败，请重新提交");
            }
        }.execute();
    }

    /**
     * Created in the constructor and shared by both log upload methods to locate the log file.
     */
    private LogHelper mLogHelper;
    private static final String TAG = "UploadService";

    public UploadService() {
        mLogHelper = new LogHelper();

    }
}
