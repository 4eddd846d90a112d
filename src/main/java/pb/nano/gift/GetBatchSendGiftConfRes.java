package pb.nano.gift;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetBatchSendGiftConf call; fields numbered in declaration order.
 */
public final class GetBatchSendGiftConfRes extends MessageNano {
  private static volatile GetBatchSendGiftConfRes[] cachedEmpty;

  public static GetBatchSendGiftConfRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetBatchSendGiftConfRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetBatchSendGiftConfRes() {
    clear();
  }

  public GetBatchSendGiftConfRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetBatchSendGiftConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
