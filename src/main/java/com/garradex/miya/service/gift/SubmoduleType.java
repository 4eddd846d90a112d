package com.garradex.miya.service.gift;

/**
 * Says which gift dispatcher is in use: a live room or a chat room.
 */
public enum SubmoduleType{
    ROOM,  // 直播间 -- 房间
    CHAT   // 聊天室礼物分发器
}
