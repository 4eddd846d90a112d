/*
 * Defines a request with no fields, used by the footprint clear call. It inherits writeTo and
 * computeSerializedSize from MessageNano, so its body is zero bytes.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the FootPrintClear call; fields numbered in declaration order.
 */
public final class FootPrintClearRequest extends MessageNano {
  private static volatile FootPrintClearRequest[] cachedEmpty;

  public static FootPrintClearRequest[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new FootPrintClearRequest[0];
        }
      }
    }
    return cachedEmpty;
  }

  public FootPrintClearRequest() {
    clear();
  }

  public FootPrintClearRequest clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public FootPrintClearRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // The input is read to its end. Each field it holds is skipped and dropped, and the object
      // is left unchanged.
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
