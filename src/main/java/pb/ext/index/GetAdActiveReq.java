package pb.ext.index;

import com.google.protobuf.nano.InternalNano;

/**
 * The same message as AdProtos.GetAdActiveReq, under the name some callers use; they hand one in
 * where the other is expected.
 */
public final class GetAdActiveReq extends app.proto.AdProtos.GetAdActiveReq {
  private static volatile GetAdActiveReq[] cachedEmpty;

  public static GetAdActiveReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetAdActiveReq[0];
        }
      }
    }
    return cachedEmpty;
  }
}
