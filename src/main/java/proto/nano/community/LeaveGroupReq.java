/*
 * Models a message with nothing in it: the constructor resets the size cache, and parsing loops
 * over tags, skipping each one.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the LeaveGroup call; fields numbered in declaration order.
 */
public final class LeaveGroupReq extends MessageNano {
  private static volatile LeaveGroupReq[] cachedEmpty;

  /**
   * Checks the volatile field before locking so calls after the first avoid synchronizing.
   */
  public static LeaveGroupReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LeaveGroupReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public LeaveGroupReq() {
    clear();
  }

  public LeaveGroupReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public LeaveGroupReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // A false result means an end-group tag, such as 28 for field 3, was read, so parsing
          // stops here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
