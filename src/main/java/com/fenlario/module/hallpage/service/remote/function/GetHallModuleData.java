package com.fenlario.module.hallpage.service.remote.function;

import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.IndexProtocol;

import proto.hall.HallProtos;

/**
 * The content of one hall module (by its id), the ModuleData call on index.IndexExtObj; callers
 * take the reply as it comes (a HallDataInfo).
 */
public class GetHallModuleData extends IndexProtocol {
    public GetHallModuleData(HallProtos.ModuleDataReq req) {
        super(req);
    }

    @Override
    public MessageNano getRspProxy() {
        return new HallProtos.HallDataInfo();
    }

    @Override
    public String getFuncName() {
        return "ModuleData";
    }
}
