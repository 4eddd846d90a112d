/*
 * Copies NoticeCardActivity's route extras from the activity's Intent into its public fields. It
 * must run before the activity reads those fields.
 */
package com.vellara.app.gift.notice.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeCardActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object o) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NoticeCardActivity target = (NoticeCardActivity) o;
        // When a key is missing, each numeric extra falls back to the field's current value, which
        // is 0 from its initializer.
        target.giftId = target.getIntent().getIntExtra("giftId", target.giftId);
        // String extras take no default, so a missing key sets the field to null and replaces the
        // "" initializer. NoticeCardActivity therefore null-checks the names.
        target.fromName = target.getIntent().getStringExtra("fromName");
        target.toName = target.getIntent().getStringExtra("toName");
        target.fromId = target.getIntent().getLongExtra("fromId", target.fromId);
        target.toId = target.getIntent().getLongExtra("toId", target.toId);
        target.fromIcon = target.getIntent().getStringExtra("fromIcon");
        target.toIcon = target.getIntent().getStringExtra("toIcon");
        target.fromId2 = target.getIntent().getLongExtra("fromId2", target.fromId2);
        target.toId2 = target.getIntent().getLongExtra("toId2", target.toId2);
        target.noticeContent = target.getIntent().getStringExtra("noticeContent");
        target.roomName = target.getIntent().getStringExtra("roomName");
        target.sendTime = target.getIntent().getLongExtra("sendTime", target.sendTime);
    }
}
