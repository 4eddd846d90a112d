/*
 * Defines a message with no declared fields, so parsing drops each field it reads and an instance
 * holds nothing from the input. The loop returns at tag 0 or at an end-group tag.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the VerifyList call; fields numbered in declaration order.
 */
public final class VerifyListReq extends MessageNano {
  /**
   * Volatile holder of the single empty array that every emptyArray call returns.
   */
  private static volatile VerifyListReq[] cachedEmpty;

  public static VerifyListReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // The lock only guards creation; once the array exists, callers return it without locking.
        if (cachedEmpty == null) {
          cachedEmpty = new VerifyListReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public VerifyListReq() {
    clear();
  }

  public VerifyListReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public VerifyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skips the unknown field; false, for an end-group tag, returns the message unchanged.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
