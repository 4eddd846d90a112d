/*
 * Declares three read-only boolean checks; PlayWithInfo backs each with a field.
 */
package com.garradex.miya.service.user.session;

/**
 * desc   : 检查陪玩|声优相关的信息
 */
public interface IPlayWithInfo {
    boolean isCtvoice();

    boolean isCtDealer();

    boolean isCtGlory();
}
