package com.dalvenix.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.channel.packer.reader.PacketIdReader;
import com.dalvenix.core.CoreValue;

/**
 * The channel the app was shipped through: the one the packer wrote into the apk, else the custom
 * channel the app set at start.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        String channel = PacketIdReader.get(context, "channel");
        return TextUtils.isEmpty(channel) ? CoreValue.getCustomChannel() : channel;
    }
}
