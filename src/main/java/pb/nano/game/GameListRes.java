package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameList call; fields numbered in declaration order.
 */
public final class GameListRes extends MessageNano {
  private static volatile GameListRes[] cachedEmpty;

  public static GameListRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameListRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GameListRes() {
    clear();
  }

  public GameListRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GameListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
