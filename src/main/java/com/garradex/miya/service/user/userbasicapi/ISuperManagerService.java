/*
 * Contract for moderation actions on players: top status, room kicks, leave, speech and broadcast
 * bans, warnings, and IP, device, account and room bans.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface ISuperManagerService {
    void getTopStatus(long playerId);

    void setTop(long playerId, int channelId, int optType);

    void kitoutRoom(long playerId, int roomId, int sourceType);

    void takeLeave(long playerId, int status, int roomId);

    void ban(long type, int roomId, int sourceType, String reason);

    void banSpeak(long playerId, int optPlayerId, int sourceType);

    void banBroadcastFriend(long playerId, int optPlayerId, int sourceType);

    void warning(long playerId, int banOptType);

    void banRoom(long playerId, int banOptType);

    void banIP(long playerId, int banOptType);

    void banZero(long playerId, int banOptType);

    void banDevice(long playerId, int banOptType);

    void banAccount(long playerId, int banOptType);

    /**
     * Overloads the three-argument banBroadcastFriend, taking only a banOptType.
     */
    void banBroadcastFriend(long playerId, int banOptType);

    /**
     * 清楚玩家信息
     */
    void clearPlayerInfo(long playerId, int banOptType);
}
