/*
 * Carries three 64-bit ids, gameRoomId, playerId and roomId, as fields 1 to 3 of a protobuf nano
 * request. Non-zero ids are written in field order, and computeSerializedSize counts the same
 * ones. mergeFrom accepts the ids in any order and leaves ids absent from the input unchanged.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameJoinOut call; fields numbered in declaration order.
 */
public final class GameJoinOutReq extends MessageNano {
  private static volatile GameJoinOutReq[] cachedEmpty;

  /**
   * Returns the single shared zero-length array, created on the first call.
   */
  public static GameJoinOutReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameJoinOutReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long gameRoomId;
  public long playerId;
  public long roomId;

  public GameJoinOutReq() {
    clear();
  }

  /**
   * Zeros every id, the default that writeTo skips, and invalidates the cached size.
   */
  public GameJoinOutReq clear() {
    gameRoomId = 0L;
    playerId = 0L;
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameRoomId != 0L) {
      output.writeInt64(1, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      output.writeInt64(2, this.playerId);
    }
    if (this.roomId != 0L) {
      output.writeInt64(3, this.roomId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A negative id is counted as 10 varint bytes, as writeInt64 emits it.
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
    }
    return size;
  }

  @Override
  public GameJoinOutReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint, 16 is field 2 and 24 is field 3; any repeat overwrites the
        // earlier value.
        case 8: {
          this.gameRoomId = input.readInt64();
          break;
        }
        case 16: {
          this.playerId = input.readInt64();
          break;
        }
        case 24: {
          this.roomId = input.readInt64();
          break;
        }
        default:
          // Anything else is skipped; a false return marks an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
