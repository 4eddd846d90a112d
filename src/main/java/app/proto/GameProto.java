/*
 * Defines the game's protocol buffer messages as nested classes, each built on the protobuf nano
 * runtime in the same way. clear() sets every field to its default and resets the cached size;
 * computeSerializedSize() and writeTo() then check the same fields in the same order, so a field
 * still at its default (0, false, "", null or an empty array) is never put on the wire.
 * mergeFrom() reads tags until the input ends and skips any field it does not know. Some messages
 * hold others: GameRecord holds RecordMatch, which holds RecordPlayer; PlayerResults leads through
 * LevelInfo, LevelRecord and LevelResult to LevelDetail; MatchGameRsp holds Player;
 * GameRoomInfoRsp holds the GameRoomInfo alias. The four alias classes only add a typed empty
 * array to a message declared in another package.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface GameProto {


  /**
   * Has no fields of its own. clear() only resets the cached size, writing adds nothing beyond
   * what the MessageNano base writes, and parsing skips every field it meets, so any well-formed
   * input decodes into an empty instance. CancelReadyRsp, CreateGameRoomRsp, ExitGameRsp,
   * JoinGameRsp, MatchResult, ReadyGameRsp, StartGameRsp and UserLastGameRsp have this same shape.
   * Classes nested in an interface are implicitly public and static, so callers name this one
   * GameProto.CancelJoinRsp.
   */
  final class CancelJoinRsp extends MessageNano {
    /**
     * One zero-length array shared by every caller, created on first use. The field is volatile so
     * that a thread which reads it as non-null also sees the finished array.
     */
    private static volatile CancelJoinRsp[] emptyArray;
    /**
     * Uses double-checked locking. The unlocked null test keeps the lock off the common path once
     * the array exists, and the second test inside the lock stops two racing threads from each
     * creating their own array.
     */
    public static CancelJoinRsp[] emptyArray() {
      if (emptyArray == null) {
        // Locks on the runtime's shared lazy-init lock instead of a per-class lock, so first-use
        // setup of every message class in the runtime is serialized on one monitor.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelJoinRsp[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Calls clear() so that a new instance starts in the same state as one that has been reset for
     * reuse.
     */
    public CancelJoinRsp() {
      clear();
    }
    public CancelJoinRsp clear() {
      // A cachedSize of -1 marks the size as not yet computed, so the next size query calls
      // computeSerializedSize() again. This matters when a message is reused, because a stale size
      // would give a wrong length prefix when the message is nested.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelJoinRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag() returns 0 at the end of the input, or at the end of a nested message's length
        // limit, and the case 0 below turns that into a normal return.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skips the value according to the wire type in the tag. The call returns false only on
          // an end-group tag, which stops parsing at the group boundary and does not treat it as
          // an error.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }


  /**
   * Has no fields, so every field in the input is skipped. It has the same shape as CancelJoinRsp.
   */
  final class CancelReadyRsp extends MessageNano {
    private static volatile CancelReadyRsp[] emptyArray;
    public static CancelReadyRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelReadyRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelReadyRsp() {
      clear();
    }
    public CancelReadyRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelReadyRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Carries one repeated message field (field 1), a list of chair entries. The class is not final,
   * so it can be subclassed.
   */
  class ChairChangeMessage extends MessageNano {
    private static volatile ChairChangeMessage[] emptyArray;
    public static ChairChangeMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairChangeMessage[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Holds the array of chair entries. It is an empty array after clear() and never null unless a
     * caller assigns null, and writeTo() accepts either an empty or a null array.
     */
    public proto.game.GameMessages.GameChairInfo[] chairs;
    public ChairChangeMessage() {
      clear();
    }
    public ChairChangeMessage clear() {
      // Shares the element type's single zero-length array rather than allocating a new one.
      // mergeFrom() always builds a new array, so the shared one is never written into.
      chairs = proto.game.GameMessages.GameChairInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Skips a null array and null slots. computeSerializedSize() applies exactly the same
      // checks, so the size a parent uses for the length prefix matches the bytes written here.
      if (this.chairs != null) {
        for (proto.game.GameMessages.GameChairInfo element : this.chairs) {
          if (element != null) {
            // Writes each chair as its own length-delimited field-1 record, one tag per element;
            // repeated message fields have no packed form.
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairs != null) {
        for (proto.game.GameMessages.GameChairInfo element : this.chairs) {
          if (element != null) {
            // Counts each element's tag, length varint and body. If one element's body is 3 bytes,
            // this adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public ChairChangeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 shifted left by 3, combined with wire type 2 (length-delimited).
        case 10: {
          // Counts the run of consecutive tag-10 records that starts at the current one, then
          // moves the input back to where it was. The count always includes the current record, so
          // it is at least 1.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Appends the new records after any chairs already present, so calling mergeFrom() more
          // than once adds to the list rather than replacing it.
          int i = this.chairs == null ? 0 : this.chairs.length;
          // Suppose 2 chairs are present and 3 records arrive: the new array has 5 slots, copying
          // fills slots 0 and 1, and i starts at 2.
          proto.game.GameMessages.GameChairInfo[] newArray = new proto.game.GameMessages.GameChairInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, newArray, 0, i);
          }
          // Reads every record but the last. After each one, readTag() consumes the next tag,
          // which the counting step already found to be 10.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.game.GameMessages.GameChairInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // The last record is read without consuming the tag after it, so the outer loop's
          // readTag() sees the following field. In the example above, this fills slot 4.
          newArray[i] = new proto.game.GameMessages.GameChairInfo();
          input.readMessage(newArray[i]);
          // Publishes the whole new array in one assignment. The old array is left unchanged,
          // whether it was the shared empty array or an earlier list.
          this.chairs = newArray;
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
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class CreateGameRoomRsp extends MessageNano {
    private static volatile CreateGameRoomRsp[] emptyArray;
    public static CreateGameRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CreateGameRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CreateGameRoomRsp() {
      clear();
    }
    public CreateGameRoomRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CreateGameRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class ExitGameRsp extends MessageNano {
    private static volatile ExitGameRsp[] emptyArray;
    public static ExitGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ExitGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ExitGameRsp() {
      clear();
    }
    public ExitGameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ExitGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * The same message as GameInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GameInfo extends proto.message.game.GameInfo {
    /**
     * The cache field is separate from anything the parent declares, and its element type is this
     * nested subclass. Because Java arrays are covariant, the array can also be stored where an
     * array of the parent type is expected.
     */
    private static volatile GameInfo[] cachedEmpty;

    /**
     * A static method declared here hides any static method of the same name in the parent. A call
     * written as GameProto.GameInfo.emptyArray() binds here at compile time; a call through the
     * parent class does not.
     */
    public static GameInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }



  /**
   * Holds four scalar fields: two int32 ids as fields 1 and 2, and two strings as fields 3 and 4.
   */
  final class GameMode extends MessageNano {
    private static volatile GameMode[] emptyArray;
    public static GameMode[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameMode[0];
          }
        }
      }
      return emptyArray;
    }
    public int modeId;
    public int id;
    public String name;
    public String icon;
    public GameMode() {
      clear();
    }
    public GameMode clear() {
      this.modeId = 0;
      this.id = 0;
      // Sets the strings to "" rather than null, because writeTo() and computeSerializedSize()
      // call equals() on them.
      name = "";
      icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each field is written only when it differs from its cleared value. A reader that does not
      // see the field keeps its own cleared default, so an unsent field and a zero field decode
      // the same way.
      if (this.modeId != 0) {
        output.writeInt32(1, this.modeId);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      // An empty name sends nothing. For name "abc" the field takes 1 tag byte, 1 length byte and
      // 3 data bytes, 5 bytes in all.
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo() check for check. For modeId 5 this adds 1 tag byte and 1 varint byte, 2
      // bytes.
      if (this.modeId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.modeId);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }
    @Override
    public GameMode mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // The cases are not in field order, which does not matter because the switch dispatches on
        // the tag value. Tag 26 is field 3 with wire type 2.
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.icon = input.readString();
          break;
        // Tag 8 is field 1 with wire type 0 (varint), and tag 16 below is field 2.
        case 8:
          this.modeId = input.readInt32();
          break;
        case 16:
          this.id = input.readInt32();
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

  /**
   * Holds three int32 fields (1 to 3), two optional RecordMatch messages (4 and 5), and an int64
   * field (6).
   */
  final class GameRecord extends MessageNano {
    private static volatile GameRecord[] emptyArray;
    public static GameRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public int type;
    public int mode;
    /**
     * Null means the match is absent and nothing is written for it. The same holds for teamMatch.
     */
    public RecordMatch soloMatch;
    public RecordMatch teamMatch;
    public long time;
    public GameRecord() {
      clear();
    }
    public GameRecord clear() {
      this.result = 0;
      this.type = 0;
      this.mode = 0;
      // Resets the nested matches to null rather than to empty messages. A present but empty match
      // would still cost 2 bytes on the wire: a tag byte and a zero length byte.
      this.soloMatch = null;
      this.teamMatch = null;
      this.time = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.mode != 0) {
        output.writeInt32(3, this.mode);
      }
      // writeMessage() writes the tag, then a length taken from the nested message's serialized
      // size, then the nested message's body.
      if (this.soloMatch != null) {
        output.writeMessage(4, this.soloMatch);
      }
      if (this.teamMatch != null) {
        output.writeMessage(5, this.teamMatch);
      }
      // Compared against 0L because the field is a long. The value is written as a varint, so
      // small times take few bytes.
      if (this.time != 0L) {
        output.writeInt64(6, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
      }
      if (this.soloMatch != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.soloMatch);
      }
      if (this.teamMatch != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.teamMatch);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.time);
      }
      return size;
    }
    @Override
    public GameRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.result = input.readInt32();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 24:
          this.mode = input.readInt32();
          break;
        case 34:
          // Reuses an existing instance, so a second field-4 record in the same input merges into
          // the first rather than replacing it.
          if (this.soloMatch == null) {
            this.soloMatch = new RecordMatch();
          }
          input.readMessage(this.soloMatch);
          break;
        case 42:
          if (this.teamMatch == null) {
            this.teamMatch = new RecordMatch();
          }
          input.readMessage(this.teamMatch);
          break;
        case 48:
          // Tag 48 is field 6 as a varint, read back as a 64-bit value.
          this.time = input.readInt64();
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

  /** The players of a recorded game, in seat order (two for a solo match, four for a team match). */
  final class RecordMatch extends MessageNano {
    /**
     * Without a clear() method, these fields start as null through Java's defaults, and null means
     * the seat is absent.
     */
    public RecordPlayer firstPlayer;
    public RecordPlayer secondPlayer;
    public RecordPlayer thirdPlayer;
    public RecordPlayer fourthPlayer;
    public RecordMatch() {
      // The class has no clear(), so the constructor resets the cached size directly. It also has
      // no emptyArray(), unlike the other messages.
      cachedSize = -1;
    }
    /**
     * Builds a new four-slot array on each call. Index i stands for field number i + 1, so writing
     * and sizing share one order.
     */
    private RecordPlayer[] players() {
      return new RecordPlayer[] {firstPlayer, secondPlayer, thirdPlayer, fourthPlayer};
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      RecordPlayer[] players = players();
      // Null seats are skipped. thirdPlayer is at index 2, so it is written as field 3, which
      // mergeFrom() reads as tag 26.
      for (int i = 0; i < players.length; i++) {
        if (players[i] != null) {
          output.writeMessage(i + 1, players[i]);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      RecordPlayer[] players = players();
      // Uses the same index-to-field mapping as writeTo(), so the size computed here matches the
      // bytes written.
      for (int i = 0; i < players.length; i++) {
        if (players[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(i + 1, players[i]);
        }
      }
      return size;
    }
    @Override
    public RecordMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Each record replaces the seat with a fresh instance. If field 1 occurs twice, only the
          // later record's values remain; GameRecord, by contrast, merges into an existing
          // instance.
          input.readMessage(firstPlayer = new RecordPlayer());
          break;
        case 18:
          input.readMessage(secondPlayer = new RecordPlayer());
          break;
        case 26:
          input.readMessage(thirdPlayer = new RecordPlayer());
          break;
        case 34:
          input.readMessage(fourthPlayer = new RecordPlayer());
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

  /** One player of a recorded game: who, the avatar, whether the player fled, the balls potted. */
  final class RecordPlayer extends MessageNano {
    public long uid;
    /**
     * Initialized inline because there is no clear() method, and writeTo() calls equals() on this
     * field, which needs a non-null value.
     */
    public String avatar = "";
    public boolean fled;
    public int ballCount;
    public RecordPlayer() {
      cachedSize = -1;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A uid of 0 is not sent, and the reader's default of 0 stands in its place.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      // Only true is written, as 1 tag byte and 1 value byte; a false value leaves the reader's
      // default in place.
      if (this.fled) {
        output.writeBool(3, this.fled);
      }
      // A ballCount of 0 is not sent, like every other default in this message.
      if (this.ballCount != 0) {
        output.writeInt32(4, this.ballCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
      }
      if (this.fled) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.fled);
      }
      if (this.ballCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.ballCount);
      }
      return size;
    }
    @Override
    public RecordPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.uid = input.readInt64();
          break;
        case 18:
          // Tag 18 is field 2 with wire type 2. The reader keeps its inline "" when the field is
          // missing.
          this.avatar = input.readString();
          break;
        case 24:
          this.fled = input.readBool();
          break;
        case 32:
          this.ballCount = input.readInt32();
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

  /**
   * The same message as GameResult, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GameResult extends proto.message.game.GameResult {
    /**
     * Typed empty-array cache for this alias. It works the same way as the one in the GameInfo
     * alias.
     */
    private static volatile GameResult[] cachedEmpty;

    /**
     * Hides any same-named static method of the parent, but only for calls made through this
     * nested name.
     */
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
  }

  /**
   * The same message as GameRoomInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class GameRoomInfo extends proto.message.game.GameRoomInfo {
    /**
     * Typed empty-array cache for this alias. The class is not final, unlike the other aliases, so
     * it can be subclassed.
     */
    private static volatile GameRoomInfo[] cachedEmpty;

    /**
     * Returns one shared zero-length array of this alias type. It is created under the shared
     * lazy-init lock on first use.
     */
    public static GameRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A request carrying ten scalar fields, numbered 1 to 10 and all sent as varints: int32 and
   * int64 numbers plus one bool.
   */
  final class GameRoomInfoReq extends MessageNano {
    private static volatile GameRoomInfoReq[] emptyArray;
    public static GameRoomInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameRoomInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int clientVersion;
    public long roomId;
    public long playerId;
    public long gameRoomId;
    public int force;
    public int mode;
    public int targetId;
    public int gameId;
    public boolean isPrivate;
    public int seatIndex;
    public GameRoomInfoReq() {
      clear();
    }
    public GameRoomInfoReq clear() {
      this.clientVersion = 0;
      this.roomId = 0L;
      this.playerId = 0L;
      this.gameRoomId = 0L;
      this.force = 0;
      this.mode = 0;
      this.targetId = 0;
      this.gameId = 0;
      this.isPrivate = false;
      this.seatIndex = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each field is skipped while it holds its cleared value, so a request with only roomId set
      // writes nothing but field 2.
      if (this.clientVersion != 0) {
        output.writeInt32(1, this.clientVersion);
      }
      // A roomId of 1 costs 2 bytes (1 tag byte and 1 value byte); larger ids grow by one byte for
      // every 7 bits.
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.gameRoomId != 0L) {
        output.writeInt64(4, this.gameRoomId);
      }
      if (this.force != 0) {
        output.writeInt32(5, this.force);
      }
      if (this.mode != 0) {
        output.writeInt32(6, this.mode);
      }
      if (this.targetId != 0) {
        output.writeInt32(7, this.targetId);
      }
      if (this.gameId != 0) {
        output.writeInt32(8, this.gameId);
      }
      // A true isPrivate is sent as 1 tag byte and 1 value byte. False is not sent at all.
      if (this.isPrivate) {
        output.writeBool(9, this.isPrivate);
      }
      // A seatIndex of 0 is not sent, and the receiver's cleared value is also 0, so seat 0 and an
      // unset seat decode the same way.
      if (this.seatIndex != 0) {
        output.writeInt32(10, this.seatIndex);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Checks each field in the same order and under the same condition as writeTo(); any change
      // to one method must be matched in the other.
      if (this.clientVersion != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.clientVersion);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.gameRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.gameRoomId);
      }
      if (this.force != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.force);
      }
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
      }
      if (this.targetId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.targetId);
      }
      if (this.gameId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.gameId);
      }
      if (this.isPrivate) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isPrivate);
      }
      if (this.seatIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.seatIndex);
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
        // For a varint field the tag is the field number times 8, so the tags run from 8 (field 1)
        // to 80 (field 10).
        case 8:
          this.clientVersion = input.readInt32();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.gameRoomId = input.readInt64();
          break;
        case 40:
          this.force = input.readInt32();
          break;
        case 48:
          this.mode = input.readInt32();
          break;
        case 56:
          this.targetId = input.readInt32();
          break;
        case 64:
          this.gameId = input.readInt32();
          break;
        case 72:
          this.isPrivate = input.readBool();
          break;
        case 80:
          this.seatIndex = input.readInt32();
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

  /**
   * Wraps one optional room-info message as field 1.
   */
  final class GameRoomInfoRsp extends MessageNano {
    private static volatile GameRoomInfoRsp[] emptyArray;
    public static GameRoomInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameRoomInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The simple name GameRoomInfo resolves to the nested alias class inside GameProto, not to its
     * parent in proto.message.game.
     */
    public GameRoomInfo gameRoomInfo;
    public GameRoomInfoRsp() {
      clear();
    }
    public GameRoomInfoRsp clear() {
      this.gameRoomInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameRoomInfo != null) {
        output.writeMessage(1, this.gameRoomInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds the tag, length prefix and body of the nested message. For an empty GameRoomInfo the
      // body is 0 bytes, so this adds 2.
      if (this.gameRoomInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameRoomInfo);
      }
      return size;
    }
    @Override
    public GameRoomInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.gameRoomInfo == null) {
            // Creates the alias type when the field first appears. A later field-1 record in the
            // same input merges into that instance.
            this.gameRoomInfo = new GameRoomInfo();
          }
          input.readMessage(this.gameRoomInfo);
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

  /**
   * The same message as GameChairInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GameSeat extends proto.message.game.GameChairInfo {
    /**
     * Typed empty-array cache for this alias of the chair-info message from proto.message.game.
     */
    private static volatile GameSeat[] cachedEmpty;

    /**
     * Returns the shared zero-length GameSeat array, created once under the shared lazy-init lock.
     */
    public static GameSeat[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameSeat[0];
          }
        }
      }
      return cachedEmpty;
    }
  }



  /**
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class JoinGameRsp extends MessageNano {
    private static volatile JoinGameRsp[] emptyArray;
    public static JoinGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new JoinGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public JoinGameRsp() {
      clear();
    }
    public JoinGameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public JoinGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Holds a repeated LevelRecord list (field 1) followed by an int32 level (field 2).
   */
  final class LevelInfo extends MessageNano {
    private static volatile LevelInfo[] emptyArray;
    public static LevelInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LevelInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public LevelRecord[] records;
    public int level;
    public LevelInfo() {
      clear();
    }
    public LevelInfo clear() {
      // Points at LevelRecord's shared empty array. Parsing never writes into it, because it
      // always allocates a new array.
      this.records = LevelRecord.emptyArray();
      this.level = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null test sits in the loop condition, so a null array writes nothing. Null slots are
      // skipped inside the loop.
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null) {
          output.writeMessage(1, this.records[i]);
        }
      }
      // A level of 0 is not sent, and the reader keeps its cleared 0.
      if (this.level != 0) {
        output.writeInt32(2, this.level);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
        }
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      }
      return size;
    }
    @Override
    public LevelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of consecutive tag-10 records, including the current one, so the result
          // is at least 1.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          // Suppose the list is empty and 1 record arrives: the array has 1 slot, the loop below
          // does not run, and the final read fills slot 0.
          LevelRecord[] next = new LevelRecord[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          // Reads all but the last record, consuming the tag of each following record, which is
          // already known to be 10.
          for (; i < next.length - 1; i++) {
            next[i] = new LevelRecord();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last record is read without consuming the next tag, so the outer loop's readTag()
          // sees it.
          next[i] = new LevelRecord();
          input.readMessage(next[i]);
          this.records = next;
          break;
        }
        // Tag 16 is field 2 as a varint.
        case 16:
          this.level = input.readInt32();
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

  /**
   * Holds an int64 user id (field 1), a bool (field 2) and an optional LevelResult (field 3).
   */
  final class LevelRecord extends MessageNano {
    private static volatile LevelRecord[] emptyArray;
    public static LevelRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LevelRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public boolean win;
    public LevelResult result;
    public LevelRecord() {
      clear();
    }
    public LevelRecord clear() {
      this.userId = 0L;
      this.win = false;
      // Null means no result, and the nested message is then not written at all.
      this.result = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      // Only a true value is written, so the reader sees false both when the flag was false and
      // when it was not sent.
      if (this.win) {
        output.writeBool(2, this.win);
      }
      if (this.result != null) {
        output.writeMessage(3, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.win) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.win);
      }
      if (this.result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.result);
      }
      return size;
    }
    @Override
    public LevelRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.win = input.readBool();
          break;
        case 26:
          // Reuses an existing result, so repeated field-3 records merge into one instance.
          if (this.result == null) {
            this.result = new LevelResult();
          }
          input.readMessage(this.result);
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

  /**
   * Wraps one optional LevelDetail as field 1. PlayerResults reaches this message through
   * LevelInfo and LevelRecord.
   */
  final class LevelResult extends MessageNano {
    private static volatile LevelResult[] emptyArray;
    public static LevelResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LevelResult[0];
          }
        }
      }
      return emptyArray;
    }
    public LevelDetail detail;
    public LevelResult() {
      clear();
    }
    public LevelResult clear() {
      this.detail = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.detail != null) {
        output.writeMessage(1, this.detail);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
      }
      return size;
    }
    @Override
    public LevelResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Creates the detail on first sight and merges later field-1 records into it.
          if (this.detail == null) {
            this.detail = new LevelDetail();
          }
          input.readMessage(this.detail);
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

  /**
   * Holds four int32 fields (1 to 4), five strings (5 to 9) and two int64 fields (10 and 11).
   */
  final class LevelDetail extends MessageNano {
    private static volatile LevelDetail[] emptyArray;
    public static LevelDetail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LevelDetail[0];
          }
        }
      }
      return emptyArray;
    }
    public int expGain;
    public int oldPercent;
    public int curExp;
    public int levelExp;
    public String award;
    public String nextAward;
    public String awardName;
    public String nextLevelName;
    public String nextAwardName;
    public long oldLeaveCount;
    public long leaveCount;
    public LevelDetail() {
      clear();
    }
    public LevelDetail clear() {
      this.expGain = 0;
      this.oldPercent = 0;
      this.curExp = 0;
      this.levelExp = 0;
      // All five strings are reset to "" because the write and size methods call equals() on each
      // of them.
      this.award = "";
      this.nextAward = "";
      this.awardName = "";
      this.nextLevelName = "";
      this.nextAwardName = "";
      this.oldLeaveCount = 0L;
      this.leaveCount = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.expGain != 0) {
        output.writeInt32(1, this.expGain);
      }
      if (this.oldPercent != 0) {
        output.writeInt32(2, this.oldPercent);
      }
      if (this.curExp != 0) {
        output.writeInt32(3, this.curExp);
      }
      if (this.levelExp != 0) {
        output.writeInt32(4, this.levelExp);
      }
      // The string fields are written in field order 5 to 9, each only when it is non-empty.
      if (!this.award.equals("")) {
        output.writeString(5, this.award);
      }
      if (!this.nextAward.equals("")) {
        output.writeString(6, this.nextAward);
      }
      if (!this.awardName.equals("")) {
        output.writeString(7, this.awardName);
      }
      if (!this.nextLevelName.equals("")) {
        output.writeString(8, this.nextLevelName);
      }
      if (!this.nextAwardName.equals("")) {
        output.writeString(9, this.nextAwardName);
      }
      // The two long fields are written last as fields 10 and 11, and only when they are non-zero.
      if (this.oldLeaveCount != 0L) {
        output.writeInt64(10, this.oldLeaveCount);
      }
      if (this.leaveCount != 0L) {
        output.writeInt64(11, this.leaveCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Every check matches the one in writeTo(). For expGain 300 this adds 3 bytes: 1 tag byte
      // and 2 varint bytes, since 300 needs more than 7 bits.
      if (this.expGain != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.expGain);
      }
      if (this.oldPercent != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.oldPercent);
      }
      if (this.curExp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.curExp);
      }
      if (this.levelExp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.levelExp);
      }
      if (!this.award.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.award);
      }
      if (!this.nextAward.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.nextAward);
      }
      if (!this.awardName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.awardName);
      }
      if (!this.nextLevelName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.nextLevelName);
      }
      if (!this.nextAwardName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.nextAwardName);
      }
      if (this.oldLeaveCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.oldLeaveCount);
      }
      if (this.leaveCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.leaveCount);
      }
      return size;
    }
    @Override
    public LevelDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.expGain = input.readInt32();
          break;
        case 16:
          this.oldPercent = input.readInt32();
          break;
        case 24:
          this.curExp = input.readInt32();
          break;
        case 32:
          this.levelExp = input.readInt32();
          break;
        // Tags 42, 50, 58, 66 and 74 are fields 5 to 9 with wire type 2 (field × 8 + 2).
        case 42:
          this.award = input.readString();
          break;
        case 50:
          this.nextAward = input.readString();
          break;
        case 58:
          this.awardName = input.readString();
          break;
        case 66:
          this.nextLevelName = input.readString();
          break;
        case 74:
          this.nextAwardName = input.readString();
          break;
        // Tags 80 and 88 are fields 10 and 11 as varints.
        case 80:
          this.oldLeaveCount = input.readInt64();
          break;
        case 88:
          this.leaveCount = input.readInt64();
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
  /**
   * A request with an int64 player id (field 1) and a repeated list of int64 game ids (field 2).
   */
  final class MatchGameReq extends MessageNano {
    private static volatile MatchGameReq[] emptyArray;
    public static MatchGameReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchGameReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long[] gameIds;
    public MatchGameReq() {
      clear();
    }
    public MatchGameReq clear() {
      this.playerId = 0L;
      // Uses the runtime's shared empty long array. mergeFrom() replaces it with a new array
      // instead of writing into it.
      this.gameIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // Every id is written with its own field-2 tag, and a zero id inside the list is still sent.
      // For ids {7, 300} this writes 2 + 3 = 5 bytes.
      for (int i = 0; this.gameIds != null && i < this.gameIds.length; i++) {
        output.writeInt64(2, this.gameIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      // Adds 1 tag byte plus the varint length of each id, the same per-element terms that
      // writeTo() produces.
      for (int i = 0; this.gameIds != null && i < this.gameIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameIds[i]);
      }
      return size;
    }
    @Override
    public MatchGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        // Tag 16 is field 2 with wire type 0, the form in which writeTo() emits each id.
        case 16: {
          // Counts the run of consecutive tag-16 values, including the current one, and returns
          // the input to its position.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          // New ids are appended after those already present: 1 existing id plus 2 arriving gives
          // a 3-slot array, with i starting at 1.
          int i = this.gameIds == null ? 0 : this.gameIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.gameIds, 0, next, 0, i);
          }
          // Reads all but the last value, consuming the repeated tag after each one.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          // The last value leaves the following tag for the outer loop, and the finished array
          // then replaces the old one.
          next[i] = input.readInt64();
          this.gameIds = next;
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
   * Holds two int32 fields (1 and 5), a repeated string list (2), an int64 (3) and an optional
   * nested Player (4).
   */
  final class MatchGameRsp extends MessageNano {
    private static volatile MatchGameRsp[] emptyArray;
    public static MatchGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int gameInfo;
    public String[] gameList;
    public long roomId;
    public Player player;
    public int gameRoomInfo;
    public MatchGameRsp() {
      clear();
    }
    public MatchGameRsp clear() {
      this.gameInfo = 0;
      this.gameList = WireFormatNano.EMPTY_STRING_ARRAY;
      this.roomId = 0L;
      this.player = null;
      this.gameRoomInfo = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameInfo != 0) {
        output.writeInt32(1, this.gameInfo);
      }
      // Each string in the list is written with its own field-2 tag, and empty strings in the list
      // are still sent.
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        output.writeString(2, this.gameList[i]);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      // The nested Player is written as a length-delimited field 4 only when present.
      if (this.player != null) {
        output.writeMessage(4, this.player);
      }
      if (this.gameRoomInfo != 0) {
        output.writeInt32(5, this.gameRoomInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameInfo);
      }
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.gameList[i]);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.player);
      }
      if (this.gameRoomInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.gameRoomInfo);
      }
      return size;
    }
    @Override
    public MatchGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.gameInfo = input.readInt32();
          break;
        // Tag 18 is field 2 with wire type 2. The arriving strings are appended to any already
        // present, using the same count-then-read pattern as the message lists.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.gameList == null ? 0 : this.gameList.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.gameList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          // The last string is read without consuming the next tag, so the outer loop sees it.
          next[i] = input.readString();
          this.gameList = next;
          break;
        }
        case 24:
          this.roomId = input.readInt64();
          break;
        case 34:
          // Creates the Player on first sight and merges later field-4 records into it.
          if (this.player == null) {
            this.player = new Player();
          }
          input.readMessage(this.player);
          break;
        // Tag 40 is field 5 as a varint.
        case 40:
          this.gameRoomInfo = input.readInt32();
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

  /**
   * Has no fields and is not final. Parsing skips all input, as in CancelJoinRsp.
   */
  class MatchResult extends MessageNano {
    private static volatile MatchResult[] emptyArray;
    public static MatchResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchResult[0];
          }
        }
      }
      return emptyArray;
    }
    public MatchResult() {
      clear();
    }
    public MatchResult clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MatchResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Has one int64 field (field 1) and is not final.
   */
  class NewGameInfo extends MessageNano {
    private static volatile NewGameInfo[] emptyArray;
    public static NewGameInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewGameInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /** The game the room changed to (0: none). */
    public long gameId;
    public NewGameInfo() {
      clear();
    }
    public NewGameInfo clear() {
      gameId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A gameId of 0 is not sent, and the reader keeps its cleared 0, which matches the field's
      // own comment.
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
    public NewGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.gameId = input.readInt64();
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

  /**
   * Holds an int64 id (field 1) and a string (field 2).
   */
  final class OpenIdRsp extends MessageNano {
    private static volatile OpenIdRsp[] emptyArray;
    public static OpenIdRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OpenIdRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public long openId;
    public String code;
    public OpenIdRsp() {
      clear();
    }
    public OpenIdRsp clear() {
      openId = 0L;
      code = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (openId != 0L) {
        output.writeInt64(1, openId);
      }
      // An empty code is not sent. The equals() call needs code to be non-null, which clear()
      // ensures.
      if (!code.equals("")) {
        output.writeString(2, code);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (openId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, openId);
      }
      if (!code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, code);
      }
      return size;
    }
    @Override
    public OpenIdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          openId = input.readInt64();
          break;
        case 18:
          // Tag 18 is field 2 with wire type 2.
          code = input.readString();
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

  /**
   * Holds a single string (field 1) and is the nested type inside MatchGameRsp.
   */
  final class Player extends MessageNano {
    private static volatile Player[] emptyArray;
    public static Player[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Player[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public Player() {
      clear();
    }
    public Player clear() {
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty icon is not sent, so a Player with no icon serializes to 0 bytes and its parent
      // writes only a tag and a zero length.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      return size;
    }
    @Override
    public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.icon = input.readString();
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

  /**
   * Holds an int64 player id (field 1) and an optional LevelInfo (field 2), the top of the
   * LevelInfo → LevelRecord → LevelResult → LevelDetail chain.
   */
  final class PlayerResults extends MessageNano {
    private static volatile PlayerResults[] emptyArray;
    public static PlayerResults[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerResults[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public LevelInfo levelInfo;
    public PlayerResults() {
      clear();
    }
    public PlayerResults clear() {
      this.playerId = 0L;
      this.levelInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // Writing the nested LevelInfo recursively sizes and writes the records, results and details
      // it contains.
      if (this.levelInfo != null) {
        output.writeMessage(2, this.levelInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.levelInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.levelInfo);
      }
      return size;
    }
    @Override
    public PlayerResults mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          // Creates the LevelInfo on first sight. A later field-2 record merges into it, which
          // appends to its record list.
          if (this.levelInfo == null) {
            this.levelInfo = new LevelInfo();
          }
          input.readMessage(this.levelInfo);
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

  /**
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class ReadyGameRsp extends MessageNano {
    private static volatile ReadyGameRsp[] emptyArray;
    public static ReadyGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReadyGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ReadyGameRsp() {
      clear();
    }
    public ReadyGameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ReadyGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Holds six string fields, numbered 1 to 6.
   */
  final class ResourceUrls extends MessageNano {
    private static volatile ResourceUrls[] emptyArray;
    public static ResourceUrls[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ResourceUrls[0];
          }
        }
      }
      return emptyArray;
    }
    public String exitIcon;
    public String readyIcon;
    public String readyCancelIcon;
    public String joinIcon;
    public String startIcon;
    public String startDisableIcon;
    public ResourceUrls() {
      clear();
    }
    public ResourceUrls clear() {
      // Every string starts as "" because both serialization methods call equals() on each field.
      this.exitIcon = "";
      readyIcon = "";
      readyCancelIcon = "";
      joinIcon = "";
      startIcon = "";
      startDisableIcon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string is written only when non-empty, in field order 1 to 6.
      if (!this.exitIcon.equals("")) {
        output.writeString(1, this.exitIcon);
      }
      if (!this.readyIcon.equals("")) {
        output.writeString(2, this.readyIcon);
      }
      if (!this.readyCancelIcon.equals("")) {
        output.writeString(3, this.readyCancelIcon);
      }
      if (!this.joinIcon.equals("")) {
        output.writeString(4, this.joinIcon);
      }
      if (!this.startIcon.equals("")) {
        output.writeString(5, this.startIcon);
      }
      if (!this.startDisableIcon.equals("")) {
        output.writeString(6, this.startDisableIcon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Uses the same six checks as writeTo(), so the two stay in step.
      if (!this.exitIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.exitIcon);
      }
      if (!this.readyIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.readyIcon);
      }
      if (!this.readyCancelIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.readyCancelIcon);
      }
      if (!this.joinIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.joinIcon);
      }
      if (!this.startIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.startIcon);
      }
      if (!this.startDisableIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.startDisableIcon);
      }
      return size;
    }
    @Override
    public ResourceUrls mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Cases are keyed by tag value, so their order in the source has no effect. Tags 18 to 50
        // are fields 2 to 6 with wire type 2.
        case 18:
          this.readyIcon = input.readString();
          break;
        case 26:
          this.readyCancelIcon = input.readString();
          break;
        case 34:
          this.joinIcon = input.readString();
          break;
        case 42:
          this.startIcon = input.readString();
          break;
        case 50:
          this.startDisableIcon = input.readString();
          break;
        // Tag 10 is field 1, exitIcon, handled here even though it appears last in the switch.
        case 10:
          this.exitIcon = input.readString();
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


  /** Where a game draws on the screen: edges in percent of the screen, the top moved down by an offset. */
  final class GameLayout extends MessageNano {
    private static volatile GameLayout[] emptyArray;
    /**
     * Returns the shared zero-length GameLayout array, created once under the shared lazy-init
     * lock.
     */
    public static GameLayout[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameLayout[0];
          }
        }
      }
      return emptyArray;
    }
    public int topPercent;
    public int topOffset;
    public int bottomPercent;
    public int leftPercent;
    public int rightPercent;
    public GameLayout() {
      clear();
    }
    /**
     * All five values reset to 0, which is also the value a reader keeps for any field that is not
     * sent.
     */
    public GameLayout clear() {
      this.topPercent = 0;
      this.topOffset = 0;
      this.bottomPercent = 0;
      this.leftPercent = 0;
      this.rightPercent = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each value is written only when non-zero. An int32 is written as a sign-extended varint,
      // so a negative value such as topOffset −1 takes 10 bytes plus its tag byte.
      if (this.topPercent != 0) output.writeInt32(1, this.topPercent);
      if (this.topOffset != 0) output.writeInt32(2, this.topOffset);
      if (this.bottomPercent != 0) output.writeInt32(3, this.bottomPercent);
      if (this.leftPercent != 0) output.writeInt32(4, this.leftPercent);
      if (this.rightPercent != 0) output.writeInt32(5, this.rightPercent);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo(), including the 10-byte cost of negative values, so a nested length
      // prefix stays correct.
      if (this.topPercent != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.topPercent);
      if (this.topOffset != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, this.topOffset);
      if (this.bottomPercent != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, this.bottomPercent);
      if (this.leftPercent != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, this.leftPercent);
      if (this.rightPercent != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, this.rightPercent);
      return size;
    }
    @Override
    public GameLayout mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8 to 40 are fields 1 to 5 as varints, in the same order as the writes.
        case 8:
          this.topPercent = input.readInt32();
          break;
        case 16:
          this.topOffset = input.readInt32();
          break;
        case 24:
          this.bottomPercent = input.readInt32();
          break;
        case 32:
          this.leftPercent = input.readInt32();
          break;
        case 40:
          this.rightPercent = input.readInt32();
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

  /**
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class StartGameRsp extends MessageNano {
    private static volatile StartGameRsp[] emptyArray;
    public static StartGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public StartGameRsp() {
      clear();
    }
    public StartGameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public StartGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Has no fields; parsing skips all input, as in CancelJoinRsp.
   */
  final class UserLastGameRsp extends MessageNano {
    private static volatile UserLastGameRsp[] emptyArray;
    public static UserLastGameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLastGameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UserLastGameRsp() {
      clear();
    }
    public UserLastGameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UserLastGameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** The pictures a game gives its seats (join, join in the two-row style, ready). */
  final class GameImages extends MessageNano {
    private static volatile GameImages[] emptyArray;
    /**
     * Returns the shared zero-length GameImages array, created once under the shared lazy-init
     * lock.
     */
    public static GameImages[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameImages[0];
          }
        }
      }
      return emptyArray;
    }
    public String joinImage;
    public String joinImageAlt;
    public String readyImage;
    public GameImages() {
      clear();
    }
    public GameImages clear() {
      // All three strings start as "", so the equals() checks in the write and size methods never
      // see null.
      joinImage = "";
      joinImageAlt = "";
      readyImage = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each picture string is written only when non-empty, as fields 1 to 3.
      if (!this.joinImage.equals("")) {
        output.writeString(1, this.joinImage);
      }
      if (!this.joinImageAlt.equals("")) {
        output.writeString(2, this.joinImageAlt);
      }
      if (!this.readyImage.equals("")) {
        output.writeString(3, this.readyImage);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.joinImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.joinImage);
      }
      if (!this.joinImageAlt.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.joinImageAlt);
      }
      if (!this.readyImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.readyImage);
      }
      return size;
    }
    @Override
    public GameImages mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2. A missing field keeps its cleared
        // "".
        case 10:
          this.joinImage = input.readString();
          break;
        case 18:
          this.joinImageAlt = input.readString();
          break;
        case 26:
          this.readyImage = input.readString();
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

  /** A game's way of play (GameInfo.gameStyle): its description and pictures. */
  final class GameStyle extends MessageNano {
    private static volatile GameStyle[] emptyArray;
    /**
     * Returns the shared zero-length GameStyle array, created once under the shared lazy-init
     * lock.
     */
    public static GameStyle[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameStyle[0];
          }
        }
      }
      return emptyArray;
    }
    public String desc;
    public String[] descImgList;
    public GameStyle() {
      clear();
    }
    public GameStyle clear() {
      this.desc = "";
      // Uses the runtime's shared empty string array. Parsing replaces it with a new array and
      // never writes into it.
      this.descImgList = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.desc.equals("")) {
        output.writeString(1, this.desc);
      }
      // Each image string is written with its own field-2 tag, and the empty-string skip applies
      // only to desc.
      for (int i = 0; this.descImgList != null && i < this.descImgList.length; i++) {
        output.writeString(2, this.descImgList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
      }
      // Adds each list string's tag, length and bytes; for the list {"a", "bc"} that is 3 + 4 = 7
      // bytes.
      for (int i = 0; this.descImgList != null && i < this.descImgList.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.descImgList[i]);
      }
      return size;
    }
    @Override
    public GameStyle mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.desc = input.readString();
          break;
        // Appends the arriving strings after any already present, using the same count, copy and
        // read steps as the other repeated fields.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.descImgList == null ? 0 : this.descImgList.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.descImgList, 0, next, 0, i);
          }
          // Reads all but the last string, consuming the tag of each following one.
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          // The last string leaves the following tag for the outer loop's readTag(), and the
          // finished array then replaces the old one.
          next[i] = input.readString();
          this.descImgList = next;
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
