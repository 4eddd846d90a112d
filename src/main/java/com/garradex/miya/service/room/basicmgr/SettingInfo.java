/*
 * In-memory room setting state filled by SettingCtrl: the admin list, the selectable room images
 * and the intimate room images, each held in a CopyOnWriteArrayList so broadcast handlers can
 * change them while other code iterates a snapshot. Setters clear and refill; getters hand out the
 * live lists rather than copies.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingInfo {
    private CopyOnWriteArrayList<ChairMessages.ChairNickInfo> mAdminList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<ChairMessages.RoomImage> mRoomImages = new CopyOnWriteArrayList<>();
    private List<ChairMessages.IntimateRoomImage> mAllIntimateRoomImages = new CopyOnWriteArrayList<>();


    public List<ChairMessages.IntimateRoomImage> getAllIntimateRoomImages() {
        return mAllIntimateRoomImages;
    }

    public List<ChairMessages.RoomImage> getRoomImages() {
        return mRoomImages;
    }


    /**
     * info must not be null; entries are kept in the order received.
     */
    public void setAdminList(ChairMessages.ChairNickInfo[] info) {
        mAdminList.clear();
        for (int i = 0; i < info.length; i++) {
            mAdminList.add(info[i]);
        }
    }

    public List<ChairMessages.ChairNickInfo> getAdminList() {
        return mAdminList;
    }

    /**
     * Matches on playerId only, so a different ChairNickInfo object for the same player counts as
     * present.
     */
    public boolean contains(ChairMessages.ChairNickInfo info) {
        for (ChairMessages.ChairNickInfo info1 : mAdminList) {
            if (info1.playerId == info.playerId) {
                return true;
            }
        }
        return false;
    }

    public void add(ChairMessages.ChairNickInfo info) {
        mAdminList.add(info);
    }

    public void remove(long playerId) {

        // Only the first entry with that playerId is removed, then the loop stops.
        for (int i = 0; i < mAdminList.size(); i++) {
            if (mAdminList.get(i).playerId == playerId) {
                mAdminList.remove(i);
                break;
            }
        }
    }


    public void setRoomImages(ChairMessages.RoomImage[] roomImages) {
        mRoomImages.clear();
        if (roomImages != null) {
            for (ChairMessages.RoomImage roomImage : roomImages) {
                mRoomImages.add(roomImage);
            }
            // An extra RoomImage with imageId 0 is appended only after a non-empty array, so three
            // images give four entries, while an empty or null array leaves the list empty.
            if (roomImages.length>0) {
                ChairMessages.RoomImage none = new ChairMessages.RoomImage();
                none.imageId=0L;
                mRoomImages.add(none);
            }
        }
    }
    public void setAllIntimateRoomImages(ChairMessages.IntimateRoomImage[] images) {
        mAllIntimateRoomImages.clear();
        if (images != null) {
            for (ChairMessages.IntimateRoomImage image : images) {
                mAllIntimateRoomImages.add(image);
            }
        }
    }






}
