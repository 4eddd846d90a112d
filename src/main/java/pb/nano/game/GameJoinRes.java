/*
 * Represents the join reply as a message with no fields of its own. clear only resets the size
 * cache, and mergeFrom reads input tag by tag and hands each one to the library skipper, so
 * nothing it reads is kept. Writing and sizing are inherited unchanged from MessageNano.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameJoin call; fields numbered in declaration order.
 */
public final class GameJoinRes extends MessageNano {
  private static volatile GameJoinRes[] cachedEmpty;

  /**
   * Double-checked lazy init: the volatile read skips the lock once the array exists, and the
   * second check under the shared library lock stops two racing threads from each publishing an
   * array.
   */
  public static GameJoinRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameJoinRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GameJoinRes() {
    clear();
  }

  public GameJoinRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GameJoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
