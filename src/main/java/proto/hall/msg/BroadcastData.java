package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BroadcastData extends MessageNano {
  private static volatile BroadcastData[] cachedEmpty;

  public static BroadcastData[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BroadcastData[0];
        }
      }
    }
    return cachedEmpty;
  }

  public BroadcastData() {
    clear();
  }

  public BroadcastData clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public BroadcastData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
