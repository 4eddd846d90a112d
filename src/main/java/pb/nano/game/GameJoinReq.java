/*
 * Carries a 32-bit seat index and three 64-bit ids as fields 1 to 4 of a protobuf nano request.
 * writeTo and computeSerializedSize must skip the same zero values, so a seat index of 0 is never
 * sent and decodes the same as an absent field. mergeFrom reads fields in any order and overwrites
 * on repeats.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameJoin call; fields numbered in declaration order.
 */
public final class GameJoinReq extends MessageNano {
  private static volatile GameJoinReq[] cachedEmpty;

  /**
   * Returns a zero-length array created once and shared across callers.
   */
  public static GameJoinReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameJoinReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int seatIndex;
  public long gameRoomId;
  public long playerId;
  public long roomId;

  public GameJoinReq() {
    clear();
  }

  /**
   * Resets every field to zero and sets cachedSize to -1 so the size is recomputed.
   */
  public GameJoinReq clear() {
    seatIndex = 0;
    gameRoomId = 0L;
    playerId = 0L;
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A negative seat index is sign-extended and written as 10 value bytes.
    if (this.seatIndex != 0) {
      output.writeInt32(1, this.seatIndex);
    }
    if (this.gameRoomId != 0L) {
      output.writeInt64(2, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      output.writeInt64(3, this.playerId);
    }
    if (this.roomId != 0L) {
      output.writeInt64(4, this.roomId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: seatIndex 3 and playerId 42 give 2 + 2 = 4 bytes; zero ids add nothing.
    if (this.seatIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.seatIndex);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
    }
    return size;
  }

  @Override
  public GameJoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1, 16 is field 2, 24 is field 3 and 32 is field 4, all varints.
        case 8: {
          this.seatIndex = input.readInt32();
          break;
        }
        case 16: {
          this.gameRoomId = input.readInt64();
          break;
        }
        case 24: {
          this.playerId = input.readInt64();
          break;
        }
        case 32: {
          this.roomId = input.readInt64();
          break;
        }
        default:
          // Unrecognised tags are skipped; a false return signals an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
