/*
 * Defines a protobuf nano request with no fields. Writing and size computation are left to the
 * MessageNano base class, and mergeFrom only skips whatever fields arrive.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the NextAccostRecommendList call; fields numbered in declaration order.
 */
public final class NextAccostRecommendListReq extends MessageNano {
  private static volatile NextAccostRecommendListReq[] cachedEmpty;

  /**
   * Returns the same zero-length array on every call.
   */
  public static NextAccostRecommendListReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new NextAccostRecommendListReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public NextAccostRecommendListReq() {
    clear();
  }

  public NextAccostRecommendListReq clear() {
    // Only the cached size is reset, since there is no field state to clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public NextAccostRecommendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Every non-zero tag lands here; parsing stops early only on an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
