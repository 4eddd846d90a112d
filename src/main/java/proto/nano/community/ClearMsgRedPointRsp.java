/*
 * A message type without fields; it serializes through MessageNano's inherited methods, and
 * parsing walks the input while discarding every field it finds.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the ClearMsgRedPoint call; fields numbered in declaration order.
 */
public final class ClearMsgRedPointRsp extends MessageNano {
  private static volatile ClearMsgRedPointRsp[] cachedEmpty;

  /**
   * Double-checked locking: the unlocked null test keeps later calls cheap, and the locked test
   * ensures only one thread assigns the array.
   */
  public static ClearMsgRedPointRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ClearMsgRedPointRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public ClearMsgRedPointRsp() {
    clear();
  }

  public ClearMsgRedPointRsp clear() {
    // Sets the cached size back to -1, the marker that makes the next size query recompute it.
    cachedSize = -1;
    return this;
  }

  @Override
  public ClearMsgRedPointRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags other than 0 are all handed to parseUnknownField and skipped; tag 0 or an end-group tag
    // returns the message.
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
