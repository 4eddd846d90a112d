/*
 * Represents the GetPersonalTagList request, which has no fields; sending it carries nothing
 * beyond the call itself, and parsing skips any bytes it receives.
 */
package pb.nano.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetPersonalTagList call; fields numbered in declaration order.
 */
public final class GetPersonalTagListRequest extends MessageNano {
  private static volatile GetPersonalTagListRequest[] cachedEmpty;

  /**
   * Returns a single shared zero-length array, created once under the library lock; the volatile
   * read lets later calls skip the lock.
   */
  public static GetPersonalTagListRequest[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPersonalTagListRequest[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetPersonalTagListRequest() {
    clear();
  }

  public GetPersonalTagListRequest clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetPersonalTagListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tags until 0 marks the end; each field is skipped and dropped.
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
