/*
 * Represents a message without fields, so decoding reduces to skipping every field until the input
 * is exhausted.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the MsgRedPoint call; fields numbered in declaration order.
 */
public final class MsgRedPointRsp extends MessageNano {
  private static volatile MsgRedPointRsp[] cachedEmpty;

  /**
   * Each call after the first returns the cached array without taking the lock, because the
   * volatile read sees it set.
   */
  public static MsgRedPointRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new MsgRedPointRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public MsgRedPointRsp() {
    clear();
  }

  /**
   * clear restores the only state this class has, the inherited cachedSize, to -1 meaning not
   * computed.
   */
  public MsgRedPointRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public MsgRedPointRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Zero from readTag signals end of input.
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
