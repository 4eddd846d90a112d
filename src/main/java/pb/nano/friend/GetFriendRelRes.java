/*
 * Empty reply to GetFriendRel: it has no fields, so any bytes sent are skipped tag by tag and the
 * object stays in its cleared state.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetFriendRel call; fields numbered in declaration order.
 */
public final class GetFriendRelRes extends MessageNano {
  private static volatile GetFriendRelRes[] cachedEmpty;

  public static GetFriendRelRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetFriendRelRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetFriendRelRes() {
    clear();
  }

  public GetFriendRelRes clear() {
    // There is nothing but the size cache to reset; -1 forces it to be recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  public GetFriendRelRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Loops until readTag returns 0 at the end of input or an end-group tag stops it.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skips the field by its wire type, so unrecognised content is tolerated.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
