/*
 * Empty reply to DelUserIMCommonMsg with no fields of its own. Decoding consumes and discards
 * every tag until input ends, and emptyArray returns one shared zero-length array.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the DelUserIMCommonMsg call; fields numbered in declaration order.
 */
public final class DelUserIMCommonMsgRes extends MessageNano {
  private static volatile DelUserIMCommonMsgRes[] cachedEmpty;

  /**
   * Every caller gets the same array, built once on first use, so callers must not count on a
   * fresh instance; a zero-length array cannot be changed anyway.
   */
  public static DelUserIMCommonMsgRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new DelUserIMCommonMsgRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public DelUserIMCommonMsgRes() {
    clear();
  }

  public DelUserIMCommonMsgRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public DelUserIMCommonMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
