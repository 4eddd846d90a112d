/*
 * Declares no fields, so an instance carries no data; writeTo and computeSerializedSize come
 * unchanged from MessageNano, and mergeFrom only consumes input.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the AllTag call; fields numbered in declaration order.
 */
public final class AllTagReq extends MessageNano {
  private static volatile AllTagReq[] cachedEmpty;

  /**
   * Creates one shared zero-length array on first use, checking again under the lock so concurrent
   * first calls cannot each build one.
   */
  public static AllTagReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new AllTagReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public AllTagReq() {
    clear();
  }

  public AllTagReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public AllTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Every nonzero tag is skipped as unknown; parsing stops at tag 0 (end of input) or when
    // parseUnknownField returns false on an end-group tag.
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
