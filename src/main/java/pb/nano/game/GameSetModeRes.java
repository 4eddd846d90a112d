/*
 * Represents the GameSetMode response, which declares no fields; encoding adds nothing of its own
 * and decoding discards every field it meets.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameSetMode call; fields numbered in declaration order.
 */
public final class GameSetModeRes extends MessageNano {
  private static volatile GameSetModeRes[] cachedEmpty;

  /**
   * Returns one lazily built zero-length array shared by all callers; the volatile field and the
   * second null check inside the lock let only one array be published.
   */
  public static GameSetModeRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameSetModeRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GameSetModeRes() {
    clear();
  }

  public GameSetModeRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GameSetModeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reading stops at tag 0 or when skipping an unknown field reports a group end.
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
