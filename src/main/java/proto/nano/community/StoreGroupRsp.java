/*
 * Holds no data: mergeFrom discards every field read, so a parsed reply looks the same as a new
 * one.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the StoreGroup call; fields numbered in declaration order.
 */
public final class StoreGroupRsp extends MessageNano {
  private static volatile StoreGroupRsp[] cachedEmpty;

  /**
   * Lazily creates the shared zero-length array; the volatile field lets unlocked reads see the
   * finished assignment.
   */
  public static StoreGroupRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new StoreGroupRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public StoreGroupRsp() {
    clear();
  }

  public StoreGroupRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public StoreGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Tag 41, a 64-bit field 5, is skipped by eight bytes; an end-group tag returns false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
