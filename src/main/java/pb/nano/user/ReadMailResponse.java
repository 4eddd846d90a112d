/*
 * Parses into a message that keeps no fields: mergeFrom skips each tagged entry it reads, and the
 * class overrides neither writeTo nor the size computation.
 */
package pb.nano.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the ReadMail call; fields numbered in declaration order.
 */
public final class ReadMailResponse extends MessageNano {
  private static volatile ReadMailResponse[] cachedEmpty;

  /**
   * Double-checked locking: only a caller that finds no array takes the shared nano lock and
   * creates it, and every later call returns that same zero-length instance.
   */
  public static ReadMailResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ReadMailResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public ReadMailResponse() {
    clear();
  }

  public ReadMailResponse clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public ReadMailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
