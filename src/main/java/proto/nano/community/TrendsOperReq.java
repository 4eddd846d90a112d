/*
 * Defines a message with no declared fields, so any bytes parsed into it are read and dropped.
 * mergeFrom stops at the end of input (tag 0) or at an end-group tag.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the TrendsOper call; fields numbered in declaration order.
 */
public final class TrendsOperReq extends MessageNano {
  /**
   * Holds the single zero-length array handed out by emptyArray once it has been built.
   */
  private static volatile TrendsOperReq[] cachedEmpty;

  public static TrendsOperReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // The second check inside the lock covers a thread that created the array while this one
        // was waiting.
        if (cachedEmpty == null) {
          cachedEmpty = new TrendsOperReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public TrendsOperReq() {
    clear();
  }

  public TrendsOperReq clear() {
    // Resetting cachedSize to -1 makes any later size request recompute instead of reusing a stale
    // value.
    cachedSize = -1;
    return this;
  }

  @Override
  public TrendsOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
