/*
 * Wraps a chair's optional player as a protobuf message whose only field, number 1, is a nested
 * ChairPlayer. A null player is left out of the output and adds nothing to the size. Reading tag
 * 10 merges into the current player, creating one first if none exists, so repeated occurrences
 * combine instead of replacing each other.
 */
package proto.message.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ChairInfo extends MessageNano {
  private static volatile ChairInfo[] cachedEmpty;

  public static ChairInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ChairInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.message.room.ChairPlayer player;

  public ChairInfo() {
    clear();
  }

  public ChairInfo clear() {
    // Null means the chair has no player. clear() discards any player rather than resetting it.
    player = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.player != null) {
      output.writeMessage(1, this.player);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A non-null player whose id is 0 still adds 2 bytes: the tag and a zero length.
    if (this.player != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
    }
    return size;
  }

  @Override
  public ChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (this.player == null) {
            this.player = new proto.message.room.ChairPlayer();
          }
          input.readMessage(this.player);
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
