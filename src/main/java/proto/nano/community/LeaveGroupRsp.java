/*
 * Holds no fields; parsing returns the same object after consuming data, and clear is the only
 * reset since there is nothing else to restore.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the LeaveGroup call; fields numbered in declaration order.
 */
public final class LeaveGroupRsp extends MessageNano {
  private static volatile LeaveGroupRsp[] cachedEmpty;

  /**
   * Hands out one zero-length array created on first use under the library's shared lock.
   */
  public static LeaveGroupRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LeaveGroupRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public LeaveGroupRsp() {
    clear();
  }

  public LeaveGroupRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public LeaveGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Loops until a zero tag or an end-group tag; any other field is skipped and not kept.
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
