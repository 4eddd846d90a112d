/*
 * Empty response message: it defines no fields, so decoding only walks past whatever entries
 * arrive, and encoding adds nothing of its own.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the Operation call; fields numbered in declaration order.
 */
public final class OperationResponse extends MessageNano {
  /**
   * Cached zero-length array, filled lazily under the shared nano lock; a zero-length array has no
   * slots to change, so one instance serves every caller.
   */
  private static volatile OperationResponse[] cachedEmpty;

  public static OperationResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new OperationResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public OperationResponse() {
    clear();
  }

  /**
   * Resets only the cached size, since there is no field state to clear.
   */
  public OperationResponse clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public OperationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
