package app.proto.bounty;

import app.proto.BountyProtocol;
import com.google.protobuf.nano.InternalNano;

/** The same message as BountyProtocol.BountyPlayerIdListRes, under the name the bounty calls use. */
public final class BountyPlayerIdListRsp extends BountyProtocol.BountyPlayerIdListRes {
  private static volatile BountyPlayerIdListRsp[] emptyArray;
  public static BountyPlayerIdListRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new BountyPlayerIdListRsp[0];
        }
      }
    }
    return emptyArray;
  }
}
