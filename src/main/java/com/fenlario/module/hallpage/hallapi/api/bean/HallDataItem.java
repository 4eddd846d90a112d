/*
 * Wraps one HallDataInfo with the page, group and module position it belongs to, and copies its
 * type, route, flag, extra and payload bytes into final fields at construction.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

import kotlin.jvm.internal.Intrinsics;
import proto.hall.msg.HallDataInfo;

public final class HallDataItem  {

    private final int pageId;
    private final int groupId;
    private final int modPos;
    private final HallDataInfo data;
    private final int type;
    private final String route;
    private final int flag;
    private final int extra;
    private final byte[] dataBytes;

    /**
     * route and dataByte must be non-null, or the Kotlin checks throw. The int values are copied,
     * but dataBytes refers to the same array as data.dataByte, so later writes into that array
     * show through here.
     */
    public HallDataItem(int pageId, int groupId, int modPos, HallDataInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.pageId = pageId;
        this.groupId = groupId;
        this.modPos = modPos;
        this.data = data;
        this.type = data.type;
        String dataRoute = data.route;
        Intrinsics.checkNotNullExpressionValue((Object) dataRoute, "data.route");
        this.route = dataRoute;
        this.flag = data.flag;
        this.extra = data.extra;
        byte[] dataByte = data.dataByte;
        Intrinsics.checkNotNullExpressionValue((Object) dataByte, "data.dataByte");
        this.dataBytes = dataByte;
    }

    public final int getPageId() {
        return this.pageId;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final int getModPos() {
        return this.modPos;
    }

    public final int getType() {
        return this.type;
    }

    public final String getRoute() {
        return this.route;
    }

    public final int getFlag() {
        return this.flag;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller can change its bytes.
     */
    public final byte[] getDataBytes() {
        return this.dataBytes;
    }

}
