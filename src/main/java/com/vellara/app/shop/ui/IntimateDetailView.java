/*
 * Lets the detail presenter show store data and reach the head image, cover image and host
 * activity.
 */
package com.vellara.app.shop.ui;

import android.app.Activity;
import android.widget.ImageView;

import proto.friend.FriendRelationProtos;

public interface IntimateDetailView {
    void showIntimateData(FriendRelationProtos.IntimateStoreRes result);
    ImageView getHeadImage();

    ImageView getCoverImage();

    Activity getHostActivity();

}
