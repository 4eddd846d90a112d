/*
 * Carries no fields, so reading it only advances past the sender's bytes.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the JoinGroup call; fields numbered in declaration order.
 */
public final class JoinGroupRsp extends MessageNano {
  private static volatile JoinGroupRsp[] cachedEmpty;

  /**
   * Every call returns the same zero-length array, built once under the library's shared lock; an
   * empty array holds nothing to change, so one instance serves all callers.
   */
  public static JoinGroupRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new JoinGroupRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public JoinGroupRsp() {
    clear();
  }

  public JoinGroupRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public JoinGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Nonzero tags are skipped whole; false comes back only for an end-group tag, e.g. 20
          // for field 2, ending this group's parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
