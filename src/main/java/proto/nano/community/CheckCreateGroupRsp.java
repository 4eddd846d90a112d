/*
 * Holds no fields, so serializing relies on MessageNano's inherited methods and parsing only
 * advances through the input, dropping each field it meets.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the CheckCreateGroup call; fields numbered in declaration order.
 */
public final class CheckCreateGroupRsp extends MessageNano {
  private static volatile CheckCreateGroupRsp[] cachedEmpty;

  /**
   * The zero-length array is created once under the shared lazy-init lock; the second null check
   * stops a thread that waited on the lock from replacing it.
   */
  public static CheckCreateGroupRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new CheckCreateGroupRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public CheckCreateGroupRsp() {
    clear();
  }

  public CheckCreateGroupRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckCreateGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // With no field cases, every nonzero tag goes to parseUnknownField to be skipped; a 0 tag or
    // an end-group tag ends parsing.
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
