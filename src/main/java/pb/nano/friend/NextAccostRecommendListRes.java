/*
 * Defines a protobuf nano response with no fields; only parsing is overridden, and it discards
 * every field it meets until the input ends.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the NextAccostRecommendList call; fields numbered in declaration order.
 */
public final class NextAccostRecommendListRes extends MessageNano {
  private static volatile NextAccostRecommendListRes[] cachedEmpty;

  /**
   * Hands out one shared zero-length array, built at most once under InternalNano.LAZY_INIT_LOCK.
   */
  public static NextAccostRecommendListRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new NextAccostRecommendListRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public NextAccostRecommendListRes() {
    clear();
  }

  public NextAccostRecommendListRes clear() {
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public NextAccostRecommendListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Known or unknown, each field is skipped; a false return means an end-group tag closed
          // the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
