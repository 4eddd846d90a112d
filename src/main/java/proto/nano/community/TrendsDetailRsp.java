/*
 * Defines a message with no fields of its own, so writing it adds nothing beyond what the base
 * class writes. mergeFrom only consumes input: it reads tags until tag 0, which marks the end of
 * input, and passes every other tag to the library to skip.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the TrendsDetail call; fields numbered in declaration order.
 */
public final class TrendsDetailRsp extends MessageNano {
  /**
   * Holds one shared zero-length array, created on first use by emptyArray.
   */
  private static volatile TrendsDetailRsp[] cachedEmpty;

  public static TrendsDetailRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // This second null check runs inside the lock, so two threads racing past the first check
        // cannot each create an array.
        if (cachedEmpty == null) {
          cachedEmpty = new TrendsDetailRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public TrendsDetailRsp() {
    clear();
  }

  public TrendsDetailRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public TrendsDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField skips the field and returns true, or returns false on an end-group
          // tag, which ends parsing of this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
