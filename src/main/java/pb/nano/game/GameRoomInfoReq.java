/*
 * Encodes a room id and a game id as 64-bit protobuf fields 1 and 2. writeTo and
 * computeSerializedSize share the same zero tests, so output and size match. mergeFrom assigns the
 * fields from tags 8 and 16, and clear resets both to 0.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameRoomInfo call; fields numbered in declaration order.
 */
public final class GameRoomInfoReq extends MessageNano {
  private static volatile GameRoomInfoReq[] cachedEmpty;

  public static GameRoomInfoReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameRoomInfoReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * A zero id is omitted when writing and is also what decoding leaves for a missing field, so 0
   * doubles as "none".
   */
  public long roomId;
  public long gameId;

  public GameRoomInfoReq() {
    clear();
  }

  public GameRoomInfoReq clear() {
    roomId = 0L;
    gameId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    if (this.gameId != 0L) {
      output.writeInt64(2, this.gameId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // With roomId 5 and gameId 0, only field 1 is counted, giving 2 bytes.
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
    }
    return size;
  }

  @Override
  public GameRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          this.gameId = input.readInt64();
          break;
        }
        // Other tags are skipped. Because fields are only assigned, calling mergeFrom on a used
        // instance keeps earlier values for absent fields.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
