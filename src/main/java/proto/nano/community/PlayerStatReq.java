/*
 * Represents an empty request body: no field number is matched, so all parsed content is skipped
 * and nothing is stored.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the PlayerStat call; fields numbered in declaration order.
 */
public final class PlayerStatReq extends MessageNano {
  private static volatile PlayerStatReq[] cachedEmpty;

  /**
   * After the first call the volatile read returns the array without locking.
   */
  public static PlayerStatReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new PlayerStatReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public PlayerStatReq() {
    clear();
  }

  /**
   * Marks the cached serialized size invalid with -1 and returns this so calls can chain.
   */
  public PlayerStatReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public PlayerStatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // If the tag ends a group, for instance 44 for field 5, this yields false and parsing
          // stops.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
