package com.garradex.miya.service.cp;

import androidx.collection.LongSparseArray;

import com.garradex.miya.service.room.bean.ChairCoordinateBean;

import proto.cp.CpProto;

import java.util.List;

public interface ICPDatingSession {
    void addCpSceneInfoAndBannerToList(List<CpProto.CpSceneInfo> list);

    CpProto.CpSceneInfo getCpSceneInfoAndBannerFromList();

    void clearCpSceneInfoAndBannerList();

    void clearCpUserInfo();

    void updateCpUserInfo(List<CpProto.CpUser> cpUserList);

    /**
     * Returns the whole collection. The overload taking playerId returns one user.
     */
    LongSparseArray<CpProto.CpUser> getCpUserInfo();

    CpProto.CpUser getCpUserInfo(long playerId);

    CpProto.CpUser getMasterDateInfo();

    /**
     * Stores one coordinate bean per layoutIndex. getChairCoordinates reads it back under the same
     * index until clearChairCoordinate runs.
     */
    void registerChairCoordinate(int layoutIndex, ChairCoordinateBean chairCoordinateBean);

    void clearChairCoordinate();

    ChairCoordinateBean getChairCoordinates(int layoutIndex);

    void setBlindDateInfo(CpProto.BlindDateInfo blindDateInfo);

    CpProto.BlindDateInfo getBlindDateInfo();

    boolean isMeVip();

    long getVipPlayerId();
}
