/*
 * Chooses and caches the seat-pattern strategy for the current room pattern. The pattern number is
 * read from the session's base info, and values up to 1 are folded into key 0. Each key gets one
 * instance, built on first request and kept in a static SparseArray until destroy() clears it. For
 * example, pattern 1 maps to key 0 and ChairPatternNormal, 21 maps to ChairPatternIntimate, and 5
 * maps to its own separate ChairPatternNormal under key 5.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import android.util.SparseArray;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;

public class ChairPatternFactory {

    /**
     * 因为有些可以房间模式的座位是一致的，所以可以复用
     * 在场景index不大于1的时候，直接使用NORMAL 的处理模式，减少缓存量
     */
    private static SparseArray<BaseChairPattern> mPatternArray = new SparseArray<>();


    /**
     * A cached instance keeps the session and chair control it was first built with, so a later
     * call passing other objects gets that older instance until destroy() runs.
     */
    public static BaseChairPattern getRoomPatternImpl(RoomSession mRoomSession, ChairCtrl mChairCtrl){
        int hashKey = mRoomSession.getRoomBaseInfo().getRoomPattern();

        //如果不大于1的话，直接使用NORMAL的模式
        if (hashKey <= 1){
            hashKey = 0;
        }

        BaseChairPattern baseChairPattern = mPatternArray.get(hashKey);
        if (baseChairPattern == null){

            switch (hashKey){
                case 0:
                    ChairPatternNormal chairPatternNormal = new ChairPatternNormal(mRoomSession, mChairCtrl);
                    mPatternArray.put(hashKey, chairPatternNormal);
                    break;
                case 60:
                    ChairPatternDate chairPatternDate = new ChairPatternDate(mRoomSession, mChairCtrl);
                    mPatternArray.put(hashKey, chairPatternDate);
                    break;
                case 21:
                    ChairPatternIntimate chairPatternIntimate = new ChairPatternIntimate(mRoomSession, mChairCtrl);
                    mPatternArray.put(hashKey, chairPatternIntimate);
                    break;
                case 20:
                    ChairPatternPersonal chairPatternPersonal = new ChairPatternPersonal(mRoomSession, mChairCtrl);
                    mPatternArray.put(hashKey, chairPatternPersonal);
                    break;
                // An unlisted pattern still gets its own cache entry under its own number rather
                // than sharing the key-0 instance.
                default:
                    ChairPatternNormal chairPatternNormals = new ChairPatternNormal(mRoomSession, mChairCtrl);
                    mPatternArray.put(hashKey, chairPatternNormals);
                    break;
            }
            // The instance is read back from the array after the switch, so the returned object is
            // always the one now stored under the key.
            baseChairPattern = mPatternArray.get(hashKey);

        }

        return baseChairPattern;
    }

    /**
     * Empties the static cache, so the next getRoomPatternImpl call builds new instances from the
     * arguments it is given.
     */
    public static void destroy(){
        mPatternArray.clear();
    }


}
