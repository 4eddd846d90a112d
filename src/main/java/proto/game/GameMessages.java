/*
 * Defines nano protobuf messages for game calls and pushes. Some classes are subclasses of a
 * message from GameProto or proto.message.game that add nothing but an emptyArray typed to the
 * subclass. The others extend MessageNano directly. In those, clear() resets the fields to their
 * wire defaults, writeTo and computeSerializedSize visit the same fields under the same
 * conditions, and mergeFrom reads tags until the input ends. MessageNano.toByteArray sizes its
 * buffer from getSerializedSize before calling writeTo, so the size method has to count exactly
 * the bytes writeTo emits.
 */
package proto.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the GameMessages calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order. GameInfo, GameMode, GameResult and
 * GameRoomInfo are inherited from GameProto: one message under both names.
 */
public interface GameMessages extends app.proto.GameProto {
  /**
   * The same message as GameProto.NewGameInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BroadGameChangeGameId extends app.proto.GameProto.NewGameInfo {
    /**
     * Holds one zero-length array that is shared by callers of emptyArray; volatile, so a thread
     * that reads it as non-null also sees the finished array.
     */
    private static volatile BroadGameChangeGameId[] cachedEmpty;

    /**
     * Returns an array typed as this subclass, so fields of this type can default to it without a
     * cast. A zero-length array holds nothing, so handing the same instance to many callers is
     * harmless.
     */
    public static BroadGameChangeGameId[] emptyArray() {
      // Double-checked locking: the outer check skips the lock once the array exists, and the
      // inner check under the lock stops two racing threads from each assigning a new array.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameChangeGameId[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as GameProto.MatchResult, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BroadGameMatch extends app.proto.GameProto.MatchResult {
    private static volatile BroadGameMatch[] cachedEmpty;

    /**
     * Same lazy, locked creation as the other emptyArray methods, here yielding a BroadGameMatch[]
     * of length 0.
     */
    public static BroadGameMatch[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameMatch[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Push carrying one bool, field 1. False is never written, so after parsing, a sender's explicit
   * false and an absent field look the same.
   */
  public static final class BroadGameStartResult extends MessageNano {
    private static volatile BroadGameStartResult[] cachedEmpty;

    public static BroadGameStartResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameStartResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean isStartSucceed;

    public BroadGameStartResult() {
      clear();
    }

    /**
     * Resets the flag and sets cachedSize to -1 so the next getSerializedSize recomputes instead
     * of returning a size from before the reset. Returns this for chaining; the constructor calls
     * it so a new object starts in this state.
     */
    public BroadGameStartResult clear() {
      isStartSucceed = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When true, the output is tag byte 8 followed by one byte 1: two bytes in all, which
      // computeBoolSize below also counts.
      if (this.isStartSucceed) {
        output.writeBool(1, this.isStartSucceed);
      }
      // MessageNano's own writeTo writes nothing, so this call adds no bytes.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size, which is 0 for MessageNano, and adds the fields under the same
      // conditions writeTo uses. If the two drift apart, the buffer sized from this value will not
      // match the bytes written.
      int size = super.computeSerializedSize();
      if (this.isStartSucceed) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isStartSucceed);
      }
      return size;
    }

    @Override
    public BroadGameStartResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // readTag returns 0 at the end of the input, which ends the loop. A tag is the field number
      // shifted left by three bits, ORed with the wire type, so case 8 is field 1 with wire type 0
      // (varint).
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.isStartSucceed = input.readBool();
            break;
          }
          default:
            // Unknown tags are skipped together with their values and then dropped.
            // parseUnknownField returns false on an end-group tag, and that ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * The same message as GameProto.ChairChangeMessage, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BroadcastGameChair extends app.proto.GameProto.ChairChangeMessage {
    private static volatile BroadcastGameChair[] cachedEmpty;

    /**
     * Gives a zero-length BroadcastGameChair[], built lazily under InternalNano.LAZY_INIT_LOCK.
     */
    public static BroadcastGameChair[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastGameChair[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as GameProto.GameRoomInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BroadcastGameRoomInfo extends app.proto.GameProto.GameRoomInfo {
    private static volatile BroadcastGameRoomInfo[] cachedEmpty;

    /**
     * Gives a zero-length BroadcastGameRoomInfo[]. It is a different array type from the parent's,
     * even though the message on the wire is the same.
     */
    public static BroadcastGameRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastGameRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Seat entry: playerId is int64 field 1 and status is int32 field 2. Each is left off the wire
   * when it is 0.
   */
  public static final class GameChairInfo extends MessageNano {
    private static volatile GameChairInfo[] cachedEmpty;

    public static GameChairInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameChairInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int status;

    public GameChairInfo() {
      clear();
    }

    public GameChairInfo clear() {
      playerId = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // writeInt32 sign-extends a negative status to a ten-byte varint. A positive int32 takes at
      // most five bytes.
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public GameChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 16 = (2 << 3) | 0, so status arrives as a varint. A repeated field overwrites the
          // earlier value, and the last one on the wire wins.
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.status = input.readInt32();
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

  /**
   * Push holding only gameId as int64 field 1. A game id of 0 is not written, so it cannot be told
   * apart from a missing id.
   */
  public static final class GameChanged extends MessageNano {
    private static volatile GameChanged[] cachedEmpty;

    public static GameChanged[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameChanged[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long gameId;

    public GameChanged() {
      clear();
    }

    public GameChanged clear() {
      gameId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameId != 0L) {
        output.writeInt64(1, this.gameId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
      }
      return size;
    }

    @Override
    public GameChanged mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.gameId = input.readInt64();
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

  /**
   * The same message as proto.message.game.GamePlayer (a player's line in a game's result), under
   * the name the result views use.
   */
  public static final class GamePlayer extends proto.message.game.GamePlayer {
    private static volatile GamePlayer[] cachedEmpty;

    /**
     * Gives a zero-length GamePlayer[] for fields or callers that want the subclass type.
     */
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
  }

  /**
   * Rule-screen content: backgroundImage is field 1, rules is a repeated string field 2, and
   * closeImage is field 3.
   */
  public static final class GameRuleInfo extends MessageNano {
    private static volatile GameRuleInfo[] cachedEmpty;

    public static GameRuleInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameRuleInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String backgroundImage;
    public String[] rules;
    public String closeImage;

    public GameRuleInfo() {
      clear();
    }

    public GameRuleInfo clear() {
      backgroundImage = "";
      rules = WireFormatNano.EMPTY_STRING_ARRAY;
      closeImage = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // String fields must be non-null here, because equals is called on them directly. clear()
      // and readString store non-null values.
      if (!this.backgroundImage.equals("")) {
        output.writeString(1, this.backgroundImage);
      }
      // Each non-null rule is written as its own field-2 entry, in array order. Null slots are
      // skipped, so a round trip returns a shorter list.
      if (this.rules != null && this.rules.length > 0) {
        for (int i = 0; i < this.rules.length; i++) {
          String element = this.rules[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (!this.closeImage.equals("")) {
        output.writeString(3, this.closeImage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.backgroundImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundImage);
      }
      if (this.rules != null && this.rules.length > 0) {
        for (int i = 0; i < this.rules.length; i++) {
          String element = this.rules[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, element);
          }
        }
      }
      if (!this.closeImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.closeImage);
      }
      return size;
    }

    @Override
    public GameRuleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.backgroundImage = input.readString();
            break;
          }
          case 18: {
            // getRepeatedFieldArrayLength counts the run of consecutive tag-18 entries that starts
            // here, then rewinds so the loop below reads them.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New strings go after any rules already present, so merging two inputs concatenates
            // their lists.
            int offset = this.rules == null ? 0 : this.rules.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rules, 0, next, 0, offset);
            }
            // Reads every entry of the run except the last and consumes the repeated tag after
            // each one. Example: with 2 existing rules and a run of 3, next has length 5; slots 2
            // and 3 are filled here and slot 4 just below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            // The last string is read without consuming a tag, so the outer loop sees the tag that
            // follows the run. A tag-18 entry that appears later, after other fields, starts a new
            // run and is appended.
            next[offset] = input.readString();
            this.rules = next;
            break;
          }
          case 26: {
            this.closeImage = input.readString();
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
}
