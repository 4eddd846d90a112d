/*
 * Encodes an empty request: no field is declared, so decoding only steps past incoming fields.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the TagById call; fields numbered in declaration order.
 */
public final class TagByIdReq extends MessageNano {
  private static volatile TagByIdReq[] cachedEmpty;

  /**
   * Double-checked creation of one shared empty array under InternalNano's lock.
   */
  public static TagByIdReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new TagByIdReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public TagByIdReq() {
    clear();
  }

  /**
   * Resets cachedSize to -1 so the size is recomputed on the next request.
   */
  public TagByIdReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public TagByIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A zero tag means no input remains, the usual end of a message.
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
