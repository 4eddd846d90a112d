package pb.nano.store;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetStoreConf call; fields numbered in declaration order.
 */
public final class GetStoreConfResponse extends MessageNano {
  private static volatile GetStoreConfResponse[] cachedEmpty;

  public static GetStoreConfResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetStoreConfResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetStoreConfResponse() {
    clear();
  }

  public GetStoreConfResponse clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetStoreConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
