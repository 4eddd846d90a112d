/*
 * Keeps a room's member state: a cache of player nick info keyed by user id, a separate map of
 * non-virtual players with a running count, VIP cards per user, and the selected player list. Room
 * responses seed these containers through the init methods. Enter, leave and chair-change events
 * keep them current afterwards, and the update methods patch fields of cached entries in place.
 * Lookups go through the LRU cache, so a player evicted from it is not found and updates for that
 * id do nothing.
 */
package com.garradex.miya.service.room.basicmgr;

import androidx.collection.LongSparseArray;
import androidx.collection.LruCache;

import com.garradex.miya.service.room.bean.PlayerBean;

import app.proto.ChairMessages.ChairNickInfo;
import app.proto.ChairMessages.RoomUserListRsp;
import app.proto.ChairMessages.VipCardInfo;
import app.proto.CommonProtos.PlayerEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListInfo {
    private int total_num;
    private final List<PlayerBean> mSelectedPlayerList = new ArrayList<>();
    /**
     * Holds at most 50 entries; putting a 51st evicts the least recently used one, so the cache
     * can miss players who are still in the room.
     */
    public final LruCache<Long, ChairNickInfo> mapList = new LruCache<>(50);
    private final HashMap<Long, VipCardInfo> mRoomVipMap = new HashMap<>();
    /**
     * Keyed by user id and holding only non-virtual players; unlike mapList it has no eviction.
     */
    private final LongSparseArray<ChairNickInfo> realPlayerList = new LongSparseArray<>();
    /**
     * Set from the server in initRealPlayerList and moved by one on each real enter or leave,
     * independently of realPlayerList's size.
     */
    private int realPlayerNum = 0;

    public int getTotal_num() {
        return this.total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public synchronized void updateSelectedPlayerList(List<PlayerBean> newList) {
        this.mSelectedPlayerList.clear();
        this.mSelectedPlayerList.addAll(newList);
    }

    public synchronized List<PlayerBean> getSelectedPlayerList() {
        // Returns a copy, so callers may change it without affecting the stored list.
        return new ArrayList(this.mSelectedPlayerList);
    }

    public boolean isRoomVip(Long uid) {
        return this.mRoomVipMap.containsKey(uid);
    }

    public VipCardInfo getUserVipInfo(Long uid) {
        return this.mRoomVipMap.get(uid);
    }

    public ChairNickInfo queryPlayerQuick(long userId) {
        return this.mapList.get(Long.valueOf(userId));
    }

    public void updatePlayerEffect(long userId, List<PlayerEffect> effects) {
        ChairNickInfo nickInfo = this.mapList.get(Long.valueOf(userId));
        if (nickInfo != null) {
            // effects must not be null; the list is copied into a new array on the cached entry,
            // replacing its previous effects.
            nickInfo.effects = effects.toArray(new PlayerEffect[effects.size()]);
        }
    }

    public synchronized void updateAdminInfo(long targetUid, int type) {
        ChairNickInfo nickInfo = this.mapList.get(Long.valueOf(targetUid));
        if (nickInfo != null) {
            nickInfo.adminType = type;
        }
    }

    public void updatePresident(long userId, boolean isPresident) {
        ChairNickInfo player = this.mapList.get(Long.valueOf(userId));
        if (player != null) {
            player.isPresident = isPresident;
        }
    }

    public synchronized void initPlayers(RoomUserListRsp rsp) {
        // Entries are added without clearing, so earlier players stay unless evicted; with more
        // than 50 players only the last 50 put remain cached.
        int count = rsp.players.length;
        for (int i = 0; i < count; i++) {
            this.mapList.put(Long.valueOf(rsp.players[i].id), rsp.players[i]);
        }
    }

    public synchronized void initRoomVipList(Map<Long, VipCardInfo> vipMap) {
        // A null map leaves the current VIP data untouched; otherwise the data is replaced as a
        // whole.
        if (vipMap != null) {
            this.mRoomVipMap.clear();
            this.mRoomVipMap.putAll(vipMap);
        }
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes alter this state directly.
     */
    public HashMap<Long, VipCardInfo> getRoomVipMap() {
        return this.mRoomVipMap;
    }

    /**
     * Also the live container, shared with the methods below.
     */
    public LongSparseArray<ChairNickInfo> getRealPlayerList() {
        return this.realPlayerList;
    }

    public synchronized void addInMap(ChairNickInfo player) {
        this.mapList.put(Long.valueOf(player.id), player);
        // Virtual players are cached for lookups but never enter the real-player map.
        if (player.isVirtual) {
            return;
        }
        // Once 50 real players are held here, further ones are cached but not added.
        // initRealPlayerList and onPlayerChairChange put entries without this limit.
        if (this.realPlayerList.size() < 50) {
            this.realPlayerList.put(player.id, player);
        }
    }

    public synchronized void deleteInMap(long userId) {
        // Only the cache entry is removed; the real-player map and VIP map are left for
        // onPlayerLeave to clear.
        this.mapList.remove(Long.valueOf(userId));
    }

    public void onPlayerEnter(ChairNickInfo nickInfo) {
        addInMap(nickInfo);
        if (!nickInfo.isVirtual) {
            this.realPlayerNum++;
            // Clamped to total_num: with total_num 10 and a count of 10, another real player
            // leaves the count at 10, and a total_num of 0 keeps it at 0.
            if (this.realPlayerNum > this.total_num) {
                this.realPlayerNum = this.total_num;
            }
        }
    }

    public synchronized void initRealPlayerList(RoomUserListRsp rsp) {
        for (ChairNickInfo player : rsp.players) {
            this.realPlayerList.put(player.id, player);
        }
        // The count comes from the response, not from the number of players just put, and existing
        // entries are kept.
        this.realPlayerNum = rsp.realPlayerNum;
    }

    public synchronized void onPlayerChairChange(int oldChairIndex, ChairNickInfo player) {
        // A null player means the seat at oldChairIndex was vacated. The first real player found
        // on that chair gets chairIndex -1 and the search stops. Otherwise the player's entry is
        // replaced by id.
        if (player == null) {
            for (int i = 0; i < this.realPlayerList.size(); i++) {
                ChairNickInfo oldPlayer = this.realPlayerList.get(this.realPlayerList.keyAt(i));
                if (oldPlayer != null && oldPlayer.chairIndex == oldChairIndex) {
                    oldPlayer.chairIndex = -1;
                    break;
                }
            }
        } else {
            this.realPlayerList.put(player.id, player);
        }
    }

    public synchronized void onPlayerLeave(long userId, boolean isVirtual) {
        // The user is removed from the cache and VIP map in every case, and from the real-player
        // map and count only when not virtual.
        deleteInMap(userId);
        this.mRoomVipMap.remove(Long.valueOf(userId));
        if (!isVirtual) {
            this.realPlayerList.remove(userId);
            this.realPlayerNum--;
        }
    }

    public void updateCharmlevel(long uid, int charmlevel) {
        ChairNickInfo player = this.mapList.get(Long.valueOf(uid));
        if (player != null) {
            player.charmLevel = charmlevel;
        }
    }

    public void updateWealthlevel(long uid, int wealthlevel) {
        ChairNickInfo player = this.mapList.get(Long.valueOf(uid));
        if (player != null) {
            player.wealthLevel = wealthlevel;
        }
    }

    public int getRealPlayerNum() {
        return this.realPlayerNum;
    }
}
