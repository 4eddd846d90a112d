package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class GameResult extends MessageNano {
  private static volatile GameResult[] cachedEmpty;

  public static GameResult[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameResult[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.message.game.GamePlayer[] gameResult;
  public int gameType;

  public GameResult() {
    clear();
  }

  public GameResult clear() {
    gameResult = proto.message.game.GamePlayer.emptyArray();
    gameType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameResult != null && this.gameResult.length > 0) {
      for (int i = 0; i < this.gameResult.length; i++) {
        proto.message.game.GamePlayer element = this.gameResult[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.gameType != 0) {
      output.writeInt32(2, this.gameType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameResult != null && this.gameResult.length > 0) {
      for (int i = 0; i < this.gameResult.length; i++) {
        proto.message.game.GamePlayer element = this.gameResult[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.gameType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameType);
    }
    return size;
  }

  @Override
  public GameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.gameResult == null ? 0 : this.gameResult.length;
          proto.message.game.GamePlayer[] next = new proto.message.game.GamePlayer[offset + count];
          if (offset != 0) {
            System.arraycopy(this.gameResult, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.message.game.GamePlayer();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.message.game.GamePlayer();
          input.readMessage(next[offset]);
          this.gameResult = next;
          break;
        }
        case 16: {
          this.gameType = input.readInt32();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
