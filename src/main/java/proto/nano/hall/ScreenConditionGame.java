package proto.nano.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenConditionGame extends MessageNano {
  private static volatile ScreenConditionGame[] cachedEmpty;

  public static ScreenConditionGame[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenConditionGame[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long gameId;

  public ScreenConditionGame() {
    clear();
  }

  public ScreenConditionGame clear() {
    gameId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    return size;
  }

  @Override
  public ScreenConditionGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.gameId = input.readInt64();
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
