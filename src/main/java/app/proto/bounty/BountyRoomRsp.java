package app.proto.bounty;

import com.google.protobuf.nano.InternalNano;

/**
 * The room's bounty matches (BountyRoom): the same message as BountyConfigs.RoomInfo, which the
 * e-sport room's match view reads from this answer (its rounds and the other room's link); the
 * room's bounty view reads its items.
 */
public final class BountyRoomRsp extends app.proto.BountyConfigs.RoomInfo {
  private static volatile BountyRoomRsp[] cachedEmpty;

  public static BountyRoomRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BountyRoomRsp[0];
        }
      }
    }
    return cachedEmpty;
  }
}
