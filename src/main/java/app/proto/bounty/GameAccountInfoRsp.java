package app.proto.bounty;

import app.proto.BountyConfigs;
import com.google.protobuf.nano.InternalNano;

/** The same message as BountyConfigs.GameAccountList, under the name the bounty calls use. */
public final class GameAccountInfoRsp extends BountyConfigs.GameAccountList {
  private static volatile GameAccountInfoRsp[] emptyArray;
  public static GameAccountInfoRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GameAccountInfoRsp[0];
        }
      }
    }
    return emptyArray;
  }
}
