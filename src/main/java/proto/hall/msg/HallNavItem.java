package proto.hall.msg;

import com.google.protobuf.nano.InternalNano;

/**
 * The same message as PhomeExt.HallNavItem, under the name some callers use; they hand one in
 * where the other is expected.
 */
public final class HallNavItem extends plugin_pb.nano.PhomeExt.HallNavItem {
  private static volatile HallNavItem[] cachedEmpty;

  public static HallNavItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallNavItem[0];
        }
      }
    }
    return cachedEmpty;
  }
}
