/*
 * Keeps the current blind-date state: the BlindDateInfo, a map from player id to DateUser, the vip
 * player's id, the local user's own DateUser, two scene result lists and a registry from chair id
 * to screen coordinate. setBlindDateInfo rebuilds the map and vip id from the info's users, while
 * updateCpUserInfo merges extra users and then posts a BlindDateInfoEvent. The local user is found
 * by comparing player ids with the master profile from IUserService. Getters return the stored
 * collections themselves, so callers see and can change the live state.
 */
package com.talrelin.miya.module.cp.service;

import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import com.garradex.miya.service.cp.ICPDatingSession;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.talrelin.miya.module.cp.event.PublishEvents;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import pb.nano.BlinddateExt;
import proto.cp.CpProto;

import java.util.ArrayList;
import java.util.List;

public final class CPDatingSessionImpl implements ICPDatingSession {
    /**
     * Never null: it starts empty, and setBlindDateInfo(null) replaces it with a new empty
     * instance.
     */
    private CpProto.BlindDateInfo blindDateInfo = new CpProto.BlindDateInfo();
    private CpProto.DateUser masterDateInfo;
    private ArrayList<BlinddateExt.BlindDateResult> cpSceneInfoList = new ArrayList<>();
    private ArrayList<BlinddateExt.BlindDateResultAndBannerItem> cpSceneInfoAndBannerList = new ArrayList<>();
    private final LongSparseArray<CpProto.DateUser> cpUserInfo = new LongSparseArray<>();
    /**
     * 0 means no user with identity 2 was found in the last setBlindDateInfo.
     */
    private long vipPlayerId;
    private final SparseArray<ChairCoordinateBean> chairCoordinates = new SparseArray<>();

    @Override
    public void setBlindDateInfo(CpProto.BlindDateInfo info) {
        // The map and vip id are reset before rebuilding, so entries from an earlier info or from
        // updateCpUserInfo do not survive.
        this.cpUserInfo.clear();
        this.vipPlayerId = 0L;
        if (info == null) {
            this.blindDateInfo = new CpProto.BlindDateInfo();
        }else{
            this.blindDateInfo = info;

            for (CpProto.DateUser user : this.blindDateInfo.users) {
                this.cpUserInfo.put(user.playerId, user);
                // Identity 2 marks the vip; if several users have it, the last one in the list
                // wins.
                if (2 == user.identity) {
                    this.vipPlayerId = user.playerId;
                }

                IUserService userService = ServiceLocator.get(IUserService.class);
                Intrinsics.checkNotNullExpressionValue(userService, "SC.get(IUserService::class.java)");
                IUserSession userSession = userService.getUserSession();
                Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
                IMasterProfile masterProfile = userSession.getMasterProfile();
                Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
                // The user whose playerId equals the local profile id becomes masterDateInfo; if
                // none matches, the earlier value stays.
                if (masterProfile.getId() == user.playerId) {
                    this.masterDateInfo = user;
                }
            }
        }
    }

    @Override
    public ChairCoordinateBean getChairCoordinates(int chairId) {
        // Returns null for a chair id that was never registered, or for any chair after
        // clearChairCoordinate.
        return this.chairCoordinates.get(chairId);
    }

    @Override
    public void registerChairCoordinate(int chairId, ChairCoordinateBean coordinateBean) {
        Intrinsics.checkNotNullParameter(coordinateBean, "coordinateBean");
        // Registering the same chair id again overwrites the earlier coordinate.
        this.chairCoordinates.put(chairId, coordinateBean);
    }

    @Override
    public void clearChairCoordinate() {
        this.chairCoordinates.clear();
    }

    @Override
    public void updateCpUserInfo(List<CpProto.DateUser> list) {
        // A null or empty list changes nothing and posts no event. Entries overwrite by playerId,
        // so a user already present is replaced. The event carries blindDateInfo, whose users list
        // is not touched here.
        if (list != null && !list.isEmpty()) {
            for (CpProto.DateUser userInfo : list) {
                this.cpUserInfo.put(userInfo.playerId, userInfo);
            }

            EventBus.post((Object)(new PublishEvents.BlindDateInfoEvent(this.blindDateInfo)));
        }
    }

    @Override
    public void clearCpUserInfo() {
        this.cpUserInfo.clear();
        this.masterDateInfo = null;
    }

    @Override
    public CpProto.BlindDateInfo getBlindDateInfo() {
        return this.blindDateInfo;
    }

    @Override
    public LongSparseArray<CpProto.DateUser> getCpUserInfo() {
        return this.cpUserInfo;
    }

    @Override
    public CpProto.DateUser getCpUserInfo(long playerId) {
        return this.cpUserInfo.get(playerId);
    }

    @Override
    public void addCpSceneInfoListToMap(long playerId, List<BlinddateExt.BlindDateResult> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void setCpSceneInfoList(List<BlinddateExt.BlindDateResult> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<BlinddateExt.BlindDateResult> sceneInfoList = this.cpSceneInfoList;
        // The list is cleared first, so each call replaces the previous contents.
        sceneInfoList.clear();
        // Inserting at size() appends, here into a list that was just emptied.
        sceneInfoList.addAll(sceneInfoList.size(), list);
    }

    @Override
    public void addCpSceneInfoAndBannerToList(List<BlinddateExt.BlindDateResultAndBannerItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<BlinddateExt.BlindDateResultAndBannerItem> bannerList = this.cpSceneInfoAndBannerList;
        // Appends without clearing, so repeated calls accumulate until
        // clearCpSceneInfoAndBannerList.
        bannerList.addAll(bannerList.size(), list);
    }

    @Override
    public List<BlinddateExt.BlindDateResultAndBannerItem> getCpSceneInfoAndBannerList() {
        return (List)this.cpSceneInfoAndBannerList;
    }

    @Override
    public void clearCpSceneInfoAndBannerList() {
        this.cpSceneInfoAndBannerList.clear();
    }

    @Override
    public ArrayList<BlinddateExt.BlindDateResult> getCpSceneInfoList() {
        return this.cpSceneInfoList;
    }

    @Override
    public long getVipPlayerId() {
        return this.vipPlayerId;
    }

    @Override
    public boolean isMeVip() {
        // Compares against the local profile id. With vipPlayerId at 0 (no vip found), the result
        // is true only if that id is also 0.
        long vipId = this.vipPlayerId;
        IUserService userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkNotNullExpressionValue(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = userService.getUserSession();
        Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        return vipId == masterProfile.getId();
    }

    @Override
    public CpProto.DateUser getMasterDateInfo() {
        return this.masterDateInfo;
    }
}
