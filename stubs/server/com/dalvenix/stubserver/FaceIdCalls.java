package com.dalvenix.stubserver;

import app.proto.faceid.GetFaceIdTokenReq;
import app.proto.faceid.GetFaceIdTokenRsp;
import app.proto.PushProto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Real-name certification: a name and a resident id number whose check character is right are
 * recorded for the account; an account is certified once, and an id number for one account only.
 */
final class FaceIdCalls {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private final StubServer server;
    /** Account id to its certified id number. */
    final Map<Long, String> certified = new ConcurrentHashMap<>();

    FaceIdCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("faceid.FaceIdExtObj", "FaceId_GetFaceIdToken", call -> {
            long uid = call.uid();
            GetFaceIdTokenReq req = call.body(new GetFaceIdTokenReq());
            String name = req.name.trim();
            String idNumber = req.idNumber.trim().toUpperCase();
            if (name.length() < 2) throw new StubServer.CallError(3001, "请填写真实姓名");
            if (!valid(idNumber)) throw new StubServer.CallError(3002, "身份证号码有误");
            if (certified.containsKey(uid)) throw new StubServer.CallError(3003, "已完成实名认证");
            if (certified.containsValue(idNumber)) throw new StubServer.CallError(3004, "该身份证已认证其他账号");
            certified.put(uid, idNumber);
            // The account's flags now carry the certification (38), pushed to its app (500009).
            State.User user = server.state.user(uid);
            user.certified = true;
            PushProto.PlayerFlagsPush flags = new PushProto.PlayerFlagsPush();
            flags.flagType = 1;
            flags.flagValue = AccountCalls.player(user).flagVal1;
            server.push(uid, 500009, flags);
            return new GetFaceIdTokenRsp();
        });
    }

    private static boolean valid(String idNumber) {
        if (!idNumber.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        return CHECK_CHARS.charAt(sum % 11) == idNumber.charAt(17);
    }
}
