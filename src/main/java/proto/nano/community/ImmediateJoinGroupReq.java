/*
 * An empty nano protobuf message: no fields are written, sizing comes from MessageNano, and
 * mergeFrom consumes input while skipping every field it contains.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the ImmediateJoinGroup call; fields numbered in declaration order.
 */
public final class ImmediateJoinGroupReq extends MessageNano {
  private static volatile ImmediateJoinGroupReq[] cachedEmpty;

  /**
   * The lock is taken only while the volatile field is null, and the inner check keeps a waiting
   * thread from making a second array.
   */
  public static ImmediateJoinGroupReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ImmediateJoinGroupReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public ImmediateJoinGroupReq() {
    clear();
  }

  public ImmediateJoinGroupReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public ImmediateJoinGroupReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // With no recognized tags, each field is skipped; readTag returning 0 or an end-group tag
    // makes the method return this.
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
