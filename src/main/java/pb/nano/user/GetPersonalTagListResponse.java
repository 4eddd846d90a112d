/*
 * Represents the GetPersonalTagList response, which declares no fields, so any data a sender
 * includes is skipped and lost on parse.
 */
package pb.nano.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetPersonalTagList call; fields numbered in declaration order.
 */
public final class GetPersonalTagListResponse extends MessageNano {
  private static volatile GetPersonalTagListResponse[] cachedEmpty;

  /**
   * Double-checked lazy init: only the first caller that finds no array takes the lock and
   * allocates, and every later call returns that same instance.
   */
  public static GetPersonalTagListResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPersonalTagListResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetPersonalTagListResponse() {
    clear();
  }

  /**
   * Nothing to reset but the size cache; -1 marks it as not computed.
   */
  public GetPersonalTagListResponse clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetPersonalTagListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
