package com.garradex.miya.service.user.event;

import com.garradex.miya.service.user.bean.InviteBillBean;

import java.util.List;

/** Broadcasts of the invite activity. */
public class EventActive {

    /** One page of the invite reward records, with the page number that was asked for. */
    public static class InviteRecordRsp {
        private final int page;
        private final List<InviteBillBean> data;

        public InviteRecordRsp(int page, List<InviteBillBean> data) {
            this.page = page;
            this.data = data;
        }

        public int getPage() {
            return page;
        }

        public List<InviteBillBean> getData() {
            return data;
        }
    }
}
