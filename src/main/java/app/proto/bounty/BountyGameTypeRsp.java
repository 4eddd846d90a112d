package app.proto.bounty;

import app.proto.BountyConfigs;
import com.google.protobuf.nano.InternalNano;

/** The same message as BountyConfigs.BountyConfigList, under the name the bounty calls use. */
public final class BountyGameTypeRsp extends BountyConfigs.BountyConfigList {
  private static volatile BountyGameTypeRsp[] emptyArray;
  public static BountyGameTypeRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new BountyGameTypeRsp[0];
        }
      }
    }
    return emptyArray;
  }
}
