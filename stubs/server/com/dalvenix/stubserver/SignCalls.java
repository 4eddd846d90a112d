package com.dalvenix.stubserver;

import app.proto.SignProto;
import proto.nano.SignConfigModel;
import proto.sign.SignExt;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sign-in: the week's award pool (seven days, 10 gold a day, the seventh 50), a user's signs
 * (once a day; the week's days fill in order) and the history that the sign dialog draws. A sign
 * adds the day's gold to the user's balance.
 */
final class SignCalls {
    static final String SERVANT = "sign.SignExtObj";
    static final int[] GOLD = {10, 10, 10, 10, 10, 10, 50};

    private final StubServer server;
    /** Per user: the days signed this week and the date of the last sign. */
    private final Map<Long, Integer> signed = new ConcurrentHashMap<>();
    private final Map<Long, LocalDate> lastSign = new ConcurrentHashMap<>();

    SignCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(SERVANT, "SignPoolAward", call -> {
            call.uid();
            SignProto.SignPoolAwardRsp rsp = new SignProto.SignPoolAwardRsp();
            rsp.awardPool = new SignConfigModel.SignConfig[GOLD.length];
            for (int i = 0; i < GOLD.length; i++) {
                rsp.awardPool[i] = new SignConfigModel.SignConfig();
                rsp.awardPool[i].title = "第" + (i + 1) + "天";
            }
            return rsp;
        });
        server.on(SERVANT, "Sign", call -> {
            long uid = call.uid();
            if (LocalDate.now().equals(lastSign.get(uid))) {
                throw new StubServer.CallError(1, "今天已经签到过了");
            }
            int day = signed.getOrDefault(uid, 0) % GOLD.length;
            signed.put(uid, day + 1);
            lastSign.put(uid, LocalDate.now());
            synchronized (server.state) {
                State.User user = server.state.users.get(uid);
                if (user != null) {
                    user.gold += GOLD[day];
                }
            }
            SignProto.SignRsp rsp = new SignProto.SignRsp();
            SignExt.SignReward reward = new SignExt.SignReward();
            reward.countText = GOLD[day] + "金币";
            rsp.rewards = new SignExt.SignReward[] {reward};
            return rsp;
        });
        server.on(SERVANT, "SignHistory", call -> {
            long uid = call.uid();
            int days = signed.getOrDefault(uid, 0);
            boolean today = LocalDate.now().equals(lastSign.get(uid));
            SignProto.SignHistoryRsp rsp = new SignProto.SignHistoryRsp();
            rsp.signDays = days;
            rsp.today = today ? days : days + 1;
            rsp.dayList = new SignExt.SignDay[GOLD.length];
            for (int i = 0; i < GOLD.length; i++) {
                rsp.dayList[i] = new SignExt.SignDay();
                rsp.dayList[i].status = i < days ? 0 : 1;
            }
            return rsp;
        });
    }
}
