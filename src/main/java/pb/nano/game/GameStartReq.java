/*
 * Carries a GameStart request (three ids, a force flag and a mode) and converts it to and from the
 * protobuf wire format. clear sets the defaults that both sides treat as absent. writeTo skips
 * them, and computeSerializedSize counts only what writeTo writes. mergeFrom leaves a field at its
 * default when its tag never arrives.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameStart call; fields numbered in declaration order.
 */
public final class GameStartReq extends MessageNano {
  private static volatile GameStartReq[] cachedEmpty;

  public static GameStartReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameStartReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long roomId;
  public long playerId;
  public long gameRoomId;
  public boolean force;
  public int mode;

  public GameStartReq() {
    clear();
  }

  /**
   * Also called by the constructor, so a fresh instance has all-zero ids, force false and mode 0.
   */
  public GameStartReq clear() {
    roomId = 0L;
    playerId = 0L;
    gameRoomId = 0L;
    force = false;
    mode = 0;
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
    // force is written only when true, as field 4 with value 1 (two bytes: tag 32, then 1); false
    // sends nothing.
    if (this.force) {
      output.writeBool(4, this.force);
    }
    // A negative mode is sign-extended to a 64-bit varint, so it costs ten value bytes plus the
    // tag byte.
    if (this.mode != 0) {
      output.writeInt32(5, this.mode);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameRoomId);
    }
    if (this.force) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.force);
    }
    if (this.mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.mode);
    }
    return size;
  }

  @Override
  public GameStartReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Each case is the field number times 8 plus wire type 0, giving 8, 16, 24, 32 and 40 for
    // fields 1 to 5; unknown tags are skipped.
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
        case 32: {
          this.force = input.readBool();
          break;
        }
        case 40: {
          this.mode = input.readInt32();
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
