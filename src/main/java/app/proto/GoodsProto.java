/*
 * Defines the app's wire messages as nested classes, which the interface makes implicitly public
 * and static. Each message follows the same cycle: the constructor calls clear() to set defaults
 * and mark the cached size stale; writeTo emits only non-default fields in field-number order;
 * computeSerializedSize counts those same fields under the same tests; and mergeFrom reads tags in
 * a loop until the input ends. Some classes only subclass another message and add a typed
 * emptyArray(), so one parse and write path serves two names. Nested and repeated fields link the
 * messages into trees, which readMessage parses depth first.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Map;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface GoodsProto {

  /**
   * Request carrying one string id as field 1. The comments on its members explain the pattern
   * that the other messages in this interface repeat.
   */
  final class AcceptGreetReq extends MessageNano {
    /**
     * Shared zero-length array, built once on first use. It is volatile, so a thread that sees it
     * as non-null also sees a fully built array.
     */
    private static volatile AcceptGreetReq[] emptyArray;
    public static AcceptGreetReq[] emptyArray() {
      // Double-checked locking. The unlocked check keeps the common path free of the lock. The
      // second check inside the lock stops two threads that both saw null from each building an
      // array. The lock is the library's shared LAZY_INIT_LOCK, so every message's first call
      // takes turns on one monitor.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Never null after clear(). writeTo and computeSerializedSize call equals on it, so assigning
     * null makes both throw NullPointerException.
     */
    public String id;
    /**
     * Calls clear(), so a new message starts from exactly the defaults that a reused message gets
     * after clear().
     */
    public AcceptGreetReq() {
      clear();
    }
    /**
     * Resets each field to its default and sets cachedSize to -1. That value marks the size cached
     * by MessageNano as stale, so the next size request recomputes it instead of reusing a size
     * from old field values. Returns this so calls can be chained.
     */
    public AcceptGreetReq clear() {
      this.id = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty id is the default and is not written. On the wire, an empty id and a missing id
      // look the same, and the reader's clear() restores the empty default either way.
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      // The base MessageNano writeTo writes nothing. In the classes here that extend another
      // message, this same call is where the parent's fields go out, after this class's fields.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must test exactly the conditions that writeTo tests. An enclosing message writes the size
      // computed here as the length prefix, so a mismatch would leave a reader out of step with
      // the bytes that follow.
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes. For an id
        // of abc, that is 1 + 1 + 3 = 5 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      }
      return size;
    }
    @Override
    public AcceptGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0. That happens at the end of the input, or at the end of the
      // length limit that readMessage sets when this message is nested inside another.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
        // strings. If the tag appears twice, the second read overwrites the first, so the last id
        // on the wire wins.
        case 10:
          this.id = input.readString();
          break;
        default:
          // Any other tag is skipped along with its payload, so fields this class does not know
          // are dropped. A false result ends the parse early and returns what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Response with no fields. Writing it yields no bytes, its serialized size is 0, and parsing it
   * only skips whatever fields arrive.
   */
  final class AcceptGreetRsp extends MessageNano {
    private static volatile AcceptGreetRsp[] emptyArray;
    public static AcceptGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptGreetRsp() {
      clear();
    }
    public AcceptGreetRsp clear() {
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
    /**
     * Parsing still walks the whole input, skipping each field, so the read position ends where
     * this message's bytes end.
     */
    @Override
    public AcceptGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a repeated list of RecommendList groups as field 1. Each group is written as its own
   * length-delimited entry, and parsing appends groups in wire order.
   */
  final class AccostRecommend extends MessageNano {
    private static volatile AccostRecommend[] emptyArray;
    public static AccostRecommend[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AccostRecommend[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Defaults to the shared zero-length array from RecommendList.emptyArray() rather than null,
     * so readers can loop over it without a null check. The write and size loops still tolerate
     * null.
     */
    public RecommendList[] list;
    public AccostRecommend() {
      clear();
    }
    public AccostRecommend clear() {
      this.list = RecommendList.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped, so an array with gaps writes only its filled entries. The size
      // loop below skips the same slots, which keeps the two totals equal.
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      return size;
    }
    @Override
    public AccostRecommend mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many field-1 entries follow back to back,
          // starting with the one just tagged, then rewinds to where it started. The array can
          // then grow once per run instead of once per element.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Appends to whatever an earlier run or an earlier merge left. For example, with 2
          // groups held and a run of 3, next has length 5: slots 0 and 1 are copied and slots 2 to
          // 4 are parsed.
          int i = this.list == null ? 0 : this.list.length;
          RecommendList[] next = new RecommendList[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          // Every element except the last is followed by readTag, which consumes the next entry's
          // tag 10; the count guarantees that tag is there. The last element is read without it,
          // so the outer loop's readTag sees the tag that comes after the run.
          for (; i < next.length - 1; i++) {
            next[i] = new RecommendList();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RecommendList();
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
   * Request with an int type (field 1) and a content string (field 2). Either one is dropped from
   * the wire at its default.
   */
  final class AddGreetReq extends MessageNano {
    private static volatile AddGreetReq[] emptyArray;
    public static AddGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String content;
    public AddGreetReq() {
      clear();
    }
    /**
     * Sets type to 0 and content to empty. These are the same values mergeFrom leaves in place
     * when a field is missing.
     */
    public AddGreetReq clear() {
      this.type = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is not written, but negative values are. writeInt32 sign-extends a negative value to
      // a ten-byte varint, and computeInt32Size below counts the same ten bytes.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo. For type 3 and content hi, the total is 2 + 4 = 6 bytes: tag and value
      // for field 1, then tag, length and two bytes for field 2.
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public AddGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 18 below is field 2, length-delimited (2
        // << 3 | 2).
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.content = input.readString();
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
   * Response returning one int contentId as field 1. A value of 0 is not written, so a reader
   * cannot tell an id of 0 from no id at all.
   */
  final class AddGreetRsp extends MessageNano {
    private static volatile AddGreetRsp[] emptyArray;
    public static AddGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int contentId;
    public AddGreetRsp() {
      clear();
    }
    public AddGreetRsp clear() {
      this.contentId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For a contentId of 300, two varint bytes follow the one-byte tag, and computeInt32Size
      // counts the same 3 bytes.
      if (this.contentId != 0) {
        output.writeInt32(1, this.contentId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.contentId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentId);
      }
      return size;
    }
    @Override
    public AddGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.contentId = input.readInt32();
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
   * Request with no fields. Its encoded form is empty, so sending one carries no data in its body.
   */
  final class AddSlotReq extends MessageNano {
    private static volatile AddSlotReq[] emptyArray;
    public static AddSlotReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddSlotReq[0];
          }
        }
      }
      return emptyArray;
    }
    public AddSlotReq() {
      clear();
    }
    public AddSlotReq clear() {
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
    public AddSlotReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Empty response. mergeFrom still consumes and drops any fields a sender includes, which keeps a
   * surrounding stream aligned.
   */
  final class AddSlotRes extends MessageNano {
    private static volatile AddSlotRes[] emptyArray;
    public static AddSlotRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddSlotRes[0];
          }
        }
      }
      return emptyArray;
    }
    public AddSlotRes() {
      clear();
    }
    public AddSlotRes clear() {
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
    public AddSlotRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with a 64-bit friendId and two int codes, type and applyType, as fields 1 to 3. Each
   * is left off the wire when it is 0.
   */
  final class ApplyIntimateReq extends MessageNano {
    private static volatile ApplyIntimateReq[] emptyArray;
    public static ApplyIntimateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ApplyIntimateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public int type;
    public int applyType;
    public ApplyIntimateReq() {
      clear();
    }
    public ApplyIntimateReq clear() {
      this.friendId = 0L;
      this.type = 0;
      this.applyType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // int64 uses the same varint wire type as int32. An id below 128 costs 2 bytes with its tag,
      // and larger ids grow by one byte for every 7 bits.
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.applyType != 0) {
        output.writeInt32(3, this.applyType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.applyType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.applyType);
      }
      return size;
    }
    @Override
    public ApplyIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8, 16 and 24 are fields 1, 2 and 3, each with wire type 0 (varint). They may arrive
        // in any order, because each case stands on its own.
        case 8:
          this.friendId = input.readInt64();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 24:
          this.applyType = input.readInt32();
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
   * Empty response. Any fields present on the wire are skipped and not kept.
   */
  final class ApplyIntimateRes extends MessageNano {
    private static volatile ApplyIntimateRes[] emptyArray;
    public static ApplyIntimateRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ApplyIntimateRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ApplyIntimateRes() {
      clear();
    }
    public ApplyIntimateRes clear() {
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
    public ApplyIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps one int, size, as field 1. ShopData embeds it as its nested field 1.
   */
  final class Backgrounds extends MessageNano {
    private static volatile Backgrounds[] emptyArray;
    public static Backgrounds[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Backgrounds[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A message field named size. Inside computeSerializedSize, a local variable of the same name
     * hides it.
     */
    public int size;
    public Backgrounds() {
      clear();
    }
    public Backgrounds clear() {
      this.size = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != 0) {
        output.writeInt32(1, this.size);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The local total shadows the field. The field is reached only through this.size, so
      // dropping the prefix in the checks below would test the running total instead of the field.
      int size = super.computeSerializedSize();
      if (this.size != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.size);
      }
      return size;
    }
    @Override
    public Backgrounds mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.size = input.readInt32();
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
   * The same message as IntimateFriend, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class BestFriendInfo extends IntimateFriend {
    /**
     * Its own cached zero-length array. The field is private, so it does not clash with the cached
     * array in IntimateFriend.
     */
    private static volatile BestFriendInfo[] cachedEmpty;

    /**
     * Hides IntimateFriend.emptyArray() rather than overriding it, because static methods are
     * bound to the class named at the call site. A BestFriendInfo[] can take the parent's return
     * type because arrays are covariant. All parsing and writing comes from the parent chain, so a
     * BestFriendInfo encodes to the same bytes as its parent.
     */
    public static BestFriendInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BestFriendInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Push payload with a content string (field 1) and a 64-bit roomId (field 2).
   */
  final class BroadcastGreetPush extends MessageNano {
    private static volatile BroadcastGreetPush[] emptyArray;
    public static BroadcastGreetPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastGreetPush[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public long roomId;
    public BroadcastGreetPush() {
      clear();
    }
    public BroadcastGreetPush clear() {
      this.content = "";
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Content is written before roomId because fields go out in number order. The reader does
      // not depend on that order.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      return size;
    }
    @Override
    public BroadcastGreetPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        // Tag 16 is field 2 as a varint. The string at tag 10 may arrive before or after it.
        case 16:
          this.roomId = input.readInt64();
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
   * Message with no fields. GreetNoviceNotify carries a repeated list of these, and only the
   * number and order of entries survive a round trip.
   */
  final class BroadcastNovice extends MessageNano {
    private static volatile BroadcastNovice[] emptyArray;
    public static BroadcastNovice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastNovice[0];
          }
        }
      }
      return emptyArray;
    }
    public BroadcastNovice() {
      clear();
    }
    public BroadcastNovice clear() {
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
    public BroadcastNovice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Purchase request: four 64-bit ids (store, intimate, goods, consumption) as fields 1 to 4, and
   * two int provider codes as fields 5 and 6.
   */
  final class BuyGoodsReq extends MessageNano {
    private static volatile BuyGoodsReq[] emptyArray;
    public static BuyGoodsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyGoodsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long storeId;
    public long intimateId;
    public long goodsId;
    public long consumptionId;
    public int providerId;
    public int providerType;
    public BuyGoodsReq() {
      clear();
    }
    /**
     * Sets all six ids and codes to zero. A cleared request therefore writes no bytes at all.
     */
    public BuyGoodsReq clear() {
      this.storeId = 0L;
      this.intimateId = 0L;
      this.goodsId = 0L;
      this.consumptionId = 0L;
      this.providerId = 0;
      this.providerType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in number order, and each is skipped at 0. A request with only goodsId
      // 7 set encodes as two bytes, 0x18 (field 3, varint) and then 0x07.
      if (this.storeId != 0L) {
        output.writeInt64(1, this.storeId);
      }
      if (this.intimateId != 0L) {
        output.writeInt64(2, this.intimateId);
      }
      if (this.goodsId != 0L) {
        output.writeInt64(3, this.goodsId);
      }
      if (this.consumptionId != 0L) {
        output.writeInt64(4, this.consumptionId);
      }
      if (this.providerId != 0) {
        output.writeInt32(5, this.providerId);
      }
      if (this.providerType != 0) {
        output.writeInt32(6, this.providerType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds one term per non-zero field, under the same tests writeTo uses, so the two totals
      // stay equal.
      if (this.storeId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.storeId);
      }
      if (this.intimateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.intimateId);
      }
      if (this.goodsId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.goodsId);
      }
      if (this.consumptionId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.consumptionId);
      }
      if (this.providerId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.providerId);
      }
      if (this.providerType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.providerType);
      }
      return size;
    }
    @Override
    public BuyGoodsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.storeId = input.readInt64();
          break;
        case 16:
          this.intimateId = input.readInt64();
          break;
        case 24:
          this.goodsId = input.readInt64();
          break;
        case 32:
          this.consumptionId = input.readInt64();
          break;
        // Tags 40 and 48 are fields 5 and 6. The int32 fields share the varint wire type with the
        // int64 ones, so only the Java type and read method differ.
        case 40:
          this.providerId = input.readInt32();
          break;
        case 48:
          this.providerType = input.readInt32();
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
   * Empty response. Its serialized size is 0 and it carries no data.
   */
  final class BuyGoodsRes extends MessageNano {
    private static volatile BuyGoodsRes[] emptyArray;
    public static BuyGoodsRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyGoodsRes[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyGoodsRes() {
      clear();
    }
    public BuyGoodsRes clear() {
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
    public BuyGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields. Writing it adds nothing to the output.
   */
  final class CancelGreetReq extends MessageNano {
    private static volatile CancelGreetReq[] emptyArray;
    public static CancelGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelGreetReq() {
      clear();
    }
    public CancelGreetReq clear() {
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
    public CancelGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Empty response. Unknown fields are skipped and dropped during parsing.
   */
  final class CancelGreetRsp extends MessageNano {
    private static volatile CancelGreetRsp[] emptyArray;
    public static CancelGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelGreetRsp() {
      clear();
    }
    public CancelGreetRsp clear() {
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
    public CancelGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request listing player ids as repeated int64 field 1, with one tag per id.
   */
  final class CheckFriendRelationReq extends MessageNano {
    private static volatile CheckFriendRelationReq[] emptyArray;
    public static CheckFriendRelationReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CheckFriendRelationReq[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Defaults to WireFormatNano's shared empty long array, so it is never null after clear(). To
     * change the ids, assign a new array.
     */
    public long[] playerIds;
    public CheckFriendRelationReq() {
      clear();
    }
    public CheckFriendRelationReq clear() {
      this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Every element is written, zeros included, each under its own tag 8. Unlike a single int64
      // field, a 0 inside the list is kept.
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        output.writeInt64(1, this.playerIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each id adds its own tag byte plus its varint, so three small ids such as 1, 2 and 3 add 6
      // bytes.
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerIds[i]);
      }
      return size;
    }
    @Override
    public CheckFriendRelationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Counts the run of consecutive tag-8 values, then rewinds. With no ids held and a run
          // of 3, next has length 3: slots 0 and 1 are each read and followed by readTag, and slot
          // 2 is read last.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.playerIds = next;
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
   * Pairs an int id (field 1) with a message string (field 2). Each is dropped when it holds its
   * default.
   */
  final class CommonMsgInfo extends MessageNano {
    private static volatile CommonMsgInfo[] emptyArray;
    public static CommonMsgInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommonMsgInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String msg;
    public CommonMsgInfo() {
      clear();
    }
    public CommonMsgInfo clear() {
      this.id = 0;
      this.msg = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      // Throws NullPointerException if msg was set to null. clear() and mergeFrom only ever store
      // non-null strings.
      if (!this.msg.equals("")) {
        output.writeString(2, this.msg);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
      }
      return size;
    }
    @Override
    public CommonMsgInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is the id varint and tag 18 is the length-delimited msg string.
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.msg = input.readString();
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
   * The same message as CustomElemData, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class CustomData extends CustomElemData {
    /**
     * Its own private cache. CustomData sits two levels below CustomMsg: it extends
     * CustomElemData, which extends CustomMsg, so all three share CustomMsg's fields and wire
     * form.
     */
    private static volatile CustomData[] cachedEmpty;

    /**
     * Returns a CustomData[]. CustomElemData.emptyArray() and CustomMsg.emptyArray() still return
     * their own separate arrays of their own types.
     */
    public static CustomData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CustomData[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as CustomMsg, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class CustomElemData extends CustomMsg {
    /**
     * Private cache for the middle class of the chain. The class is not final because CustomData
     * extends it.
     */
    private static volatile CustomElemData[] cachedEmpty;

    /**
     * Static, so it hides CustomMsg.emptyArray(). Which method runs depends on the type named at
     * the call, not on an object's runtime class.
     */
    public static CustomElemData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CustomElemData[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Custom chat message: an int type plus up to four optional nested payloads, each written as its
   * own length-delimited field (2 to 5) when it is not null. The class is not final, because
   * CustomElemData extends it.
   */
  class CustomMsg extends MessageNano {
    private static volatile CustomMsg[] emptyArray;
    public static CustomMsg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CustomMsg[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A value of 0 is not written, so a message with type 0 and no payloads encodes as zero bytes.
     */
    public int type;
    public StatusDesc payload;
    /** Type 4: an invitation, type 5: a share, type 2 text: info. */
    public GoodsInvite goodsInvite;
    public GoodsShare goodsShare;
    public CustomInfo info;
    public CustomMsg() {
      clear();
    }
    public CustomMsg clear() {
      this.type = 0;
      // clear() drops the nested objects instead of clearing them, so anyone still holding an old
      // payload keeps it unchanged.
      this.payload = null;
      this.goodsInvite = null;
      this.goodsShare = null;
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Null means absent. A non-null nested message is written even when all its own fields are
      // at their defaults, as a tag byte plus a zero length.
      if (this.payload != null) {
        output.writeMessage(2, this.payload);
      }
      if (this.goodsInvite != null) {
        output.writeMessage(3, this.goodsInvite);
      }
      if (this.goodsShare != null) {
        output.writeMessage(4, this.goodsShare);
      }
      if (this.info != null) {
        output.writeMessage(5, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.payload != null) {
        // computeMessageSize counts the tag, the length varint and the nested message's own
        // serialized size, which it gets from the nested object itself.
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.payload);
      }
      if (this.goodsInvite != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.goodsInvite);
      }
      if (this.goodsShare != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.goodsShare);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.info);
      }
      return size;
    }
    @Override
    public CustomMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        // Tag 18 is field 2. If payload already exists, readMessage merges into it instead of
        // replacing it, so two field-2 entries on the wire combine, and later scalar values win.
        case 18:
          if (this.payload == null) {
            this.payload = new StatusDesc();
          }
          input.readMessage(this.payload);
          break;
        // Tags 26, 34 and 42 are fields 3, 4 and 5, all length-delimited. As with payload, each
        // object is created only when its field first appears.
        case 26:
          if (this.goodsInvite == null) {
            this.goodsInvite = new GoodsInvite();
          }
          input.readMessage(this.goodsInvite);
          break;
        case 34:
          if (this.goodsShare == null) {
            this.goodsShare = new GoodsShare();
          }
          input.readMessage(this.goodsShare);
          break;
        case 42:
          if (this.info == null) {
            this.info = new CustomInfo();
          }
          input.readMessage(this.info);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /** The status text that type 2 carries, or null. */
    public StatusDesc payload() {
      return payload;
    }

    /**
     * Returns the field object itself, or null when field 3 was absent. Changes made through the
     * result change this message.
     */
    public GoodsInvite getGoodsInvite() {
      return goodsInvite;
    }

    /**
     * Returns field 4 as it is, null when absent. Nothing here checks type before returning.
     */
    public GoodsShare getGoodsShare() {
      return goodsShare;
    }

    /**
     * Returns field 5 as it is. mergeFrom fills it whenever tag 42 arrives, whatever value type
     * holds.
     */
    public CustomInfo getInfo() {
      return info;
    }
  }

  /** The text of a custom message of type 2, shown when valid. */
  final class CustomInfo extends MessageNano {
    /**
     * Written only when true, so false and absent read back the same.
     */
    public boolean valid;
    public String text;

    /**
     * Sets valid to false and text to empty, so a new CustomInfo writes zero bytes.
     */
    public CustomInfo() {
      clear();
    }

    public CustomInfo clear() {
      this.valid = false;
      this.text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeBool encodes true as one varint byte, so a set flag costs two bytes with its tag.
      // computeBoolSize counts the same two.
      if (this.valid) {
        output.writeBool(1, this.valid);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.valid) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.valid);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      return size;
    }

    @Override
    public CustomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is the flag and tag 18 is the text. readBool treats any non-zero varint as true.
        case 8:
          this.valid = input.readBool();
          break;
        case 18:
          this.text = input.readString();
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
   * Request carrying one int contentId as field 1. A contentId of 0 leaves the request empty on
   * the wire.
   */
  final class DelGreetReq extends MessageNano {
    private static volatile DelGreetReq[] emptyArray;
    public static DelGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int contentId;
    public DelGreetReq() {
      clear();
    }
    public DelGreetReq clear() {
      this.contentId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.contentId != 0) {
        output.writeInt32(1, this.contentId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.contentId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentId);
      }
      return size;
    }
    @Override
    public DelGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.contentId = input.readInt32();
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
   * Empty response. Parsing skips whatever fields the sender adds.
   */
  final class DelGreetRsp extends MessageNano {
    private static volatile DelGreetRsp[] emptyArray;
    public static DelGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public DelGreetRsp() {
      clear();
    }
    public DelGreetRsp clear() {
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
    public DelGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request carrying one 64-bit friendId as field 1. A friendId of 0 leaves the message with no
   * bytes at all.
   */
  final class DismissIntimateReq extends MessageNano {
    private static volatile DismissIntimateReq[] emptyArray;
    public static DismissIntimateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DismissIntimateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public DismissIntimateReq() {
      clear();
    }
    public DismissIntimateReq clear() {
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      return size;
    }
    @Override
    public DismissIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // Tag 8 is field 1 as a varint, read in full as a 64-bit value.
          this.friendId = input.readInt64();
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
   * Empty response, size 0.
   */
  final class DismissIntimateRes extends MessageNano {
    private static volatile DismissIntimateRes[] emptyArray;
    public static DismissIntimateRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DismissIntimateRes[0];
          }
        }
      }
      return emptyArray;
    }
    public DismissIntimateRes() {
      clear();
    }
    public DismissIntimateRes clear() {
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
    public DismissIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Push with no fields. Only its arrival carries meaning, since its body is empty.
   */
  final class EnterRoomPush extends MessageNano {
    private static volatile EnterRoomPush[] emptyArray;
    public static EnterRoomPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoomPush[0];
          }
        }
      }
      return emptyArray;
    }
    public EnterRoomPush() {
      clear();
    }
    public EnterRoomPush clear() {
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
    public EnterRoomPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Response holding a repeated list of FriendItem2 entries from FriendRelationProtos (field 1)
   * and a 64-bit total (field 2).
   */
  final class FansAndFriendListResponse extends MessageNano {
    private static volatile FansAndFriendListResponse[] emptyArray;
    public static FansAndFriendListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansAndFriendListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The element type comes from proto.friend.FriendRelationProtos. This class only holds, writes
     * and parses the array, and each element encodes itself.
     */
    public proto.friend.FriendRelationProtos.FriendItem2[] list;
    public long total;
    public FansAndFriendListResponse() {
      clear();
    }
    public FansAndFriendListResponse clear() {
      this.list = proto.friend.FriendRelationProtos.FriendItem2.emptyArray();
      this.total = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      // total is written independently of list.length. Nothing here keeps the two in step.
      if (this.total != 0L) {
        output.writeInt64(2, this.total);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      if (this.total != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.total);
      }
      return size;
    }
    @Override
    public FansAndFriendListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Each FriendItem2 is created fresh and filled through readMessage, which limits it to its
        // own length prefix before calling its mergeFrom.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          proto.friend.FriendRelationProtos.FriendItem2[] next = new proto.friend.FriendRelationProtos.FriendItem2[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.friend.FriendRelationProtos.FriendItem2();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.friend.FriendRelationProtos.FriendItem2();
          input.readMessage(next[i]);
          this.list = next;
          break;
        }
        case 16:
          // Tag 16 is field 2, total. It may come before, between or after the list entries.
          this.total = input.readInt64();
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
   * The same message as FriendRelationProtos.FriendItem2, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class FansInfo extends proto.friend.FriendRelationProtos.FriendItem2 {
    /**
     * Private cache for the alias of FriendItem2. Inside this interface, the bare name FansInfo
     * means this class, not UserProto's FansInfo.
     */
    private static volatile FansInfo[] cachedEmpty;

    /**
     * Hides the parent's static emptyArray(), if the parent has one, and returns a FansInfo[].
     * FriendItem2 supplies all fields and encoding.
     */
    public static FansInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FansInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Request with one 64-bit userId, field 1.
   */
  final class FansListReq extends MessageNano {
    private static volatile FansListReq[] emptyArray;
    public static FansListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public FansListReq() {
      clear();
    }
    public FansListReq clear() {
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public FansListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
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
   * Response that carries no fields here. Any list on the wire is skipped field by field and
   * dropped.
   */
  final class FansListResponse extends MessageNano {
    private static volatile FansListResponse[] emptyArray;
    public static FansListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public FansListResponse() {
      clear();
    }
    public FansListResponse clear() {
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
    public FansListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields. Its body is zero bytes.
   */
  final class FansNumReq extends MessageNano {
    private static volatile FansNumReq[] emptyArray;
    public static FansNumReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansNumReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FansNumReq() {
      clear();
    }
    public FansNumReq clear() {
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
    public FansNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Three int counts, fans, focus and friends, as fields 1 to 3. Each count of 0 is left off, so
   * an all-zero response is zero bytes long.
   */
  final class FansNumRsp extends MessageNano {
    private static volatile FansNumRsp[] emptyArray;
    public static FansNumRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansNumRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int fansCount;
    public int focusCount;
    public int friendCount;
    public FansNumRsp() {
      clear();
    }
    public FansNumRsp clear() {
      this.fansCount = 0;
      this.focusCount = 0;
      this.friendCount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For counts 5, 0 and 2, only fields 1 and 3 are written: 08 05 18 02, four bytes.
      if (this.fansCount != 0) {
        output.writeInt32(1, this.fansCount);
      }
      if (this.focusCount != 0) {
        output.writeInt32(2, this.focusCount);
      }
      if (this.friendCount != 0) {
        output.writeInt32(3, this.friendCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fansCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.fansCount);
      }
      if (this.focusCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.focusCount);
      }
      if (this.friendCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.friendCount);
      }
      return size;
    }
    @Override
    public FansNumRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8, 16 and 24 map to fields 1, 2 and 3. The order on the wire does not matter to
        // this loop.
        case 8:
          this.fansCount = input.readInt32();
          break;
        case 16:
          this.focusCount = input.readInt32();
          break;
        case 24:
          this.friendCount = input.readInt32();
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
   * Notice with an int type (field 1) and an optional nested FollowPushMessage (field 2).
   */
  final class FirstTimeFollowNotice extends MessageNano {
    private static volatile FirstTimeFollowNotice[] emptyArray;
    public static FirstTimeFollowNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FirstTimeFollowNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public FollowPushMessage follow;
    public FirstTimeFollowNotice() {
      clear();
    }
    public FirstTimeFollowNotice clear() {
      this.type = 0;
      // The nested message is dropped, not cleared, so any earlier reference to it stays
      // unchanged.
      this.follow = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.follow != null) {
        output.writeMessage(2, this.follow);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.follow != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.follow);
      }
      return size;
    }
    @Override
    public FirstTimeFollowNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          // The nested message is created on its first appearance and merged into on later ones,
          // so repeated field-2 entries combine into one FollowPushMessage.
          if (this.follow == null) {
            this.follow = new FollowPushMessage();
          }
          input.readMessage(this.follow);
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
   * Message with no fields. Writing gives no bytes, and parsing skips and drops everything.
   */
  final class FollowGreet extends MessageNano {
    private static volatile FollowGreet[] emptyArray;
    public static FollowGreet[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FollowGreet[0];
          }
        }
      }
      return emptyArray;
    }
    public FollowGreet() {
      clear();
    }
    public FollowGreet clear() {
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
    public FollowGreet mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Pairs a 64-bit tagId (field 1) with content text (field 2).
   */
  final class FollowMessage extends MessageNano {
    private static volatile FollowMessage[] emptyArray;
    public static FollowMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FollowMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public long tagId;
    public String content;
    public FollowMessage() {
      clear();
    }
    public FollowMessage clear() {
      this.tagId = 0L;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A tagId of 0 is not written, so a reader gets 0 back whether or not it was sent.
      if (this.tagId != 0L) {
        output.writeInt64(1, this.tagId);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public FollowMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.tagId = input.readInt64();
          break;
        case 18:
          this.content = input.readString();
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
   * Three strings and one int: nickname (field 1), content (field 2), an int fansId (field 3) and
   * icon (field 4).
   */
  final class FollowPushMessage extends MessageNano {
    private static volatile FollowPushMessage[] emptyArray;
    public static FollowPushMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FollowPushMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public String fansNickname;
    public String content;
    public int fansId;
    public String fansIcon;
    public FollowPushMessage() {
      clear();
    }
    public FollowPushMessage clear() {
      this.fansNickname = "";
      this.content = "";
      this.fansId = 0;
      this.fansIcon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Strings are compared with equals against the empty default. Each written string costs its
      // tag, a length varint and its UTF-8 bytes.
      if (!this.fansNickname.equals("")) {
        output.writeString(1, this.fansNickname);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.fansId != 0) {
        output.writeInt32(3, this.fansId);
      }
      if (!this.fansIcon.equals("")) {
        output.writeString(4, this.fansIcon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.fansNickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.fansNickname);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (this.fansId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.fansId);
      }
      if (!this.fansIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.fansIcon);
      }
      return size;
    }
    @Override
    public FollowPushMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.fansNickname = input.readString();
          break;
        case 18:
          this.content = input.readString();
          break;
        // Tag 24 is field 3 as a varint, placed between the string tags 18 and 34. fansId is read
        // with readInt32.
        case 24:
          this.fansId = input.readInt32();
          break;
        case 34:
          this.fansIcon = input.readString();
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
   * A group of UserProto.FansInfo entries with an int type (field 1) and a showMore flag (field
   * 2). SearchFriendRsp returns a list of these.
   */
  final class FriendGroup extends MessageNano {
    private static volatile FriendGroup[] emptyArray;
    public static FriendGroup[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendGroup[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public boolean showMore;
    /**
     * This FansInfo is proto.user.UserProto.FansInfo, not the FansInfo alias declared in this
     * interface. The full name keeps the two apart, and an unqualified FansInfo here would mean
     * the alias.
     */
    public proto.user.UserProto.FansInfo[] friendList;
    public FriendGroup() {
      clear();
    }
    public FriendGroup clear() {
      this.type = 0;
      this.showMore = false;
      this.friendList = proto.user.UserProto.FansInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // showMore is written only when true, and costs two bytes then.
      if (this.showMore) {
        output.writeBool(2, this.showMore);
      }
      for (int i = 0; this.friendList != null && i < this.friendList.length; i++) {
        if (this.friendList[i] != null)
          output.writeMessage(3, this.friendList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.showMore) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.showMore);
      }
      for (int i = 0; this.friendList != null && i < this.friendList.length; i++) {
        if (this.friendList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.friendList[i]);
      }
      return size;
    }
    @Override
    public FriendGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.showMore = input.readBool();
          break;
        // Tag 26 is field 3, length-delimited. The run is counted and appended like the other
        // repeated message fields.
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.friendList == null ? 0 : this.friendList.length;
          proto.user.UserProto.FansInfo[] next = new proto.user.UserProto.FansInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.friendList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.user.UserProto.FansInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.user.UserProto.FansInfo();
          input.readMessage(next[i]);
          this.friendList = next;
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
   * Single int relation code as field 1. A code of 0 reads back as 0 whether or not it was sent.
   */
  final class FriendRelation extends MessageNano {
    private static volatile FriendRelation[] emptyArray;
    public static FriendRelation[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendRelation[0];
          }
        }
      }
      return emptyArray;
    }
    public int relation;
    public FriendRelation() {
      clear();
    }
    public FriendRelation clear() {
      this.relation = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.relation != 0) {
        output.writeInt32(1, this.relation);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.relation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.relation);
      }
      return size;
    }
    @Override
    public FriendRelation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // Tag 8 is field 1. Any other field is skipped and lost on a later write.
          this.relation = input.readInt32();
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
   * The same message as RelationResponse, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class FriendRelationResponse extends app.proto.FriendProto.RelationResponse {
    /**
     * Private cache for an alias whose parent is app.proto.FriendProto.RelationResponse. This
     * class adds no fields.
     */
    private static volatile FriendRelationResponse[] cachedEmpty;

    /**
     * Returns a FriendRelationResponse[], which is assignable wherever the parent's array type is
     * expected.
     */
    public static FriendRelationResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendRelationResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Request with one 64-bit playerId, field 1.
   */
  final class GetChatCardInfoReq extends MessageNano {
    private static volatile GetChatCardInfoReq[] emptyArray;
    public static GetChatCardInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChatCardInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public GetChatCardInfoReq() {
      clear();
    }
    public GetChatCardInfoReq clear() {
      this.playerId = 0L;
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
    public GetChatCardInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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
   * Request with no fields.
   */
  final class GetImSigReq extends MessageNano {
    private static volatile GetImSigReq[] emptyArray;
    public static GetImSigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetImSigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetImSigReq() {
      clear();
    }
    public GetImSigReq clear() {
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
    public GetImSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Returns one signature string as field 1. An empty sig is not written and reads back as the
   * empty default.
   */
  final class GetImSigRes extends MessageNano {
    private static volatile GetImSigRes[] emptyArray;
    public static GetImSigRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetImSigRes[0];
          }
        }
      }
      return emptyArray;
    }
    public String sig;
    public GetImSigRes() {
      clear();
    }
    public GetImSigRes clear() {
      this.sig = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.sig.equals("")) {
        output.writeString(1, this.sig);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.sig.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.sig);
      }
      return size;
    }
    @Override
    public GetImSigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Tag 10 is field 1. The string is read as UTF-8 into a new String.
          this.sig = input.readString();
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
   * Wraps one 64-bit giftId, field 1.
   */
  final class Gift extends MessageNano {
    private static volatile Gift[] emptyArray;
    public static Gift[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Gift[0];
          }
        }
      }
      return emptyArray;
    }
    public long giftId;
    public Gift() {
      clear();
    }
    public Gift clear() {
      this.giftId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0L) {
        output.writeInt64(1, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
      }
      return size;
    }
    @Override
    public Gift mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt64();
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
   * Store item with eight fields: an int64 id; name, image and detailDesc strings; price, level
   * and days ints; and a selected flag. Each is written only when it is not at its default.
   */
  final class Goods extends MessageNano {
    private static volatile Goods[] emptyArray;
    public static Goods[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Goods[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String name;
    public String image;
    public int price;
    public int level;
    public int days;
    public String detailDesc;
    public boolean selected;
    public Goods() {
      clear();
    }
    /**
     * Resets all eight fields. Because every default is skipped when writing, a cleared Goods has
     * size 0.
     */
    public Goods clear() {
      this.id = 0L;
      this.name = "";
      this.image = "";
      this.price = 0;
      this.level = 0;
      this.days = 0;
      this.detailDesc = "";
      this.selected = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in number order 1 to 8. detailDesc is field 7 and selected is field 8.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.image.equals("")) {
        output.writeString(3, this.image);
      }
      if (this.price != 0) {
        output.writeInt32(4, this.price);
      }
      if (this.level != 0) {
        output.writeInt32(5, this.level);
      }
      if (this.days != 0) {
        output.writeInt32(6, this.days);
      }
      if (!this.detailDesc.equals("")) {
        output.writeString(7, this.detailDesc);
      }
      if (this.selected) {
        output.writeBool(8, this.selected);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same tests as writeTo. For price 100, the int term is 2 bytes, one for tag 32 and one for
      // the value.
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
      }
      if (this.days != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.days);
      }
      if (!this.detailDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.detailDesc);
      }
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.selected);
      }
      return size;
    }
    @Override
    public Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.image = input.readString();
          break;
        case 32:
          this.price = input.readInt32();
          break;
        case 40:
          this.level = input.readInt32();
          break;
        case 48:
          this.days = input.readInt32();
          break;
        // Tag 58 is field 7 (7 << 3 | 2) and tag 64 is field 8 as a varint (8 << 3 | 0).
        case 58:
          this.detailDesc = input.readString();
          break;
        case 64:
          this.selected = input.readBool();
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
   * Carries the sender's 64-bit id as field 1. CustomMsg holds one of these as its field 3.
   */
  final class GoodsInvite extends MessageNano {
    private static volatile GoodsInvite[] emptyArray;
    public static GoodsInvite[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GoodsInvite[0];
          }
        }
      }
      return emptyArray;
    }
    public long senderId;
    public GoodsInvite() {
      clear();
    }
    public GoodsInvite clear() {
      this.senderId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.senderId != 0L) {
        output.writeInt64(1, this.senderId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.senderId);
      }
      return size;
    }
    @Override
    public GoodsInvite mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.senderId = input.readInt64();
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
   * Message with no fields. Its serialized size is 0.
   */
  final class GoodsItem extends MessageNano {
    private static volatile GoodsItem[] emptyArray;
    public static GoodsItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GoodsItem[0];
          }
        }
      }
      return emptyArray;
    }
    public GoodsItem() {
      clear();
    }
    public GoodsItem clear() {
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
    public GoodsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same layout as GoodsInvite, a 64-bit senderId in field 1, but a separate type. CustomMsg keeps
   * it in field 4.
   */
  final class GoodsShare extends MessageNano {
    private static volatile GoodsShare[] emptyArray;
    public static GoodsShare[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GoodsShare[0];
          }
        }
      }
      return emptyArray;
    }
    public long senderId;
    public GoodsShare() {
      clear();
    }
    public GoodsShare clear() {
      this.senderId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.senderId != 0L) {
        output.writeInt64(1, this.senderId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.senderId);
      }
      return size;
    }
    @Override
    public GoodsShare mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.senderId = input.readInt64();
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
   * Message with no fields. Parsing skips everything it sees.
   */
  final class GreetItem extends MessageNano {
    private static volatile GreetItem[] emptyArray;
    public static GreetItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetItem[0];
          }
        }
      }
      return emptyArray;
    }
    public GreetItem() {
      clear();
    }
    public GreetItem clear() {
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
    public GreetItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields.
   */
  final class GreetListReq extends MessageNano {
    private static volatile GreetListReq[] emptyArray;
    public static GreetListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GreetListReq() {
      clear();
    }
    public GreetListReq clear() {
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
    public GreetListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Response with an int customSize (field 1), an int-to-string map (field 2) and repeated
   * systemContent strings (field 3).
   */
  final class GreetListRsp extends MessageNano {
    private static volatile GreetListRsp[] emptyArray;
    public static GreetListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int customSize;
    /**
     * Null by default, not an empty map. writeTo and computeSerializedSize skip it when null, and
     * mergeMapEntry builds a map when the first entry arrives.
     */
    public Map<Integer, String> list;
    public String[] systemContent;
    public GreetListRsp() {
      clear();
    }
    public GreetListRsp clear() {
      this.customSize = 0;
      this.list = null;
      this.systemContent = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.customSize != 0) {
        output.writeInt32(1, this.customSize);
      }
      if (this.list != null) {
        // Each map entry is written as its own field-2 entry, holding the key and value as fields
        // 1 and 2. The numbers 5 and 9 are protobuf's descriptor type numbers for int32 and
        // string, matching Map<Integer, String>.
        InternalNano.serializeMapField(output, this.list, 2, 5, 9);
      }
      // Elements are written even when empty, because repeated strings have no default to skip.
      for (int i = 0; this.systemContent != null && i < this.systemContent.length; i++) {
        output.writeString(3, this.systemContent[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.customSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.customSize);
      }
      if (this.list != null) {
        // Must pass the same field number and types as writeTo, or the size would not match the
        // bytes written.
        size += InternalNano.computeMapFieldSize(this.list, 2, 5, 9);
      }
      for (int i = 0; this.systemContent != null && i < this.systemContent.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.systemContent[i]);
      }
      return size;
    }
    @Override
    public GreetListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.customSize = input.readInt32();
          break;
        case 18:
          // Reads one map entry per call. 8 and 18 are the entry's key and value tags, and null is
          // passed as the value object because a string value needs none. A later entry with the
          // same key replaces the earlier value.
          this.list = InternalNano.mergeMapEntry(input, this.list, MapFactories.getMapFactory(), 5, 9, null, 8, 18);
          break;
        case 26: {
          // Counts the run of tag-26 strings and appends them after any already held. With 1 held
          // and 2 arriving, the array becomes length 3.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.systemContent == null ? 0 : this.systemContent.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.systemContent, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.systemContent = next;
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
   * Notice with a repeated BroadcastNovice list (field 1) and an int expireTime (field 2).
   */
  final class GreetNoviceNotify extends MessageNano {
    private static volatile GreetNoviceNotify[] emptyArray;
    public static GreetNoviceNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetNoviceNotify[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * BroadcastNovice has no fields, so each element encodes as a tag byte plus a zero length.
     * Three elements take six bytes.
     */
    public BroadcastNovice[] novices;
    public int expireTime;
    public GreetNoviceNotify() {
      clear();
    }
    public GreetNoviceNotify clear() {
      this.novices = BroadcastNovice.emptyArray();
      this.expireTime = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.novices != null && i < this.novices.length; i++) {
        if (this.novices[i] != null)
          output.writeMessage(1, this.novices[i]);
      }
      // An expireTime of 0 is dropped, so the list alone may be all that is sent.
      if (this.expireTime != 0) {
        output.writeInt32(2, this.expireTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.novices != null && i < this.novices.length; i++) {
        if (this.novices[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.novices[i]);
      }
      if (this.expireTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.expireTime);
      }
      return size;
    }
    @Override
    public GreetNoviceNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Rebuilds the array for each run. Existing elements are copied as references, and only
        // the new ones are created.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.novices == null ? 0 : this.novices.length;
          BroadcastNovice[] next = new BroadcastNovice[i + count];
          if (i != 0) {
            System.arraycopy(this.novices, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BroadcastNovice();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BroadcastNovice();
          input.readMessage(next[i]);
          this.novices = next;
          break;
        }
        case 16:
          this.expireTime = input.readInt32();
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
   * Message with no fields. Its encoded form is empty.
   */
  final class HistoryMessage extends MessageNano {
    private static volatile HistoryMessage[] emptyArray;
    public static HistoryMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HistoryMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public HistoryMessage() {
      clear();
    }
    public HistoryMessage clear() {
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
    public HistoryMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps one int type as field 1. IdTypeResponse repeats it.
   */
  final class IdType extends MessageNano {
    private static volatile IdType[] emptyArray;
    public static IdType[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IdType[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public IdType() {
      clear();
    }
    public IdType clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public IdType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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
   * Repeated IdType entries in field 1, parsed in runs like the other message lists.
   */
  final class IdTypeResponse extends MessageNano {
    private static volatile IdTypeResponse[] emptyArray;
    public static IdTypeResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IdTypeResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public IdType[] idType;
    public IdTypeResponse() {
      clear();
    }
    public IdTypeResponse clear() {
      this.idType = IdType.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        if (this.idType[i] != null)
          output.writeMessage(1, this.idType[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        if (this.idType[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.idType[i]);
      }
      return size;
    }
    @Override
    public IdTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.idType == null ? 0 : this.idType.length;
          // An IdType with type 0 still takes a slot. It is written as a tag and a zero length and
          // parsed back as a new IdType, so the count survives.
          IdType[] next = new IdType[i + count];
          if (i != 0) {
            System.arraycopy(this.idType, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IdType();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IdType();
          input.readMessage(next[i]);
          this.idType = next;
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

  /** Asks the user to set what others pay to chat with them; pushed as PushProto.UserPushEmpty (500024). */
  class ImPaySetting extends MessageNano {
    /**
     * Lazily built zero-length array, as in the other messages. The class is not final, so it can
     * be subclassed like the alias parents here.
     */
    private static volatile ImPaySetting[] emptyArray;
    public static ImPaySetting[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImPaySetting[0];
          }
        }
      }
      return emptyArray;
    }
    public ImPaySetting() {
      clear();
    }
    public ImPaySetting clear() {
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
    /**
     * Has no fields, so every incoming field is skipped and the message stays empty.
     */
    @Override
    public ImPaySetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as IntimateInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class Intimate extends app.proto.IntimateMessages.IntimateInfo {
    /**
     * Private cache for the alias of IntimateMessages.IntimateInfo. IntimateConf extends this
     * class in turn, which is why it is not final.
     */
    private static volatile Intimate[] cachedEmpty;

    /**
     * Hides the parent's static method and returns an Intimate[]. IntimateConf hides this one in
     * the same way.
     */
    public static Intimate[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Intimate[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * One application record with ten fields: status, id, targetId, extra, countdown and sex as
   * ints; avatar and nickname as strings; and userId and createTime as 64-bit values.
   */
  final class IntimateApplyLog extends MessageNano {
    private static volatile IntimateApplyLog[] emptyArray;
    public static IntimateApplyLog[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateApplyLog[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public int id;
    public int targetId;
    public int extra;
    public int countdown;
    public String avatar;
    public int sex;
    public String nickname;
    public long userId;
    public long createTime;
    public IntimateApplyLog() {
      clear();
    }
    /**
     * Resets all ten fields to zero or empty.
     */
    public IntimateApplyLog clear() {
      this.status = 0;
      this.id = 0;
      this.targetId = 0;
      this.extra = 0;
      this.countdown = 0;
      this.avatar = "";
      this.sex = 0;
      this.nickname = "";
      this.userId = 0L;
      this.createTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field-number order 1 to 10. sex is field 7, between avatar (6) and nickname
      // (8).
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      if (this.targetId != 0) {
        output.writeInt32(3, this.targetId);
      }
      if (this.extra != 0) {
        output.writeInt32(4, this.extra);
      }
      if (this.countdown != 0) {
        output.writeInt32(5, this.countdown);
      }
      if (!this.avatar.equals("")) {
        output.writeString(6, this.avatar);
      }
      if (this.sex != 0) {
        output.writeInt32(7, this.sex);
      }
      if (!this.nickname.equals("")) {
        output.writeString(8, this.nickname);
      }
      if (this.userId != 0L) {
        output.writeInt64(9, this.userId);
      }
      if (this.createTime != 0L) {
        output.writeInt64(10, this.createTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Ten independent terms, one per field, each guarded exactly as in writeTo.
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (this.targetId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.targetId);
      }
      if (this.extra != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.extra);
      }
      if (this.countdown != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.countdown);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.avatar);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.nickname);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.userId);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.createTime);
      }
      return size;
    }
    @Override
    public IntimateApplyLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 16:
          this.id = input.readInt32();
          break;
        case 24:
          this.targetId = input.readInt32();
          break;
        case 32:
          this.extra = input.readInt32();
          break;
        case 40:
          this.countdown = input.readInt32();
          break;
        // Tag 50 is field 6, avatar (6 << 3 | 2). Tag 66 is field 8, nickname. Tags 72 and 80 are
        // the int64 fields 9 and 10.
        case 50:
          this.avatar = input.readString();
          break;
        case 56:
          this.sex = input.readInt32();
          break;
        case 66:
          this.nickname = input.readString();
          break;
        case 72:
          this.userId = input.readInt64();
          break;
        case 80:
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
   * Paging request: page (field 1) and pageSize (field 2). Either is left off at 0, so page 0 and
   * no page look the same.
   */
  final class IntimateApplyLogReq extends MessageNano {
    private static volatile IntimateApplyLogReq[] emptyArray;
    public static IntimateApplyLogReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateApplyLogReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int pageSize;
    public IntimateApplyLogReq() {
      clear();
    }
    public IntimateApplyLogReq clear() {
      this.page = 0;
      this.pageSize = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      return size;
    }
    @Override
    public IntimateApplyLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        case 16:
          this.pageSize = input.readInt32();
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
   * A page of IntimateApplyLog records in repeated field 1.
   */
  final class IntimateApplyLogRes extends MessageNano {
    private static volatile IntimateApplyLogRes[] emptyArray;
    public static IntimateApplyLogRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateApplyLogRes[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateApplyLog[] logs;
    public IntimateApplyLogRes() {
      clear();
    }
    public IntimateApplyLogRes clear() {
      this.logs = IntimateApplyLog.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.logs != null && i < this.logs.length; i++) {
        if (this.logs[i] != null)
          output.writeMessage(1, this.logs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.logs != null && i < this.logs.length; i++) {
        if (this.logs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.logs[i]);
      }
      return size;
    }
    @Override
    public IntimateApplyLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.logs == null ? 0 : this.logs.length;
          // A second run of tag-10 records later in the same input appends after the first, so
          // records split by another field still end up in one array, in wire order.
          IntimateApplyLog[] next = new IntimateApplyLog[i + count];
          if (i != 0) {
            System.arraycopy(this.logs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IntimateApplyLog();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IntimateApplyLog();
          input.readMessage(next[i]);
          this.logs = next;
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

  /** One intimacy type's config (its title, colours, levels): the same message as Intimate. */
  final class IntimateConf extends Intimate {
    /**
     * Private cache for the config alias of Intimate. It is the map value type in
     * IntimateConfigRes.
     */
    private static volatile IntimateConf[] cachedEmpty;

    /**
     * Returns an IntimateConf[], hiding Intimate.emptyArray() for calls made through this class
     * name.
     */
    public static IntimateConf[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntimateConf[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Request with no fields.
   */
  final class IntimateConfigReq extends MessageNano {
    private static volatile IntimateConfigReq[] emptyArray;
    public static IntimateConfigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateConfigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateConfigReq() {
      clear();
    }
    public IntimateConfigReq clear() {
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
    public IntimateConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Config response: a map from int to IntimateConf (field 1) and three int settings, baseConfig,
   * extendConfig and extraConfig (fields 2 to 4).
   */
  final class IntimateConfigRes extends MessageNano {
    private static volatile IntimateConfigRes[] emptyArray;
    public static IntimateConfigRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateConfigRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null until the first entry is parsed or a caller assigns a map. A null map writes nothing.
     */
    public java.util.Map<Integer, IntimateConf> confs;
    public int baseConfig;
    public int extendConfig;
    public int extraConfig;
    public IntimateConfigRes() {
      clear();
    }
    public IntimateConfigRes clear() {
      this.confs = null;
      this.baseConfig = 0;
      this.extendConfig = 0;
      this.extraConfig = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.confs != null) {
        // 11 is protobuf's descriptor type number for a message value, with 5 for the int32 key.
        // Each entry is written as its own field-1 entry.
        InternalNano.serializeMapField(output, this.confs, 1, 5, 11);
      }
      if (this.baseConfig != 0) {
        output.writeInt32(2, this.baseConfig);
      }
      if (this.extendConfig != 0) {
        output.writeInt32(3, this.extendConfig);
      }
      if (this.extraConfig != 0) {
        output.writeInt32(4, this.extraConfig);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.confs != null) {
        size += InternalNano.computeMapFieldSize(this.confs, 1, 5, 11);
      }
      if (this.baseConfig != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.baseConfig);
      }
      if (this.extendConfig != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.extendConfig);
      }
      if (this.extraConfig != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.extraConfig);
      }
      return size;
    }
    @Override
    public IntimateConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A new IntimateConf is passed for each entry because the entry's value bytes are read
          // into that object, which then becomes the map value. Reusing one object would make
          // every key point at the same config.
          this.confs = InternalNano.mergeMapEntry(input, this.confs, com.google.protobuf.nano.MapFactories.getMapFactory(), 5, 11, new IntimateConf(), 8, 18);
          break;
        case 16:
          this.baseConfig = input.readInt32();
          break;
        case 24:
          this.extendConfig = input.readInt32();
          break;
        case 32:
          this.extraConfig = input.readInt32();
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
   * Notice with content and highlight text, followed by the intimacy type, title, level, value and
   * nextIntimateValue, as fields 1 to 7.
   */
  final class IntimateExpValNotify extends MessageNano {
    private static volatile IntimateExpValNotify[] emptyArray;
    public static IntimateExpValNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateExpValNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String highlight;
    public int intimateType;
    public String intimateTitle;
    public int intimateLevel;
    /**
     * intimateValue and nextIntimateValue are separate fields. Nothing here relates them or checks
     * their order.
     */
    public int intimateValue;
    public int nextIntimateValue;
    public IntimateExpValNotify() {
      clear();
    }
    public IntimateExpValNotify clear() {
      this.content = "";
      this.highlight = "";
      this.intimateType = 0;
      this.intimateTitle = "";
      this.intimateLevel = 0;
      this.intimateValue = 0;
      this.nextIntimateValue = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.highlight.equals("")) {
        output.writeString(2, this.highlight);
      }
      if (this.intimateType != 0) {
        output.writeInt32(3, this.intimateType);
      }
      if (!this.intimateTitle.equals("")) {
        output.writeString(4, this.intimateTitle);
      }
      if (this.intimateLevel != 0) {
        output.writeInt32(5, this.intimateLevel);
      }
      if (this.intimateValue != 0) {
        output.writeInt32(6, this.intimateValue);
      }
      if (this.nextIntimateValue != 0) {
        output.writeInt32(7, this.nextIntimateValue);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.highlight.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.highlight);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.intimateType);
      }
      if (!this.intimateTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.intimateTitle);
      }
      if (this.intimateLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.intimateLevel);
      }
      if (this.intimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.intimateValue);
      }
      if (this.nextIntimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.nextIntimateValue);
      }
      return size;
    }
    @Override
    public IntimateExpValNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 18:
          this.highlight = input.readString();
          break;
        case 24:
          this.intimateType = input.readInt32();
          break;
        // Tag 34 is field 4, the title string. The int fields around it use the varint tags 24,
        // 40, 48 and 56.
        case 34:
          this.intimateTitle = input.readString();
          break;
        case 40:
          this.intimateLevel = input.readInt32();
          break;
        case 48:
          this.intimateValue = input.readInt32();
          break;
        case 56:
          this.nextIntimateValue = input.readInt32();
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
   * The same message as FriendRelationProtos.FriendInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class IntimateFriend extends proto.friend.FriendRelationProtos.FriendInfo {
    /**
     * Private cache for the alias of FriendRelationProtos.FriendInfo. BestFriendInfo extends this
     * in turn, and IntimateListRes parses its friends as IntimateFriend objects.
     */
    private static volatile IntimateFriend[] cachedEmpty;

    /**
     * Returns an IntimateFriend[]. IntimateListRes.clear() uses it as the default for its friends
     * list.
     */
    public static IntimateFriend[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntimateFriend[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A wide message of nineteen fields mixing ids, names, icons, a gift id, room ids and a content
   * format. Each field is written only when it is not at its default.
   */
  final class IntimateFriendMsg extends MessageNano {
    private static volatile IntimateFriendMsg[] emptyArray;
    public static IntimateFriendMsg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateFriendMsg[0];
          }
        }
      }
      return emptyArray;
    }
    public long senderId;
    public String senderName;
    public String receiverName;
    public long receiverId;
    public long roomId;
    public long specificRoomId;
    public int giftId;
    public long playerId;
    public long userId;
    public long friendId;
    public long fromId;
    public long toId;
    public String fromName;
    public String toName;
    public int intimateType;
    public String publicText;
    public String fromIcon;
    public String toIcon;
    public String contentFormat;
    public IntimateFriendMsg() {
      clear();
    }
    /**
     * Resets all nineteen fields, twelve to zero and seven strings to empty.
     */
    public IntimateFriendMsg clear() {
      this.senderId = 0L;
      this.senderName = "";
      this.receiverName = "";
      this.receiverId = 0L;
      this.roomId = 0L;
      this.specificRoomId = 0L;
      this.giftId = 0;
      this.playerId = 0L;
      this.userId = 0L;
      this.friendId = 0L;
      this.fromId = 0L;
      this.toId = 0L;
      this.fromName = "";
      this.toName = "";
      this.intimateType = 0;
      this.publicText = "";
      this.fromIcon = "";
      this.toIcon = "";
      this.contentFormat = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields 1 to 15 fit a one-byte tag. From field 16 on (publicText, fromIcon, toIcon and
      // contentFormat) the tag needs two bytes, which computeStringSize counts.
      if (this.senderId != 0L) {
        output.writeInt64(1, this.senderId);
      }
      if (!this.senderName.equals("")) {
        output.writeString(2, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(3, this.receiverName);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(4, this.receiverId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(5, this.roomId);
      }
      if (this.specificRoomId != 0L) {
        output.writeInt64(6, this.specificRoomId);
      }
      // giftId is field 7 and an int32, while the ids around it are int64. It is written with
      // writeInt32 to match.
      if (this.giftId != 0) {
        output.writeInt32(7, this.giftId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(8, this.playerId);
      }
      if (this.userId != 0L) {
        output.writeInt64(9, this.userId);
      }
      if (this.friendId != 0L) {
        output.writeInt64(10, this.friendId);
      }
      if (this.fromId != 0L) {
        output.writeInt64(11, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(12, this.toId);
      }
      if (!this.fromName.equals("")) {
        output.writeString(13, this.fromName);
      }
      if (!this.toName.equals("")) {
        output.writeString(14, this.toName);
      }
      if (this.intimateType != 0) {
        output.writeInt32(15, this.intimateType);
      }
      if (!this.publicText.equals("")) {
        output.writeString(16, this.publicText);
      }
      if (!this.fromIcon.equals("")) {
        output.writeString(17, this.fromIcon);
      }
      if (!this.toIcon.equals("")) {
        output.writeString(18, this.toIcon);
      }
      if (!this.contentFormat.equals("")) {
        output.writeString(19, this.contentFormat);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.senderId);
      }
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.receiverName);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.receiverId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
      }
      if (this.specificRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.specificRoomId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.playerId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.userId);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.friendId);
      }
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.toId);
      }
      if (!this.fromName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.fromName);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.toName);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.intimateType);
      }
      if (!this.publicText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.publicText);
      }
      if (!this.fromIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.fromIcon);
      }
      if (!this.toIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.toIcon);
      }
      if (!this.contentFormat.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.contentFormat);
      }
      return size;
    }
    @Override
    public IntimateFriendMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.senderId = input.readInt64();
          break;
        case 18:
          this.senderName = input.readString();
          break;
        case 26:
          this.receiverName = input.readString();
          break;
        case 32:
          this.receiverId = input.readInt64();
          break;
        case 40:
          this.roomId = input.readInt64();
          break;
        case 48:
          this.specificRoomId = input.readInt64();
          break;
        case 56:
          this.giftId = input.readInt32();
          break;
        case 64:
          this.playerId = input.readInt64();
          break;
        case 72:
          this.userId = input.readInt64();
          break;
        case 80:
          this.friendId = input.readInt64();
          break;
        case 88:
          this.fromId = input.readInt64();
          break;
        case 96:
          this.toId = input.readInt64();
          break;
        case 106:
          this.fromName = input.readString();
          break;
        case 114:
          this.toName = input.readString();
          break;
        case 120:
          this.intimateType = input.readInt32();
          break;
        // Tag 130 is field 16 (16 << 3 | 2), the first field whose tag needs a two-byte varint.
        // readTag returns the decoded number, so the case label is the number, not the raw bytes.
        case 130:
          this.publicText = input.readString();
          break;
        case 138:
          this.fromIcon = input.readString();
          break;
        case 146:
          this.toIcon = input.readString();
          break;
        // Tag 154 is field 19 (19 << 3 | 2), contentFormat, the last field.
        case 154:
          this.contentFormat = input.readString();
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
   * Wraps one IntimateFriendMsg as field 1. The field is null when absent.
   */
  final class IntimateFriendNotify extends MessageNano {
    private static volatile IntimateFriendNotify[] emptyArray;
    public static IntimateFriendNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateFriendNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateFriendMsg friendInfo;
    public IntimateFriendNotify() {
      clear();
    }
    public IntimateFriendNotify clear() {
      this.friendInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.friendInfo != null) {
        output.writeMessage(1, this.friendInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.friendInfo);
      }
      return size;
    }
    @Override
    public IntimateFriendNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created on the first field-1 entry, and merged into on any later one.
          if (this.friendInfo == null) {
            this.friendInfo = new IntimateFriendMsg();
          }
          input.readMessage(this.friendInfo);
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
   * Request with no fields.
   */
  final class IntimateHeartConfigReq extends MessageNano {
    private static volatile IntimateHeartConfigReq[] emptyArray;
    public static IntimateHeartConfigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateHeartConfigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateHeartConfigReq() {
      clear();
    }
    public IntimateHeartConfigReq clear() {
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
    public IntimateHeartConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Two config strings, heartConfig (field 1) and extraConfig (field 2). This class keeps them as
   * text and does not parse their contents.
   */
  final class IntimateHeartConfigRsp extends MessageNano {
    private static volatile IntimateHeartConfigRsp[] emptyArray;
    public static IntimateHeartConfigRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateHeartConfigRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String heartConfig;
    public String extraConfig;
    public IntimateHeartConfigRsp() {
      clear();
    }
    public IntimateHeartConfigRsp clear() {
      this.heartConfig = "";
      this.extraConfig = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Either string may be sent alone, since each is dropped when empty.
      if (!this.heartConfig.equals("")) {
        output.writeString(1, this.heartConfig);
      }
      if (!this.extraConfig.equals("")) {
        output.writeString(2, this.extraConfig);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.heartConfig.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.heartConfig);
      }
      if (!this.extraConfig.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.extraConfig);
      }
      return size;
    }
    @Override
    public IntimateHeartConfigRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.heartConfig = input.readString();
          break;
        case 18:
          this.extraConfig = input.readString();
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
   * Request with one 64-bit playerId, field 1.
   */
  final class IntimateListReq extends MessageNano {
    private static volatile IntimateListReq[] emptyArray;
    public static IntimateListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public IntimateListReq() {
      clear();
    }
    public IntimateListReq clear() {
      this.playerId = 0L;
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
    public IntimateListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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
   * An int slot (field 1) and a repeated list of IntimateFriend (field 2).
   */
  final class IntimateListRes extends MessageNano {
    private static volatile IntimateListRes[] emptyArray;
    public static IntimateListRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateListRes[0];
          }
        }
      }
      return emptyArray;
    }
    public int slot;
    public IntimateFriend[] friends;
    public IntimateListRes() {
      clear();
    }
    public IntimateListRes clear() {
      this.slot = 0;
      this.friends = IntimateFriend.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A slot of 0 is dropped and the friends follow. For slot 3 with no friends, the message is
      // the two bytes 08 03.
      if (this.slot != 0) {
        output.writeInt32(1, this.slot);
      }
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          output.writeMessage(2, this.friends[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.slot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.slot);
      }
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.friends[i]);
      }
      return size;
    }
    @Override
    public IntimateListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.slot = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.friends == null ? 0 : this.friends.length;
          // New elements are built as IntimateFriend even if a caller stored BestFriendInfo
          // objects in the array before. Existing elements are copied as they are.
          IntimateFriend[] next = new IntimateFriend[i + count];
          if (i != 0) {
            System.arraycopy(this.friends, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IntimateFriend();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IntimateFriend();
          input.readMessage(next[i]);
          this.friends = next;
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
   * Notice with two separate flags, agreed (field 1) and agree (field 7), two 64-bit ids, a type
   * and four strings.
   */
  final class IntimateNotify extends MessageNano {
    private static volatile IntimateNotify[] emptyArray;
    public static IntimateNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateNotify[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * agreed and agree are distinct fields with their own tags, 8 and 56. Setting one does not
     * touch the other.
     */
    public boolean agreed;
    public long intimateUid;
    public long senderUid;
    public int intimateType;
    public String playerName;
    public String avatarUrl;
    public boolean agree;
    public String message;
    public String receiverName;
    public IntimateNotify() {
      clear();
    }
    public IntimateNotify clear() {
      this.agreed = false;
      this.intimateUid = 0L;
      this.senderUid = 0L;
      this.intimateType = 0;
      this.playerName = "";
      this.avatarUrl = "";
      this.agree = false;
      this.message = "";
      this.receiverName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each flag is written only when true, so either one set costs two bytes.
      if (this.agreed) {
        output.writeBool(1, this.agreed);
      }
      if (this.intimateUid != 0L) {
        output.writeInt64(2, this.intimateUid);
      }
      if (this.senderUid != 0L) {
        output.writeInt64(3, this.senderUid);
      }
      if (this.intimateType != 0) {
        output.writeInt32(4, this.intimateType);
      }
      if (!this.playerName.equals("")) {
        output.writeString(5, this.playerName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(6, this.avatarUrl);
      }
      if (this.agree) {
        output.writeBool(7, this.agree);
      }
      if (!this.message.equals("")) {
        output.writeString(8, this.message);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(9, this.receiverName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.agreed) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.agreed);
      }
      if (this.intimateUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.intimateUid);
      }
      if (this.senderUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.senderUid);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.intimateType);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.playerName);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.avatarUrl);
      }
      if (this.agree) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.agree);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.message);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.receiverName);
      }
      return size;
    }
    @Override
    public IntimateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.agreed = input.readBool();
          break;
        case 16:
          this.intimateUid = input.readInt64();
          break;
        case 24:
          this.senderUid = input.readInt64();
          break;
        case 32:
          this.intimateType = input.readInt32();
          break;
        // Tags 42 and 50 are the playerName and avatarUrl strings, fields 5 and 6. Tags 66 and 74
        // are message and receiverName.
        case 42:
          this.playerName = input.readString();
          break;
        case 50:
          this.avatarUrl = input.readString();
          break;
        case 56:
          this.agree = input.readBool();
          break;
        case 66:
          this.message = input.readString();
          break;
        case 74:
          this.receiverName = input.readString();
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
   * Paging request with page and pageSize, fields 1 and 2. Both are dropped at 0.
   */
  final class IntimateRecordReq extends MessageNano {
    private static volatile IntimateRecordReq[] emptyArray;
    public static IntimateRecordReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateRecordReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int pageSize;
    public IntimateRecordReq() {
      clear();
    }
    public IntimateRecordReq clear() {
      this.page = 0;
      this.pageSize = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      return size;
    }
    @Override
    public IntimateRecordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        case 16:
          this.pageSize = input.readInt32();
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
   * A list of IntimateRecord from FriendRelationProtos, in repeated field 1.
   */
  final class IntimateRecordRes extends MessageNano {
    private static volatile IntimateRecordRes[] emptyArray;
    public static IntimateRecordRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateRecordRes[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.friend.FriendRelationProtos.IntimateRecord[] records;
    public IntimateRecordRes() {
      clear();
    }
    public IntimateRecordRes clear() {
      this.records = proto.friend.FriendRelationProtos.IntimateRecord.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      return size;
    }
    @Override
    public IntimateRecordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          // Sized to the held count plus the run. IntimateRecord supplies each element's own
          // parsing through readMessage.
          proto.friend.FriendRelationProtos.IntimateRecord[] next = new proto.friend.FriendRelationProtos.IntimateRecord[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.friend.FriendRelationProtos.IntimateRecord();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.friend.FriendRelationProtos.IntimateRecord();
          input.readMessage(next[i]);
          this.records = next;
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
   * A store id (field 1) and its Goods list (field 2).
   */
  final class IntimateStoreGoods extends MessageNano {
    private static volatile IntimateStoreGoods[] emptyArray;
    public static IntimateStoreGoods[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateStoreGoods[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public Goods[] goods;
    public IntimateStoreGoods() {
      clear();
    }
    public IntimateStoreGoods clear() {
      this.id = 0L;
      this.goods = Goods.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      // Writes each non-null Goods under field 2. An empty or null array writes nothing, and an id
      // of 0 is dropped too, so an untouched message is zero bytes.
      if (this.goods != null && this.goods.length > 0) {
        for (int i = 0; i < this.goods.length; i++) {
          Goods element = this.goods[i];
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
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.goods != null && this.goods.length > 0) {
        for (int i = 0; i < this.goods.length; i++) {
          Goods element = this.goods[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    @Override
    public IntimateStoreGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18: {
          // Same run-counting append as the other repeated messages, with the run counted under
          // tag 18, field 2.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.goods == null ? 0 : this.goods.length;
          Goods[] newArray = new Goods[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.goods, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Goods();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new Goods();
          input.readMessage(newArray[i]);
          this.goods = newArray;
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
   * Request with playId and intimateId, both int64, as fields 1 and 2.
   */
  final class IntimateStoreReq extends MessageNano {
    private static volatile IntimateStoreReq[] emptyArray;
    public static IntimateStoreReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateStoreReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playId;
    public long intimateId;
    public IntimateStoreReq() {
      clear();
    }
    public IntimateStoreReq clear() {
      this.playId = 0L;
      this.intimateId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playId != 0L) {
        output.writeInt64(1, this.playId);
      }
      if (this.intimateId != 0L) {
        output.writeInt64(2, this.intimateId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playId);
      }
      if (this.intimateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.intimateId);
      }
      return size;
    }
    @Override
    public IntimateStoreReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playId = input.readInt64();
          break;
        case 16:
          this.intimateId = input.readInt64();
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
   * The same message as IntimateStoreRes, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class IntimateStoreRes extends proto.friend.FriendRelationProtos.IntimateStoreRes {
    /**
     * Private cache for an alias that shares its simple name with its parent in
     * proto.friend.FriendRelationProtos. Inside this interface, the bare name means this alias.
     */
    private static volatile IntimateStoreRes[] cachedEmpty;

    /**
     * Returns this alias's array type. The parent's class must be named in full to reach its own
     * method.
     */
    public static IntimateStoreRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntimateStoreRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Level-change notice with ten fields: friend and player ids and names, from and to ids and
   * names, an int value and a 64-bit level.
   */
  final class IntimateUpLevelNotify extends MessageNano {
    private static volatile IntimateUpLevelNotify[] emptyArray;
    public static IntimateUpLevelNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateUpLevelNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public String friendName;
    public String playerName;
    public int value;
    public long playerId;
    public long fromId;
    public long toId;
    public String toName;
    /**
     * level is int64 while value is int32. Each is read with the matching readInt64 or readInt32.
     */
    public long level;
    public String fromName;
    public IntimateUpLevelNotify() {
      clear();
    }
    public IntimateUpLevelNotify clear() {
      this.friendId = 0L;
      this.friendName = "";
      this.playerName = "";
      this.value = 0;
      this.playerId = 0L;
      this.fromId = 0L;
      this.toId = 0L;
      this.toName = "";
      this.level = 0L;
      this.fromName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Ten guarded writes in number order. The names are strings, and the ids and level use
      // varints.
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      if (!this.friendName.equals("")) {
        output.writeString(2, this.friendName);
      }
      if (!this.playerName.equals("")) {
        output.writeString(3, this.playerName);
      }
      if (this.value != 0) {
        output.writeInt32(4, this.value);
      }
      if (this.playerId != 0L) {
        output.writeInt64(5, this.playerId);
      }
      if (this.fromId != 0L) {
        output.writeInt64(6, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(7, this.toId);
      }
      if (!this.toName.equals("")) {
        output.writeString(8, this.toName);
      }
      if (this.level != 0L) {
        output.writeInt64(9, this.level);
      }
      if (!this.fromName.equals("")) {
        output.writeString(10, this.fromName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      if (!this.friendName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.friendName);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.value);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
      }
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.toId);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.toName);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.level);
      }
      if (!this.fromName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.fromName);
      }
      return size;
    }
    @Override
    public IntimateUpLevelNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.friendId = input.readInt64();
          break;
        case 18:
          this.friendName = input.readString();
          break;
        case 26:
          this.playerName = input.readString();
          break;
        case 32:
          this.value = input.readInt32();
          break;
        case 40:
          this.playerId = input.readInt64();
          break;
        case 48:
          this.fromId = input.readInt64();
          break;
        case 56:
          this.toId = input.readInt64();
          break;
        case 66:
          this.toName = input.readString();
          break;
        // Tag 72 is field 9, level. Tag 82 is field 10, fromName, declared last.
        case 72:
          this.level = input.readInt64();
          break;
        case 82:
          this.fromName = input.readString();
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
   * Rank item: an int type (field 1) with an optional Text (field 2) and an optional StatusDesc
   * (field 3).
   */
  final class Item extends MessageNano {
    private static volatile Item[] emptyArray;
    public static Item[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Item[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public Text text;
    public StatusDesc status;
    public Item() {
      clear();
    }
    public Item clear() {
      this.type = 0;
      this.text = null;
      this.status = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Both nested messages are written whenever they are non-null, regardless of type.
      if (this.text != null) {
        output.writeMessage(2, this.text);
      }
      if (this.status != null) {
        output.writeMessage(3, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.text != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.text);
      }
      if (this.status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.status);
      }
      return size;
    }
    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          // Both nested fields are created lazily and merged on repeats. mergeFrom fills whichever
          // nested fields arrive, whatever type holds.
          if (this.text == null) {
            this.text = new Text();
          }
          input.readMessage(this.text);
          break;
        case 26:
          if (this.status == null) {
            this.status = new StatusDesc();
          }
          input.readMessage(this.status);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /** The new body text that type 1 carries, or null. */
    public Text text() {
      return text;
    }
    /** The status text that type 2 carries, or null. */
    public StatusDesc status() {
      return status;
    }
  }

  /**
   * Rank entry holding a nested User (field 1), a 64-bit value (field 2) and an int duration
   * (field 3). RankRsp holds one as its field 2.
   */
  final class Mine extends MessageNano {
    private static volatile Mine[] emptyArray;
    public static Mine[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Mine[0];
          }
        }
      }
      return emptyArray;
    }
    public User user;
    public long value;
    public int duration;
    public Mine() {
      clear();
    }
    public Mine clear() {
      this.user = null;
      this.value = 0L;
      this.duration = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null user is left off, and reads back as null rather than as an empty User.
      if (this.user != null) {
        output.writeMessage(1, this.user);
      }
      if (this.value != 0L) {
        output.writeInt64(2, this.value);
      }
      if (this.duration != 0) {
        output.writeInt32(3, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
      }
      if (this.value != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.value);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
      }
      return size;
    }
    @Override
    public Mine mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, the nested User, which is created on its first appearance.
        case 10:
          if (this.user == null) {
            this.user = new User();
          }
          input.readMessage(this.user);
          break;
        case 16:
          this.value = input.readInt64();
          break;
        case 24:
          this.duration = input.readInt32();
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
   * Request with a 64-bit userId (field 1) and an int operType (field 2).
   */
  final class ModifyFriendShipReq extends MessageNano {
    private static volatile ModifyFriendShipReq[] emptyArray;
    public static ModifyFriendShipReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ModifyFriendShipReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public int operType;
    public ModifyFriendShipReq() {
      clear();
    }
    public ModifyFriendShipReq clear() {
      this.userId = 0L;
      this.operType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.operType != 0) {
        output.writeInt32(2, this.operType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.operType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.operType);
      }
      return size;
    }
    @Override
    public ModifyFriendShipReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.operType = input.readInt32();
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
   * Returns one friend entry as field 1, typed as this interface's FansInfo alias.
   */
  final class ModifyFriendShipRsp extends MessageNano {
    private static volatile ModifyFriendShipRsp[] emptyArray;
    public static ModifyFriendShipRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ModifyFriendShipRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FansInfo friend;
    public ModifyFriendShipRsp() {
      clear();
    }
    public ModifyFriendShipRsp clear() {
      this.friend = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.friend != null) {
        output.writeMessage(1, this.friend);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.friend);
      }
      return size;
    }
    @Override
    public ModifyFriendShipRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.friend == null) {
            // Parsed into a FansInfo, so the field keeps its declared alias type. The entry's
            // fields come from FriendItem2.
            this.friend = new FansInfo();
          }
          input.readMessage(this.friend);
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
   * Request with a 64-bit userId and a new name string, fields 1 and 2.
   */
  final class ModifyNameReq extends MessageNano {
    private static volatile ModifyNameReq[] emptyArray;
    public static ModifyNameReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ModifyNameReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public String name;
    public ModifyNameReq() {
      clear();
    }
    public ModifyNameReq clear() {
      this.userId = 0L;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }
    @Override
    public ModifyNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 18:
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
   * Empty response, size 0.
   */
  final class ModifyNameRsp extends MessageNano {
    private static volatile ModifyNameRsp[] emptyArray;
    public static ModifyNameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ModifyNameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ModifyNameRsp() {
      clear();
    }
    public ModifyNameRsp clear() {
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
    public ModifyNameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A FriendItem2 list (field 1) and repeated int64 friendIds (field 2). friendIds is accepted
   * both as one value per tag and packed.
   */
  final class OnlineRoomFriendResponse extends MessageNano {
    private static volatile OnlineRoomFriendResponse[] emptyArray;
    public static OnlineRoomFriendResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OnlineRoomFriendResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.friend.FriendRelationProtos.FriendItem2[] list;
    public long[] friendIds;
    public OnlineRoomFriendResponse() {
      clear();
    }
    public OnlineRoomFriendResponse clear() {
      this.list = proto.friend.FriendRelationProtos.FriendItem2.emptyArray();
      this.friendIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      // Written one value per tag 16, never packed, so the packed branch below only handles input.
      for (int i = 0; this.friendIds != null && i < this.friendIds.length; i++) {
        output.writeInt64(2, this.friendIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      for (int i = 0; this.friendIds != null && i < this.friendIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendIds[i]);
      }
      return size;
    }
    @Override
    public OnlineRoomFriendResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          proto.friend.FriendRelationProtos.FriendItem2[] next = new proto.friend.FriendRelationProtos.FriendItem2[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.friend.FriendRelationProtos.FriendItem2();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.friend.FriendRelationProtos.FriendItem2();
          input.readMessage(next[i]);
          this.list = next;
          break;
        }
        // Tag 16 is field 2 with the varint wire type: one id per tag, counted in runs as
        // elsewhere.
        case 16: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.friendIds == null ? 0 : this.friendIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.friendIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.friendIds = next;
          break;
        }
        // Tag 18 is the same field 2 with the length-delimited wire type, which is the packed
        // form: one length prefix followed by varints back to back.
        case 18: {
          int length = input.readRawVarint32();
          // pushLimit stops reads at the end of the packed block and returns the old limit, which
          // popLimit restores.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts. Each readInt64 consumes one varint of unknown width, so
          // counting needs a real read, and startPos lets the second pass start over.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          // Rewinds to the first packed value. With 1 id held and 3 packed values, the array grows
          // to 4 and slots 1 to 3 are filled.
          input.rewindToPosition(startPos);
          int i = this.friendIds == null ? 0 : this.friendIds.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.friendIds, 0, next, 0, i);
          }
          // No readTag between values, unlike the one-per-tag branch, because packed values share
          // one tag.
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
          }
          this.friendIds = next;
          // Restores the outer limit, so the main loop can read the tags that follow the packed
          // block.
          input.popLimit(limit);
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
  final class OnlineRoomReq extends MessageNano {
    private static volatile OnlineRoomReq[] emptyArray;
    public static OnlineRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OnlineRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public OnlineRoomReq() {
      clear();
    }
    public OnlineRoomReq clear() {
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
    public OnlineRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * An int origin (field 1) and host ids as repeated int64 field 2, with one tag each.
   */
  final class PatchFollowReq extends MessageNano {
    private static volatile PatchFollowReq[] emptyArray;
    public static PatchFollowReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PatchFollowReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int origin;
    public long[] hostIds;
    public PatchFollowReq() {
      clear();
    }
    public PatchFollowReq clear() {
      this.origin = 0;
      this.hostIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.origin != 0) {
        output.writeInt32(1, this.origin);
      }
      // Each id is written under tag 16, zeros included, after origin.
      for (int i = 0; this.hostIds != null && i < this.hostIds.length; i++) {
        output.writeInt64(2, this.hostIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.origin != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.origin);
      }
      for (int i = 0; this.hostIds != null && i < this.hostIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.hostIds[i]);
      }
      return size;
    }
    @Override
    public PatchFollowReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.origin = input.readInt32();
          break;
        // Counts the run of tag-16 ids and appends them. With 2 held and 1 arriving, the loop body
        // is skipped and only the final read runs.
        case 16: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.hostIds == null ? 0 : this.hostIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.hostIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.hostIds = next;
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
   * Repeated friends in field 1, parsed as this interface's FansInfo alias of FriendItem2.
   */
  final class PatchFollowRsp extends MessageNano {
    private static volatile PatchFollowRsp[] emptyArray;
    public static PatchFollowRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PatchFollowRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FansInfo[] friends;
    public PatchFollowRsp() {
      clear();
    }
    public PatchFollowRsp clear() {
      this.friends = FansInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          output.writeMessage(1, this.friends[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.friends[i]);
      }
      return size;
    }
    @Override
    public PatchFollowRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.friends == null ? 0 : this.friends.length;
          FansInfo[] next = new FansInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.friends, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new FansInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new FansInfo();
          input.readMessage(next[i]);
          this.friends = next;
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
   * Extends FriendRelationProtos.CardInfo and adds playerId, roomId and status as fields 1 to 3.
   * The parent's part goes through the super calls and mergeCardField.
   */
  final class PlayerInfoLabelResponse extends proto.friend.FriendRelationProtos.CardInfo {
    private static volatile PlayerInfoLabelResponse[] emptyArray;
    public static PlayerInfoLabelResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfoLabelResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long roomId;
    public int status;
    public PlayerInfoLabelResponse() {
      clear();
    }
    public PlayerInfoLabelResponse clear() {
      // super.clear() runs first, so the CardInfo part is reset before this class's fields.
      // cachedSize is then set again here.
      super.clear();
      this.playerId = 0L;
      this.roomId = 0L;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      // The parent's fields are written after fields 1 to 3, through CardInfo's writeTo.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The parent's size is the starting total, so the terms added here sum onto it, just as
      // writeTo appends to its output.
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
      }
      return size;
    }
    @Override
    public PlayerInfoLabelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.status = input.readInt32();
          break;
        default:
          // Tags other than 8, 16 and 24 go to mergeCardField instead of being skipped. A false
          // result ends the parse and returns this.
          if (!mergeCardField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Gift notice with eleven fields: message text; sender and receiver ids, names and icons; and
   * gift count, wealth level, box id and gift id.
   */
  final class PresentGiftMsg extends MessageNano {
    private static volatile PresentGiftMsg[] emptyArray;
    public static PresentGiftMsg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresentGiftMsg[0];
          }
        }
      }
      return emptyArray;
    }
    public String message;
    public long senderId;
    public long receiverId;
    public int giftNum;
    public int giftWealthLevel;
    public int boxId;
    public String receiverName;
    public String receiverIcon;
    public String senderName;
    public String senderIcon;
    public int giftId;
    public PresentGiftMsg() {
      clear();
    }
    public PresentGiftMsg clear() {
      this.message = "";
      this.senderId = 0L;
      this.receiverId = 0L;
      this.giftNum = 0;
      this.giftWealthLevel = 0;
      this.boxId = 0;
      this.receiverName = "";
      this.receiverIcon = "";
      this.senderName = "";
      this.senderIcon = "";
      this.giftId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in number order 1 to 11. The strings and ints are mixed, each dropped at its
      // default.
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      if (this.senderId != 0L) {
        output.writeInt64(2, this.senderId);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(3, this.receiverId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(4, this.giftNum);
      }
      if (this.giftWealthLevel != 0) {
        output.writeInt32(5, this.giftWealthLevel);
      }
      if (this.boxId != 0) {
        output.writeInt32(6, this.boxId);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(7, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        output.writeString(8, this.receiverIcon);
      }
      if (!this.senderName.equals("")) {
        output.writeString(9, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        output.writeString(10, this.senderIcon);
      }
      if (this.giftId != 0) {
        output.writeInt32(11, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.senderId);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.receiverId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftNum);
      }
      if (this.giftWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftWealthLevel);
      }
      if (this.boxId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.boxId);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.receiverIcon);
      }
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.senderIcon);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.giftId);
      }
      return size;
    }
    @Override
    public PresentGiftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.message = input.readString();
          break;
        case 16:
          this.senderId = input.readInt64();
          break;
        case 24:
          this.receiverId = input.readInt64();
          break;
        case 32:
          this.giftNum = input.readInt32();
          break;
        case 40:
          this.giftWealthLevel = input.readInt32();
          break;
        case 48:
          this.boxId = input.readInt32();
          break;
        case 58:
          this.receiverName = input.readString();
          break;
        case 66:
          this.receiverIcon = input.readString();
          break;
        case 74:
          this.senderName = input.readString();
          break;
        case 82:
          this.senderIcon = input.readString();
          break;
        // Tag 88 is field 11 (11 << 3 | 0), giftId, which is the last field and the last one
        // written.
        case 88:
          this.giftId = input.readInt32();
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
   * Price tier: charmLimit, prestigeLimit, price and id as int64, plus a recommend flag as field
   * 4.
   */
  final class PriceItem extends MessageNano {
    private static volatile PriceItem[] emptyArray;
    public static PriceItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PriceItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long charmLimit;
    public long prestigeLimit;
    public long price;
    public boolean recommend;
    public long id;
    public PriceItem() {
      clear();
    }
    public PriceItem clear() {
      this.charmLimit = 0L;
      this.prestigeLimit = 0L;
      this.price = 0L;
      this.recommend = false;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.charmLimit != 0L) {
        output.writeInt64(1, this.charmLimit);
      }
      if (this.prestigeLimit != 0L) {
        output.writeInt64(2, this.prestigeLimit);
      }
      if (this.price != 0L) {
        output.writeInt64(3, this.price);
      }
      // recommend is written only when true. It sits between price (field 3) and id (field 5).
      if (this.recommend) {
        output.writeBool(4, this.recommend);
      }
      if (this.id != 0L) {
        output.writeInt64(5, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.charmLimit != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.charmLimit);
      }
      if (this.prestigeLimit != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.prestigeLimit);
      }
      if (this.price != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.price);
      }
      if (this.recommend) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.recommend);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.id);
      }
      return size;
    }
    @Override
    public PriceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.charmLimit = input.readInt64();
          break;
        case 16:
          this.prestigeLimit = input.readInt64();
          break;
        case 24:
          this.price = input.readInt64();
          break;
        case 32:
          this.recommend = input.readBool();
          break;
        case 40:
          this.id = input.readInt64();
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
   * Rank response: a repeated Item list (field 1), an optional Mine (field 2) and an int rank
   * (field 3).
   */
  final class RankRsp extends MessageNano {
    private static volatile RankRsp[] emptyArray;
    public static RankRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public Item[] items;
    public Mine mine;
    public int rank;
    public RankRsp() {
      clear();
    }
    public RankRsp clear() {
      this.items = Item.emptyArray();
      this.mine = null;
      this.rank = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(1, this.items[i]);
      }
      // mine is null until it is set or parsed. A null mine is left off and reads back as null.
      if (this.mine != null) {
        output.writeMessage(2, this.mine);
      }
      if (this.rank != 0) {
        output.writeInt32(3, this.rank);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      if (this.mine != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.mine);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.rank);
      }
      return size;
    }
    @Override
    public RankRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Counts a run of tag-10 items and appends them. Each Item is parsed through its own
        // mergeFrom.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          Item[] next = new Item[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Item();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Item();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        case 18:
          if (this.mine == null) {
            this.mine = new Mine();
          }
          input.readMessage(this.mine);
          break;
        case 24:
          this.rank = input.readInt32();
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

  /** Users recommended to accost, under a title. */
  final class RecommendList extends MessageNano {
    /**
     * Lazily built zero-length array. It is named cachedEmpty here, which makes no difference to
     * callers of emptyArray().
     */
    private static volatile RecommendList[] cachedEmpty;
    public static RecommendList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RecommendList[0];
          }
        }
      }
      return cachedEmpty;
    }
    public String title;
    public RecommendUser[] users;
    public RecommendList() {
      clear();
    }
    public RecommendList clear() {
      this.title = "";
      this.users = RecommendUser.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The title goes first as field 1, then each non-null user as field 2.
      if (!this.title.equals("")) output.writeString(1, this.title);
      for (int i = 0; this.users != null && i < this.users.length; i++) {
        if (this.users[i] != null) output.writeMessage(2, this.users[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      for (int i = 0; this.users != null && i < this.users.length; i++) {
        if (this.users[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.users[i]);
      }
      return size;
    }
    @Override
    public RecommendList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Braces around each case keep its local variables scoped to that case.
          case 10: {
            this.title = input.readString();
            break;
          }
          case 18: {
            // Counts the run of tag-18 users and appends them after any already held.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.users == null ? 0 : this.users.length;
            RecommendUser[] next = new RecommendUser[i + count];
            if (i != 0) System.arraycopy(this.users, 0, next, 0, i);
            for (; i < next.length - 1; i++) {
              next[i] = new RecommendUser();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new RecommendUser();
            input.readMessage(next[i]);
            this.users = next;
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

  /** One user recommended to accost. */
  final class RecommendUser extends MessageNano {
    /**
     * Private cache behind emptyArray(). RecommendList.clear() uses it as the default users array.
     */
    private static volatile RecommendUser[] cachedEmpty;
    public static RecommendUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RecommendUser[0];
          }
        }
      }
      return cachedEmpty;
    }
    public long uid;
    public String nickname;
    public String avatar;
    public String desc;
    public RecommendUser() {
      clear();
    }
    public RecommendUser clear() {
      this.uid = 0L;
      this.nickname = "";
      this.avatar = "";
      this.desc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A 64-bit uid (field 1), then nickname, avatar and desc strings (fields 2 to 4), each
      // skipped when at its default.
      if (this.uid != 0L) output.writeInt64(1, this.uid);
      if (!this.nickname.equals("")) output.writeString(2, this.nickname);
      if (!this.avatar.equals("")) output.writeString(3, this.avatar);
      if (!this.desc.equals("")) output.writeString(4, this.desc);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      if (!this.nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      if (!this.avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar);
      if (!this.desc.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, this.desc);
      return size;
    }
    @Override
    public RecommendUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is the uid. Tags 18, 26 and 34 are the three strings in field order.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          case 18: {
            this.nickname = input.readString();
            break;
          }
          case 26: {
            this.avatar = input.readString();
            break;
          }
          case 34: {
            this.desc = input.readString();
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
   * Request with one 64-bit id, field 1. AcceptGreetReq carries its id as a string instead.
   */
  final class ReplyGreetReq extends MessageNano {
    private static volatile ReplyGreetReq[] emptyArray;
    public static ReplyGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public ReplyGreetReq() {
      clear();
    }
    public ReplyGreetReq clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public ReplyGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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
   * Empty response. Parsing drops all fields.
   */
  final class ReplyGreetRsp extends MessageNano {
    private static volatile ReplyGreetRsp[] emptyArray;
    public static ReplyGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ReplyGreetRsp() {
      clear();
    }
    public ReplyGreetRsp clear() {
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
    public ReplyGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with a 64-bit playerId (field 1) and an agreed flag (field 2).
   */
  final class ReplyIntimateReq extends MessageNano {
    private static volatile ReplyIntimateReq[] emptyArray;
    public static ReplyIntimateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyIntimateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public boolean agreed;
    public ReplyIntimateReq() {
      clear();
    }
    public ReplyIntimateReq clear() {
      this.playerId = 0L;
      this.agreed = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // A false agreed is not written at all, so a reply with only playerId set reads back as
      // agreed false.
      if (this.agreed) {
        output.writeBool(2, this.agreed);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.agreed) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.agreed);
      }
      return size;
    }
    @Override
    public ReplyIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.agreed = input.readBool();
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
   * Empty response.
   */
  final class ReplyIntimateRes extends MessageNano {
    private static volatile ReplyIntimateRes[] emptyArray;
    public static ReplyIntimateRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyIntimateRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ReplyIntimateRes() {
      clear();
    }
    public ReplyIntimateRes clear() {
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
    public ReplyIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request carrying one int applyId as field 1.
   */
  final class RevokeIntimateReq extends MessageNano {
    private static volatile RevokeIntimateReq[] emptyArray;
    public static RevokeIntimateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RevokeIntimateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int applyId;
    public RevokeIntimateReq() {
      clear();
    }
    public RevokeIntimateReq clear() {
      this.applyId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.applyId != 0) {
        output.writeInt32(1, this.applyId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.applyId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.applyId);
      }
      return size;
    }
    @Override
    public RevokeIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.applyId = input.readInt32();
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
   * Empty response.
   */
  final class RevokeIntimateRes extends MessageNano {
    private static volatile RevokeIntimateRes[] emptyArray;
    public static RevokeIntimateRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RevokeIntimateRes[0];
          }
        }
      }
      return emptyArray;
    }
    public RevokeIntimateRes() {
      clear();
    }
    public RevokeIntimateRes clear() {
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
    public RevokeIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Message with no fields.
   */
  final class RoomInvite extends MessageNano {
    private static volatile RoomInvite[] emptyArray;
    public static RoomInvite[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomInvite[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomInvite() {
      clear();
    }
    public RoomInvite clear() {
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
    public RoomInvite mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Search request with an int searchType (field 1), an int searchId (field 2) and a searchStr
   * (field 3).
   */
  final class SearchFriendReq extends MessageNano {
    private static volatile SearchFriendReq[] emptyArray;
    public static SearchFriendReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchFriendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int searchType;
    public int searchId;
    public String searchStr;
    public SearchFriendReq() {
      clear();
    }
    public SearchFriendReq clear() {
      this.searchType = 0;
      this.searchId = 0;
      this.searchStr = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.searchType != 0) {
        output.writeInt32(1, this.searchType);
      }
      if (this.searchId != 0) {
        output.writeInt32(2, this.searchId);
      }
      // An empty search string is dropped, so a search by id alone sends just fields 1 and 2.
      if (!this.searchStr.equals("")) {
        output.writeString(3, this.searchStr);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.searchType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.searchType);
      }
      if (this.searchId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.searchId);
      }
      if (!this.searchStr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.searchStr);
      }
      return size;
    }
    @Override
    public SearchFriendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.searchType = input.readInt32();
          break;
        case 16:
          this.searchId = input.readInt32();
          break;
        case 26:
          this.searchStr = input.readString();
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
   * Returns searchType as field 1 and a list of FriendGroup results as field 2.
   */
  final class SearchFriendRsp extends MessageNano {
    private static volatile SearchFriendRsp[] emptyArray;
    public static SearchFriendRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchFriendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int searchType;
    public FriendGroup[] friends;
    public SearchFriendRsp() {
      clear();
    }
    public SearchFriendRsp clear() {
      this.searchType = 0;
      this.friends = FriendGroup.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.searchType != 0) {
        output.writeInt32(1, this.searchType);
      }
      if (this.friends != null) {
        // Iterates with for-each and skips null groups. An empty array writes nothing.
        for (FriendGroup element : this.friends) {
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
      if (this.searchType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.searchType);
      }
      if (this.friends != null) {
        for (FriendGroup element : this.friends) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    @Override
    public SearchFriendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.searchType = input.readInt32();
          break;
        case 18:
          // This case has no braces, so count, i and next live in the scope of the whole switch.
          // Another case declaring the same names would not compile.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.friends == null ? 0 : this.friends.length;
          FriendGroup[] next = new FriendGroup[i + count];
          if (i != 0) {
            System.arraycopy(this.friends, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new FriendGroup();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new FriendGroup();
          input.readMessage(next[i]);
          this.friends = next;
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
   * Shop state: nested Backgrounds (field 1) and Goods (field 2) messages, then gold,
   * intimateValue, level and intimateType as ints (fields 3 to 6).
   */
  final class ShopData extends MessageNano {
    private static volatile ShopData[] emptyArray;
    public static ShopData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShopData[0];
          }
        }
      }
      return emptyArray;
    }
    public Backgrounds backgrounds;
    public Goods goods;
    public int gold;
    public int intimateValue;
    public int level;
    public int intimateType;
    public ShopData() {
      clear();
    }
    public ShopData clear() {
      this.backgrounds = null;
      this.goods = null;
      this.gold = 0;
      this.intimateValue = 0;
      this.level = 0;
      this.intimateType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The nested messages come first because they hold fields 1 and 2. A non-null empty one
      // still costs a tag and a zero length.
      if (this.backgrounds != null) {
        output.writeMessage(1, this.backgrounds);
      }
      if (this.goods != null) {
        output.writeMessage(2, this.goods);
      }
      if (this.gold != 0) {
        output.writeInt32(3, this.gold);
      }
      if (this.intimateValue != 0) {
        output.writeInt32(4, this.intimateValue);
      }
      if (this.level != 0) {
        output.writeInt32(5, this.level);
      }
      if (this.intimateType != 0) {
        output.writeInt32(6, this.intimateType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.backgrounds != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.backgrounds);
      }
      if (this.goods != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.goods);
      }
      if (this.gold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
      }
      if (this.intimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.intimateValue);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.intimateType);
      }
      return size;
    }
    @Override
    public ShopData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Each nested message is built on its first tag and merged into after that, so a second
        // Goods entry updates the first rather than adding another.
        case 10:
          if (this.backgrounds == null) {
            this.backgrounds = new Backgrounds();
          }
          input.readMessage(this.backgrounds);
          break;
        case 18:
          if (this.goods == null) {
            this.goods = new Goods();
          }
          input.readMessage(this.goods);
          break;
        case 24:
          this.gold = input.readInt32();
          break;
        case 32:
          this.intimateValue = input.readInt32();
          break;
        case 40:
          this.level = input.readInt32();
          break;
        case 48:
          this.intimateType = input.readInt32();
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
   * Request with an int type and an int page, fields 1 and 2.
   */
  final class SocialListReq extends MessageNano {
    private static volatile SocialListReq[] emptyArray;
    public static SocialListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SocialListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int page;
    public SocialListReq() {
      clear();
    }
    public SocialListReq clear() {
      this.type = 0;
      this.page = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      return size;
    }
    @Override
    public SocialListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.page = input.readInt32();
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
   * Friends list in field 1, parsed as the FansInfo alias.
   */
  final class SocialListRsp extends MessageNano {
    private static volatile SocialListRsp[] emptyArray;
    public static SocialListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SocialListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FansInfo[] friends;
    public SocialListRsp() {
      clear();
    }
    public SocialListRsp clear() {
      this.friends = FansInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          output.writeMessage(1, this.friends[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.friends != null && i < this.friends.length; i++) {
        if (this.friends[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.friends[i]);
      }
      return size;
    }
    @Override
    public SocialListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.friends == null ? 0 : this.friends.length;
          FansInfo[] next = new FansInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.friends, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new FansInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new FansInfo();
          input.readMessage(next[i]);
          this.friends = next;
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
   * Push with no fields.
   */
  final class SocialPush extends MessageNano {
    private static volatile SocialPush[] emptyArray;
    public static SocialPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SocialPush[0];
          }
        }
      }
      return emptyArray;
    }
    public SocialPush() {
      clear();
    }
    public SocialPush clear() {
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
    public SocialPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** Status text of a chat message: isSummary picks summary or body line; userId 0 is everyone. */
  final class StatusDesc extends MessageNano {
    /**
     * Lazily built zero-length array, shared by every caller of emptyArray().
     */
    private static volatile StatusDesc[] emptyArray;
    public static StatusDesc[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StatusDesc[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isSummary;
    public long userId;
    public String value;
    public StatusDesc() {
      clear();
    }
    public StatusDesc clear() {
      this.isSummary = false;
      this.userId = 0L;
      this.value = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // isSummary true costs two bytes. False is dropped, so a reader cannot tell a false flag
      // from a missing one.
      if (this.isSummary) {
        output.writeBool(1, this.isSummary);
      }
      // A userId of 0 is not written and reads back as 0.
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      if (!this.value.equals("")) {
        output.writeString(3, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isSummary) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isSummary);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
      }
      return size;
    }
    @Override
    public StatusDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isSummary = input.readBool();
          break;
        case 16:
          this.userId = input.readInt64();
          break;
        // Tag 26 is field 3, value. Tag 16 is the 64-bit userId.
        case 26:
          this.value = input.readString();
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
   * A single string value as field 1. Item carries one as its field 2.
   */
  final class Text extends MessageNano {
    private static volatile Text[] emptyArray;
    public static Text[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Text[0];
          }
        }
      }
      return emptyArray;
    }
    public String value;
    public Text() {
      clear();
    }
    public Text clear() {
      this.value = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.value.equals("")) {
        output.writeString(1, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
      }
      return size;
    }
    @Override
    public Text mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.value = input.readString();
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
   * Request with userId, friendId and a new title, as fields 1 to 3.
   */
  final class TitleChangeReq extends MessageNano {
    private static volatile TitleChangeReq[] emptyArray;
    public static TitleChangeReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TitleChangeReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long friendId;
    public String title;
    public TitleChangeReq() {
      clear();
    }
    public TitleChangeReq clear() {
      this.userId = 0L;
      this.friendId = 0L;
      this.title = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.friendId != 0L) {
        output.writeInt64(2, this.friendId);
      }
      // An empty title is not sent. The reader then sees the empty default.
      if (!this.title.equals("")) {
        output.writeString(3, this.title);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      }
      return size;
    }
    @Override
    public TitleChangeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.friendId = input.readInt64();
          break;
        case 26:
          this.title = input.readString();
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
   * Empty response.
   */
  final class TitleChangeRes extends MessageNano {
    private static volatile TitleChangeRes[] emptyArray;
    public static TitleChangeRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TitleChangeRes[0];
          }
        }
      }
      return emptyArray;
    }
    public TitleChangeRes() {
      clear();
    }
    public TitleChangeRes clear() {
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
    public TitleChangeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with userId and friendId, both int64, as fields 1 and 2.
   */
  final class TogetherTrackReq extends MessageNano {
    private static volatile TogetherTrackReq[] emptyArray;
    public static TogetherTrackReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TogetherTrackReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long friendId;
    public TogetherTrackReq() {
      clear();
    }
    public TogetherTrackReq clear() {
      this.userId = 0L;
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.friendId != 0L) {
        output.writeInt64(2, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
      }
      return size;
    }
    @Override
    public TogetherTrackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.friendId = input.readInt64();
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
   * Carries intimateType, intimateTitle, intimateLevel, intimateValue and nextIntimateValue as
   * fields 1 to 5, the same set that IntimateExpValNotify carries as fields 3 to 7.
   */
  final class TogetherTrackRes extends MessageNano {
    private static volatile TogetherTrackRes[] emptyArray;
    public static TogetherTrackRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TogetherTrackRes[0];
          }
        }
      }
      return emptyArray;
    }
    public int intimateType;
    public String intimateTitle;
    public int intimateLevel;
    public int intimateValue;
    public int nextIntimateValue;
    public TogetherTrackRes() {
      clear();
    }
    public TogetherTrackRes clear() {
      this.intimateType = 0;
      this.intimateTitle = "";
      this.intimateLevel = 0;
      this.intimateValue = 0;
      this.nextIntimateValue = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in number order, each dropped at its default.
      if (this.intimateType != 0) {
        output.writeInt32(1, this.intimateType);
      }
      if (!this.intimateTitle.equals("")) {
        output.writeString(2, this.intimateTitle);
      }
      if (this.intimateLevel != 0) {
        output.writeInt32(3, this.intimateLevel);
      }
      if (this.intimateValue != 0) {
        output.writeInt32(4, this.intimateValue);
      }
      if (this.nextIntimateValue != 0) {
        output.writeInt32(5, this.nextIntimateValue);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.intimateType);
      }
      if (!this.intimateTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.intimateTitle);
      }
      if (this.intimateLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.intimateLevel);
      }
      if (this.intimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.intimateValue);
      }
      if (this.nextIntimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.nextIntimateValue);
      }
      return size;
    }
    @Override
    public TogetherTrackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.intimateType = input.readInt32();
          break;
        case 18:
          this.intimateTitle = input.readString();
          break;
        case 24:
          this.intimateLevel = input.readInt32();
          break;
        case 32:
          this.intimateValue = input.readInt32();
          break;
        case 40:
          this.nextIntimateValue = input.readInt32();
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
   * User ids as repeated int64 field 1, with one tag per id.
   */
  final class UnFollowReq extends MessageNano {
    private static volatile UnFollowReq[] emptyArray;
    public static UnFollowReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UnFollowReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] userIds;
    public UnFollowReq() {
      clear();
    }
    public UnFollowReq clear() {
      this.userIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each id is written under its own tag 8, zeros included.
      for (int i = 0; this.userIds != null && i < this.userIds.length; i++) {
        output.writeInt64(1, this.userIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.userIds != null && i < this.userIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userIds[i]);
      }
      return size;
    }
    @Override
    public UnFollowReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Counts the run, allocates once, and reads each id, with readTag between ids but not
          // after the last.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.userIds == null ? 0 : this.userIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.userIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.userIds = next;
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
   * Empty response.
   */
  final class UnFollowRsp extends MessageNano {
    private static volatile UnFollowRsp[] emptyArray;
    public static UnFollowRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UnFollowRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UnFollowRsp() {
      clear();
    }
    public UnFollowRsp clear() {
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
    public UnFollowRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Message with no fields. Parsing only skips fields.
   */
  final class UnusedPush extends MessageNano {
    private static volatile UnusedPush[] emptyArray;
    public static UnusedPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UnusedPush[0];
          }
        }
      }
      return emptyArray;
    }
    public UnusedPush() {
      clear();
    }
    public UnusedPush clear() {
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
    public UnusedPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Head image URL and nickname strings, fields 1 and 2. Mine nests one as its field 1.
   */
  final class User extends MessageNano {
    private static volatile User[] emptyArray;
    public static User[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new User[0];
          }
        }
      }
      return emptyArray;
    }
    public String headUrl;
    public String nickname;
    public User() {
      clear();
    }
    public User clear() {
      this.headUrl = "";
      this.nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headUrl.equals("")) {
        output.writeString(1, this.headUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      return size;
    }
    @Override
    public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is headUrl and tag 18 is nickname. Each overwrites any earlier value of the same
        // field.
        case 10:
          this.headUrl = input.readString();
          break;
        case 18:
          this.nickname = input.readString();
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
}
