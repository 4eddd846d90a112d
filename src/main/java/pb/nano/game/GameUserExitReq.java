/*
 * Carries a GameUserExit request of three ids and a force flag, and converts it to and from the
 * protobuf wire format. Fields at their defaults (zero ids, force false) are omitted on write.
 * mergeFrom only overwrites fields whose tags arrive, so a reused instance keeps its old values
 * for missing tags unless clear is called first.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameUserExit call; fields numbered in declaration order.
 */
public final class GameUserExitReq extends MessageNano {
  private static volatile GameUserExitReq[] cachedEmpty;

  public static GameUserExitReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameUserExitReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;
  public long gameRoomId;
  public long roomId;
  public boolean force;

  public GameUserExitReq() {
    clear();
  }

  /**
   * Zeroes all four fields and sets cachedSize to -1, dropping any byte count computed for the old
   * values.
   */
  public GameUserExitReq clear() {
    playerId = 0L;
    gameRoomId = 0L;
    roomId = 0L;
    force = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field numbers follow declaration order here, so playerId is field 1 and roomId field 3, the
    // reverse of their numbers in the GameStart request.
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    if (this.gameRoomId != 0L) {
      output.writeInt64(2, this.gameRoomId);
    }
    if (this.roomId != 0L) {
      output.writeInt64(3, this.roomId);
    }
    if (this.force) {
      output.writeBool(4, this.force);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Adds one tag byte plus the varint length of each nonzero value. For example, playerId 1 and
    // force true give 2 + 2 = 4 bytes.
    int size = super.computeSerializedSize();
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameRoomId);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
    }
    if (this.force) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.force);
    }
    return size;
  }

  @Override
  public GameUserExitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type; each overwrites any
    // earlier value for that field.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.playerId = input.readInt64();
          break;
        }
        case 16: {
          this.gameRoomId = input.readInt64();
          break;
        }
        case 24: {
          this.roomId = input.readInt64();
          break;
        }
        case 32: {
          this.force = input.readBool();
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
