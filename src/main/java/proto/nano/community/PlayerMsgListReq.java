/*
 * Describes a field-less message whose decoding step skips each incoming field and ends at input
 * end or a closing group tag.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the PlayerMsgList call; fields numbered in declaration order.
 */
public final class PlayerMsgListReq extends MessageNano {
  private static volatile PlayerMsgListReq[] cachedEmpty;

  /**
   * Creating the shared empty array under InternalNano's common lock keeps it a single instance
   * across racing threads.
   */
  public static PlayerMsgListReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new PlayerMsgListReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public PlayerMsgListReq() {
    clear();
  }

  public PlayerMsgListReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public PlayerMsgListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Nonzero tags land in default; for example tag 24, field 3 as a varint, is read and
          // dropped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
