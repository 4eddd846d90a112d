/*
 * Represents the player-info reply with no declared fields. Only inherited MessageNano output is
 * written, and decoding walks the tags, skipping each until the zero tag at the end of input.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GamePlayerInfo call; fields numbered in declaration order.
 */
public final class GamePlayerInfoRes extends MessageNano {
  private static volatile GamePlayerInfoRes[] cachedEmpty;

  public static GamePlayerInfoRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GamePlayerInfoRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GamePlayerInfoRes() {
    clear();
  }

  public GamePlayerInfoRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GamePlayerInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // The loop ends early if the skipper returns false, leaving the rest of the input
          // unread.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
