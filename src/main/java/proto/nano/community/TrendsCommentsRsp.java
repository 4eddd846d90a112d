/*
 * Decodes into nothing: every field in a reply is skipped, and repeated mergeFrom calls leave the
 * object as it was.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the TrendsComments call; fields numbered in declaration order.
 */
public final class TrendsCommentsRsp extends MessageNano {
  private static volatile TrendsCommentsRsp[] cachedEmpty;

  /**
   * The volatile cache means threads see the assigned array without the lock once it is set.
   */
  public static TrendsCommentsRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new TrendsCommentsRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public TrendsCommentsRsp() {
    clear();
  }

  /**
   * -1 is the not-computed marker for the inherited size cache.
   */
  public TrendsCommentsRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public TrendsCommentsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Tag 48, field 6 as a varint, is read and dropped here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
