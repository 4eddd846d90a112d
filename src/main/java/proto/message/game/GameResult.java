/*
 * Reports a finished game: repeated player entries in field 1, a game type, a player id, a result
 * code, a win flag, a score, and a second repeated list of per-player results in field 7. Both
 * lists are written as one length-delimited message per non-null element. mergeFrom appends each
 * run of same-tag entries to the existing array instead of replacing it, so merging two inputs
 * concatenates their lists. computeSerializedSize walks the same elements with the same null
 * checks as writeTo, which keeps the precomputed size in step with the bytes written.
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
public class GameResult extends MessageNano {
  private static volatile GameResult[] cachedEmpty;

  public static GameResult[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameResult[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Null slots in either array are tolerated. writeTo and computeSerializedSize both skip them, so
   * they disappear after a round trip.
   */
  public proto.game.GameMessages.GamePlayer[] gameResult;
  public long gameType;
  public long playerId;
  public int result;
  public boolean win;
  public int score;
  public app.proto.GameProto.PlayerResults[] playerResults;

  public GameResult() {
    clear();
  }

  public GameResult clear() {
    // Both lists start empty rather than null, though the write and size loops also accept null.
    gameResult = proto.game.GameMessages.GamePlayer.emptyArray();
    gameType = 0L;
    playerId = 0L;
    result = 0;
    win = false;
    score = 0;
    playerResults = new app.proto.GameProto.PlayerResults[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Elements are written in array order, so a reader rebuilds the list in the same order.
    if (this.gameResult != null && this.gameResult.length > 0) {
      for (int i = 0; i < this.gameResult.length; i++) {
        proto.game.GameMessages.GamePlayer element = this.gameResult[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.gameType != 0L) {
      output.writeInt64(2, this.gameType);
    }
    if (this.playerId != 0L) {
      output.writeInt64(3, this.playerId);
    }
    if (this.result != 0) {
      output.writeInt32(4, this.result);
    }
    if (this.win) {
      output.writeBool(5, this.win);
    }
    if (this.score != 0) {
      output.writeInt32(6, this.score);
    }
    if (this.playerResults != null) {
      for (app.proto.GameProto.PlayerResults element : this.playerResults) {
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameResult != null && this.gameResult.length > 0) {
      for (int i = 0; i < this.gameResult.length; i++) {
        proto.game.GameMessages.GamePlayer element = this.gameResult[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.gameType != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameType);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
    }
    if (this.result != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.result);
    }
    if (this.win) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.win);
    }
    if (this.score != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.score);
    }
    if (this.playerResults != null) {
      for (app.proto.GameProto.PlayerResults element : this.playerResults) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(7, element);
        }
      }
    }
    return size;
  }

  @Override
  public GameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Looks ahead to count how many tag-10 entries follow back to back, including the one
          // just read, then rewinds. With two existing players and three on the wire, next gets
          // length 5 and the new ones fill slots 2 to 4.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.gameResult == null ? 0 : this.gameResult.length;
          proto.game.GameMessages.GamePlayer[] next = new proto.game.GameMessages.GamePlayer[offset + count];
          if (offset != 0) {
            System.arraycopy(this.gameResult, 0, next, 0, offset);
          }
          // Reads each new element but the last, then consumes the repeated tag that precedes the
          // next one. The last element is read without that extra readTag, so the outer loop sees
          // whatever tag follows the run.
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.game.GameMessages.GamePlayer();
            input.readMessage(next[offset]);
            input.readTag();
          }
          // The count includes the tag just read, so this final slot exists even when only one
          // entry was on the wire.
          next[offset] = new proto.game.GameMessages.GamePlayer();
          input.readMessage(next[offset]);
          this.gameResult = next;
          break;
        }
        case 16: {
          this.gameType = input.readInt64();
          break;
        }
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.result = input.readInt32();
          break;
        case 40:
          this.win = input.readBool();
          break;
        case 48:
          this.score = input.readInt32();
          break;
        case 58:
          {
            // Same run counting and appending as for field 1, here for tag 58, which is field 7
            // with wire type 2.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = this.playerResults == null ? 0 : this.playerResults.length;
            app.proto.GameProto.PlayerResults[] newArray = new app.proto.GameProto.PlayerResults[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.playerResults, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new app.proto.GameProto.PlayerResults();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new app.proto.GameProto.PlayerResults();
            // This last read leaves the stream at the next different tag, which the while loop
            // then handles.
            input.readMessage(newArray[i]);
            this.playerResults = newArray;
          }
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
