/*
 * Defines an empty protobuf nano response: it has no fields, relies on MessageNano for writing and
 * sizing, and its parsing just drains the input.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the SystemSendIMMsg call; fields numbered in declaration order.
 */
public final class SystemSendIMMsgRes extends MessageNano {
  private static volatile SystemSendIMMsgRes[] cachedEmpty;

  /**
   * All callers share one zero-length array, created on first use.
   */
  public static SystemSendIMMsgRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SystemSendIMMsgRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public SystemSendIMMsgRes() {
    clear();
  }

  /**
   * Clears only the cached size; returning this allows chaining.
   */
  public SystemSendIMMsgRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public SystemSendIMMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Fields are skipped without being kept; an end-group tag stops the loop early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
