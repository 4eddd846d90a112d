/*
 * Carries four 64-bit ids for a kick request and converts them to and from protobuf wire bytes.
 * writeTo and computeSerializedSize visit the same fields in the same order with the same zero
 * tests, so the computed size matches the bytes written. mergeFrom maps each varint tag back to
 * its field. clear, which the constructor runs, sets every id to 0 and marks the size as unknown.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameKick call; fields numbered in declaration order.
 */
public final class GameKickReq extends MessageNano {
  private static volatile GameKickReq[] cachedEmpty;

  public static GameKickReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameKickReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * A value of 0 is never written, and an absent field decodes as 0, so zero cannot be told apart
   * from "not set".
   */
  public long roomId;
  public long gameRoomId;
  public long playerId;
  public long targetId;

  public GameKickReq() {
    clear();
  }

  public GameKickReq clear() {
    roomId = 0L;
    gameRoomId = 0L;
    playerId = 0L;
    targetId = 0L;
    // -1 marks the cached size as not computed, so a reset message is never sized from stale data.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    if (this.gameRoomId != 0L) {
      output.writeInt64(2, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      output.writeInt64(3, this.playerId);
    }
    if (this.targetId != 0L) {
      output.writeInt64(4, this.targetId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each set field costs one tag byte plus its varint. A roomId of 300 adds 1 + 2 = 3 bytes,
    // while any negative id takes the full 10-byte varint.
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    if (this.gameRoomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameRoomId);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
    }
    if (this.targetId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.targetId);
    }
    return size;
  }

  @Override
  public GameKickReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 shifted left three bits with wire type 0 (varint); 16, 24 and 32 are
        // fields 2 to 4 built the same way.
        case 8: {
          this.roomId = input.readInt64();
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
          this.targetId = input.readInt64();
          break;
        }
        // Unmatched tags, including a known field number with a different wire type, are skipped,
        // and a false result ends the parse. Fields are assigned rather than reset, so a reused
        // instance keeps old values for fields the input lacks.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
