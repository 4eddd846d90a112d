/*
 * Holds a response with no fields of its own: parsing reads tags until the input ends and skips
 * each field it meets, keeping none, and writing and sizing come from MessageNano unchanged.
 */
package proto.user.login;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the PhoneVerify call; fields numbered in declaration order.
 */
public final class PhoneVerifyRes extends MessageNano {
  private static volatile PhoneVerifyRes[] cachedEmpty;

  /**
   * Returns one shared zero-length array, created at most once under the library lock; the
   * volatile field lets the unlocked first check see the finished array.
   */
  public static PhoneVerifyRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new PhoneVerifyRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public PhoneVerifyRes() {
    clear();
  }

  public PhoneVerifyRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public PhoneVerifyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
