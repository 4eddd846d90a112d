/*
 * Defines a message with no fields. It keeps the base class's writeTo() and
 * computeSerializedSize(), so it adds no bytes of its own, and mergeFrom() reads and skips every
 * field until the input ends.
 */
package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class HallNavData extends MessageNano {
  private static volatile HallNavData[] cachedEmpty;

  public static HallNavData[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallNavData[0];
        }
      }
    }
    return cachedEmpty;
  }

  public HallNavData() {
    clear();
  }

  public HallNavData clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public HallNavData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Every tag lands here; a false result, given for an end-group tag, ends the read early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
