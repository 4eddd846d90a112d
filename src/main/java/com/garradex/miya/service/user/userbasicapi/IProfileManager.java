/*
 * Contract for the master user's profile work: field edits, photo and cover uploads, voice
 * signature files, likes, privacy settings, visitors, bans and profile fetches. Only getSoundCard,
 * convertUserInfo and getVisitorOptLimit return a value directly. Every other method returns void,
 * so its result reaches the caller by some other route.
 */
package com.garradex.miya.service.user.userbasicapi;

import com.garradex.miya.service.user.bean.UserBean;

import app.proto.PushProto;
import app.proto.CommonProtos;

public interface IProfileManager {


    // 需要修改的信息和返回消息时对应的type
    int NICKNAME = 2;
    /**
     * The codes skip 8, so nothing may assume they run contiguously from NICKNAME to GREETING.
     */
    int SEX = 3;
    int CITY = 4;
    int SIGNATURE = 5;
    int MIND = 6;
    int BIRTHDAT = 7;
    int GREETING = 9;

    /**
     * 修改性别
     */
    void modifySex(int sex);

    /**
     * 修改出生日期
     */
    void modifyBirthday(String birthday);


    /**
     * 修改地区
     */
    void modifyArea(String areaID);


    /**
     * 上传头像
     */
    void modifyIcon(String imgPath);


    /**
     * 修改签名
     */
    void modifySignature(String content);


    /**
     * 修改交友心情
     */
    void modifyMind(String mindValue);


    /**
     * 修改个人标签
     */
    void modifyTag(String tagValue);


    /**
     * 修改个性招呼
     */
    void modifyGreeting(String tagValue);

    /**
     * 修改昵称
     */
    void modifyNickname(String nickname);


    /**
     * photoAlbumId is an int here, whereas uploadRoomCoverImg and uploadPicToOss take it as a
     * long.
     */
    void reqDeleteZonePhoto(long posToDelete, String photoId, int photoType, int photoAlbumId);

    void uploadZonePhoto(String url);

    void uploadRoomCoverImg(String url,long photoAlbumId);

    /**
     * 上传图片到阿里云
     */
    void uploadPicToOss(int type, String url, long photoAlbumId);


    void uploadIdentityPhoto(String url);

    /**
     * Both voice-sign methods take a local file path; the update form also takes a
     * PushProto.VoiceItem.
     */
    public void initVoiceSignFile(String filePath);

    public void updateVoiceSignFile(PushProto.VoiceItem update, String filePath);

    /**
     *
     * @brief 点赞
     */
    void giveALike(int let, long aPlayerId, long bPlayerId);

    /**
     *
     * @brief 拉取个人相册
     */
    void getPlayerPhotoData(long playerId);

    /**
     * 分享图片
     */
    void sharePhoto(long photoId,long roomId);

    /**
     * @brief 分享竞猜结果
     */
    void shareBountyResult(long roomId);

    /**
     * @brief 删除最终用户的封面照
     */
    void removeMasterPhoto(long albumId, int type);

    /**
     * 上传封面照
     */
    void requestUploadZoneCover(String url);

    /**
     * @brief 拉取封面照
     */
    void requestQueryZoneCover(long aPlayerId);

    /**
     * @brief 获取隐私设置
     */
    void getPrivacySetting(boolean toast);

    /**
     * @brief 设置隐私设置
     */
    void changePrivacySetting(int type, int value);

    void queryUserHighQualityAuth(long playerId);


    /**
     * @brief 获取是否主博等级
     */
    void getMasterLevel();

    void setSoundCard(String timbre);

    /**
     * Returns a String directly, unlike setSoundCard and most other members.
     */
    String getSoundCard();


    /**
     * 拉取用户信息
     */
    void asyncGetProfile(int requestType, long playerId);

    /**
     * 拉取用户信息
     */
    void asyncGetProfile(int requestType, long[] playerIds);

    void banID(long playerId, int banOptType, int sourceType);

    /**
     * Same as the three-argument form, with a roomId added.
     */
    void banID(long playerId, int banOptType, int sourceType, int roomId);

    /**
     * The visitor-list requests are paged by an int page.
     */
    void getVisitorList(long playerId, int page);
    void getMyVisitorList(int page);
    void getVisitorStat();
    void getUserAuditDetail();

    void doVisitorOpt(long playerType, long visitCount, int addWay, int isVisitorOpen, long visitTime, int addScore);

    void getVisitorNum(long filter);

    /**
     * Converts a proto UserInfo into a UserBean and returns it synchronously.
     */
    UserBean convertUserInfo(CommonProtos.UserInfo baseUserInfo);


    /**
     * 请求访客禁看限制
     */
    void requestVisitorOptLimit();

    /**
     * 返回访客禁看
     */
    PushProto.VisitorOptLimitResponse getVisitorOptLimit();
}
