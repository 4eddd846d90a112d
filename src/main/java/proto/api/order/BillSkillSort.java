package proto.api.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BillSkillSort extends MessageNano {
  private static volatile BillSkillSort[] cachedEmpty;

  public static BillSkillSort[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BillSkillSort[0];
        }
      }
    }
    return cachedEmpty;
  }

  public BillSkillSort() {
    clear();
  }

  public BillSkillSort clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public BillSkillSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
