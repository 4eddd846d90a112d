package com.hs.app.featureApi;

/**
 * Posted when a follow succeeds (FriendShipCtrl), for the feature pages that listen for it
 * (Flutter's OnFollowSuccessEvent).
 */
public class FollowSuccessEvent {
}
