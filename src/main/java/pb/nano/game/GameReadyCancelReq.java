/*
 * Serializes three 64-bit ids for a ready-cancel request. writeTo and computeSerializedSize run
 * the same zero tests in the same order, so the size matches the written bytes. mergeFrom restores
 * fields from tags 8, 16 and 24, and clear zeroes all three.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameReadyCancel call; fields numbered in declaration order.
 */
public final class GameReadyCancelReq extends MessageNano {
  private static volatile GameReadyCancelReq[] cachedEmpty;

  public static GameReadyCancelReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameReadyCancelReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * playerId is field 2 and gameRoomId field 3 here, the reverse of the kick request, so the two
   * layouts are not interchangeable.
   */
  public long roomId;
  public long playerId;
  public long gameRoomId;

  public GameReadyCancelReq() {
    clear();
  }

  public GameReadyCancelReq clear() {
    roomId = 0L;
    playerId = 0L;
    gameRoomId = 0L;
    // Resetting the cached size to -1 makes the next size query recompute it from the zeroed
    // fields.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    if (this.playerId != 0L) {
      output.writeInt64(2, this.playerId);
    }
    if (this.gameRoomId != 0L) {
      output.writeInt64(3, this.gameRoomId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // With all three ids set to values below 128, the total is 3 × 2 = 6 bytes; any negative id
    // alone adds 11.
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameRoomId);
    }
    return size;
  }

  @Override
  public GameReadyCancelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.roomId = input.readInt64();
          break;
        }
        case 16: {
          this.playerId = input.readInt64();
          break;
        }
        case 24: {
          this.gameRoomId = input.readInt64();
          break;
        }
        // Tags other than these three are skipped. Since fields are only assigned, a reused
        // instance keeps values for fields the new input omits.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
