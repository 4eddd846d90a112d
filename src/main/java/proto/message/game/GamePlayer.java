/*
 * Carries one player's outcome in a game as protobuf fields 1 to 8: two ids, a win flag, team and
 * role text, and three int counters. writeTo emits a field only when it differs from its default
 * (0, false or empty). computeSerializedSize adds up exactly those same fields, and mergeFrom maps
 * each tag back to its field. The write and size methods must keep identical conditions, because
 * MessageNano sizes the output buffer from one and then fills it with the other.
 */
package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class GamePlayer extends MessageNano {
  private static volatile GamePlayer[] cachedEmpty;

  public static GamePlayer[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GamePlayer[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;
  public boolean win;
  public String teamDesc;
  public String role;
  public long userId;
  public int eliminatedCount;
  public int score;
  public int team;

  public GamePlayer() {
    clear();
  }

  /**
   * Resets every field to the value that writeTo skips, so a cleared player serializes to no bytes
   * of its own.
   */
  public GamePlayer clear() {
    playerId = 0L;
    win = false;
    teamDesc = "";
    role = "";
    userId = 0L;
    eliminatedCount = 0;
    score = 0;
    team = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A player with id 300 costs 3 bytes here: one tag byte plus two varint bytes, which is what
    // computeInt64Size(1, 300) returns.
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    if (this.win) {
      output.writeBool(2, this.win);
    }
    if (!this.teamDesc.equals("")) {
      output.writeString(3, this.teamDesc);
    }
    if (!this.role.equals("")) {
      output.writeString(4, this.role);
    }
    if (this.userId != 0L) {
      output.writeInt64(5, this.userId);
    }
    if (this.eliminatedCount != 0) {
      output.writeInt32(6, this.eliminatedCount);
    }
    // A negative score is still written. As int32 it is sign-extended to a 10-byte varint, so
    // computeInt32Size reports 11 bytes for it.
    if (this.score != 0) {
      output.writeInt32(7, this.score);
    }
    if (this.team != 0) {
      output.writeInt32(8, this.team);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    if (this.win) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.win);
    }
    if (!this.teamDesc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.teamDesc);
    }
    if (!this.role.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.role);
    }
    if (this.userId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
    }
    if (this.eliminatedCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.eliminatedCount);
    }
    if (this.score != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.score);
    }
    if (this.team != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.team);
    }
    return size;
  }

  @Override
  public GamePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Each case value is the field number shifted left three bits plus the wire type. Field 1
        // as a varint gives 8, field 3 as a string gives 3 << 3 | 2 = 26, and field 8 as a varint
        // gives 64.
        case 8: {
          this.playerId = input.readInt64();
          break;
        }
        case 16: {
          this.win = input.readBool();
          break;
        }
        case 26: {
          this.teamDesc = input.readString();
          break;
        }
        case 34:
          this.role = input.readString();
          break;
        case 40:
          this.userId = input.readInt64();
          break;
        case 48:
          this.eliminatedCount = input.readInt32();
          break;
        case 56:
          this.score = input.readInt32();
          break;
        case 64:
          this.team = input.readInt32();
          break;
        // Unrecognised fields are skipped and parsing goes on. A false result from
        // parseUnknownField stops parsing with what has been read so far.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
