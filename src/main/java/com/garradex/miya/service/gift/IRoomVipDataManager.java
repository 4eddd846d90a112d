/*
 * Contract for room VIP resources: a load-complete hook, downloading one config's resources, and
 * resolving enter and card resources by id.
 */
package com.garradex.miya.service.gift;

import vip.proto.VipProto;

/**
 * 房间VIP管理类
 */
public interface IRoomVipDataManager {

    void onHallModeDataLoadComplete();

    void downloadConfigResource(int id, VipProto.ResInfo[] resMap);

    String getRoomVipEnterRes(long id);

    String getRoomVipCardRes(long id);
}
