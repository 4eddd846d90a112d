/*
 * Holds only a private constant log tag for group chat code.
 */
package com.garradex.miya.community.service;

public final class GroupCtrlKt {
    private static final String TAG = "Community_Group";
}
