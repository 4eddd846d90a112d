package com.vellara.app.room.entry;

import app.proto.ChairMessages;

/**
 * <pre>
 * PK 插件对外暴露服务
 * </pre>
 */
public interface PkPluginService {
    /**
     * Associates the PK identified by pkId with the given room.
     */
    void bindPk(long roomId, long pkId);

    boolean isPking();

    void setPkListener(ChairMessages.ShareZeroChairInfo shareZeroChairInfo);

    ChairMessages.SharingRoomChairs getPkState();

    boolean isReady();

    void destroy();

    void reset();

    /** Hands the PK plugin the shared-room data the room's entry answer carries. */
    void onShareRoomData(String shareRoomData);

    /** Asks the PK plugin to refresh after the room's seat pattern changed. */
    void sendRequest(ChairMessages.PkPluginRequest request);
}
