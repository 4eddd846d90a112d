/*
 * Empty reply to DelPlayerAccompanyWithOther: it defines no fields, so there is only clear and the
 * decode loop, and whatever a peer sends is read and dropped.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the DelPlayerAccompanyWithOther call; fields numbered in declaration order.
 */
public final class DelPlayerAccompanyWithOtherRes extends MessageNano {
  private static volatile DelPlayerAccompanyWithOtherRes[] cachedEmpty;

  public static DelPlayerAccompanyWithOtherRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new DelPlayerAccompanyWithOtherRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public DelPlayerAccompanyWithOtherRes() {
    clear();
  }

  public DelPlayerAccompanyWithOtherRes clear() {
    // Only the size cache needs resetting, as there are no fields to clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public DelPlayerAccompanyWithOtherRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // readTag yields 0 at the end of input, which is the normal way out of the loop.
          return this;
        default:
          // Any tag is skipped according to its wire type, so extra fields from a peer do not
          // break this parser.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
