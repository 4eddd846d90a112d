/*
 * Declares the store for CP dating data. It holds lists of blind-date results with banners, result
 * lists per player id, date users keyed by long player id, and chair coordinates keyed by layout
 * index. It also holds the current blind-date info and answers two VIP queries: whether the local
 * user is the VIP and which player id is. Most collections come with an add, update or set method,
 * a getter and a clear method.
 */
package com.garradex.miya.service.cp;

import androidx.collection.LongSparseArray;

import com.garradex.miya.service.room.bean.ChairCoordinateBean;

import pb.nano.BlinddateExt;
import proto.cp.CpProto;

import java.util.ArrayList;
import java.util.List;

public interface ICPDatingSession {
    void addCpSceneInfoAndBannerToList(List<BlinddateExt.BlindDateResultAndBannerItem> list);

    List<BlinddateExt.BlindDateResultAndBannerItem> getCpSceneInfoAndBannerList();

    void clearCpSceneInfoAndBannerList();

    void addCpSceneInfoListToMap(long playerId, List<BlinddateExt.BlindDateResult> list);

    void setCpSceneInfoList(List<BlinddateExt.BlindDateResult> list);

    ArrayList<BlinddateExt.BlindDateResult> getCpSceneInfoList();

    void clearCpUserInfo();

    void updateCpUserInfo(List<CpProto.DateUser> cpUserList);

    LongSparseArray<CpProto.DateUser> getCpUserInfo();

    CpProto.DateUser getCpUserInfo(long playerId);

    CpProto.DateUser getMasterDateInfo();

    void registerChairCoordinate(int layoutIndex, ChairCoordinateBean chairCoordinateBean);

    void clearChairCoordinate();

    ChairCoordinateBean getChairCoordinates(int layoutIndex);

    void setBlindDateInfo(CpProto.BlindDateInfo blindDateInfo);

    CpProto.BlindDateInfo getBlindDateInfo();

    boolean isMeVip();

    long getVipPlayerId();
}
