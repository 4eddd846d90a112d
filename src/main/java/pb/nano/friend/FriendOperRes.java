/*
 * Empty reply to FriendOper: it has no fields, so decoding reads each tag and discards it, and
 * clear only resets the size cache.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the FriendOper call; fields numbered in declaration order.
 */
public final class FriendOperRes extends MessageNano {
  private static volatile FriendOperRes[] cachedEmpty;

  /**
   * Creates one shared zero-length array on first use, with double-checked locking on the
   * library-wide lock.
   */
  public static FriendOperRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new FriendOperRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public FriendOperRes() {
    clear();
  }

  public FriendOperRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public FriendOperRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // An end-group tag makes this return false, which ends the parse at the close of that
          // group.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
