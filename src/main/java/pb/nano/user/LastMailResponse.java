/*
 * Represents the LastMail response, which declares no fields; decoding walks past every field and
 * keeps none.
 */
package pb.nano.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the LastMail call; fields numbered in declaration order.
 */
public final class LastMailResponse extends MessageNano {
  private static volatile LastMailResponse[] cachedEmpty;

  /**
   * Builds the shared zero-length array on the first request and returns it thereafter; the lock
   * is entered only while it is still null.
   */
  public static LastMailResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LastMailResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public LastMailResponse() {
    clear();
  }

  public LastMailResponse clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public LastMailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tag 0 ends parsing; anything else is skipped, and a false result from the skip also ends it.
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
