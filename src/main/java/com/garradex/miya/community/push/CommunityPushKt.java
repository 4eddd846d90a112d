/*
 * Declares only a private log tag equal to the literal CommunityPush logs with.
 */
package com.garradex.miya.community.push;

public final class CommunityPushKt {
    private static final String TAG = "CommunityPush";
}
