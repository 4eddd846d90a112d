/*
 * Defines an empty protobuf nano response: it has no fields, inherits writing and sizing, and has
 * a parse loop that skips all input.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameHeartbeat call; fields numbered in declaration order.
 */
public final class GameHeartbeatRes extends MessageNano {
  private static volatile GameHeartbeatRes[] cachedEmpty;

  /**
   * Lazily builds one zero-length array and returns it to every caller.
   */
  public static GameHeartbeatRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameHeartbeatRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GameHeartbeatRes() {
    clear();
  }

  public GameHeartbeatRes clear() {
    // Marks the size as not yet computed; there is nothing else to reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public GameHeartbeatRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Input fields are skipped and not kept; only an end-group tag stops parsing before the
          // end of input.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
