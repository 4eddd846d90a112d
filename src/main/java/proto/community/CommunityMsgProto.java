/*
 * Defines the community feature's wire messages as protobuf nano classes: groups and their
 * members, trends and their comments and likes, tags, applications and notice counts. Each class
 * keeps its data in public fields, resets them in clear(), writes only non-default values in
 * writeTo(), counts those same bytes in computeSerializedSize(), and reads them back in
 * mergeFrom() by switching on the decoded tag (field number << 3 | wire type). List messages hold
 * arrays of item messages, and items hold sub-messages that mergeFrom creates the first time it
 * meets them. Several classes declare no fields and only extend another, so one encoding can be
 * built or parsed under more than one name. Framing holds only while writeTo and
 * computeSerializedSize test and emit the same fields, since a parent's length prefix for a nested
 * message comes from that count.
 */
package proto.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommunityMsgProto calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface CommunityMsgProto {
  /**
   * Declares no fields, so it keeps MessageNano's writeTo and computeSerializedSize, which emit
   * and count nothing; only clear and mergeFrom are overridden, and an instance serializes to zero
   * bytes.
   */
  public static final class ApplyInfo extends MessageNano {
    /**
     * Holds the one zero-length ApplyInfo[] that emptyArray hands out; volatile, so a thread that
     * reads it as non-null also sees a fully built array.
     */
    private static volatile ApplyInfo[] cachedEmpty;

    /**
     * Lazy double-checked initialization: the unlocked test skips the lock once the array exists,
     * and the second test under InternalNano.LAZY_INIT_LOCK stops two threads that both saw null
     * from each storing a different array. Every caller gets the same instance, which works
     * because an array of length 0 has no element anyone could change.
     */
    public static ApplyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ApplyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ApplyInfo() {
      // Runs clear() so a new instance starts from exactly the state a reused instance reaches
      // after clear().
      clear();
    }

    public ApplyInfo clear() {
      // A cachedSize of -1 marks the byte count as unknown; getSerializedSize recomputes it and
      // stores the result here, so resetting it keeps a stale count from being used as a length
      // prefix.
      cachedSize = -1;
      return this;
    }

    /**
     * Reads tags until readTag returns 0, which happens at the end of the buffer or at the limit
     * readMessage sets for a nested message; with no known fields, every tag lands in the default
     * branch.
     */
    @Override
    public ApplyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // parseUnknownField skips the field's payload according to the wire type in the tag;
            // it returns false only on an end-group tag, which closes this message, so parsing
            // stops there.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Carries a group id (field 1) and a text message (field 2). GroupItem also declares a field of
   * this type, so the same two-field encoding appears both as a request of its own and nested
   * inside list items.
   */
  public static final class ApplyJoinGroupRequest extends MessageNano {
    private static volatile ApplyJoinGroupRequest[] cachedEmpty;

    /**
     * Returns the lazily created shared empty array; callers can use it as a non-null default
     * wherever an ApplyJoinGroupRequest[] is expected.
     */
    public static ApplyJoinGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ApplyJoinGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64 varint; 0 doubles as "not sent", so an id of 0 and a missing id look the same
     * to a reader.
     */
    public long groupId;
    /**
     * Field 2, length-delimited UTF-8; must be non-null whenever writeTo or computeSerializedSize
     * runs, because both call equals on it. clear() sets it to the empty string, which meets that
     * rule.
     */
    public String applyMsg;

    public ApplyJoinGroupRequest() {
      clear();
    }

    public ApplyJoinGroupRequest clear() {
      // Defaults follow proto3: numbers 0 and strings empty, which are exactly the values writeTo
      // leaves out, so a cleared instance encodes to zero bytes.
      groupId = 0L;
      applyMsg = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending number order and skips default values; a request with both fields
     * at their defaults serializes to nothing at all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An id of 1000 goes out as tag byte 0x08 and a two-byte varint (1000 needs 10 bits, 7 per
      // byte), three bytes in all.
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      if (!this.applyMsg.equals("")) {
        output.writeString(2, this.applyMsg);
      }
      // The base MessageNano call writes nothing; it runs after every declared field.
      super.writeTo(output);
    }

    /**
     * Must add up exactly what writeTo emits, under the same tests: toByteArray sizes its buffer
     * from this count and a parent's length prefix for this message comes from it, so any mismatch
     * corrupts the framing.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        // computeInt64Size counts the tag plus the varint; a negative id sign-extends to the full
        // ten varint bytes, so it costs 11 bytes.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (!this.applyMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.applyMsg);
      }
      return size;
    }

    /**
     * Each case overwrites the stored value, so when a field number repeats in the input the last
     * occurrence wins; fields absent from the input keep whatever value the instance already had.
     */
    @Override
    public ApplyJoinGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 << 3 | wire type 0, a varint read as int64.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 18 is field 2 << 3 | wire type 2: a length varint followed by that many UTF-8
          // bytes.
          case 18: {
            this.applyMsg = input.readString();
            break;
          }
          // Any other tag is skipped, including a known field number sent with a different wire
          // type, because its tag value then differs from the case label.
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
   * Reply with no fields: it encodes to zero bytes, and parsing one only consumes and discards
   * whatever the sender put in it.
   */
  public static final class ApplyJoinGroupResponse extends MessageNano {
    private static volatile ApplyJoinGroupResponse[] cachedEmpty;

    /**
     * Shared empty array for this reply type, created on first use under the library's lazy-init
     * lock.
     */
    public static ApplyJoinGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ApplyJoinGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ApplyJoinGroupResponse() {
      clear();
    }

    public ApplyJoinGroupResponse clear() {
      // Only the size cache needs resetting, since the class has no fields of its own.
      cachedSize = -1;
      return this;
    }

    /**
     * Unknown fields are dropped rather than kept, so re-serializing a parsed instance yields zero
     * bytes even if the input carried content.
     */
    @Override
    public ApplyJoinGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Push message with no fields; it serializes to zero bytes and parses by skipping every field it
   * meets.
   */
  public static final class ApplyJoinNumPush extends MessageNano {
    private static volatile ApplyJoinNumPush[] cachedEmpty;

    public static ApplyJoinNumPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ApplyJoinNumPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Same construct-then-clear pattern as every message here.
     */
    public ApplyJoinNumPush() {
      clear();
    }

    public ApplyJoinNumPush clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all loop; a field cut off before its end makes the skip throw an IOException subtype
     * instead of returning a partial result.
     */
    @Override
    public ApplyJoinNumPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One application record: a text, a time string, a player id and a group id, fields 1 to 4.
   * GroupApplyInfo pairs one with a PlayerInfo, and GroupVerifyList keeps an array of those pairs.
   */
  public static final class ApplyRecord extends MessageNano {
    private static volatile ApplyRecord[] cachedEmpty;

    public static ApplyRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ApplyRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, UTF-8 string; must be non-null before writeTo or sizing.
     */
    public String message;
    /**
     * Field 2 is a string, so the time travels as text in whatever form the sender chose; nothing
     * here parses or checks it.
     */
    public String applyTime;
    /**
     * Field 3, int64 varint.
     */
    public long playerId;
    /**
     * Field 4, int64 varint.
     */
    public long groupId;

    public ApplyRecord() {
      clear();
    }

    /**
     * Resets all four fields so an instance can be reused for another parse; mergeFrom alone only
     * overwrites the fields present in the input, leaving the rest from before.
     */
    public ApplyRecord clear() {
      message = "";
      applyTime = "";
      playerId = 0L;
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields 1 to 4 in number order, each skipped while at its default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      if (!this.applyTime.equals("")) {
        output.writeString(2, this.applyTime);
      }
      if (this.playerId != 0L) {
        // A playerId of 12345 takes tag 0x18 plus a two-byte varint, since 12345 is below 16384
        // (two varint bytes hold 14 bits).
        output.writeInt64(3, this.playerId);
      }
      if (this.groupId != 0L) {
        output.writeInt64(4, this.groupId);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo test for test; a field added to one method but not the other makes the
     * length prefix GroupApplyInfo writes for this record disagree with its bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes, so each
        // non-ASCII character adds two to four bytes rather than one.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
      }
      if (!this.applyTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.applyTime);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.groupId);
      }
      return size;
    }

    @Override
    public ApplyRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 << 3 | 2, the message text.
          case 10: {
            this.message = input.readString();
            break;
          }
          // Tag 18 is field 2 << 3 | 2, the time string.
          case 18: {
            this.applyTime = input.readString();
            break;
          }
          // Tag 24 is field 3 << 3 | 0, a varint.
          case 24: {
            this.playerId = input.readInt64();
            break;
          }
          // Tag 32 is field 4 << 3 | 0, a varint.
          case 32: {
            this.groupId = input.readInt64();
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
   * Request with no fields; it encodes to zero bytes.
   */
  public static final class CheckCreateGroupRequest extends MessageNano {
    private static volatile CheckCreateGroupRequest[] cachedEmpty;

    public static CheckCreateGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CheckCreateGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CheckCreateGroupRequest() {
      clear();
    }

    public CheckCreateGroupRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads until tag 0, skipping every field present.
     */
    @Override
    public CheckCreateGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with no fields; anything the sender adds is skipped while parsing and lost if the
   * instance is written again.
   */
  public static final class CheckCreateGroupResponse extends MessageNano {
    private static volatile CheckCreateGroupResponse[] cachedEmpty;

    public static CheckCreateGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CheckCreateGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CheckCreateGroupResponse() {
      clear();
    }

    public CheckCreateGroupResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Same skip-all parse as the other fieldless messages.
     */
    @Override
    public CheckCreateGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as TrendAuthor, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class ClanInfo extends proto.community.CommunityMsgProto.TrendAuthor {
    /**
     * ClanInfo's own cache; TrendAuthor's cachedEmpty is private to TrendAuthor, so each class
     * keeps a separate array of its own element type.
     */
    private static volatile ClanInfo[] cachedEmpty;

    /**
     * Hides TrendAuthor.emptyArray rather than overriding it, since static methods are chosen by
     * the class named at the call. ClanInfo declares no constructor, so the default one runs
     * TrendAuthor's, which calls clear(); the inherited clear and mergeFrom are declared to return
     * TrendAuthor, so code wanting a ClanInfo back from them must cast.
     */
    public static ClanInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClanInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Request with no fields; zero bytes on the wire.
   */
  public static final class ClearCommunityPlayerMsgRequest extends MessageNano {
    private static volatile ClearCommunityPlayerMsgRequest[] cachedEmpty;

    public static ClearCommunityPlayerMsgRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearCommunityPlayerMsgRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ClearCommunityPlayerMsgRequest() {
      clear();
    }

    public ClearCommunityPlayerMsgRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag is skipped; the loop ends on tag 0 or an end-group tag.
     */
    @Override
    public ClearCommunityPlayerMsgRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with no fields; parsing leaves the instance unchanged apart from consuming the input.
   */
  public static final class ClearCommunityPlayerMsgResponse extends MessageNano {
    private static volatile ClearCommunityPlayerMsgResponse[] cachedEmpty;

    public static ClearCommunityPlayerMsgResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearCommunityPlayerMsgResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ClearCommunityPlayerMsgResponse() {
      clear();
    }

    public ClearCommunityPlayerMsgResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ClearCommunityPlayerMsgResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A group id (field 1) and an int32 option (field 2).
   */
  public static final class CollectGroupRequest extends MessageNano {
    private static volatile CollectGroupRequest[] cachedEmpty;

    public static CollectGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CollectGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64 varint.
     */
    public long groupId;
    /**
     * Field 2, int32 varint; any non-zero value is sent, and negative ones take ten value bytes
     * because int32 varints are sign-extended to 64 bits.
     */
    public int option;

    public CollectGroupRequest() {
      clear();
    }

    public CollectGroupRequest clear() {
      groupId = 0L;
      option = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      // An option of 0 is never written, so on the wire 0 and "not sent" are the same value.
      if (this.option != 0) {
        output.writeInt32(2, this.option);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.option != 0) {
        // A negative option counts as 1 tag byte plus 10 value bytes, 11 in all, matching what
        // writeInt32 emits.
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.option);
      }
      return size;
    }

    @Override
    public CollectGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1, varint.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2 << 3, varint; readInt32 keeps the low 32 bits of the decoded value.
          case 16: {
            this.option = input.readInt32();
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
   * Reply with no fields; zero bytes on the wire.
   */
  public static final class CollectGroupResponse extends MessageNano {
    private static volatile CollectGroupResponse[] cachedEmpty;

    public static CollectGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CollectGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CollectGroupResponse() {
      clear();
    }

    public CollectGroupResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips all input fields.
     */
    @Override
    public CollectGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A page of comments: an id in field 1, TrendComment entries in field 2, and two int32 counters
   * in fields 3 and 4. TrendComment refers back to this type through its comments field, so
   * comments and their replies form a tree, and each level of it is another nested readMessage
   * while parsing.
   */
  public static final class CommentList extends MessageNano {
    private static volatile CommentList[] cachedEmpty;

    public static CommentList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommentList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64 varint.
     */
    public long trendPlayerId;
    /**
     * Repeated field 2; clear() installs the shared empty array, yet writeTo and
     * computeSerializedSize also accept null and treat it as empty.
     */
    public proto.community.CommunityMsgProto.TrendComment[] details;
    /**
     * Field 3, int32; nothing here keeps it equal to details.length, so the two can differ. Inside
     * mergeFrom the local count in the tag-18 block hides this field only within that block; case
     * 24 sets the field through this.count.
     */
    public int count;
    /**
     * Field 4, int32.
     */
    public int nextIndex;

    public CommentList() {
      clear();
    }

    public CommentList clear() {
      trendPlayerId = 0L;
      // Starts from TrendComment's shared zero-length array; merging always builds a new array, so
      // this shared one is never written into.
      details = proto.community.CommunityMsgProto.TrendComment.emptyArray();
      count = 0;
      nextIndex = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes field 1, then every non-null detail as its own tag-18 record, then fields 3 and 4;
     * repeated messages are never packed into one record.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trendPlayerId != 0L) {
        output.writeInt64(1, this.trendPlayerId);
      }
      // Null slots are skipped here and in the size loop alike, so an array with holes writes only
      // its filled entries and a reader gets a shorter array without holes.
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          proto.community.CommunityMsgProto.TrendComment element = this.details[i];
          if (element != null) {
            // writeMessage prefixes each element with its length, taken from the size that the
            // preceding computeSerializedSize pass cached in the element, so elements must not
            // change between sizing and writing.
            output.writeMessage(2, element);
          }
        }
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      if (this.nextIndex != 0) {
        output.writeInt32(4, this.nextIndex);
      }
      super.writeTo(output);
    }

    /**
     * Counts the same parts writeTo emits; computing each element's size also refreshes that
     * element's cached size.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trendPlayerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendPlayerId);
      }
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          proto.community.CommunityMsgProto.TrendComment element = this.details[i];
          if (element != null) {
            // computeMessageSize adds the tag, the length varint and the element's own bytes; even
            // an all-default TrendComment costs 2 bytes (tag 18 and length 0).
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.nextIndex);
      }
      return size;
    }

    @Override
    public CommentList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1, varint.
          case 8: {
            this.trendPlayerId = input.readInt64();
            break;
          }
          // Tag 18 starts a run of detail elements; this case reads the whole run of back-to-back
          // records in one go.
          case 18: {
            // Counts how many tag-18 records follow back to back, the one whose tag was just read
            // included, then rewinds to where it started so the elements can be read for real; the
            // result is at least 1.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // Begins after the elements already held, so merging into a filled list appends the
            // new comments instead of replacing the old ones.
            int offset = this.details == null ? 0 : this.details.length;
            // One new array sized for old plus new elements; the old contents are copied in below.
            proto.community.CommunityMsgProto.TrendComment[] next = new proto.community.CommunityMsgProto.TrendComment[offset + count];
            if (offset != 0) {
              System.arraycopy(this.details, 0, next, 0, offset);
            }
            // Reads every element but the last, calling readTag after each to consume the
            // identical tag that precedes the next one. With 2 elements already held and a run of
            // 3, offset goes 2 then 3 here, and the final element fills slot 4 below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendComment();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // The last element of the run is read with no readTag after it, which leaves the next,
            // different tag for the outer loop.
            next[offset] = new proto.community.CommunityMsgProto.TrendComment();
            input.readMessage(next[offset]);
            // Assigned only after every read has succeeded; if a read throws, details keeps its
            // previous array.
            this.details = next;
            break;
          }
          // Tag 24: field 3, varint, stored through this.count.
          case 24: {
            this.count = input.readInt32();
            break;
          }
          // Tag 32: field 4, varint.
          case 32: {
            this.nextIndex = input.readInt32();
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
   * The full tag list: repeated TrendTag in field 1 and nothing else.
   */
  public static final class CommunityAllTagResponse extends MessageNano {
    private static volatile CommunityAllTagResponse[] cachedEmpty;

    public static CommunityAllTagResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityAllTagResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1; null and empty both write nothing.
     */
    public proto.community.CommunityMsgProto.TrendTag[] item;

    public CommunityAllTagResponse() {
      clear();
    }

    public CommunityAllTagResponse clear() {
      // Defaults to TrendTag's shared empty array, so readers can loop over it without a null
      // check after clear().
      item = proto.community.CommunityMsgProto.TrendTag.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Walks the array with for-each; each non-null tag becomes one tag-10 record, in array
      // order.
      if (this.item != null) {
        for (proto.community.CommunityMsgProto.TrendTag element : this.item) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null) {
        for (proto.community.CommunityMsgProto.TrendTag element : this.item) {
          if (element != null) {
            // Recomputes each element's size, which also refreshes the cached length that
            // writeMessage later writes as its prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public CommunityAllTagResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 << 3 | 2; it starts a run of TrendTag records read as one batch.
          case 10: {
            // Number of consecutive tag-10 records, at least 1, counted without consuming them.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.item == null ? 0 : this.item.length;
            proto.community.CommunityMsgProto.TrendTag[] next = new proto.community.CommunityMsgProto.TrendTag[i + count];
            if (i != 0) {
              System.arraycopy(this.item, 0, next, 0, i);
            }
            // Stops one short of the end; the readTag inside eats the tag that starts each
            // following element of the run.
            for (; i < next.length - 1; i++) {
              next[i] = new proto.community.CommunityMsgProto.TrendTag();
              input.readMessage(next[i]);
              input.readTag();
            }
            // Final element of the run, read without consuming the tag after it.
            next[i] = new proto.community.CommunityMsgProto.TrendTag();
            input.readMessage(next[i]);
            // Replaces the field only once the whole batch has parsed.
            this.item = next;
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
   * Pairs a GroupBrief (field 1) with a Detail (field 2); either may be absent and is then null.
   */
  public static final class CommunityCardItem extends MessageNano {
    private static volatile CommunityCardItem[] cachedEmpty;

    public static CommunityCardItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityCardItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, sub-message; null when the input had none.
     */
    public proto.community.CommunityMsgProto.GroupBrief groupBrief;
    /**
     * Field 2, sub-message; a Detail in turn holds a TrendAuthor.
     */
    public proto.community.CommunityMsgProto.Detail detail;

    public CommunityCardItem() {
      clear();
    }

    public CommunityCardItem clear() {
      // Sub-messages reset to null rather than to empty instances, so readers must null-check
      // them, and writeTo can tell absent from present.
      groupBrief = null;
      detail = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A present but all-default GroupBrief is still written, as its tag and a length of 0, so
      // the reader ends up with a non-null object.
      if (this.groupBrief != null) {
        output.writeMessage(1, this.groupBrief);
      }
      if (this.detail != null) {
        output.writeMessage(2, this.detail);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupBrief != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.groupBrief);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.detail);
      }
      return size;
    }

    @Override
    public CommunityCardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Created on first occurrence only; a second tag-10 record merges into the same object
            // field by field, as protobuf requires for singular sub-messages.
            if (this.groupBrief == null) {
              this.groupBrief = new proto.community.CommunityMsgProto.GroupBrief();
            }
            // readMessage reads the length, limits the input to it, and runs the sub-message's
            // mergeFrom until that limit makes readTag return 0.
            input.readMessage(this.groupBrief);
            break;
          }
          case 18: {
            // Tag 18: the same create-once-then-merge handling for the Detail in field 2.
            if (this.detail == null) {
              this.detail = new proto.community.CommunityMsgProto.Detail();
            }
            input.readMessage(this.detail);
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
   * Twenty scalar fields describing one group, numbered 1 to 20. Several are alike in name (name
   * and groupName; id and groupId; intro, groupDescribe and groupIntroduce; audit, inAudit and
   * needAudit), but each has its own number, so a sender that fills one leaves the others at their
   * defaults. Group, GroupItem and GroupInfoResponse all embed this type.
   */
  public static final class CommunityGroup extends MessageNano {
    private static volatile CommunityGroup[] cachedEmpty;

    public static CommunityGroup[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityGroup[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String groupImg;
    /**
     * Field 2, string; groupName (field 12) is a separate field.
     */
    public String name;
    /**
     * Field 3, string.
     */
    public String intro;
    /**
     * Field 4, int64; separate from groupId (field 10).
     */
    public long id;
    /**
     * Field 5, int32 varint.
     */
    public int joinBlockFlag;
    /**
     * Field 6, int32 varint.
     */
    public int joinStatus;
    /**
     * Field 7, string.
     */
    public String icon;
    /**
     * Field 8, int64 varint.
     */
    public long clanId;
    /**
     * Field 9, bool; false is never written, so an input without it also leaves false.
     */
    public boolean audit;
    public long groupId;
    /**
     * Field 11, bool.
     */
    public boolean inAudit;
    public String groupName;
    public String groupDescribe;
    /**
     * Field 14, int32.
     */
    public int dissolveRestriction;
    /**
     * Field 15, string; the highest field number here whose tag still fits in one byte.
     */
    public String cover;
    /**
     * Field 16, bool: the first field in this class whose tag (128) needs two varint bytes.
     */
    public boolean needAudit;
    /**
     * Field 17, int32.
     */
    public int trendCount;
    /**
     * Field 18, int32.
     */
    public int role;

    /**
     * Field 19, bool.
     */
    public boolean isCollected;
    /**
     * Field 20, string; the highest number in this message.
     */
    public String groupIntroduce;

    public CommunityGroup() {
      clear();
    }

    /**
     * Restores all twenty defaults. mergeFrom does not clear first, so reusing an instance for a
     * new parse needs this call, or fields left by the earlier input survive into the new result.
     */
    public CommunityGroup clear() {
      groupImg = "";
      name = "";
      intro = "";
      id = 0L;
      joinBlockFlag = 0;
      joinStatus = 0;
      icon = "";
      clanId = 0L;
      audit = false;
      groupId = 0L;
      inAudit = false;
      groupName = "";
      groupDescribe = "";
      dissolveRestriction = 0;
      cover = "";
      needAudit = false;
      trendCount = 0;
      role = 0;
      isCollected = false;
      groupIntroduce = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 20 in ascending order, each only when it differs from its default; all
     * nine string fields must be non-null here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.groupImg.equals("")) {
        output.writeString(1, this.groupImg);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.intro.equals("")) {
        output.writeString(3, this.intro);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      if (this.joinBlockFlag != 0) {
        output.writeInt32(5, this.joinBlockFlag);
      }
      if (this.joinStatus != 0) {
        output.writeInt32(6, this.joinStatus);
      }
      if (!this.icon.equals("")) {
        output.writeString(7, this.icon);
      }
      if (this.clanId != 0L) {
        output.writeInt64(8, this.clanId);
      }
      if (this.audit) {
        // writeBool emits tag 72 and a single value byte of 1; only true reaches this line.
        output.writeBool(9, this.audit);
      }
      if (this.groupId != 0L) {
        output.writeInt64(10, this.groupId);
      }
      if (this.inAudit) {
        output.writeBool(11, this.inAudit);
      }
      if (!this.groupName.equals("")) {
        output.writeString(12, this.groupName);
      }
      if (!this.groupDescribe.equals("")) {
        output.writeString(13, this.groupDescribe);
      }
      if (this.dissolveRestriction != 0) {
        output.writeInt32(14, this.dissolveRestriction);
      }
      if (!this.cover.equals("")) {
        output.writeString(15, this.cover);
      }
      // Tag 128 encodes as the two bytes 0x80 0x01, so this bool costs three bytes in all.
      if (this.needAudit) {
        output.writeBool(16, this.needAudit);
      }
      if (this.trendCount != 0) {
        output.writeInt32(17, this.trendCount);
      }
      if (this.role != 0) {
        output.writeInt32(18, this.role);
      }
      if (this.isCollected) {
        output.writeBool(19, this.isCollected);
      }
      if (!this.groupIntroduce.equals("")) {
        output.writeString(20, this.groupIntroduce);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field; GroupInfoResponse and GroupItem each embed up to three of
     * these, and their length prefixes come from this count.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.groupImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.groupImg);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.intro.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.intro);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      if (this.joinBlockFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.joinBlockFlag);
      }
      if (this.joinStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.joinStatus);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.icon);
      }
      if (this.clanId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.clanId);
      }
      if (this.audit) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.audit);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.groupId);
      }
      if (this.inAudit) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.inAudit);
      }
      if (!this.groupName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.groupName);
      }
      if (!this.groupDescribe.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.groupDescribe);
      }
      if (this.dissolveRestriction != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.dissolveRestriction);
      }
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.cover);
      }
      if (this.needAudit) {
        // computeBoolSize(16, ...) returns 3: two tag bytes plus one value byte.
        size += CodedOutputByteBufferNano.computeBoolSize(16, this.needAudit);
      }
      if (this.trendCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.trendCount);
      }
      if (this.role != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.role);
      }
      if (this.isCollected) {
        size += CodedOutputByteBufferNano.computeBoolSize(19, this.isCollected);
      }
      if (!this.groupIntroduce.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.groupIntroduce);
      }
      return size;
    }

    /**
     * Tags are field << 3 | wire type, with wire type 2 for strings and 0 for numbers and bools;
     * fields 16 and up produce tags of 128 or more.
     */
    @Override
    public CommunityGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1, string.
          case 10: {
            this.groupImg = input.readString();
            break;
          }
          // Tag 18: field 2, string.
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 26: 3 << 3 | 2, string.
          case 26: {
            this.intro = input.readString();
            break;
          }
          // Tag 32: field 4, int64.
          case 32: {
            this.id = input.readInt64();
            break;
          }
          // Tag 40: field 5, int32.
          case 40: {
            this.joinBlockFlag = input.readInt32();
            break;
          }
          // Tag 48: field 6, int32.
          case 48: {
            this.joinStatus = input.readInt32();
            break;
          }
          // Tag 58: 7 << 3 | 2, string.
          case 58: {
            this.icon = input.readString();
            break;
          }
          // Tag 64: field 8, int64.
          case 64: {
            this.clanId = input.readInt64();
            break;
          }
          // Tag 72: field 9, bool; readBool treats any non-zero varint as true.
          case 72: {
            this.audit = input.readBool();
            break;
          }
          // Tag 80: field 10, int64.
          case 80: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 88: field 11, bool.
          case 88: {
            this.inAudit = input.readBool();
            break;
          }
          // Tag 98: 12 << 3 | 2, string.
          case 98: {
            this.groupName = input.readString();
            break;
          }
          // Tag 106: 13 << 3 | 2, string.
          case 106: {
            this.groupDescribe = input.readString();
            break;
          }
          // Tag 112: 14 << 3, int32.
          case 112: {
            this.dissolveRestriction = input.readInt32();
            break;
          }
          // Tag 122: 15 << 3 | 2, the last tag here that fits in one byte.
          case 122: {
            this.cover = input.readString();
            break;
          }
          // Tag 128: 16 << 3. readTag returns the decoded number, so the two-byte encoding still
          // matches this single case label.
          case 128: {
            this.needAudit = input.readBool();
            break;
          }
          // Tag 136: 17 << 3, int32.
          case 136: {
            this.trendCount = input.readInt32();
            break;
          }
          // Tag 144: 18 << 3, int32.
          case 144: {
            this.role = input.readInt32();
            break;
          }
          // Tag 152: 19 << 3, bool.
          case 152: {
            this.isCollected = input.readBool();
            break;
          }
          // Tag 162: 20 << 3 | 2, string.
          case 162: {
            this.groupIntroduce = input.readString();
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
   * Two int32 fields, start and num; with both at 0 the request encodes to zero bytes and the
   * receiver reads both as 0.
   */
  public static final class CommunityMsgListRequest extends MessageNano {
    private static volatile CommunityMsgListRequest[] cachedEmpty;

    public static CommunityMsgListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityMsgListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32 varint.
     */
    public int start;
    /**
     * Field 2, int32 varint.
     */
    public int num;

    public CommunityMsgListRequest() {
      clear();
    }

    public CommunityMsgListRequest clear() {
      start = 0;
      num = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A start of 0 is left off the wire like any other default.
      if (this.start != 0) {
        output.writeInt32(1, this.start);
      }
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // One tag byte plus the varint for each non-zero field; start 1 and num 20 make 4 bytes.
      int size = super.computeSerializedSize();
      if (this.start != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.start);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      return size;
    }

    @Override
    public CommunityMsgListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.start = input.readInt32();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.num = input.readInt32();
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
   * A list of CommunityMsg entries in repeated field 1.
   */
  public static final class CommunityMsgListResponse extends MessageNano {
    private static volatile CommunityMsgListResponse[] cachedEmpty;

    public static CommunityMsgListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityMsgListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1; not null after clear().
     */
    public proto.community.CommunityMsgProto.CommunityMsg[] msgs;

    public CommunityMsgListResponse() {
      clear();
    }

    public CommunityMsgListResponse clear() {
      msgs = proto.community.CommunityMsgProto.CommunityMsg.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null entry becomes a separate tag-10 record; array order is wire order and is the
      // order a reader rebuilds.
      if (this.msgs != null) {
        for (proto.community.CommunityMsgProto.CommunityMsg element : this.msgs) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sizes every non-null entry, refreshing each one's cached size for the write that follows.
      if (this.msgs != null) {
        for (proto.community.CommunityMsgProto.CommunityMsg element : this.msgs) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public CommunityMsgListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 begins a run of messages; getRepeatedFieldArrayLength sizes the batch before
          // any entry is read.
          case 10: {
            // Counts the record just tagged plus any identical tags right after it; a different
            // tag in between ends the run, and a later tag-10 record comes through this case again
            // and is appended.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.msgs == null ? 0 : this.msgs.length;
            proto.community.CommunityMsgProto.CommunityMsg[] newArray = new proto.community.CommunityMsgProto.CommunityMsg[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.msgs, 0, newArray, 0, i);
            }
            // All but the last entry are each followed by readTag, which consumes the next tag 10
            // of the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.community.CommunityMsgProto.CommunityMsg();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last entry of the run; the tag after it is left for the outer loop.
            newArray[i] = new proto.community.CommunityMsgProto.CommunityMsg();
            input.readMessage(newArray[i]);
            this.msgs = newArray;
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

  /** One thing another user left the player: a like (type 1) or a comment (2) on a trend, or a follow (3). */
  public static final class CommunityMsg extends MessageNano {
    /**
     * Backs emptyArray, which CommunityMsgListResponse uses as its default msgs array.
     */
    private static volatile CommunityMsg[] cachedEmpty;

    public static CommunityMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32 varint.
     */
    public int type;
    /**
     * Field 2, int64 varint.
     */
    public long playerId;
    /**
     * Field 3, string.
     */
    public String nickname;
    /**
     * Field 4, string.
     */
    public String avatar;
    /**
     * Field 5, string.
     */
    public String content;
    /**
     * Field 6, int64 varint.
     */
    public long trendId;
    /**
     * Field 7, string.
     */
    public String trendContent;
    /**
     * Field 8, int64; a value near 2^41 takes six varint bytes plus its tag.
     */
    public long createTime;

    public CommunityMsg() {
      clear();
    }

    /**
     * Resets all eight fields; strings go to empty rather than null so writeTo can call equals on
     * them.
     */
    public CommunityMsg clear() {
      type = 0;
      playerId = 0L;
      nickname = "";
      avatar = "";
      content = "";
      trendId = 0L;
      trendContent = "";
      createTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * One test-and-write per line, fields 1 to 8 in order; a field at its default costs nothing.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) output.writeInt32(1, this.type);
      if (this.playerId != 0L) output.writeInt64(2, this.playerId);
      if (!this.nickname.equals("")) output.writeString(3, this.nickname);
      if (!this.avatar.equals("")) output.writeString(4, this.avatar);
      if (!this.content.equals("")) output.writeString(5, this.content);
      if (this.trendId != 0L) output.writeInt64(6, this.trendId);
      if (!this.trendContent.equals("")) output.writeString(7, this.trendContent);
      if (this.createTime != 0L) output.writeInt64(8, this.createTime);
      super.writeTo(output);
    }

    /**
     * Matches writeTo line for line; the list response's length prefix for each entry comes from
     * this total.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      if (this.playerId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      if (!this.nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      if (!this.avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
      if (!this.content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
      if (this.trendId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, this.trendId);
      if (!this.trendContent.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, this.trendContent);
      if (this.createTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(8, this.createTime);
      return size;
    }

    /**
     * The cases here have no braces, unlike most classes in this file; each still ends in break,
     * so none falls through.
     */
    @Override
    public CommunityMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1, int32.
          case 8:
            this.type = input.readInt32();
            break;
          // Tag 16: field 2, int64.
          case 16:
            this.playerId = input.readInt64();
            break;
          // Tag 26: 3 << 3 | 2, string.
          case 26:
            this.nickname = input.readString();
            break;
          // Tag 34: 4 << 3 | 2, string.
          case 34:
            this.avatar = input.readString();
            break;
          // Tag 42: 5 << 3 | 2, string.
          case 42:
            this.content = input.readString();
            break;
          // Tag 48: 6 << 3, int64.
          case 48:
            this.trendId = input.readInt64();
            break;
          // Tag 58: 7 << 3 | 2, string.
          case 58:
            this.trendContent = input.readString();
            break;
          // Tag 64: 8 << 3, int64.
          case 64:
            this.createTime = input.readInt64();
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
   * Request with no fields; the whole message is empty on the wire.
   */
  public static final class CommunityPlayerMsgClearRedPointRequest extends MessageNano {
    private static volatile CommunityPlayerMsgClearRedPointRequest[] cachedEmpty;

    public static CommunityPlayerMsgClearRedPointRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityPlayerMsgClearRedPointRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CommunityPlayerMsgClearRedPointRequest() {
      clear();
    }

    public CommunityPlayerMsgClearRedPointRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field until tag 0.
     */
    @Override
    public CommunityPlayerMsgClearRedPointRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with no fields.
   */
  public static final class CommunityPlayerMsgClearRedPointResponse extends MessageNano {
    private static volatile CommunityPlayerMsgClearRedPointResponse[] cachedEmpty;

    public static CommunityPlayerMsgClearRedPointResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityPlayerMsgClearRedPointResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CommunityPlayerMsgClearRedPointResponse() {
      clear();
    }

    public CommunityPlayerMsgClearRedPointResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse; input content is discarded.
     */
    @Override
    public CommunityPlayerMsgClearRedPointResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields; zero bytes on the wire.
   */
  public static final class CommunityPlayerMsgRedPointRequest extends MessageNano {
    private static volatile CommunityPlayerMsgRedPointRequest[] cachedEmpty;

    public static CommunityPlayerMsgRedPointRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityPlayerMsgRedPointRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CommunityPlayerMsgRedPointRequest() {
      clear();
    }

    public CommunityPlayerMsgRedPointRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips everything the input holds.
     */
    @Override
    public CommunityPlayerMsgRedPointRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps a MsgRedPointPush as field 1, so this reply and that push use one message type for the
   * count.
   */
  public static final class CommunityPlayerMsgRedPointResponse extends MessageNano {
    private static volatile CommunityPlayerMsgRedPointResponse[] cachedEmpty;

    public static CommunityPlayerMsgRedPointResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityPlayerMsgRedPointResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, sub-message; null when the input had none.
     */
    public proto.community.CommunityMsgProto.MsgRedPointPush redPoint;

    public CommunityPlayerMsgRedPointResponse() {
      clear();
    }

    public CommunityPlayerMsgRedPointResponse clear() {
      redPoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written even when its num is 0: a present but empty sub-message goes out as tag 10 and
      // length 0.
      if (this.redPoint != null) {
        output.writeMessage(1, this.redPoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Two bytes for tag and length, plus the nested count's own bytes.
      if (this.redPoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.redPoint);
      }
      return size;
    }

    @Override
    public CommunityPlayerMsgRedPointResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: created once, then merged into on any repeat.
          case 10: {
            if (this.redPoint == null) {
              this.redPoint = new proto.community.CommunityMsgProto.MsgRedPointPush();
            }
            input.readMessage(this.redPoint);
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
   * A single player id in field 1.
   */
  public static final class CommunityStatRequest extends MessageNano {
    private static volatile CommunityStatRequest[] cachedEmpty;

    public static CommunityStatRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityStatRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64 varint; 0 is not sent.
     */
    public long playerId;

    public CommunityStatRequest() {
      clear();
    }

    public CommunityStatRequest clear() {
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An id of 0 produces an empty message.
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }

    @Override
    public CommunityStatRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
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

  /**
   * Two int32 counters, fields 1 and 2.
   */
  public static final class CommunityStatResponse extends MessageNano {
    private static volatile CommunityStatResponse[] cachedEmpty;

    public static CommunityStatResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityStatResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int likeNum;
    /**
     * Field 2, int32.
     */
    public int trendNum;

    public CommunityStatResponse() {
      clear();
    }

    public CommunityStatResponse clear() {
      likeNum = 0;
      trendNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A count of 300 costs three bytes: tag 0x08, then 0xAC 0x02 (low seven bits with the
      // continuation bit set, then the value 2).
      if (this.likeNum != 0) {
        output.writeInt32(1, this.likeNum);
      }
      if (this.trendNum != 0) {
        output.writeInt32(2, this.trendNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.likeNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.likeNum);
      }
      if (this.trendNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.trendNum);
      }
      return size;
    }

    @Override
    public CommunityStatResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.likeNum = input.readInt32();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.trendNum = input.readInt32();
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
   * One TrendTag sub-message in field 1.
   */
  public static final class CommunityTagByIdResponse extends MessageNano {
    private static volatile CommunityTagByIdResponse[] cachedEmpty;

    public static CommunityTagByIdResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityTagByIdResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, sub-message; in mergeFrom a local int named tag hides this field, so the field is
     * reached there only through this.tag.
     */
    public proto.community.CommunityMsgProto.TrendTag tag;

    public CommunityTagByIdResponse() {
      clear();
    }

    public CommunityTagByIdResponse clear() {
      tag = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A non-null tag is written even if all its fields are at their defaults.
      if (this.tag != null) {
        output.writeMessage(1, this.tag);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tag != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.tag);
      }
      return size;
    }

    @Override
    public CommunityTagByIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // This local shadows the tag field for the rest of the method; the switch works on the
        // local, while this.tag names the sub-message.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Creates the TrendTag on first sight; later tag-10 records merge into it.
            if (this.tag == null) {
              this.tag = new proto.community.CommunityMsgProto.TrendTag();
            }
            input.readMessage(this.tag);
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
   * Head image and name as fields 1 and 2; GroupInfoResponse holds one as its creator.
   */
  public static final class CommunityUser extends MessageNano {
    private static volatile CommunityUser[] cachedEmpty;

    public static CommunityUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommunityUser[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String headImg;
    /**
     * Field 2, string.
     */
    public String name;

    public CommunityUser() {
      clear();
    }

    public CommunityUser clear() {
      headImg = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both strings must be non-null here; clear() sets them empty.
      if (!this.headImg.equals("")) {
        output.writeString(1, this.headImg);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headImg);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }

    @Override
    public CommunityUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.headImg = input.readString();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.name = input.readString();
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
   * Push with no fields; it carries no value, unlike the showCreatGroupButton flag in
   * GetGroupCreatLimitResponse.
   */
  public static final class CreateGroupButtonPush extends MessageNano {
    private static volatile CreateGroupButtonPush[] cachedEmpty;

    public static CreateGroupButtonPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CreateGroupButtonPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CreateGroupButtonPush() {
      clear();
    }

    public CreateGroupButtonPush clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips all input fields.
     */
    @Override
    public CreateGroupButtonPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Name, introduction, photo and group id as fields 1 to 4.
   */
  public static final class CreateOrUpdateGroupRequest extends MessageNano {
    private static volatile CreateOrUpdateGroupRequest[] cachedEmpty;

    public static CreateOrUpdateGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CreateOrUpdateGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String groupName;
    /**
     * Field 2, string.
     */
    public String groupIntroduce;
    /**
     * Field 3, string; sent as given, nothing here checks its form.
     */
    public String groupPhoto;
    /**
     * Field 4, int64; 0 is never written, so a request with id 0 and one without an id encode
     * identically.
     */
    public long groupId;

    public CreateOrUpdateGroupRequest() {
      clear();
    }

    public CreateOrUpdateGroupRequest clear() {
      groupName = "";
      groupIntroduce = "";
      groupPhoto = "";
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.groupName.equals("")) {
        output.writeString(1, this.groupName);
      }
      if (!this.groupIntroduce.equals("")) {
        output.writeString(2, this.groupIntroduce);
      }
      if (!this.groupPhoto.equals("")) {
        output.writeString(3, this.groupPhoto);
      }
      if (this.groupId != 0L) {
        // A group id of 1 costs two bytes, tag 0x20 and value 0x01.
        output.writeInt64(4, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Strings dominate the count: each adds its tag, its length varint and its UTF-8 bytes.
      int size = super.computeSerializedSize();
      if (!this.groupName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.groupName);
      }
      if (!this.groupIntroduce.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.groupIntroduce);
      }
      if (!this.groupPhoto.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.groupPhoto);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.groupId);
      }
      return size;
    }

    @Override
    public CreateOrUpdateGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.groupName = input.readString();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.groupIntroduce = input.readString();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            this.groupPhoto = input.readString();
            break;
          }
          // Tag 32: field 4, int64.
          case 32: {
            this.groupId = input.readInt64();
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
   * Returns a group id in field 1.
   */
  public static final class CreateOrUpdateGroupResponse extends MessageNano {
    private static volatile CreateOrUpdateGroupResponse[] cachedEmpty;

    public static CreateOrUpdateGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CreateOrUpdateGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;

    public CreateOrUpdateGroupResponse() {
      clear();
    }

    public CreateOrUpdateGroupResponse clear() {
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      return size;
    }

    @Override
    public CreateOrUpdateGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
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
   * Wraps one TrendAuthor as field 1; CommunityCardItem holds it as its field 2.
   */
  public static final class Detail extends MessageNano {
    private static volatile Detail[] cachedEmpty;

    public static Detail[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Detail[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, typed TrendAuthor; a ClanInfo, being a subclass, could also be stored here and
     * would be written the same way.
     */
    public proto.community.CommunityMsgProto.TrendAuthor profile;

    public Detail() {
      clear();
    }

    public Detail clear() {
      profile = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written whenever present, even if every author field is at its default.
      if (this.profile != null) {
        output.writeMessage(1, this.profile);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.profile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.profile);
      }
      return size;
    }

    @Override
    public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Parsing builds a TrendAuthor here, never a ClanInfo, even though both accept the
            // same bytes.
            if (this.profile == null) {
              this.profile = new proto.community.CommunityMsgProto.TrendAuthor();
            }
            input.readMessage(this.profile);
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
   * Seven fields: priority as a string, level and effectType as int32, effectId and endTime as
   * int64, and two URL strings. No other message in this file embeds it.
   */
  public static final class EffectData extends MessageNano {
    private static volatile EffectData[] cachedEmpty;

    public static EffectData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectData[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String priority;
    /**
     * Field 2, int32.
     */
    public int level;
    /**
     * Field 3, int32.
     */
    public int effectType;
    /**
     * Field 4, int64.
     */
    public long effectId;
    /**
     * Field 5, string.
     */
    public String resourceUrl;
    /**
     * Field 6, string.
     */
    public String iconUrl;
    /**
     * Field 7, int64.
     */
    public long endTime;

    public EffectData() {
      clear();
    }

    /**
     * Resets all seven fields for reuse.
     */
    public EffectData clear() {
      priority = "";
      level = 0;
      effectType = 0;
      effectId = 0L;
      resourceUrl = "";
      iconUrl = "";
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 7 in order, defaults skipped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.priority.equals("")) {
        output.writeString(1, this.priority);
      }
      if (this.level != 0) {
        output.writeInt32(2, this.level);
      }
      if (this.effectType != 0) {
        output.writeInt32(3, this.effectType);
      }
      if (this.effectId != 0L) {
        output.writeInt64(4, this.effectId);
      }
      if (!this.resourceUrl.equals("")) {
        output.writeString(5, this.resourceUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(6, this.iconUrl);
      }
      if (this.endTime != 0L) {
        // An endTime of 0 is omitted, so the reader gets 0 back from its own defaults.
        output.writeInt64(7, this.endTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Same seven tests as writeTo, so the size and the bytes agree.
      int size = super.computeSerializedSize();
      if (!this.priority.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.priority);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      }
      if (this.effectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.effectType);
      }
      if (this.effectId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.effectId);
      }
      if (!this.resourceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.resourceUrl);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
      }
      return size;
    }

    @Override
    public EffectData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1, string.
          case 10: {
            this.priority = input.readString();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.level = input.readInt32();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.effectType = input.readInt32();
            break;
          }
          // Tag 32: field 4, int64.
          case 32: {
            this.effectId = input.readInt64();
            break;
          }
          // Tag 42: 5 << 3 | 2.
          case 42: {
            this.resourceUrl = input.readString();
            break;
          }
          // Tag 50: 6 << 3 | 2.
          case 50: {
            this.iconUrl = input.readString();
            break;
          }
          // Tag 56: 7 << 3, int64.
          case 56: {
            this.endTime = input.readInt64();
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
   * Request with no fields; zero bytes on the wire.
   */
  public static final class GetAllTagReq extends MessageNano {
    private static volatile GetAllTagReq[] cachedEmpty;

    public static GetAllTagReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetAllTagReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetAllTagReq() {
      clear();
    }

    public GetAllTagReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public GetAllTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Group id and an int32 index as fields 1 and 2.
   */
  public static final class GetApplyListRequest extends MessageNano {
    private static volatile GetApplyListRequest[] cachedEmpty;

    public static GetApplyListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetApplyListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;
    /**
     * Field 2, int32.
     */
    public int index;

    public GetApplyListRequest() {
      clear();
    }

    public GetApplyListRequest clear() {
      groupId = 0L;
      index = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      // An index of 0 is left off the wire.
      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }
      return size;
    }

    @Override
    public GetApplyListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.index = input.readInt32();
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
   * The same message as GroupVerifyList, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static final class GetApplyListResponse extends proto.community.CommunityMsgProto.GroupVerifyList {
    /**
     * Own cache; the class adds no fields, so it encodes and parses through GroupVerifyList's
     * methods, whose clear and mergeFrom are declared to return GroupVerifyList.
     */
    private static volatile GetApplyListResponse[] cachedEmpty;

    /**
     * Returns GetApplyListResponse[]; because Java arrays are covariant, the result also fits a
     * GroupVerifyList[] variable.
     */
    public static GetApplyListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetApplyListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Request with no fields.
   */
  public static final class GetGroupCreatLimitRequest extends MessageNano {
    private static volatile GetGroupCreatLimitRequest[] cachedEmpty;

    public static GetGroupCreatLimitRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupCreatLimitRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetGroupCreatLimitRequest() {
      clear();
    }

    public GetGroupCreatLimitRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field.
     */
    @Override
    public GetGroupCreatLimitRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Eight fields: five int32 values, a bool, a string and an int64, numbered 1 to 8.
   */
  public static final class GetGroupCreatLimitResponse extends MessageNano {
    private static volatile GetGroupCreatLimitResponse[] cachedEmpty;

    public static GetGroupCreatLimitResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupCreatLimitResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int wealthLevelLimit;
    /**
     * Field 2, int32.
     */
    public int charmLevelLimit;
    /**
     * Field 3, int32.
     */
    public int condition;
    /**
     * Field 4, int32.
     */
    public int maxActivityGroupNum;
    /**
     * Field 5, int32.
     */
    public int maxGroupMemberNum;
    /**
     * Field 6, bool; false is never sent.
     */
    public boolean showCreatGroupButton;
    /**
     * Field 7, string.
     */
    public String createMsg;
    /**
     * Field 8, int64.
     */
    public long inviteInvalidTime;

    public GetGroupCreatLimitResponse() {
      clear();
    }

    /**
     * Resets all eight; a second parse into the same instance needs this call first.
     */
    public GetGroupCreatLimitResponse clear() {
      wealthLevelLimit = 0;
      charmLevelLimit = 0;
      condition = 0;
      maxActivityGroupNum = 0;
      maxGroupMemberNum = 0;
      showCreatGroupButton = false;
      createMsg = "";
      inviteInvalidTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields 1 to 8 in order, each only when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.wealthLevelLimit != 0) {
        output.writeInt32(1, this.wealthLevelLimit);
      }
      if (this.charmLevelLimit != 0) {
        output.writeInt32(2, this.charmLevelLimit);
      }
      if (this.condition != 0) {
        output.writeInt32(3, this.condition);
      }
      if (this.maxActivityGroupNum != 0) {
        output.writeInt32(4, this.maxActivityGroupNum);
      }
      if (this.maxGroupMemberNum != 0) {
        output.writeInt32(5, this.maxGroupMemberNum);
      }
      // Only true is written; a reader that finds no tag 48 keeps false.
      if (this.showCreatGroupButton) {
        output.writeBool(6, this.showCreatGroupButton);
      }
      if (!this.createMsg.equals("")) {
        output.writeString(7, this.createMsg);
      }
      if (this.inviteInvalidTime != 0L) {
        output.writeInt64(8, this.inviteInvalidTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.wealthLevelLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.wealthLevelLimit);
      }
      if (this.charmLevelLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevelLimit);
      }
      if (this.condition != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.condition);
      }
      if (this.maxActivityGroupNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxActivityGroupNum);
      }
      if (this.maxGroupMemberNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxGroupMemberNum);
      }
      if (this.showCreatGroupButton) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.showCreatGroupButton);
      }
      if (!this.createMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.createMsg);
      }
      if (this.inviteInvalidTime != 0L) {
        // Field 8 counts tag 0x40 plus its varint.
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.inviteInvalidTime);
      }
      return size;
    }

    @Override
    public GetGroupCreatLimitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.wealthLevelLimit = input.readInt32();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.charmLevelLimit = input.readInt32();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.condition = input.readInt32();
            break;
          }
          // Tag 32: field 4.
          case 32: {
            this.maxActivityGroupNum = input.readInt32();
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.maxGroupMemberNum = input.readInt32();
            break;
          }
          // Tag 48: 6 << 3, bool.
          case 48: {
            this.showCreatGroupButton = input.readBool();
            break;
          }
          // Tag 58: 7 << 3 | 2, string.
          case 58: {
            this.createMsg = input.readString();
            break;
          }
          // Tag 64: 8 << 3, int64.
          case 64: {
            this.inviteInvalidTime = input.readInt64();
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
   * A single group id in field 1.
   */
  public static final class GetGroupInfoRequest extends MessageNano {
    private static volatile GetGroupInfoRequest[] cachedEmpty;

    public static GetGroupInfoRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupInfoRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long groupId;

    public GetGroupInfoRequest() {
      clear();
    }

    public GetGroupInfoRequest clear() {
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An id of 0 writes nothing.
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      return size;
    }

    @Override
    public GetGroupInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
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
   * The same message as GroupInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class GetGroupInfoResponse extends proto.community.CommunityMsgProto.GroupInfo {
    /**
     * Third link of a chain: this class extends GroupInfo, which extends GroupInfoResponse, and
     * neither subclass adds a field, so all three share GroupInfoResponse's encoding.
     */
    private static volatile GetGroupInfoResponse[] cachedEmpty;

    /**
     * Hides GroupInfo.emptyArray; which one runs depends on the class named in the call.
     */
    public static GetGroupInfoResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupInfoResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Group id and index, fields 1 and 2.
   */
  public static final class GetGroupMemberListRequest extends MessageNano {
    private static volatile GetGroupMemberListRequest[] cachedEmpty;

    public static GetGroupMemberListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupMemberListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long groupId;
    public int index;

    public GetGroupMemberListRequest() {
      clear();
    }

    public GetGroupMemberListRequest clear() {
      groupId = 0L;
      index = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      // Index 0 is not sent.
      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }
      return size;
    }

    @Override
    public GetGroupMemberListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.index = input.readInt32();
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
   * The same message as GroupMembers, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class GetGroupMemberListResponse extends proto.community.CommunityMsgProto.GroupMembers {
    /**
     * Extends GroupMembers, which extends GroupMemberList; fields, encoding and parsing all come
     * from GroupMemberList.
     */
    private static volatile GetGroupMemberListResponse[] cachedEmpty;

    /**
     * Returns this class's own shared empty array, separate from its parents'.
     */
    public static GetGroupMemberListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGroupMemberListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Three fields: an int32 group type (1), an int64 player id (2) and an int32 index (3).
   */
  public static final class GetPlayerGroupListRequest extends MessageNano {
    private static volatile GetPlayerGroupListRequest[] cachedEmpty;

    public static GetPlayerGroupListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPlayerGroupListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int groupType;
    /**
     * Field 2, int64.
     */
    public long playerId;
    /**
     * Field 3, int32.
     */
    public int index;

    public GetPlayerGroupListRequest() {
      clear();
    }

    public GetPlayerGroupListRequest clear() {
      groupType = 0;
      playerId = 0L;
      index = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out as 1, 2, 3; with all three at 0 the request is empty.
      if (this.groupType != 0) {
        output.writeInt32(1, this.groupType);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.index != 0) {
        output.writeInt32(3, this.index);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.groupType);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
      }
      return size;
    }

    @Override
    public GetPlayerGroupListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1, int32.
          case 8: {
            this.groupType = input.readInt32();
            break;
          }
          // Tag 16: field 2, int64.
          case 16: {
            this.playerId = input.readInt64();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.index = input.readInt32();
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
   * The same message as MyGroupListResponse, under the name some callers use; they hand one in
   * where the other is expected.
   */
  public static final class GetPlayerGroupListResponse extends proto.community.CommunityMsgProto.MyGroupListResponse {
    /**
     * End of a four-class chain (GetPlayerGroupListResponse, MyGroupListResponse, GroupList,
     * PlayerGroupList); only PlayerGroupList declares fields and methods, so all four read and
     * write the same bytes.
     */
    private static volatile GetPlayerGroupListResponse[] cachedEmpty;

    /**
     * Own cache; the inherited clear and mergeFrom return PlayerGroupList, so a cast is needed to
     * get this type back from them.
     */
    public static GetPlayerGroupListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPlayerGroupListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * One int64 tag id in field 1.
   */
  public static final class GetTagByIdReq extends MessageNano {
    private static volatile GetTagByIdReq[] cachedEmpty;

    public static GetTagByIdReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetTagByIdReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long tagId;

    public GetTagByIdReq() {
      clear();
    }

    public GetTagByIdReq clear() {
      tagId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.tagId != 0L) {
        output.writeInt64(1, this.tagId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
      }
      return size;
    }

    @Override
    public GetTagByIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.tagId = input.readInt64();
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
   * A CommunityGroup sub-message (field 1) plus an int64 group id (field 2); this id and
   * CommunityGroup's own id fields travel separately.
   */
  public static final class Group extends MessageNano {
    private static volatile Group[] cachedEmpty;

    public static Group[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Group[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, sub-message; null when absent.
     */
    public proto.community.CommunityMsgProto.CommunityGroup info;
    /**
     * Field 2, int64.
     */
    public long groupId;

    public Group() {
      clear();
    }

    public Group clear() {
      info = null;
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The sub-message goes out before the id, in field-number order.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.groupId != 0L) {
        output.writeInt64(2, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.groupId);
      }
      return size;
    }

    @Override
    public Group mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: the CommunityGroup is created on first sight, and parsing it runs all twenty
          // of its cases.
          case 10: {
            if (this.info == null) {
              this.info = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.info);
            break;
          }
          // Tag 16: 2 << 3, varint.
          case 16: {
            this.groupId = input.readInt64();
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
   * Message with no fields; zero bytes on the wire.
   */
  public static final class GroupApply extends MessageNano {
    private static volatile GroupApply[] cachedEmpty;

    public static GroupApply[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupApply[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GroupApply() {
      clear();
    }

    public GroupApply clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips all input fields.
     */
    @Override
    public GroupApply mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One entry of GroupVerifyList.applyList: a PlayerInfo (field 1) and an ApplyRecord (field 2).
   */
  public static final class GroupApplyInfo extends MessageNano {
    private static volatile GroupApplyInfo[] cachedEmpty;

    public static GroupApplyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupApplyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; a PlayerInfo may itself hold a ClanInfo, one level further down.
     */
    public proto.community.CommunityMsgProto.PlayerInfo player;
    /**
     * Field 2; null when absent.
     */
    public proto.community.CommunityMsgProto.ApplyRecord apply;

    public GroupApplyInfo() {
      clear();
    }

    public GroupApplyInfo clear() {
      player = null;
      apply = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both sub-messages are length-prefixed from the sizes cached in them during the size pass.
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.apply != null) {
        output.writeMessage(2, this.apply);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.apply != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.apply);
      }
      return size;
    }

    @Override
    public GroupApplyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1, created once then merged.
          case 10: {
            if (this.player == null) {
              this.player = new proto.community.CommunityMsgProto.PlayerInfo();
            }
            input.readMessage(this.player);
            break;
          }
          // Tag 18: field 2, created once then merged.
          case 18: {
            if (this.apply == null) {
              this.apply = new proto.community.CommunityMsgProto.ApplyRecord();
            }
            input.readMessage(this.apply);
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
   * Message with no fields.
   */
  public static final class GroupApplyMember extends MessageNano {
    private static volatile GroupApplyMember[] cachedEmpty;

    public static GroupApplyMember[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupApplyMember[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GroupApplyMember() {
      clear();
    }

    public GroupApplyMember clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public GroupApplyMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A group id (field 1) and an int32 count (field 2).
   */
  public static final class GroupApplyNum extends MessageNano {
    private static volatile GroupApplyNum[] cachedEmpty;

    public static GroupApplyNum[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupApplyNum[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;
    /**
     * Field 2, int32.
     */
    public int applyNum;

    public GroupApplyNum() {
      clear();
    }

    public GroupApplyNum clear() {
      groupId = 0L;
      applyNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      // A count of 0 is not written; a reader gets 0 from clear().
      if (this.applyNum != 0) {
        output.writeInt32(2, this.applyNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.applyNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.applyNum);
      }
      return size;
    }

    @Override
    public GroupApplyNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.applyNum = input.readInt32();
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
   * Photo, name, group id and group type, fields 1 to 4; CommunityCardItem holds one as its field
   * 1.
   */
  public static final class GroupBrief extends MessageNano {
    private static volatile GroupBrief[] cachedEmpty;

    public static GroupBrief[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupBrief[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String photo;
    /**
     * Field 2, string.
     */
    public String name;
    /**
     * Field 3, int64.
     */
    public long groupId;
    /**
     * Field 4, int32.
     */
    public int groupType;

    public GroupBrief() {
      clear();
    }

    public GroupBrief clear() {
      photo = "";
      name = "";
      groupId = 0L;
      groupType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.photo.equals("")) {
        output.writeString(1, this.photo);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      // Field 3 goes out after the two strings, following number order.
      if (this.groupId != 0L) {
        output.writeInt64(3, this.groupId);
      }
      if (this.groupType != 0) {
        output.writeInt32(4, this.groupType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.photo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.photo);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.groupId);
      }
      if (this.groupType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.groupType);
      }
      return size;
    }

    @Override
    public GroupBrief mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.photo = input.readString();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 24: field 3, int64.
          case 24: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 32: field 4, int32.
          case 32: {
            this.groupType = input.readInt32();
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
   * The same message as GroupInfoResponse, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static class GroupInfo extends proto.community.CommunityMsgProto.GroupInfoResponse {
    /**
     * GroupInfo's own cache; the class is not final, and GetGroupInfoResponse extends it.
     */
    private static volatile GroupInfo[] cachedEmpty;

    /**
     * GroupItem, GroupTrend and HotGroupItem declare fields of this type; their mergeFrom creates
     * GroupInfo objects, which then parse with GroupInfoResponse's code.
     */
    public static GroupInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The fullest group record: twenty fields mixing sub-messages (a CommunityGroup in three slots
   * named group, base and baseDetail, a CommunityUser creator, a TrendLikeUser owner) with counts,
   * flags and strings. It is the base of GroupInfo and GetGroupInfoResponse, so every GroupInfo
   * parsed in this file runs this mergeFrom.
   */
  public static class GroupInfoResponse extends MessageNano {
    private static volatile GroupInfoResponse[] cachedEmpty;

    /**
     * Shared empty array of the base type; the subclasses keep their own.
     */
    public static GroupInfoResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupInfoResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, CommunityGroup; null when absent.
     */
    public proto.community.CommunityMsgProto.CommunityGroup group;
    /**
     * Field 2, CommunityUser.
     */
    public proto.community.CommunityMsgProto.CommunityUser creator;
    /**
     * Field 3, TrendLikeUser.
     */
    public proto.community.CommunityMsgProto.TrendLikeUser owner;
    /**
     * Field 4, int32; memberCount (field 16) is a separate field.
     */
    public int memberNum;
    /**
     * Field 5, a second CommunityGroup slot, written and read independently of field 1.
     */
    public proto.community.CommunityMsgProto.CommunityGroup base;
    /**
     * Field 6, string.
     */
    public String coverPath;
    /**
     * Field 7, string.
     */
    public String name;
    /**
     * Field 8, bool.
     */
    public boolean auditing;
    /**
     * Field 9, int64.
     */
    public long groupId;
    /**
     * Field 10, int32.
     */
    public int newCount;
    /**
     * Field 11, int32.
     */
    public int groupType;
    /**
     * Field 12, string.
     */
    public String headUrl;
    /**
     * Field 13, int64; independent of groupId.
     */
    public long id;
    /**
     * Field 14, int32.
     */
    public int clanFlag;
    /**
     * Field 15, string.
     */
    public String icon;
    /**
     * Field 16, int32; its tag is 128, two bytes.
     */
    public int memberCount;
    /**
     * Field 17, bool; tag 136, two bytes.
     */
    public boolean showGroupInfo;
    /**
     * Field 18, int32.
     */
    public int applyNum;

    /**
     * Field 19, the third CommunityGroup slot.
     */
    public proto.community.CommunityMsgProto.CommunityGroup baseDetail;
    /**
     * Field 20, int32.
     */
    public int trendCount;

    public GroupInfoResponse() {
      clear();
    }

    /**
     * Sub-messages go back to null and scalars to their defaults; mergeFrom only overwrites what
     * it reads, so this call is the reset between parses.
     */
    public GroupInfoResponse clear() {
      group = null;
      creator = null;
      owner = null;
      memberNum = 0;
      base = null;
      coverPath = "";
      name = "";
      auditing = false;
      groupId = 0L;
      newCount = 0;
      groupType = 0;
      headUrl = "";
      id = 0L;
      clanFlag = 0;
      icon = "";
      memberCount = 0;
      showGroupInfo = false;
      applyNum = 0;
      baseDetail = null;
      trendCount = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 20 in order: each sub-message only when non-null, each scalar only when
     * non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.group != null) {
        output.writeMessage(1, this.group);
      }
      if (this.creator != null) {
        output.writeMessage(2, this.creator);
      }
      if (this.owner != null) {
        output.writeMessage(3, this.owner);
      }
      if (this.memberNum != 0) {
        output.writeInt32(4, this.memberNum);
      }
      // base is written independently of group; putting the same CommunityGroup object in both
      // slots writes its bytes twice.
      if (this.base != null) {
        output.writeMessage(5, this.base);
      }
      if (!this.coverPath.equals("")) {
        output.writeString(6, this.coverPath);
      }
      if (!this.name.equals("")) {
        output.writeString(7, this.name);
      }
      if (this.auditing) {
        output.writeBool(8, this.auditing);
      }
      if (this.groupId != 0L) {
        output.writeInt64(9, this.groupId);
      }
      if (this.newCount != 0) {
        output.writeInt32(10, this.newCount);
      }
      if (this.groupType != 0) {
        output.writeInt32(11, this.groupType);
      }
      if (!this.headUrl.equals("")) {
        output.writeString(12, this.headUrl);
      }
      if (this.id != 0L) {
        output.writeInt64(13, this.id);
      }
      if (this.clanFlag != 0) {
        output.writeInt32(14, this.clanFlag);
      }
      if (!this.icon.equals("")) {
        output.writeString(15, this.icon);
      }
      if (this.memberCount != 0) {
        output.writeInt32(16, this.memberCount);
      }
      if (this.showGroupInfo) {
        output.writeBool(17, this.showGroupInfo);
      }
      if (this.applyNum != 0) {
        output.writeInt32(18, this.applyNum);
      }
      if (this.baseDetail != null) {
        // Field 19's tag is 154, encoded in two bytes as 0x9A 0x01.
        output.writeMessage(19, this.baseDetail);
      }
      if (this.trendCount != 0) {
        output.writeInt32(20, this.trendCount);
      }
      super.writeTo(output);
    }

    /**
     * Adds up the same twenty parts; it also refreshes the cached sizes of up to five
     * sub-messages, which writeTo then writes as their length prefixes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.group != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.group);
      }
      if (this.creator != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.creator);
      }
      if (this.owner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.owner);
      }
      if (this.memberNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.memberNum);
      }
      if (this.base != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.base);
      }
      if (!this.coverPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.coverPath);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
      }
      if (this.auditing) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.auditing);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.groupId);
      }
      if (this.newCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.newCount);
      }
      if (this.groupType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.groupType);
      }
      if (!this.headUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.headUrl);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.id);
      }
      if (this.clanFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.clanFlag);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.icon);
      }
      if (this.memberCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.memberCount);
      }
      if (this.showGroupInfo) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, this.showGroupInfo);
      }
      if (this.applyNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.applyNum);
      }
      if (this.baseDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.baseDetail);
      }
      if (this.trendCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.trendCount);
      }
      return size;
    }

    @Override
    public GroupInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1, CommunityGroup.
          case 10: {
            if (this.group == null) {
              this.group = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.group);
            break;
          }
          // Tag 18: field 2, CommunityUser.
          case 18: {
            if (this.creator == null) {
              this.creator = new proto.community.CommunityMsgProto.CommunityUser();
            }
            input.readMessage(this.creator);
            break;
          }
          // Tag 26: field 3, TrendLikeUser.
          case 26: {
            if (this.owner == null) {
              this.owner = new proto.community.CommunityMsgProto.TrendLikeUser();
            }
            input.readMessage(this.owner);
            break;
          }
          // Tag 32: field 4, int32.
          case 32: {
            this.memberNum = input.readInt32();
            break;
          }
          // Tag 42: 5 << 3 | 2, a CommunityGroup into base.
          case 42: {
            if (this.base == null) {
              this.base = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.base);
            break;
          }
          // Tag 50: field 6, string.
          case 50: {
            this.coverPath = input.readString();
            break;
          }
          // Tag 58: field 7, string.
          case 58: {
            this.name = input.readString();
            break;
          }
          // Tag 64: field 8, bool.
          case 64: {
            this.auditing = input.readBool();
            break;
          }
          // Tag 72: field 9, int64.
          case 72: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 80: field 10, int32.
          case 80: {
            this.newCount = input.readInt32();
            break;
          }
          // Tag 88: field 11, int32.
          case 88: {
            this.groupType = input.readInt32();
            break;
          }
          // Tag 98: 12 << 3 | 2.
          case 98: {
            this.headUrl = input.readString();
            break;
          }
          // Tag 104: 13 << 3, int64.
          case 104: {
            this.id = input.readInt64();
            break;
          }
          // Tag 112: 14 << 3, int32.
          case 112: {
            this.clanFlag = input.readInt32();
            break;
          }
          // Tag 122: 15 << 3 | 2.
          case 122: {
            this.icon = input.readString();
            break;
          }
          // Tag 128: 16 << 3, the first two-byte tag.
          case 128: {
            this.memberCount = input.readInt32();
            break;
          }
          // Tag 136: 17 << 3, bool.
          case 136: {
            this.showGroupInfo = input.readBool();
            break;
          }
          // Tag 144: 18 << 3, int32.
          case 144: {
            this.applyNum = input.readInt32();
            break;
          }
          // Tag 154: 19 << 3 | 2, a CommunityGroup into baseDetail.
          case 154: {
            if (this.baseDetail == null) {
              this.baseDetail = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.baseDetail);
            break;
          }
          // Tag 160: 20 << 3, int32.
          case 160: {
            this.trendCount = input.readInt32();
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
   * A group list entry with eight fields: an ApplyJoinGroupRequest (1), three CommunityGroup slots
   * (2, 4 and 6), a GroupInfo (3), an int32 count (5), a string (7) and a bool (8).
   * PlayerGroupList and PlayerGroupListResPush hold arrays of it, and PlayerGroup extends it.
   */
  public static class GroupItem extends MessageNano {
    private static volatile GroupItem[] cachedEmpty;

    public static GroupItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, typed ApplyJoinGroupRequest, so it carries that message's group id and text.
     */
    public proto.community.CommunityMsgProto.ApplyJoinGroupRequest info;
    /**
     * Field 2, CommunityGroup.
     */
    public proto.community.CommunityMsgProto.CommunityGroup group;
    /**
     * Field 3; a GroupInfo itself holds up to three CommunityGroups, so this field nests several
     * levels deep.
     */
    public proto.community.CommunityMsgProto.GroupInfo groupInfo;
    /**
     * Field 4, CommunityGroup.
     */
    public proto.community.CommunityMsgProto.CommunityGroup baseDetail;
    /**
     * Field 5, int32.
     */
    public int memberCount;
    /**
     * Field 6, CommunityGroup.
     */
    public proto.community.CommunityMsgProto.CommunityGroup detail;
    /**
     * Field 7 is a string, unlike memberCount; whatever text the sender puts here passes through
     * unparsed.
     */
    public String memberNum;
    /**
     * Field 8, bool.
     */
    public boolean isOwner;

    public GroupItem() {
      clear();
    }

    /**
     * Resets all eight fields; the five sub-message fields go back to null.
     */
    public GroupItem clear() {
      info = null;
      group = null;
      groupInfo = null;
      baseDetail = null;
      memberCount = 0;
      detail = null;
      memberNum = "";
      isOwner = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields 1 to 8 in order; sub-messages when non-null, scalars when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.group != null) {
        output.writeMessage(2, this.group);
      }
      if (this.groupInfo != null) {
        output.writeMessage(3, this.groupInfo);
      }
      if (this.baseDetail != null) {
        output.writeMessage(4, this.baseDetail);
      }
      if (this.memberCount != 0) {
        output.writeInt32(5, this.memberCount);
      }
      if (this.detail != null) {
        output.writeMessage(6, this.detail);
      }
      // Empty text is not written.
      if (!this.memberNum.equals("")) {
        output.writeString(7, this.memberNum);
      }
      if (this.isOwner) {
        output.writeBool(8, this.isOwner);
      }
      super.writeTo(output);
    }

    /**
     * Counts what writeTo emits, nested sizes included.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.group != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.group);
      }
      if (this.groupInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.groupInfo);
      }
      if (this.baseDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.baseDetail);
      }
      if (this.memberCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.memberCount);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.detail);
      }
      if (!this.memberNum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.memberNum);
      }
      if (this.isOwner) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.isOwner);
      }
      return size;
    }

    @Override
    public GroupItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            if (this.info == null) {
              this.info = new proto.community.CommunityMsgProto.ApplyJoinGroupRequest();
            }
            input.readMessage(this.info);
            break;
          }
          // Tag 18: field 2.
          case 18: {
            if (this.group == null) {
              this.group = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.group);
            break;
          }
          // Tag 26: field 3; builds a GroupInfo, which parses with GroupInfoResponse's cases.
          case 26: {
            if (this.groupInfo == null) {
              this.groupInfo = new proto.community.CommunityMsgProto.GroupInfo();
            }
            input.readMessage(this.groupInfo);
            break;
          }
          // Tag 34: field 4.
          case 34: {
            if (this.baseDetail == null) {
              this.baseDetail = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.baseDetail);
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.memberCount = input.readInt32();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            if (this.detail == null) {
              this.detail = new proto.community.CommunityMsgProto.CommunityGroup();
            }
            input.readMessage(this.detail);
            break;
          }
          // Tag 58: field 7, read as a string.
          case 58: {
            this.memberNum = input.readString();
            break;
          }
          // Tag 64: field 8, bool.
          case 64: {
            this.isOwner = input.readBool();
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
   * The same message as PlayerGroupList, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static class GroupList extends proto.community.CommunityMsgProto.PlayerGroupList {
    /**
     * Middle link between MyGroupListResponse and PlayerGroupList; adds no fields, and its cache
     * is its own.
     */
    private static volatile GroupList[] cachedEmpty;

    /**
     * Returns GroupList[], which also fits a PlayerGroupList[] variable.
     */
    public static GroupList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupList[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A MemberInfo (field 1) and an int64 room id (field 2); GroupMemberList keeps an array of them.
   */
  public static final class GroupMember extends MessageNano {
    private static volatile GroupMember[] cachedEmpty;

    public static GroupMember[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupMember[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, typed MemberInfo, the GroupMemberInfo subclass.
     */
    public proto.community.CommunityMsgProto.MemberInfo info;
    /**
     * Field 2, int64.
     */
    public long roomId;

    public GroupMember() {
      clear();
    }

    public GroupMember clear() {
      info = null;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      // A room id of 0 is left out.
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      return size;
    }

    @Override
    public GroupMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Builds a MemberInfo, which parses with GroupMemberInfo's six cases.
            if (this.info == null) {
              this.info = new proto.community.CommunityMsgProto.MemberInfo();
            }
            input.readMessage(this.info);
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.roomId = input.readInt64();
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
   * Six member fields: int64 ids in fields 1 and 4, name, head image and introduction as strings,
   * and an int32 sex in field 5. It is not final; MemberInfo extends it without adding fields.
   */
  public static class GroupMemberInfo extends MessageNano {
    private static volatile GroupMemberInfo[] cachedEmpty;

    public static GroupMemberInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupMemberInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64; userId (field 4) is a separate field.
     */
    public long id;
    /**
     * Field 2, string.
     */
    public String name;
    /**
     * Field 3, string.
     */
    public String headImg;
    /**
     * Field 4, int64.
     */
    public long userId;
    /**
     * Field 5, int32.
     */
    public int sex;
    /**
     * Field 6, string.
     */
    public String introduce;

    public GroupMemberInfo() {
      clear();
    }

    /**
     * Resets all six fields.
     */
    public GroupMemberInfo clear() {
      id = 0L;
      name = "";
      headImg = "";
      userId = 0L;
      sex = 0;
      introduce = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Fields 1 to 6 in order; the three strings must be non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.headImg.equals("")) {
        output.writeString(3, this.headImg);
      }
      if (this.userId != 0L) {
        output.writeInt64(4, this.userId);
      }
      if (this.sex != 0) {
        output.writeInt32(5, this.sex);
      }
      if (!this.introduce.equals("")) {
        output.writeString(6, this.introduce);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.headImg);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
      }
      if (!this.introduce.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.introduce);
      }
      return size;
    }

    @Override
    public GroupMemberInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.id = input.readInt64();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            this.headImg = input.readString();
            break;
          }
          // Tag 32: field 4, int64.
          case 32: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.sex = input.readInt32();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            this.introduce = input.readString();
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
   * Members in repeated field 1 and an int32 nextIndex in field 2; GroupMembers and
   * GetGroupMemberListResponse reuse it unchanged.
   */
  public static class GroupMemberList extends MessageNano {
    private static volatile GroupMemberList[] cachedEmpty;

    public static GroupMemberList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupMemberList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1, GroupMember entries.
     */
    public proto.community.CommunityMsgProto.GroupMember[] members;
    /**
     * Field 2, int32.
     */
    public int nextIndex;

    public GroupMemberList() {
      clear();
    }

    public GroupMemberList clear() {
      members = proto.community.CommunityMsgProto.GroupMember.emptyArray();
      nextIndex = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The length test and the loop both pass over a null or empty array; null elements are
      // skipped one by one.
      if (this.members != null && this.members.length > 0) {
        for (int i = 0; i < this.members.length; i++) {
          proto.community.CommunityMsgProto.GroupMember element = this.members[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same tests as writeTo, so the count matches the written bytes.
      if (this.members != null && this.members.length > 0) {
        for (int i = 0; i < this.members.length; i++) {
          proto.community.CommunityMsgProto.GroupMember element = this.members[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
      }
      return size;
    }

    @Override
    public GroupMemberList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: reads a run of GroupMember records as one batch appended to members.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.members == null ? 0 : this.members.length;
            proto.community.CommunityMsgProto.GroupMember[] next = new proto.community.CommunityMsgProto.GroupMember[offset + count];
            if (offset != 0) {
              System.arraycopy(this.members, 0, next, 0, offset);
            }
            // With 0 members held and a run of 1, the loop body never runs and the single element
            // is read below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.GroupMember();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.GroupMember();
            input.readMessage(next[offset]);
            // The field is swapped in only after the batch is read.
            this.members = next;
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.nextIndex = input.readInt32();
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
   * The same message as GroupMemberList, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static class GroupMembers extends proto.community.CommunityMsgProto.GroupMemberList {
    /**
     * Adds no fields; GetGroupMemberListResponse extends it in turn.
     */
    private static volatile GroupMembers[] cachedEmpty;

    public static GroupMembers[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupMembers[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A GroupInfo (field 1) with a Trend (field 2).
   */
  public static final class GroupTrend extends MessageNano {
    private static volatile GroupTrend[] cachedEmpty;

    public static GroupTrend[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupTrend[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; parses as GroupInfoResponse.
     */
    public proto.community.CommunityMsgProto.GroupInfo groupInfo;
    /**
     * Field 2, typed with this file's Trend class, whose fields and parsing come from
     * plugin_pb.nano.CommunityExt.Trend.
     */
    public proto.community.CommunityMsgProto.Trend trend;

    public GroupTrend() {
      clear();
    }

    public GroupTrend clear() {
      groupInfo = null;
      trend = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupInfo != null) {
        output.writeMessage(1, this.groupInfo);
      }
      if (this.trend != null) {
        output.writeMessage(2, this.trend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.groupInfo);
      }
      if (this.trend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.trend);
      }
      return size;
    }

    @Override
    public GroupTrend mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.groupInfo == null) {
              // Creates a GroupInfo; its bytes parse as GroupInfoResponse.
              this.groupInfo = new proto.community.CommunityMsgProto.GroupInfo();
            }
            input.readMessage(this.groupInfo);
            break;
          }
          case 18: {
            // Creates a Trend and hands it to readMessage, which runs the inherited mergeFrom on
            // it.
            if (this.trend == null) {
              this.trend = new proto.community.CommunityMsgProto.Trend();
            }
            input.readMessage(this.trend);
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
   * Group id, user id and an int32 verifyStatus, fields 1 to 3; not final, and
   * VerifyGroupJoinRequest extends it unchanged.
   */
  public static class GroupVerifyInfo extends MessageNano {
    private static volatile GroupVerifyInfo[] cachedEmpty;

    public static GroupVerifyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupVerifyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;
    /**
     * Field 2, int64.
     */
    public long userId;
    /**
     * Field 3, int32.
     */
    public int verifyStatus;

    public GroupVerifyInfo() {
      clear();
    }

    public GroupVerifyInfo clear() {
      groupId = 0L;
      userId = 0L;
      verifyStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      // A status of 0 is never sent, so it is what a reader assumes when the field is missing.
      if (this.verifyStatus != 0) {
        output.writeInt32(3, this.verifyStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (this.verifyStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.verifyStatus);
      }
      return size;
    }

    @Override
    public GroupVerifyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.verifyStatus = input.readInt32();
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
   * GroupApplyInfo entries in field 1 and an int32 nextIndex in field 2; GetApplyListResponse
   * extends it unchanged.
   */
  public static class GroupVerifyList extends MessageNano {
    private static volatile GroupVerifyList[] cachedEmpty;

    public static GroupVerifyList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GroupVerifyList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1.
     */
    public proto.community.CommunityMsgProto.GroupApplyInfo[] applyList;
    /**
     * Field 2, int32.
     */
    public int nextIndex;

    public GroupVerifyList() {
      clear();
    }

    public GroupVerifyList clear() {
      applyList = proto.community.CommunityMsgProto.GroupApplyInfo.emptyArray();
      nextIndex = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null array or null elements write nothing.
      if (this.applyList != null && this.applyList.length > 0) {
        for (int i = 0; i < this.applyList.length; i++) {
          proto.community.CommunityMsgProto.GroupApplyInfo element = this.applyList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.applyList != null && this.applyList.length > 0) {
        for (int i = 0; i < this.applyList.length; i++) {
          proto.community.CommunityMsgProto.GroupApplyInfo element = this.applyList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
      }
      return size;
    }

    @Override
    public GroupVerifyList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 starts a run of GroupApplyInfo records.
          case 10: {
            // Run length, at least 1; the records are rewound, not consumed.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.applyList == null ? 0 : this.applyList.length;
            proto.community.CommunityMsgProto.GroupApplyInfo[] newArray = new proto.community.CommunityMsgProto.GroupApplyInfo[i + arrayLength];
            if (i != 0) {
              // Keeps the entries parsed earlier, so separate runs accumulate in input order.
              java.lang.System.arraycopy(this.applyList, 0, newArray, 0, i);
            }
            // readTag after each element but the last consumes the tag 10 of the next record.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.community.CommunityMsgProto.GroupApplyInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.community.CommunityMsgProto.GroupApplyInfo();
            input.readMessage(newArray[i]);
            // Assigned once the run has parsed; a failure leaves the old array.
            this.applyList = newArray;
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.nextIndex = input.readInt32();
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
   * Wraps a single GroupInfo in field 1.
   */
  public static final class HotGroupItem extends MessageNano {
    private static volatile HotGroupItem[] cachedEmpty;

    public static HotGroupItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HotGroupItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; null when absent.
     */
    public proto.community.CommunityMsgProto.GroupInfo info;

    public HotGroupItem() {
      clear();
    }

    public HotGroupItem clear() {
      info = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }

    @Override
    public HotGroupItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Creates a GroupInfo on the first tag 10; later ones merge into it.
            if (this.info == null) {
              this.info = new proto.community.CommunityMsgProto.GroupInfo();
            }
            input.readMessage(this.info);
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
   * One group id in field 1.
   */
  public static final class ImmediateJoinGroupRequest extends MessageNano {
    private static volatile ImmediateJoinGroupRequest[] cachedEmpty;

    public static ImmediateJoinGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImmediateJoinGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;

    public ImmediateJoinGroupRequest() {
      clear();
    }

    public ImmediateJoinGroupRequest clear() {
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      return size;
    }

    @Override
    public ImmediateJoinGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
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
   * Reply with no fields.
   */
  public static final class ImmediateJoinGroupResponse extends MessageNano {
    private static volatile ImmediateJoinGroupResponse[] cachedEmpty;

    public static ImmediateJoinGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImmediateJoinGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ImmediateJoinGroupResponse() {
      clear();
    }

    public ImmediateJoinGroupResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public ImmediateJoinGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * invitedId (field 1) and groupId (field 2), both int64.
   */
  public static final class InviteJoinGroupRequest extends MessageNano {
    private static volatile InviteJoinGroupRequest[] cachedEmpty;

    public static InviteJoinGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new InviteJoinGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long invitedId;
    /**
     * Field 2, int64.
     */
    public long groupId;

    public InviteJoinGroupRequest() {
      clear();
    }

    public InviteJoinGroupRequest clear() {
      invitedId = 0L;
      groupId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each id is written only when non-zero.
      if (this.invitedId != 0L) {
        output.writeInt64(1, this.invitedId);
      }
      if (this.groupId != 0L) {
        output.writeInt64(2, this.groupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.invitedId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.invitedId);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.groupId);
      }
      return size;
    }

    @Override
    public InviteJoinGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.invitedId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.groupId = input.readInt64();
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
   * Reply with no fields.
   */
  public static final class InviteJoinGroupResponse extends MessageNano {
    private static volatile InviteJoinGroupResponse[] cachedEmpty;

    public static InviteJoinGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new InviteJoinGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public InviteJoinGroupResponse() {
      clear();
    }

    public InviteJoinGroupResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public InviteJoinGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A player id in field 1.
   */
  public static final class LatestTrendRequest extends MessageNano {
    private static volatile LatestTrendRequest[] cachedEmpty;

    public static LatestTrendRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LatestTrendRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long playerId;

    public LatestTrendRequest() {
      clear();
    }

    public LatestTrendRequest clear() {
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }

    @Override
    public LatestTrendRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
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

  /**
   * A list of Trend messages in field 1.
   */
  public static final class LatestTrendResponse extends MessageNano {
    private static volatile LatestTrendResponse[] cachedEmpty;

    public static LatestTrendResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LatestTrendResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1, elements of this file's Trend class.
     */
    public proto.community.CommunityMsgProto.Trend[] list;

    public LatestTrendResponse() {
      clear();
    }

    public LatestTrendResponse clear() {
      list = proto.community.CommunityMsgProto.Trend.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null Trend becomes one tag-10 record.
      if (this.list != null) {
        for (proto.community.CommunityMsgProto.Trend element : this.list) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.list != null) {
        for (proto.community.CommunityMsgProto.Trend element : this.list) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public LatestTrendResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: batch-reads a run of Trend records.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.list == null ? 0 : this.list.length;
            proto.community.CommunityMsgProto.Trend[] next = new proto.community.CommunityMsgProto.Trend[i + count];
            if (i != 0) {
              System.arraycopy(this.list, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              // Each Trend parses through the inherited CommunityExt.Trend code.
              next[i] = new proto.community.CommunityMsgProto.Trend();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.community.CommunityMsgProto.Trend();
            input.readMessage(next[i]);
            this.list = next;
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
   * Six fields: group, player and user ids as int64 (fields 1, 2 and 5), and option, type and
   * leaveType as int32 (fields 3, 4 and 6); each is sent only when non-zero.
   */
  public static final class LeaveGroupRequest extends MessageNano {
    private static volatile LeaveGroupRequest[] cachedEmpty;

    public static LeaveGroupRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LeaveGroupRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long groupId;
    /**
     * Field 2, int64.
     */
    public long playerId;
    /**
     * Field 3, int32.
     */
    public int option;
    /**
     * Field 4, int32.
     */
    public int type;
    /**
     * Field 5, int64.
     */
    public long userId;
    /**
     * Field 6, int32.
     */
    public int leaveType;

    public LeaveGroupRequest() {
      clear();
    }

    /**
     * Resets all six fields.
     */
    public LeaveGroupRequest clear() {
      groupId = 0L;
      playerId = 0L;
      option = 0;
      type = 0;
      userId = 0L;
      leaveType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0L) {
        output.writeInt64(1, this.groupId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.option != 0) {
        output.writeInt32(3, this.option);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      if (this.userId != 0L) {
        output.writeInt64(5, this.userId);
      }
      // A leaveType of 0 is never written.
      if (this.leaveType != 0) {
        output.writeInt32(6, this.leaveType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Six tests matching writeTo's.
      int size = super.computeSerializedSize();
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.option != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.option);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
      }
      if (this.leaveType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.leaveType);
      }
      return size;
    }

    @Override
    public LeaveGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.groupId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.playerId = input.readInt64();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.option = input.readInt32();
            break;
          }
          // Tag 32: field 4.
          case 32: {
            this.type = input.readInt32();
            break;
          }
          // Tag 40: field 5, int64.
          case 40: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 48: field 6.
          case 48: {
            this.leaveType = input.readInt32();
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
   * Reply with no fields.
   */
  public static final class LeaveGroupResponse extends MessageNano {
    private static volatile LeaveGroupResponse[] cachedEmpty;

    public static LeaveGroupResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LeaveGroupResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LeaveGroupResponse() {
      clear();
    }

    public LeaveGroupResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public LeaveGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as GroupMemberInfo, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static final class MemberInfo extends proto.community.CommunityMsgProto.GroupMemberInfo {
    /**
     * MemberInfo's own cache; the class inherits all six fields and their encoding from
     * GroupMemberInfo.
     */
    private static volatile MemberInfo[] cachedEmpty;

    /**
     * GroupMember.info is declared as MemberInfo, so this is the array type that matches it.
     */
    public static MemberInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MemberInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A single int32 num in field 1; also embedded as field 1 of CommunityPlayerMsgRedPointResponse.
   */
  public static final class MsgRedPointPush extends MessageNano {
    private static volatile MsgRedPointPush[] cachedEmpty;

    public static MsgRedPointPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MsgRedPointPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32; 0 is not sent, so a count of 0 arrives as an empty message.
     */
    public int num;

    public MsgRedPointPush() {
      clear();
    }

    public MsgRedPointPush clear() {
      num = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A num of 5 costs two bytes, tag 0x08 and 0x05.
      if (this.num != 0) {
        output.writeInt32(1, this.num);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
      }
      return size;
    }

    @Override
    public MsgRedPointPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.num = input.readInt32();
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
   * The same message as PlayerGroupList, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static class MyGroupListResponse extends proto.community.CommunityMsgProto.GroupList {
    /**
     * Own cache; the class sits between GroupList and GetPlayerGroupListResponse and adds no
     * fields.
     */
    private static volatile MyGroupListResponse[] cachedEmpty;

    public static MyGroupListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MyGroupListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as GroupItem, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class PlayerGroup extends proto.community.CommunityMsgProto.GroupItem {
    /**
     * Own cache; PlayerGroupList.groups is typed PlayerGroup[], and clear() there starts it from
     * this array.
     */
    private static volatile PlayerGroup[] cachedEmpty;

    /**
     * Returns PlayerGroup[], which also fits a GroupItem[] variable.
     */
    public static PlayerGroup[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerGroup[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Two arrays of group entries, PlayerGroup in field 1 and GroupItem in field 4, with int32
   * nextIndex and total in fields 2 and 3. Both arrays hold the same message shape, since
   * PlayerGroup extends GroupItem, but under different field numbers, so readers must look at the
   * one the sender fills. GroupList, MyGroupListResponse and GetPlayerGroupListResponse reuse this
   * class.
   */
  public static class PlayerGroupList extends MessageNano {
    private static volatile PlayerGroupList[] cachedEmpty;

    public static PlayerGroupList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerGroupList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1.
     */
    public proto.community.CommunityMsgProto.PlayerGroup[] groups;
    /**
     * Field 2, int32.
     */
    public int nextIndex;
    /**
     * Field 3, int32; independent of both array lengths.
     */
    public int total;
    /**
     * Repeated field 4.
     */
    public proto.community.CommunityMsgProto.GroupItem[] item;

    public PlayerGroupList() {
      clear();
    }

    public PlayerGroupList clear() {
      // Each array defaults to its own class's shared empty array.
      groups = proto.community.CommunityMsgProto.PlayerGroup.emptyArray();
      nextIndex = 0;
      total = 0;
      item = proto.community.CommunityMsgProto.GroupItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Field order on the wire is 1, 2, 3, 4: groups, then the two counts, then item.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groups != null) {
        for (proto.community.CommunityMsgProto.PlayerGroup element : this.groups) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      if (this.total != 0) {
        output.writeInt32(3, this.total);
      }
      if (this.item != null) {
        for (proto.community.CommunityMsgProto.GroupItem element : this.item) {
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts both arrays and both ints under writeTo's own tests.
      int size = super.computeSerializedSize();
      if (this.groups != null) {
        for (proto.community.CommunityMsgProto.PlayerGroup element : this.groups) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
      }
      if (this.total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
      }
      if (this.item != null) {
        for (proto.community.CommunityMsgProto.GroupItem element : this.item) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public PlayerGroupList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: a run of PlayerGroup records into groups.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.groups == null ? 0 : this.groups.length;
            // The braces around each case let both repeated cases reuse the local names count, i
            // and next.
            proto.community.CommunityMsgProto.PlayerGroup[] next = new proto.community.CommunityMsgProto.PlayerGroup[i + count];
            if (i != 0) {
              System.arraycopy(this.groups, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              // Creates PlayerGroup instances, which parse with GroupItem's code.
              next[i] = new proto.community.CommunityMsgProto.PlayerGroup();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.community.CommunityMsgProto.PlayerGroup();
            input.readMessage(next[i]);
            this.groups = next;
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.nextIndex = input.readInt32();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.total = input.readInt32();
            break;
          }
          // Tag 34: 4 << 3 | 2, a run of GroupItem records into item.
          case 34: {
            // Counted separately from tag 10, so the two arrays never mix.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.item == null ? 0 : this.item.length;
            proto.community.CommunityMsgProto.GroupItem[] next = new proto.community.CommunityMsgProto.GroupItem[i + count];
            if (i != 0) {
              System.arraycopy(this.item, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.community.CommunityMsgProto.GroupItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.community.CommunityMsgProto.GroupItem();
            input.readMessage(next[i]);
            this.item = next;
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
   * A GroupItem array in field 1, the same element type PlayerGroupList keeps in its field 4, here
   * under field 1.
   */
  public static final class PlayerGroupListResPush extends MessageNano {
    private static volatile PlayerGroupListResPush[] cachedEmpty;

    public static PlayerGroupListResPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerGroupListResPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1.
     */
    public proto.community.CommunityMsgProto.GroupItem[] item;

    public PlayerGroupListResPush() {
      clear();
    }

    public PlayerGroupListResPush clear() {
      item = proto.community.CommunityMsgProto.GroupItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null array and null elements are skipped.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          proto.community.CommunityMsgProto.GroupItem element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          proto.community.CommunityMsgProto.GroupItem element = this.item[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public PlayerGroupListResPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: batch read of GroupItem records.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.item == null ? 0 : this.item.length;
            proto.community.CommunityMsgProto.GroupItem[] next = new proto.community.CommunityMsgProto.GroupItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.item, 0, next, 0, offset);
            }
            // For example, with 1 item held and a run of 2, offset 1 is read here and slot 2 after
            // the loop, giving 3 items.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.GroupItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.GroupItem();
            input.readMessage(next[offset]);
            this.item = next;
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
   * Icon, name, a ClanInfo, two int32 levels and an int64 id, fields 1 to 6; GroupApplyInfo holds
   * one as its field 1.
   */
  public static final class PlayerInfo extends MessageNano {
    private static volatile PlayerInfo[] cachedEmpty;

    public static PlayerInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String icon;
    /**
     * Field 2, string.
     */
    public String name;
    /**
     * Field 3, ClanInfo; it carries TrendAuthor's six fields.
     */
    public proto.community.CommunityMsgProto.ClanInfo clan;
    /**
     * Field 4, int32.
     */
    public int wealthLevel;
    /**
     * Field 5, int32.
     */
    public int charmLevel;

    /**
     * Field 6, int64.
     */
    public long id;

    public PlayerInfo() {
      clear();
    }

    public PlayerInfo clear() {
      icon = "";
      name = "";
      clan = null;
      wealthLevel = 0;
      charmLevel = 0;
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      // A present ClanInfo is written even when its fields are all defaults.
      if (this.clan != null) {
        output.writeMessage(3, this.clan);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(5, this.charmLevel);
      }
      if (this.id != 0L) {
        output.writeInt64(6, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.clan != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.clan);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmLevel);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
      }
      return size;
    }

    @Override
    public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 26: builds a ClanInfo, parsed with TrendAuthor's cases.
          case 26: {
            if (this.clan == null) {
              this.clan = new proto.community.CommunityMsgProto.ClanInfo();
            }
            input.readMessage(this.clan);
            break;
          }
          case 32: {
            this.wealthLevel = input.readInt32();
            break;
          }
          case 40: {
            this.charmLevel = input.readInt32();
            break;
          }
          // Tag 48: 6 << 3, int64.
          case 48: {
            this.id = input.readInt64();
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
   * Player id (field 1) and an int32 page (field 2).
   */
  public static final class PlayerTrendDataRequest extends MessageNano {
    private static volatile PlayerTrendDataRequest[] cachedEmpty;

    public static PlayerTrendDataRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerTrendDataRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int page;

    public PlayerTrendDataRequest() {
      clear();
    }

    public PlayerTrendDataRequest clear() {
      playerId = 0L;
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // Page 0 is not written.
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      return size;
    }

    @Override
    public PlayerTrendDataRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.page = input.readInt32();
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
   * An int32 total in field 1 and Trend entries in field 2.
   */
  public static final class PlayerTrendDataResponse extends MessageNano {
    private static volatile PlayerTrendDataResponse[] cachedEmpty;

    public static PlayerTrendDataResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerTrendDataResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32; independent of trends.length.
     */
    public int total;
    /**
     * Repeated field 2.
     */
    public proto.community.CommunityMsgProto.Trend[] trends;

    public PlayerTrendDataResponse() {
      clear();
    }

    public PlayerTrendDataResponse clear() {
      total = 0;
      trends = proto.community.CommunityMsgProto.Trend.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.total != 0) {
        output.writeInt32(1, this.total);
      }
      if (this.trends != null) {
        for (proto.community.CommunityMsgProto.Trend element : this.trends) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
      }
      if (this.trends != null) {
        for (proto.community.CommunityMsgProto.Trend element : this.trends) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PlayerTrendDataResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.total = input.readInt32();
            break;
          }
          // Tag 18: 2 << 3 | 2, a run of Trend records.
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.trends == null ? 0 : this.trends.length;
            proto.community.CommunityMsgProto.Trend[] next = new proto.community.CommunityMsgProto.Trend[i + count];
            if (i != 0) {
              System.arraycopy(this.trends, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.community.CommunityMsgProto.Trend();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.community.CommunityMsgProto.Trend();
            input.readMessage(next[i]);
            this.trends = next;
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
   * Request with no fields.
   */
  public static final class PublishPermissionRequest extends MessageNano {
    private static volatile PublishPermissionRequest[] cachedEmpty;

    public static PublishPermissionRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublishPermissionRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PublishPermissionRequest() {
      clear();
    }

    public PublishPermissionRequest clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public PublishPermissionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A bool and three int32 limits, fields 1 to 4.
   */
  public static final class PublishPermissionResponse extends MessageNano {
    private static volatile PublishPermissionResponse[] cachedEmpty;

    public static PublishPermissionResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublishPermissionResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, bool.
     */
    public boolean allowPublish;
    /**
     * Field 2, int32.
     */
    public int maxGroupNum;
    /**
     * Field 3, int32.
     */
    public int maxLabelNum;
    /**
     * Field 4, int32.
     */
    public int maxMediaNum;

    public PublishPermissionResponse() {
      clear();
    }

    public PublishPermissionResponse clear() {
      allowPublish = false;
      maxGroupNum = 0;
      maxLabelNum = 0;
      maxMediaNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // allowPublish is written only when true; a reader that finds no field 1 gets false.
      if (this.allowPublish) {
        output.writeBool(1, this.allowPublish);
      }
      if (this.maxGroupNum != 0) {
        output.writeInt32(2, this.maxGroupNum);
      }
      if (this.maxLabelNum != 0) {
        output.writeInt32(3, this.maxLabelNum);
      }
      if (this.maxMediaNum != 0) {
        output.writeInt32(4, this.maxMediaNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.allowPublish) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.allowPublish);
      }
      if (this.maxGroupNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxGroupNum);
      }
      if (this.maxLabelNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxLabelNum);
      }
      if (this.maxMediaNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxMediaNum);
      }
      return size;
    }

    @Override
    public PublishPermissionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1, bool; the cases here are unbraced, each ending in break.
          case 8:
            this.allowPublish = input.readBool();
            break;
          // Tag 16: field 2.
          case 16:
            this.maxGroupNum = input.readInt32();
            break;
          // Tag 24: field 3.
          case 24:
            this.maxLabelNum = input.readInt32();
            break;
          // Tag 32: field 4.
          case 32:
            this.maxMediaNum = input.readInt32();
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
   * Content text, TrendMedia entries, an int32 platform, a list of int64 tag ids, an int32 group
   * type and a list of int64 group ids, fields 1 to 6. It holds this file's only scalar arrays,
   * which are written and read one element per tag.
   */
  public static final class PublishTrendRequest extends MessageNano {
    private static volatile PublishTrendRequest[] cachedEmpty;

    public static PublishTrendRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublishTrendRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string; unlike most strings here, writeTo and computeSerializedSize accept null and
     * treat it as empty.
     */
    public String content;
    /**
     * Repeated field 2.
     */
    public proto.community.CommunityMsgProto.TrendMedia[] medias;
    /**
     * Field 3, int32.
     */
    public int platform;
    /**
     * Repeated field 4, int64 values.
     */
    public long[] tagIds;
    /**
     * Field 5, int32.
     */
    public int groupType;
    /**
     * Repeated field 6, int64 values.
     */
    public long[] groupIds;

    public PublishTrendRequest() {
      clear();
    }

    public PublishTrendRequest clear() {
      content = "";
      medias = proto.community.CommunityMsgProto.TrendMedia.emptyArray();
      platform = 0;
      // WireFormatNano.EMPTY_LONG_ARRAY is a shared zero-length long[]; merging builds a new array
      // instead of writing into it.
      tagIds = WireFormatNano.EMPTY_LONG_ARRAY;
      groupType = 0;
      groupIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null test comes first, so a null content writes nothing instead of throwing.
      if (this.content != null && !this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.medias != null) {
        for (proto.community.CommunityMsgProto.TrendMedia element : this.medias) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.platform != 0) {
        output.writeInt32(3, this.platform);
      }
      // Every element is written, zeros included, each as tag 32 plus a varint; unlike single
      // scalars, array entries are never skipped.
      if (this.tagIds != null) {
        for (long element : this.tagIds) {
          output.writeInt64(4, element);
        }
      }
      if (this.groupType != 0) {
        output.writeInt32(5, this.groupType);
      }
      // Same one-record-per-element encoding under tag 48.
      if (this.groupIds != null) {
        for (long element : this.groupIds) {
          output.writeInt64(6, element);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.content != null && !this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.medias != null) {
        for (proto.community.CommunityMsgProto.TrendMedia element : this.medias) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (this.platform != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.platform);
      }
      // For tagIds {5, 300}: 5 costs tag plus 1 byte, 2, and 300 costs tag plus 2 bytes, 3, for a
      // total of 5.
      if (this.tagIds != null) {
        for (long element : this.tagIds) {
          size += CodedOutputByteBufferNano.computeInt64Size(4, element);
        }
      }
      if (this.groupType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.groupType);
      }
      if (this.groupIds != null) {
        for (long element : this.groupIds) {
          size += CodedOutputByteBufferNano.computeInt64Size(6, element);
        }
      }
      return size;
    }

    @Override
    public PublishTrendRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.content = input.readString();
            break;
          }
          // Tag 18: a run of TrendMedia records.
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.medias == null ? 0 : this.medias.length;
            proto.community.CommunityMsgProto.TrendMedia[] next = new proto.community.CommunityMsgProto.TrendMedia[i + count];
            if (i != 0) {
              System.arraycopy(this.medias, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.community.CommunityMsgProto.TrendMedia();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.community.CommunityMsgProto.TrendMedia();
            input.readMessage(next[i]);
            this.medias = next;
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.platform = input.readInt32();
            break;
          }
          // Tag 32: 4 << 3 | 0, one varint per record; the same count-then-read walk as for
          // messages, with readInt64 filling each slot.
          case 32: {
            // Counts consecutive tag-32 records; input tags 32, 32, 40 give 2 and leave tag 40 for
            // the outer loop.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
            int i = this.tagIds == null ? 0 : this.tagIds.length;
            long[] next = new long[i + count];
            if (i != 0) {
              System.arraycopy(this.tagIds, 0, next, 0, i);
            }
            // readTag after every value but the last consumes the next tag 32.
            for (; i < next.length - 1; i++) {
              next[i] = input.readInt64();
              input.readTag();
            }
            next[i] = input.readInt64();
            // Replaces the array after the whole run is read.
            this.tagIds = next;
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.groupType = input.readInt32();
            break;
          }
          // Tag 48: 6 << 3 | 0, groupIds, read the same way as tagIds.
          case 48: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
            int i = this.groupIds == null ? 0 : this.groupIds.length;
            long[] next = new long[i + count];
            if (i != 0) {
              System.arraycopy(this.groupIds, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = input.readInt64();
              input.readTag();
            }
            next[i] = input.readInt64();
            this.groupIds = next;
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
   * A tips string in field 1.
   */
  public static final class PublishTrendResponse extends MessageNano {
    private static volatile PublishTrendResponse[] cachedEmpty;

    public static PublishTrendResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublishTrendResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String tips;

    public PublishTrendResponse() {
      clear();
    }

    public PublishTrendResponse clear() {
      tips = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // tips must be non-null here; clear() sets it empty.
      if (!this.tips.equals("")) {
        output.writeString(1, this.tips);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tips);
      }
      return size;
    }

    @Override
    public PublishTrendResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.tips = input.readString();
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
   * One int32 commentCount in field 1; TrendComment holds it as field 12.
   */
  public static final class Stat extends MessageNano {
    private static volatile Stat[] cachedEmpty;

    public static Stat[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Stat[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int commentCount;

    public Stat() {
      clear();
    }

    public Stat clear() {
      commentCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.commentCount != 0) {
        output.writeInt32(1, this.commentCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.commentCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.commentCount);
      }
      return size;
    }

    @Override
    public Stat mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.commentCount = input.readInt32();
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
   * The same message as Trend, under the name some callers use; they hand one in where the other is
   * expected.
   */
  public static final class Trend extends plugin_pb.nano.CommunityExt.Trend {
    /**
     * Trend's own cache; the class is declared here but takes its fields and encoding from
     * plugin_pb.nano.CommunityExt.Trend.
     */
    private static volatile Trend[] cachedEmpty;

    /**
     * LatestTrendResponse, PlayerTrendDataResponse and TrendList use this as their default arrays.
     */
    public static Trend[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Trend[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Builds a fresh Trend and fills it from the whole byte array through the inherited mergeFrom;
     * bad or truncated bytes surface as InvalidProtocolBufferNanoException.
     */
    public static Trend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Trend(), data);
    }
  }

  /**
   * Six author fields: avatar, name, avatarUrl and nickname as strings, level as int32, id as
   * int64. Detail holds one, and ClanInfo extends it without adding fields.
   */
  public static class TrendAuthor extends MessageNano {
    private static volatile TrendAuthor[] cachedEmpty;

    public static TrendAuthor[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendAuthor[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string; avatarUrl (field 5) is separate.
     */
    public String avatar;
    /**
     * Field 2, int32.
     */
    public int level;
    /**
     * Field 3, string; nickname is field 6.
     */
    public String name;
    /**
     * Field 4, int64.
     */
    public long id;
    /**
     * Field 5, string.
     */
    public String avatarUrl;
    /**
     * Field 6, string.
     */
    public String nickname;

    public TrendAuthor() {
      clear();
    }

    /**
     * Resets all six fields.
     */
    public TrendAuthor clear() {
      avatar = "";
      level = 0;
      name = "";
      id = 0L;
      avatarUrl = "";
      nickname = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes 1 to 6 in order; all four strings must be non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      if (this.level != 0) {
        output.writeInt32(2, this.level);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(5, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(6, this.nickname);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.nickname);
      }
      return size;
    }

    @Override
    public TrendAuthor mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.avatar = input.readString();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.level = input.readInt32();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            this.name = input.readString();
            break;
          }
          // Tag 32: field 4, int64.
          case 32: {
            this.id = input.readInt64();
            break;
          }
          // Tag 42: field 5.
          case 42: {
            this.avatarUrl = input.readString();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            this.nickname = input.readString();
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
   * One comment with twelve fields: trend and comment ids, three TrendLikeUser slots (user,
   * replyTo, replyUser), a nested CommentList, two strings, an int64 id, an int32 type, an int64
   * createTime and a Stat. Through comments it can hold further TrendComments, so a reply tree
   * parses as nested readMessage calls; the input's recursion limit bounds the depth, and a deeper
   * tree makes readMessage throw.
   */
  public static final class TrendComment extends MessageNano {
    private static volatile TrendComment[] cachedEmpty;

    public static TrendComment[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendComment[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long trendId;
    /**
     * Field 2, int32; id (field 9) is a separate int64 field.
     */
    public int commentId;
    /**
     * Field 3, TrendLikeUser.
     */
    public proto.community.CommunityMsgProto.TrendLikeUser user;
    /**
     * Field 4, a nested CommentList; an object graph that loops back on itself would make the size
     * pass recurse without end, so it must stay a tree.
     */
    public proto.community.CommunityMsgProto.CommentList comments;
    /**
     * Field 5, string; createTime (field 11) is a separate int64.
     */
    public String time;
    /**
     * Field 6, TrendLikeUser.
     */
    public proto.community.CommunityMsgProto.TrendLikeUser replyTo;
    /**
     * Field 7, string.
     */
    public String content;
    /**
     * Field 8, TrendLikeUser.
     */
    public proto.community.CommunityMsgProto.TrendLikeUser replyUser;
    /**
     * Field 9, int64.
     */
    public long id;
    /**
     * Field 10, int32.
     */
    public int type;
    /**
     * Field 11, int64.
     */
    public long createTime;

    /**
     * Field 12, Stat sub-message.
     */
    public proto.community.CommunityMsgProto.Stat stat;

    /**
     * Parses a whole byte array into a fresh instance; a trailing partial field throws
     * InvalidProtocolBufferNanoException rather than returning half a comment.
     */
    public static TrendComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrendComment(), data);
    }

    public TrendComment() {
      clear();
    }

    /**
     * Resets all twelve fields; the five sub-message fields go back to null.
     */
    public TrendComment clear() {
      trendId = 0L;
      commentId = 0;
      user = null;
      comments = null;
      time = "";
      replyTo = null;
      content = "";
      replyUser = null;
      id = 0L;
      type = 0;
      createTime = 0L;
      stat = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes 1 to 12 in number order, nested messages as length-prefixed records.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trendId != 0L) {
        output.writeInt64(1, this.trendId);
      }
      if (this.commentId != 0) {
        output.writeInt32(2, this.commentId);
      }
      if (this.user != null) {
        output.writeMessage(3, this.user);
      }
      // A nested CommentList is written in full here, its own TrendComments included.
      if (this.comments != null) {
        output.writeMessage(4, this.comments);
      }
      if (!this.time.equals("")) {
        output.writeString(5, this.time);
      }
      if (this.replyTo != null) {
        output.writeMessage(6, this.replyTo);
      }
      if (!this.content.equals("")) {
        output.writeString(7, this.content);
      }
      if (this.replyUser != null) {
        output.writeMessage(8, this.replyUser);
      }
      if (this.id != 0L) {
        output.writeInt64(9, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(10, this.type);
      }
      if (this.createTime != 0L) {
        output.writeInt64(11, this.createTime);
      }
      if (this.stat != null) {
        output.writeMessage(12, this.stat);
      }
      super.writeTo(output);
    }

    /**
     * Totals the same parts; sizing a comment sizes its whole reply subtree too.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendId);
      }
      if (this.commentId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.commentId);
      }
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.user);
      }
      if (this.comments != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.comments);
      }
      if (!this.time.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.time);
      }
      if (this.replyTo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.replyTo);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.content);
      }
      if (this.replyUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.replyUser);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.id);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.type);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.createTime);
      }
      if (this.stat != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.stat);
      }
      return size;
    }

    @Override
    public TrendComment mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.trendId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.commentId = input.readInt32();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            if (this.user == null) {
              this.user = new proto.community.CommunityMsgProto.TrendLikeUser();
            }
            input.readMessage(this.user);
            break;
          }
          // Tag 34: 4 << 3 | 2; readMessage recurses into CommentList.mergeFrom, which may create
          // more TrendComments.
          case 34: {
            if (this.comments == null) {
              this.comments = new proto.community.CommunityMsgProto.CommentList();
            }
            input.readMessage(this.comments);
            break;
          }
          // Tag 42: field 5.
          case 42: {
            this.time = input.readString();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            if (this.replyTo == null) {
              this.replyTo = new proto.community.CommunityMsgProto.TrendLikeUser();
            }
            input.readMessage(this.replyTo);
            break;
          }
          // Tag 58: field 7.
          case 58: {
            this.content = input.readString();
            break;
          }
          // Tag 66: field 8.
          case 66: {
            if (this.replyUser == null) {
              this.replyUser = new proto.community.CommunityMsgProto.TrendLikeUser();
            }
            input.readMessage(this.replyUser);
            break;
          }
          // Tag 72: field 9, int64.
          case 72: {
            this.id = input.readInt64();
            break;
          }
          // Tag 80: field 10.
          case 80: {
            this.type = input.readInt32();
            break;
          }
          // Tag 88: field 11, int64.
          case 88: {
            this.createTime = input.readInt64();
            break;
          }
          // Tag 98: 12 << 3 | 2, the Stat.
          case 98: {
            if (this.stat == null) {
              this.stat = new proto.community.CommunityMsgProto.Stat();
            }
            input.readMessage(this.stat);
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
   * Trend id, an int32 index and an int32 editionId, fields 1 to 3.
   */
  public static final class TrendCommentsRequest extends MessageNano {
    private static volatile TrendCommentsRequest[] cachedEmpty;

    public static TrendCommentsRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendCommentsRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long trendId;
    /**
     * Field 2, int32.
     */
    public int index;
    /**
     * Field 3, int32.
     */
    public int editionId;

    public TrendCommentsRequest() {
      clear();
    }

    public TrendCommentsRequest clear() {
      trendId = 0L;
      index = 0;
      editionId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trendId != 0L) {
        output.writeInt64(1, this.trendId);
      }
      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }
      if (this.editionId != 0) {
        output.writeInt32(3, this.editionId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }
      if (this.editionId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.editionId);
      }
      return size;
    }

    @Override
    public TrendCommentsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.trendId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.index = input.readInt32();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.editionId = input.readInt32();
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
   * Wraps one CommentList as field 1.
   */
  public static final class TrendCommentsResponse extends MessageNano {
    private static volatile TrendCommentsResponse[] cachedEmpty;

    public static TrendCommentsResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendCommentsResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; null when absent.
     */
    public proto.community.CommunityMsgProto.CommentList comments;

    public TrendCommentsResponse() {
      clear();
    }

    public TrendCommentsResponse clear() {
      comments = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.comments != null) {
        output.writeMessage(1, this.comments);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.comments != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.comments);
      }
      return size;
    }

    @Override
    public TrendCommentsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: creates the CommentList once; a repeated record merges into it and so appends
          // to its details array.
          case 10: {
            if (this.comments == null) {
              this.comments = new proto.community.CommunityMsgProto.CommentList();
            }
            input.readMessage(this.comments);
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
   * A single trend id in field 1.
   */
  public static final class TrendDetailRequest extends MessageNano {
    private static volatile TrendDetailRequest[] cachedEmpty;

    public static TrendDetailRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendDetailRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long trendId;

    public TrendDetailRequest() {
      clear();
    }

    public TrendDetailRequest clear() {
      trendId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trendId != 0L) {
        output.writeInt64(1, this.trendId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendId);
      }
      return size;
    }

    @Override
    public TrendDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.trendId = input.readInt64();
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
   * A Trend (field 1) and likers as TrendLikeUser entries (field 2). TrendLikersResponse also has
   * a field named likers, but typed TrendLike, so the two are not interchangeable.
   */
  public static final class TrendDetailResponse extends MessageNano {
    private static volatile TrendDetailResponse[] cachedEmpty;

    public static TrendDetailResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendDetailResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; null when absent.
     */
    public proto.community.CommunityMsgProto.Trend trend;
    /**
     * Repeated field 2.
     */
    public proto.community.CommunityMsgProto.TrendLikeUser[] likers;

    public TrendDetailResponse() {
      clear();
    }

    public TrendDetailResponse clear() {
      trend = null;
      likers = proto.community.CommunityMsgProto.TrendLikeUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The trend is written before the likers, by field number.
      if (this.trend != null) {
        output.writeMessage(1, this.trend);
      }
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          proto.community.CommunityMsgProto.TrendLikeUser element = this.likers[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.trend);
      }
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          proto.community.CommunityMsgProto.TrendLikeUser element = this.likers[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public TrendDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: one Trend, created then merged into.
          case 10: {
            if (this.trend == null) {
              this.trend = new proto.community.CommunityMsgProto.Trend();
            }
            input.readMessage(this.trend);
            break;
          }
          // Tag 18: a run of TrendLikeUser records.
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.likers == null ? 0 : this.likers.length;
            proto.community.CommunityMsgProto.TrendLikeUser[] next = new proto.community.CommunityMsgProto.TrendLikeUser[offset + count];
            if (offset != 0) {
              System.arraycopy(this.likers, 0, next, 0, offset);
            }
            // readTag after each liker but the last eats the next tag 18.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendLikeUser();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendLikeUser();
            input.readMessage(next[offset]);
            this.likers = next;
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
   * A single name string in field 1.
   */
  public static final class TrendGroup extends MessageNano {
    private static volatile TrendGroup[] cachedEmpty;

    public static TrendGroup[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendGroup[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;

    public TrendGroup() {
      clear();
    }

    public TrendGroup clear() {
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // name must be non-null here.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      return size;
    }

    @Override
    public TrendGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1; an unbraced case.
          case 10:
            this.name = input.readString();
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
   * Wraps one Trend as field 1.
   */
  public static final class TrendItem extends MessageNano {
    private static volatile TrendItem[] cachedEmpty;

    public static TrendItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.community.CommunityMsgProto.Trend trend;

    public TrendItem() {
      clear();
    }

    public TrendItem clear() {
      trend = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written when non-null.
      if (this.trend != null) {
        output.writeMessage(1, this.trend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.trend);
      }
      return size;
    }

    @Override
    public TrendItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: Trend created on first sight.
          case 10: {
            if (this.trend == null) {
              this.trend = new proto.community.CommunityMsgProto.Trend();
            }
            input.readMessage(this.trend);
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
   * A UserInfo (field 1) and an int64 roomId (field 2); TrendLikersResponse lists these.
   */
  public static final class TrendLike extends MessageNano {
    private static volatile TrendLike[] cachedEmpty;

    public static TrendLike[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendLike[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, UserInfo.
     */
    public proto.community.CommunityMsgProto.UserInfo user;
    /**
     * Field 2, int64.
     */
    public long roomId;

    public TrendLike() {
      clear();
    }

    public TrendLike clear() {
      user = null;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.user != null) {
        output.writeMessage(1, this.user);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      return size;
    }

    @Override
    public TrendLike mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            if (this.user == null) {
              this.user = new proto.community.CommunityMsgProto.UserInfo();
            }
            input.readMessage(this.user);
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.roomId = input.readInt64();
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
   * Nine user fields with overlapping names: three ids (userId field 4, uid field 6, id field 8),
   * three names (nickname field 2, name field 7, nickName field 9), two images (headImg field 1,
   * icon field 5) and sex. Each is a separate wire field, and nickname and nickName differ only in
   * case. TrendComment, GroupInfoResponse and TrendDetailResponse hold it.
   */
  public static final class TrendLikeUser extends MessageNano {
    private static volatile TrendLikeUser[] cachedEmpty;

    public static TrendLikeUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendLikeUser[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String headImg;
    /**
     * Field 2, string; not the same field as nickName (9).
     */
    public String nickname;
    /**
     * Field 3, int32.
     */
    public int sex;
    /**
     * Field 4, int64.
     */
    public long userId;
    /**
     * Field 5, string.
     */
    public String icon;
    /**
     * Field 6, int64.
     */
    public long uid;
    /**
     * Field 7, string.
     */
    public String name;
    /**
     * Field 8, int64.
     */
    public long id;
    /**
     * Field 9, string.
     */
    public String nickName;

    public TrendLikeUser() {
      clear();
    }

    /**
     * Resets all nine fields.
     */
    public TrendLikeUser clear() {
      headImg = "";
      nickname = "";
      sex = 0;
      userId = 0L;
      icon = "";
      uid = 0L;
      name = "";
      id = 0L;
      nickName = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Fields 1 to 9 in order; all five strings must be non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headImg.equals("")) {
        output.writeString(1, this.headImg);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.userId != 0L) {
        output.writeInt64(4, this.userId);
      }
      if (!this.icon.equals("")) {
        output.writeString(5, this.icon);
      }
      if (this.uid != 0L) {
        output.writeInt64(6, this.uid);
      }
      if (!this.name.equals("")) {
        output.writeString(7, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(8, this.id);
      }
      if (!this.nickName.equals("")) {
        output.writeString(9, this.nickName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headImg);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.uid);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.nickName);
      }
      return size;
    }

    @Override
    public TrendLikeUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.headImg = input.readString();
            break;
          }
          // Tag 18: field 2, into nickname.
          case 18: {
            this.nickname = input.readString();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.sex = input.readInt32();
            break;
          }
          // Tag 32: field 4.
          case 32: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 42: field 5.
          case 42: {
            this.icon = input.readString();
            break;
          }
          // Tag 48: field 6.
          case 48: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 58: field 7.
          case 58: {
            this.name = input.readString();
            break;
          }
          // Tag 64: field 8.
          case 64: {
            this.id = input.readInt64();
            break;
          }
          // Tag 74: 9 << 3 | 2, read into nickName, not nickname.
          case 74: {
            this.nickName = input.readString();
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
   * Message with no fields.
   */
  public static final class TrendLiker extends MessageNano {
    private static volatile TrendLiker[] cachedEmpty;

    public static TrendLiker[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendLiker[0];
          }
        }
      }
      return cachedEmpty;
    }

    public TrendLiker() {
      clear();
    }

    public TrendLiker clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public TrendLiker mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Trend id and an int32 page, fields 1 and 2.
   */
  public static final class TrendLikersRequest extends MessageNano {
    private static volatile TrendLikersRequest[] cachedEmpty;

    public static TrendLikersRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendLikersRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int64.
     */
    public long trendId;
    /**
     * Field 2, int32.
     */
    public int page;

    public TrendLikersRequest() {
      clear();
    }

    public TrendLikersRequest clear() {
      trendId = 0L;
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trendId != 0L) {
        output.writeInt64(1, this.trendId);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendId);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      return size;
    }

    @Override
    public TrendLikersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.trendId = input.readInt64();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.page = input.readInt32();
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
   * An int32 total (field 1) and TrendLike entries (field 2).
   */
  public static final class TrendLikersResponse extends MessageNano {
    private static volatile TrendLikersResponse[] cachedEmpty;

    public static TrendLikersResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendLikersResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32; independent of likers.length.
     */
    public int total;
    /**
     * Repeated field 2.
     */
    public proto.community.CommunityMsgProto.TrendLike[] likers;

    public TrendLikersResponse() {
      clear();
    }

    public TrendLikersResponse clear() {
      total = 0;
      likers = proto.community.CommunityMsgProto.TrendLike.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.total != 0) {
        output.writeInt32(1, this.total);
      }
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          proto.community.CommunityMsgProto.TrendLike element = this.likers[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
      }
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          proto.community.CommunityMsgProto.TrendLike element = this.likers[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public TrendLikersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.total = input.readInt32();
            break;
          }
          // Tag 18: a run of TrendLike records.
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.likers == null ? 0 : this.likers.length;
            proto.community.CommunityMsgProto.TrendLike[] next = new proto.community.CommunityMsgProto.TrendLike[offset + count];
            if (offset != 0) {
              System.arraycopy(this.likers, 0, next, 0, offset);
            }
            // Loop fills all but the last slot of the run.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendLike();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendLike();
            input.readMessage(next[offset]);
            this.likers = next;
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
   * Trend entries in field 1, with a parseFrom helper at the end of the class.
   */
  public static final class TrendList extends MessageNano {
    private static volatile TrendList[] cachedEmpty;

    public static TrendList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1.
     */
    public proto.community.CommunityMsgProto.Trend[] trends;

    public TrendList() {
      clear();
    }

    public TrendList clear() {
      trends = proto.community.CommunityMsgProto.Trend.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null array and null elements are skipped.
      if (this.trends != null && this.trends.length > 0) {
        for (int i = 0; i < this.trends.length; i++) {
          proto.community.CommunityMsgProto.Trend element = this.trends[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trends != null && this.trends.length > 0) {
        for (int i = 0; i < this.trends.length; i++) {
          proto.community.CommunityMsgProto.Trend element = this.trends[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public TrendList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: a run of Trend records.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.trends == null ? 0 : this.trends.length;
            proto.community.CommunityMsgProto.Trend[] next = new proto.community.CommunityMsgProto.Trend[offset + count];
            if (offset != 0) {
              System.arraycopy(this.trends, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              // Each Trend parses through inherited code.
              next[offset] = new proto.community.CommunityMsgProto.Trend();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.Trend();
            input.readMessage(next[offset]);
            this.trends = next;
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

    /**
     * Parses a complete byte array into a new TrendList via MessageNano.mergeFrom, which runs this
     * mergeFrom over the whole input.
     */
    public static TrendList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrendList(), data);
    }
  }

  /**
   * One media item: int32 type, width and height, and four URL strings, fields 1 to 7;
   * PublishTrendRequest sends a list of them.
   */
  public static final class TrendMedia extends MessageNano {
    private static volatile TrendMedia[] cachedEmpty;

    public static TrendMedia[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendMedia[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int type;
    /**
     * Field 2, string.
     */
    public String coverUrl;
    /**
     * Field 3, string.
     */
    public String url;
    /**
     * Field 4, int32.
     */
    public int width;
    /**
     * Field 5, int32.
     */
    public int height;
    /**
     * Field 6, string.
     */
    public String thumbUrl;
    /**
     * Field 7, string.
     */
    public String mediaUrl;

    public TrendMedia() {
      clear();
    }

    public TrendMedia clear() {
      type = 0;
      coverUrl = "";
      url = "";
      width = 0;
      height = 0;
      thumbUrl = "";
      mediaUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(2, this.coverUrl);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      // A width or height of 0 is left out, so a reader cannot tell unset from zero.
      if (this.width != 0) {
        output.writeInt32(4, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(5, this.height);
      }
      if (!this.thumbUrl.equals("")) {
        output.writeString(6, this.thumbUrl);
      }
      if (!this.mediaUrl.equals("")) {
        output.writeString(7, this.mediaUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.coverUrl);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.height);
      }
      if (!this.thumbUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.thumbUrl);
      }
      if (!this.mediaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.mediaUrl);
      }
      return size;
    }

    @Override
    public TrendMedia mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.type = input.readInt32();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.coverUrl = input.readString();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            this.url = input.readString();
            break;
          }
          // Tag 32: field 4.
          case 32: {
            this.width = input.readInt32();
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.height = input.readInt32();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            this.thumbUrl = input.readString();
            break;
          }
          // Tag 58: field 7.
          case 58: {
            this.mediaUrl = input.readString();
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
   * An int32 type, an int64 trend id, an int32 editionId and a text, fields 1 to 4.
   */
  public static final class TrendOperationRequest extends MessageNano {
    private static volatile TrendOperationRequest[] cachedEmpty;

    public static TrendOperationRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendOperationRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32.
     */
    public int type;
    /**
     * Field 2, int64.
     */
    public long trendId;
    /**
     * Field 3, int32.
     */
    public int editionId;
    /**
     * Field 4, string; null is accepted here and treated as empty.
     */
    public String text;

    public TrendOperationRequest() {
      clear();
    }

    public TrendOperationRequest clear() {
      type = 0;
      trendId = 0L;
      editionId = 0;
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.trendId != 0L) {
        output.writeInt64(2, this.trendId);
      }
      if (this.editionId != 0) {
        output.writeInt32(3, this.editionId);
      }
      // Null test first, so a null text writes nothing instead of throwing.
      if (this.text != null && !this.text.equals("")) {
        output.writeString(4, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.trendId);
      }
      if (this.editionId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.editionId);
      }
      if (this.text != null && !this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
      }
      return size;
    }

    @Override
    public TrendOperationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.trendId = input.readInt64();
            break;
          }
          case 24: {
            this.editionId = input.readInt32();
            break;
          }
          // Tag 34: field 4, string.
          case 34: {
            this.text = input.readString();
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
   * Two int32 fields, commentId and auditStatus.
   */
  public static final class TrendOperationResponse extends MessageNano {
    private static volatile TrendOperationResponse[] cachedEmpty;

    public static TrendOperationResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendOperationResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, int32, the same width as TrendComment's field 2.
     */
    public int commentId;
    /**
     * Field 2, int32.
     */
    public int auditStatus;

    public TrendOperationResponse() {
      clear();
    }

    public TrendOperationResponse clear() {
      commentId = 0;
      auditStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.commentId != 0) {
        output.writeInt32(1, this.commentId);
      }
      if (this.auditStatus != 0) {
        output.writeInt32(2, this.auditStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.commentId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.commentId);
      }
      if (this.auditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.auditStatus);
      }
      return size;
    }

    @Override
    public TrendOperationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8: field 1.
          case 8: {
            this.commentId = input.readInt32();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.auditStatus = input.readInt32();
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
   * Twelve tag fields with pairs of similar names (name and tagName, id and tagId, type and
   * tagType, count and dynamicCount), each its own wire field; CommunityAllTagResponse lists them
   * and CommunityTagByIdResponse holds one.
   */
  public static class TrendTag extends MessageNano {
    private static volatile TrendTag[] cachedEmpty;

    public static TrendTag[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendTag[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String name;
    /**
     * Field 2, int64.
     */
    public long id;
    /**
     * Field 3, string.
     */
    public String smallImg;
    /**
     * Field 4, int32.
     */
    public int count;
    /**
     * Field 5, int32.
     */
    public int type;
    /**
     * Field 6, string.
     */
    public String moreHint;
    /**
     * Field 7, string.
     */
    public String desc;
    /**
     * Field 8, int32.
     */
    public int tagType;
    /**
     * Field 9, int64.
     */
    public long tagId;
    /**
     * Field 10, string.
     */
    public String tagName;
    /**
     * Field 11, int32.
     */
    public int dynamicCount;
    /**
     * Field 12, string; the one string in this class whose null writeTo and computeSerializedSize
     * tolerate.
     */
    public String bigImg;

    public TrendTag() {
      clear();
    }

    public TrendTag clear() {
      name = "";
      id = 0L;
      smallImg = "";
      count = 0;
      type = 0;
      moreHint = "";
      desc = "";
      tagType = 0;
      tagId = 0L;
      tagName = "";
      dynamicCount = 0;
      bigImg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.smallImg.equals("")) {
        output.writeString(3, this.smallImg);
      }
      if (this.count != 0) {
        output.writeInt32(4, this.count);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (!this.moreHint.equals("")) {
        output.writeString(6, this.moreHint);
      }
      if (!this.desc.equals("")) {
        output.writeString(7, this.desc);
      }
      if (this.tagType != 0) {
        output.writeInt32(8, this.tagType);
      }
      if (this.tagId != 0L) {
        output.writeInt64(9, this.tagId);
      }
      if (!this.tagName.equals("")) {
        output.writeString(10, this.tagName);
      }
      if (this.dynamicCount != 0) {
        output.writeInt32(11, this.dynamicCount);
      }
      // Null-checked before equals, unlike the other five strings here, which must be non-null.
      if (this.bigImg != null && !this.bigImg.equals("")) {
        output.writeString(12, this.bigImg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.smallImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.smallImg);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (!this.moreHint.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.moreHint);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.desc);
      }
      if (this.tagType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.tagType);
      }
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.tagId);
      }
      if (!this.tagName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.tagName);
      }
      if (this.dynamicCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.dynamicCount);
      }
      if (this.bigImg != null && !this.bigImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.bigImg);
      }
      return size;
    }

    @Override
    public TrendTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.name = input.readString();
            break;
          }
          // Tag 16: field 2.
          case 16: {
            this.id = input.readInt64();
            break;
          }
          // Tag 26: field 3.
          case 26: {
            this.smallImg = input.readString();
            break;
          }
          // Tag 32: field 4.
          case 32: {
            this.count = input.readInt32();
            break;
          }
          // Tag 40: field 5.
          case 40: {
            this.type = input.readInt32();
            break;
          }
          // Tag 50: field 6.
          case 50: {
            this.moreHint = input.readString();
            break;
          }
          // Tag 58: field 7.
          case 58: {
            this.desc = input.readString();
            break;
          }
          // Tag 64: field 8.
          case 64: {
            this.tagType = input.readInt32();
            break;
          }
          // Tag 72: field 9, int64.
          case 72: {
            this.tagId = input.readInt64();
            break;
          }
          // Tag 82: field 10.
          case 82: {
            this.tagName = input.readString();
            break;
          }
          // Tag 88: field 11.
          case 88: {
            this.dynamicCount = input.readInt32();
            break;
          }
          // Tag 98: 12 << 3 | 2.
          case 98: {
            this.bigImg = input.readString();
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
   * Avatar, nickname, sex, sign and uid, fields 1 to 5; TrendLike holds one as its user.
   */
  public static final class UserInfo extends MessageNano {
    private static volatile UserInfo[] cachedEmpty;

    public static UserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, string.
     */
    public String avatar;
    /**
     * Field 2, string.
     */
    public String nickname;
    /**
     * Field 3, int32.
     */
    public int sex;
    /**
     * Field 4, string.
     */
    public String sign;
    /**
     * Field 5, int64.
     */
    public long uid;

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      avatar = "";
      nickname = "";
      sex = 0;
      sign = "";
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (!this.sign.equals("")) {
        output.writeString(4, this.sign);
      }
      if (this.uid != 0L) {
        output.writeInt64(5, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (!this.sign.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.sign);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.uid);
      }
      return size;
    }

    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10: field 1.
          case 10: {
            this.avatar = input.readString();
            break;
          }
          // Tag 18: field 2.
          case 18: {
            this.nickname = input.readString();
            break;
          }
          // Tag 24: field 3.
          case 24: {
            this.sex = input.readInt32();
            break;
          }
          // Tag 34: field 4.
          case 34: {
            this.sign = input.readString();
            break;
          }
          // Tag 40: field 5, int64.
          case 40: {
            this.uid = input.readInt64();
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
   * The same message as GroupVerifyInfo, under the name some callers use; they hand one in where
   * the other is expected.
   */
  public static final class VerifyGroupJoinRequest extends proto.community.CommunityMsgProto.GroupVerifyInfo {
    /**
     * Own cache; the class takes GroupVerifyInfo's three fields and encoding unchanged.
     */
    private static volatile VerifyGroupJoinRequest[] cachedEmpty;

    /**
     * Returns VerifyGroupJoinRequest[], which also fits a GroupVerifyInfo[] variable.
     */
    public static VerifyGroupJoinRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VerifyGroupJoinRequest[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Reply with no fields.
   */
  public static final class VerifyGroupJoinResponse extends MessageNano {
    private static volatile VerifyGroupJoinResponse[] cachedEmpty;

    public static VerifyGroupJoinResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VerifyGroupJoinResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VerifyGroupJoinResponse() {
      clear();
    }

    public VerifyGroupJoinResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skip-all parse.
     */
    @Override
    public VerifyGroupJoinResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
