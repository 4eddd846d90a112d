package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

/**
 * Callbacks for seat changes in a room. playerIndex, from and to are seat positions.
 */
public interface IChairObserver {

    /**
     * 沉默麦位开关麦
     * @param speakOnOff 是否打开
     */
    void onSpeakOnOff(boolean speakOnOff);

    /**
     * 在麦位说话打开或者关闭
     * @param speakOnOff 是否打开
     */
    void onChairMute(boolean speakOnOff, String userName, long userId);

    /**
     * 房主改变，用于刷新房间mic的status图标
     * @param isMaster 是否是房主
     */
    void onChairPlayerChange(boolean isMaster);

    /**
     * 当坐上麦时的回调
     * @param userId 坐麦玩家的id
     * @param playerIndex 坐的麦的index
     */
    void onSitChair(long userId, int playerIndex, String nickName);

    /**
     * 当离开麦的回调
     * @param userId 离开麦玩家的id
     * @param playerIndex 离开麦的index
     */
    void onLeaveChair(long userId, int playerIndex, String nickName);

    /**
     * 移动麦时候的回调
     * @param from 从哪个麦移动
     * @param to 到哪个麦
     */
    void onMoveChair(int from, int to);

    /**
     * 房主更改麦位时，掩盖底下座位
     * @param playerIndex 掩盖座位
     * @param isOpen 开或关
     */
    void onChairOpened(int playerIndex, boolean isOpen);
}
