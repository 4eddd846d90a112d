/*
 * Parses a request that carries no fields: mergeFrom reads tags until end of input (tag 0) and
 * skips each field it meets, and clear only resets the cached size. emptyArray shares one lazily
 * built zero-length array.
 */
package proto.nano.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GroupDetail call; fields numbered in declaration order.
 */
public final class GroupDetailReq extends MessageNano {
  private static volatile GroupDetailReq[] cachedEmpty;

  public static GroupDetailReq[] emptyArray() {
    // The volatile field lets this unlocked check see a fully built array; the locked recheck
    // stops two threads each creating one.
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GroupDetailReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GroupDetailReq() {
    clear();
  }

  public GroupDetailReq clear() {
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public GroupDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // False means an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
