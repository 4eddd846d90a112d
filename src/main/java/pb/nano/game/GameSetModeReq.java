/*
 * Carries a GameSetMode request of four numeric fields and converts it to and from the protobuf
 * wire format. writeTo and computeSerializedSize must apply the same skip-if-zero tests in the
 * same field order, because the library sizes the output buffer from one and fills it with the
 * other. mergeFrom maps each tag back to its field.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameSetMode call; fields numbered in declaration order.
 */
public final class GameSetModeReq extends MessageNano {
  private static volatile GameSetModeReq[] cachedEmpty;

  public static GameSetModeReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameSetModeReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long roomId;
  public long gameRoomId;
  public int mode;
  public long playerId;

  public GameSetModeReq() {
    clear();
  }

  /**
   * Resets every field to zero and sets cachedSize to -1, so a stale byte count is not reused
   * after the fields change.
   */
  public GameSetModeReq clear() {
    roomId = 0L;
    gameRoomId = 0L;
    mode = 0;
    playerId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero-valued fields are omitted, and a reader sees zero for them by default. Example: roomId
    // 300 writes tag byte 8 then varint bytes 0xAC 0x02, three bytes in all.
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    if (this.gameRoomId != 0L) {
      output.writeInt64(2, this.gameRoomId);
    }
    if (this.mode != 0) {
      output.writeInt32(3, this.mode);
    }
    if (this.playerId != 0L) {
      output.writeInt64(4, this.playerId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameRoomId);
    }
    if (this.mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
    }
    return size;
  }

  @Override
  public GameSetModeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Each tag is the field number shifted left 3 plus wire type 0 (varint): field 1 gives 8
        // and field 4 gives 32. A repeated tag overwrites the earlier value.
        case 8: {
          this.roomId = input.readInt64();
          break;
        }
        case 16: {
          this.gameRoomId = input.readInt64();
          break;
        }
        case 24: {
          this.mode = input.readInt32();
          break;
        }
        case 32: {
          this.playerId = input.readInt64();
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
