/*
 * Response message that carries no fields: every tag read in mergeFrom goes to the unknown-field
 * skipper, and the class adds no encoding of its own.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the AppIconConf call; fields numbered in declaration order.
 */
public final class AppIconConfResponse extends MessageNano {
  private static volatile AppIconConfResponse[] cachedEmpty;

  public static AppIconConfResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new AppIconConfResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public AppIconConfResponse() {
    clear();
  }

  public AppIconConfResponse clear() {
    cachedSize = -1;
    return this;
  }

  /**
   * readTag returns 0 at the end of the input, which ends the loop; a false result from the
   * skipper, as for an end-group tag, also stops parsing here.
   */
  @Override
  public AppIconConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
