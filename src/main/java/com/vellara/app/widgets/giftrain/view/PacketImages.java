/*
 * Holds drawable ids for the packet image and the four-step burst animation, and picks a random
 * packet image. The array has one entry, so randomPacketImage returns the same id as packetImage.
 */
package com.vellara.app.widgets.giftrain.view;

import com.vellara.skin.R;

import java.util.Random;

public final class PacketImages {
    public static final PacketImages instance = new PacketImages();
    private static final Random random = new Random();

    private static final int[] packetImages;
    public static final int packetImage;
    public static final int[] cakeImages = new int[]
            {
                    R.drawable.cake_burst_1,
                    R.drawable.cake_burst_2,
                    R.drawable.cake_burst_3,
                    R.drawable.cake_burst_4
            };

    private PacketImages() {
    }

    static {
        // The array and packetImage are filled with the same drawable.
        int[] images = new int[1];
        images[0] = R.drawable.img_red_packet;
        packetImages = images;
        packetImage = R.drawable.img_red_packet;

    }

    public static final int randomPacketImage() {
        int[] images = packetImages;
        // nextInt(length) gives an index from 0 to length - 1, and an empty array would throw
        // here.
        return images[random.nextInt(images.length)];
    }
}
