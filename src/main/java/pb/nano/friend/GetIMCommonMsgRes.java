package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetIMCommonMsg call; fields numbered in declaration order.
 */
public final class GetIMCommonMsgRes extends MessageNano {
  private static volatile GetIMCommonMsgRes[] cachedEmpty;

  public static GetIMCommonMsgRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetIMCommonMsgRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetIMCommonMsgRes() {
    clear();
  }

  public GetIMCommonMsgRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetIMCommonMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
