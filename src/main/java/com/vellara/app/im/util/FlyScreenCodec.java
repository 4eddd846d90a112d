/*
 * Turns a FlyScreenBean into one comma-joined string of nine fields and parses that string back.
 * Empty icon fields are written as the literal words icon and Receive_icon, so those positions
 * always hold text. decode stores whatever text a field holds, placeholder words included.
 */
package com.vellara.app.im.util;

import android.text.TextUtils;
import android.util.Log;

import com.garradex.miya.service.gift.data.FlyScreenBean;

public class FlyScreenCodec {

    public static String encode(FlyScreenBean bean) {
        String icon = bean.getIcon();
        String Receive_icon = bean.getReceive_icon();
        String iconTmp = TextUtils.isEmpty(icon) ? "icon" : icon;
        String ReceiveIconTmp = TextUtils.isEmpty(Receive_icon) ? "Receive_icon" : Receive_icon;
        // Field order is toId, receiveId, fromName, toName, sceneId, roomCornet, icon, receive
        // icon, sender icon URL, and decode reads the same positions. A comma inside any field
        // would shift all later fields.
        return bean.getToId() + "," + bean.getReceiveId() + "," + bean.getFromName() + "," + bean.getToName() + "," + bean.getSceneId() + "," + bean.getRoomCornet() + "," + iconTmp + "," + ReceiveIconTmp +","+bean.getSenderIconUrl();
    }

    public static final FlyScreenBean decode(String str) {
        Log.i("字符数组", "str = " + str);
        FlyScreenBean bean = new FlyScreenBean();
        if (str != null) {
            try {
                // A limit of -1 keeps trailing empty fields, so an empty sender icon URL still
                // gives nine entries.
                String[] arr = str.split(",", -1);
                bean.setToId(Long.parseLong(arr[0]));
                bean.setReceiveId(Long.parseLong(arr[1]));
                bean.setFromName(arr[2]);
                bean.setToName(arr[3]);
                bean.setSceneId(Long.parseLong(arr[4]));
                bean.setRoomCornet(Long.parseLong(arr[5]));
                bean.setIcon(arr[6]);
                bean.setReceive_icon(arr[7]);
                bean.setSenderIconUrl(arr[8]);

            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
            return bean;
        }
        return null;
    }


}
