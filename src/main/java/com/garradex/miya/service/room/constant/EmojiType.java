/*
 * Holds int codes for two emoji kinds: dice and dragon ball.
 */
package com.garradex.miya.service.room.constant;

public interface EmojiType {
    /**
     * 掷骰子
     */
    int EMOJI_PLAY_DICE = 13;

    /**
     * 龙珠
     */
    int EMOJI_DRAGON_BALL = 23;
}
