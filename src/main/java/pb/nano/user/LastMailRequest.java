/*
 * Represents the LastMail request, which has no fields; it encodes nothing of its own and parsing
 * discards all input.
 */
package pb.nano.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the LastMail call; fields numbered in declaration order.
 */
public final class LastMailRequest extends MessageNano {
  private static volatile LastMailRequest[] cachedEmpty;

  /**
   * Hands back one empty array shared by all callers; the volatile field and the second null check
   * inside the lock keep it to a single allocation.
   */
  public static LastMailRequest[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LastMailRequest[0];
        }
      }
    }
    return cachedEmpty;
  }

  public LastMailRequest() {
    clear();
  }

  public LastMailRequest clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public LastMailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Stops at tag 0 or at a group end reported by the skip.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
