package com.talrelin.miya.lib_juliang;

import android.content.Context;

import com.channel.packer.reader.PacketIdReader;

/**
 * Entry to the ad-attribution (Juliang) pieces: the OAID fetch through {@link OaidHelper} and the
 * attribution channel the packer writes into the apk. No attribution SDK is bundled here, so the
 * version is empty and the channel is "" unless the apk carries one.
 */
public final class JuLiangManager {

    private JuLiangManager() {
    }

    public static void fetchOaid(Context context, MdidCallback.OaidResultListener listener) {
        OaidHelper.INSTANCE.init(context, listener);
    }

    public static String getVersion() {
        return "";
    }

    public static String getChannel(Context context) {
        String channel = PacketIdReader.get(context, "channel");
        return channel == null ? "" : channel;
    }

    public static void release() {
        OaidHelper.INSTANCE.release();
    }
}
