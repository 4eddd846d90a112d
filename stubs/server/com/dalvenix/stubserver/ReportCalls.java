package com.dalvenix.stubserver;

import report.proto.ReportProto;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reports (the report page): a user reports a user (type 1) or a room (type 0) with the
 * reasons' codes, a text and the pictures it uploaded. The report is kept; the target must exist,
 * each picture must be in the upload area, and the same reporter may report the same target once.
 */
final class ReportCalls {
    private final StubServer server;
    private final Map<String, byte[]> uploads;
    /** The reports kept, in order: reporter, type, target, the reasons' codes, text, pictures. */
    final List<Object[]> reports = new ArrayList<>();

    ReportCalls(StubServer server, Map<String, byte[]> uploads) {
        this.server = server;
        this.uploads = uploads;
    }

    void register() {
        server.on("uauth.AuthExtObj", "Report", call -> {
            ReportProto.ReportRequest req = call.body(new ReportProto.ReportRequest());
            long reporter = server.state.user(call.uid()).id;
            if (req.type == 0) {
                server.state.room(req.targetId);
            } else {
                server.state.user(req.targetId);
            }
            if (req.reportType.isEmpty()) throw new StubServer.CallError(1006, "请至少勾选1个举报选项");
            for (String file : req.fileUrls.isEmpty() ? new String[0] : req.fileUrls.split(",")) {
                if (!uploads.containsKey(URI.create(file).getPath())) throw new StubServer.CallError(1007, "图片未上传");
            }
            synchronized (reports) {
                for (Object[] r : reports) {
                    if ((long) r[0] == reporter && (int) r[1] == req.type && (long) r[2] == req.targetId) {
                        throw new StubServer.CallError(1008, "您已经举报过该用户");
                    }
                }
                reports.add(new Object[] {reporter, req.type, req.targetId, req.reportType, req.message, req.fileUrls});
            }
            System.out.println("stub server: report by " + reporter + " of " + req.targetId + ": " + req.reportType);
            return new ReportProto.ReportResponse();
        });
    }
}
