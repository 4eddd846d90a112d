/*
 * Loads the current room's cover image into an ImageView, darkened by a multiply colour filter.
 */
package com.vellara.app.music.ui.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.glide.GlideImageLoader;
import com.vellara.skin.R;
import com.dalvenix.core.service.ServiceLocator;

public class RoomCoverUtils {

    /**
     * The filter is set before loading, so the placeholder is darkened too. A null or empty cover
     * string skips the network load and shows the default background drawable.
     */
    public static void loadRoomCover(ImageView bgImage) {
        IRoomService roomService = ServiceLocator.getService(IRoomService.class);
        String roomBgCover = roomService.getRoomSession().getRoomBaseInfo().getRoomCover();
        bgImage.setColorFilter(0xff555555, PorterDuff.Mode.MULTIPLY);
        if (!TextUtils.isEmpty(roomBgCover)) {
            GlideImageLoader.INSTANCE.loadImage(bgImage.getContext(), PathData.getHeadImgUrl(roomBgCover, 0),
                    R.drawable.room_load_bg_default, bgImage);
        } else {
            bgImage.setImageResource(R.drawable.room_load_bg_default);
        }
    }
}
