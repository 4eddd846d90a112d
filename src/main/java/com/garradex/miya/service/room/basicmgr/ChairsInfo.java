/*
 * Holds a room's seat list, its normal and boss queues of players waiting for a seat, a
 * shared-seat record and two queue flags, and answers lookups over them. Seats are stored as
 * ChairBean wrappers around server ChairInfo messages, in the server's order, so a list index
 * serves as the seat id. The lists are CopyOnWriteArrayList, so iterators work on a snapshot and
 * do not throw on concurrent change. Several lookups catch any exception, report it to CrashProxy
 * and return -1 or null.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChairsInfo {
    /**
     * Cleared and refilled in place by setChairBeans rather than replaced.
     */
    private List<ChairBean> mChairBeans = new CopyOnWriteArrayList<>(); // 座位信息
    private final List<ChairMessages.ChairNickInfo> mRankChairsQueue = new CopyOnWriteArrayList<>();  //排队麦序列表
    private final List<ChairMessages.ChairNickInfo> mBossRankChairsQueue = new CopyOnWriteArrayList<>();
    private boolean mIsNeedRankChair; // 是否需要排麦
    private ChairMessages.ShareChairInfo mShareChairBeans; // share
    private boolean mIsForbidRankChair;

    public List<ChairMessages.ChairNickInfo> getRankChairsQueue(){
        return mRankChairsQueue;
    }

    public List<ChairMessages.ChairNickInfo> getBossRankChairsQueue() {
        return mBossRankChairsQueue;
    }

    /**
     * Copies the array elements in order, so queue position i is array index i.
     * findPlayerRankPosition relies on that order.
     */
    public void setRankChairsQueue(ChairMessages.ChairNickInfo[] chairPlayers){
        mRankChairsQueue.clear();
        Collections.addAll(mRankChairsQueue,chairPlayers);
    }

    /**
     * Converts each boss-queue player to a ChairNickInfo, so both queues share one element type
     * and are searched the same way.
     */
    public void setBossRankChairsQueue(ChairMessages.ChairPlayer[] players) {
        mBossRankChairsQueue.clear();
        for(ChairMessages.ChairPlayer player : players){
            mBossRankChairsQueue.add(chairPlayer2ScenePlayer(player));
        }
    }

    /**
     * Copies the name, the id and the short-named fields into a new object. The source's g field
     * ends up in the result's r field.
     */
    private ChairMessages.ChairNickInfo chairPlayer2ScenePlayer(ChairMessages.ChairPlayer player){
        ChairMessages.ChairNickInfo scenePlayer = new ChairMessages.ChairNickInfo();
        scenePlayer.name = player.name;
        scenePlayer.d = player.d;
        scenePlayer.e = player.e;
        scenePlayer.c = player.c;
        scenePlayer.id =  player.id;
        scenePlayer.r = player.g;
        return scenePlayer;
    }

    /**
     * Returns a new list, so callers may change it without touching the stored seats. With no
     * seats stored, the copy is filled with nine blank ChairBean placeholders instead of being
     * returned empty.
     */
    public List<ChairBean> getChairBeansOnly(){
        List<ChairBean> newChair = new CopyOnWriteArrayList<>();
        newChair.addAll(mChairBeans);

        if(newChair.size() == 0){
            for(int index = 0 ; index < 9 ; index++){
                newChair.add(new ChairBean(new ChairMessages.ChairInfo()));
            }
        }

        return newChair;
    }

    /**
     * Goes through getChairBeansOnly, so with no seats stored it checks the nine placeholders
     * instead of an empty list.
     */
    public boolean chairHasUser(){
        List<ChairBean> chairBeans = getChairBeansOnly();
        for (ChairBean chairBean : chairBeans){
            if(chairBean.getChair() != null && chairBean.getChair().player != null)
                return true;
        }

        return false;
    }

    public List<ChairBean> getChairBeans(){
        return mChairBeans;
    }

    /**
     * Rebuilds the seat list from the server arrays. A seat that carries playerData gets a new
     * player built from it, which overwrites any player already on the passed ChairInfo. The
     * message objects are changed in place. Each seated player's intimate type is looked up in
     * intimates and is -1 when absent.
     */
    public void setChairBeans(ChairMessages.ChairInfo[] chairInfos, ChairMessages.IntimateInfo[] intimates){
        mChairBeans.clear();
        for(int index = 0  ; index < chairInfos.length ; index++){
            ChairMessages.ChairInfo chairInfo = chairInfos[index];
            if(chairInfo.playerData !=null){
                chairInfo.player = new ChairMessages.ChairNickInfo();
                chairInfo.player.id = chairInfo.playerData.id;
                chairInfo.player.f = chairInfo.playerData.d;
                chairInfo.player.c = chairInfo.playerData.c;
                chairInfo.player.name = chairInfo.playerData.name;
                chairInfo.player.r = chairInfo.playerData.e;
                chairInfo.player.gameNickName = chairInfo.playerData.gameNickName;
                chairInfo.player.effects = chairInfo.playerData.effects;
                chairInfo.player.m = chairInfo.playerData.g;
                chairInfo.player.n = chairInfo.playerData.h;
                chairInfo.player.o = chairInfo.playerData.i;
                chairInfo.player.p = chairInfo.playerData.j;
                chairInfo.player.g = 100;
                chairInfo.player.E = chairInfo.playerData.k;
            }

            ChairBean bean = new ChairBean(chairInfo);
            if(chairInfo.player!=null) {
                Logger.debug("座位表"," chair state isClsoe :%b, index:%d , uname:%s",
                        new Object[]{chairInfo.state==1, index, chairInfo.player.name});
                bean.setIntimateType(checkHasIntimates(intimates, chairInfo.player.id));
            }else{
                Logger.warn("座位表"," chair player=null  state isClsoe :%b,index:%d",
                        new Object[]{chairInfo.state==1, index});
            }
            mChairBeans.add(bean);
        }
    }

    public void setShareChairBeans(ChairMessages.ShareChairInfo chairBeans){
        mShareChairBeans = chairBeans;
    }

    /**
     * Linear scan that returns the first entry whose playerId matches, or -1 if none does, so
     * duplicate entries resolve to the earliest one.
     */
    private int checkHasIntimates(ChairMessages.IntimateInfo[]intimates,long playerId){
        for(ChairMessages.IntimateInfo intimate : intimates){
            if(intimate.playerId == playerId)
                return intimate.intimateType;
        }
        return -1;
    }


    public boolean isNeedRankChair() {
        return mIsNeedRankChair;
    }

    public void setIsNeedRankChair(boolean isNeedRankChair) {
        mIsNeedRankChair = isNeedRankChair;
    }

    public boolean isForbidRankChair() {
        return mIsForbidRankChair;
    }

    public void setForbidRankChair(boolean forbidRankChair) {
        mIsForbidRankChair = forbidRankChair;
    }

    public int findMyChairId() {
        // Reads the local user's id from the user service at call time, not from a room session.
        return findChairIdByPlayerId(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
    }

    public int findChairIdByPlayerId(long playerId) {
        try {
            IRoomSession session = ServiceLocator2.get(IRoomService.class).getRoomSession();
            // In room pattern 20 only seat index 1 is checked, so a player on any other seat
            // yields -1. In every other pattern all seats are scanned.
            if (session.getRoomBaseInfo().getRoomPattern() == 20) {
                // At least two seats must exist before index 1 is read.
                if (this.mChairBeans.size() > 1) {
                    ChairMessages.ChairNickInfo nick = this.mChairBeans.get(1).getChair().player;
                    if (nick != null && nick.id == playerId) {
                        return 1;
                    }
                }
            } else {
                int size = this.mChairBeans.size();

                int i;
                for (i = 0; i < size; ++i) {
                    ChairMessages.ChairInfo temp = this.mChairBeans.get(i).getChair();
                    if (temp.player != null && playerId == temp.player.id) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup is reported, and the method then returns -1.
            CrashProxy.postCatchedException(e);
        }

        return -1;
    }

    public boolean isPlayerOnChair(long playerId) {
        // Falls back to the shared-seat record, where only the first chair is compared.
        if (this.findChairIdByPlayerId(playerId) >= 0) {
            return true;
        } else {
            return this.mShareChairBeans != null && this.mShareChairBeans.chairs.length > 0 && this.mShareChairBeans.chairs[0] != null && this.mShareChairBeans.chairs[0].player != null && this.mShareChairBeans.chairs[0].player.id == playerId;
        }
    }

    public boolean checkIsOcupied(ChairMessages.ChairInfo info) {
        // A seat counts as occupied when its state equals 1 or a player with a positive id sits
        // there. A null info counts as free.
        return info != null && (info.state == 1 || info.player != null && info.player.id > 0L);
    }

    public ChairMessages.ChairNickInfo findPlayerOnChairs(long playerId) {
        try {
            int size = this.mChairBeans.size();

            for (int i = 0; i < size; ++i) {
                ChairMessages.ChairInfo temp = this.mChairBeans.get(i).getChair();
                if (temp.player != null && temp.player.id > 0L && playerId == temp.player.id) {
                    return temp.player;
                }
            }
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }
        return null;
    }

    /**
     * Sets adminType on every seat whose player has a positive id equal to uid. The nested loops
     * skip empty seats and non-matching ids and exit only when the iterator runs out, so duplicate
     * seats are all updated.
     */
    public void setPlayerOnChairAdminType(long uid, int type) {
        Iterator iterator = this.mChairBeans.iterator();

        while (true) {
            ChairMessages.ChairNickInfo player;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    ChairBean bean = (ChairBean) iterator.next();
                    player = bean.getChair().player;
                } while (player == null);
            } while (!(player.id > 0L) || uid != player.id);

            player.adminType = type;
        }
    }

    public ChairMessages.ChairNickInfo findPlayerOnChairsByPosition(int position) {
        // Positions outside the list give null, and so does an empty seat.
        return position >= 0 && position < this.mChairBeans.size() ? this.mChairBeans.get(position).getChair().player : null;
    }

    /**
     * Returns the index in the normal queue, or -1 if absent. Ids are compared without the
     * positive-id check used for seats, and findPlayerBossRankPosition does the same for the boss
     * queue.
     */
    public int findPlayerRankPosition(long playerId) {
        try {
            int size = this.mRankChairsQueue.size();

            for (int i = 0; i < size; ++i) {
                ChairMessages.ChairNickInfo temp = this.mRankChairsQueue.get(i);
                if (playerId == temp.id) {
                    return i;
                }
            }
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }

        return -1;
    }

    public int findPlayerBossRankPosition(long playerId) {
        try {
            int size = this.mBossRankChairsQueue.size();

            for (int i = 0; i < size; ++i) {
                ChairMessages.ChairNickInfo temp = this.mBossRankChairsQueue.get(i);
                if (playerId == temp.id) {
                    return i;
                }
            }
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }

        return -1;
    }

    public int findEmptyChairPosition() {
        try {
            int size = this.mChairBeans.size();

            for (int i = 0; i < size; ++i) {
                ChairMessages.ChairInfo chairInfo = this.mChairBeans.get(i).getChair();
                // A seat is free only with no player and state 0, so an empty seat with any other
                // state is skipped.
                if (chairInfo.player == null && chairInfo.state == 0) {
                    return i;
                }
            }
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }

        return -1;
    }

    public int findEmptyChairPositionExceptHost() {
        try {
            int size = this.mChairBeans.size();

            for (int i = 0; i < size; ++i) {
                // Index 0 is skipped; getRoomOwner reads that same index.
                if (i != 0) {
                    ChairMessages.ChairInfo chairInfo = this.mChairBeans.get(i).getChair();
                    if (chairInfo.player == null && chairInfo.state == 0) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }

        return -1;
    }

    public ChairMessages.ChairNickInfo getRoomOwner() {
        return this.mChairBeans.size() > 0 ? this.mChairBeans.get(0).getChair().player : null;
    }

    public ChairBean getSpecifiedChair(int chairId) {
        try {
            // Only the upper bound is checked. A negative chairId makes get throw, and the
            // exception is reported before null is returned.
            return this.mChairBeans.size() > 0 && chairId < this.mChairBeans.size() ? this.mChairBeans.get(chairId) : null;
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
            return null;
        }
    }

    public ChairBean getChairInfoByPlayerId(long playerId) {
        if (this.mChairBeans == null) {
            return null;
        } else {
            Iterator iterator = this.mChairBeans.iterator();

            ChairBean bean;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                bean = (ChairBean) iterator.next();
            } while (bean == null || bean.getChair() == null || bean.getChair().player == null || bean.getChair().player.id != playerId);

            return bean;
        }
    }

    public void clearRankChair() {
        this.mRankChairsQueue.clear();
    }

    /**
     * Recomputes every seated player's intimate type from the new array, so a player who is no
     * longer listed gets -1.
     */
    public void updateIntimates(ChairMessages.IntimateInfo[] intimates) {
        Iterator iterator = this.mChairBeans.iterator();

        while (iterator.hasNext()) {
            ChairBean bean = (ChairBean) iterator.next();
            ChairMessages.ChairNickInfo player = bean.getChair().player;
            if (player != null) {
                bean.setIntimateType(this.checkHasIntimates(intimates, player.id));
            }
        }

    }

    /**
     * Updates only the first seat whose player id matches, then stops.
     */
    public void updateChairGameNickName(ChairMessages.ChairNickInfo nickInfo) {
        Iterator iterator = this.mChairBeans.iterator();

        while (iterator.hasNext()) {
            ChairBean bean = (ChairBean) iterator.next();
            ChairMessages.ChairNickInfo player = bean.getChair().player;
            if (player != null && player.id == nickInfo.id) {
                player.gameNickName = nickInfo.gameNickName;
                break;
            }
        }

    }

    public void clearChairGameName() {
        Iterator iterator = this.mChairBeans.iterator();

        while (iterator.hasNext()) {
            ChairBean bean = (ChairBean) iterator.next();
            ChairMessages.ChairNickInfo player = bean.getChair().player;
            if (player != null) {
                player.gameNickName = "";
            }
        }

    }

    /**
     * Unlike setRankChairsQueue, this takes a list. The list's elements are copied in, not the
     * list object itself.
     */
    public void updateRankList(List<ChairMessages.ChairNickInfo> chairPlayers) {
        this.mRankChairsQueue.clear();
        this.mRankChairsQueue.addAll(chairPlayers);
    }

    /**
     * Replaces the effects of the first matching seated player only.
     */
    public void updateEffects(long ownerId, CommonProtos.PlayerEffect[] effects) {
        Iterator iterator = this.mChairBeans.iterator();

        while (iterator.hasNext()) {
            ChairBean bean = (ChairBean) iterator.next();
            ChairMessages.ChairNickInfo player = bean.getChair().player;
            if (player != null && ownerId == player.id) {
                bean.getChair().player.effects = effects;
                break;
            }
        }
    }
}
