/*
 * Defines a protobuf nano response with no fields; its only override is a parse loop that skips
 * everything up to the end of input.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameCreateRoom call; fields numbered in declaration order.
 */
public final class GameCreateRoomRes extends MessageNano {
  private static volatile GameCreateRoomRes[] cachedEmpty;

  /**
   * Returns the same zero-length array on every call, created once.
   */
  public static GameCreateRoomRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameCreateRoomRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GameCreateRoomRes() {
    clear();
  }

  public GameCreateRoomRes clear() {
    // There are no fields to reset, only the size cache.
    cachedSize = -1;
    return this;
  }

  @Override
  public GameCreateRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skipped fields are discarded; false comes back for an end-group tag and ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
