/*
 * Defines protobuf nano messages for searching, hot-search words, feedback, entrance settings and
 * rankings, and turns their public fields into and out of the protobuf wire format. Most classes
 * follow one cycle. The constructor calls clear() to reset fields to zero, the empty string, null
 * or a shared empty array. computeSerializedSize() adds up the bytes of the fields that differ
 * from those defaults, writeTo() emits the same fields in field-number order, and mergeFrom()
 * reads tags until the input ends, laying the values over the current object. Nested messages link
 * the types: RankResponse carries four RankData variants, GiftRankResponse carries a Data, and
 * Data and the RankData classes hold RankEntry values from proto.hall.RankModels. The only shared
 * state is each class's lazily built empty array, guarded by the library's common LAZY_INIT_LOCK.
 */
package proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the SearchResponses calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface SearchResponses {
  /**
   * Ranking payload: the asking user's own entry at field 1 and a list of entries at repeated
   * field 2; GiftRankResponse nests it as its field 1.
   */
  public static final class Data extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); it is volatile so that the unlocked
     * first test in emptyArray() sees an array fully built by another thread.
     */
    private static volatile Data[] cachedEmpty;

    /**
     * Returns the same zero-length array on every call, so it can serve as the default of repeated
     * Data fields without a new allocation each time.
     */
    public static Data[] emptyArray() {
      // The first test runs without the lock so later calls pay no locking cost; the second test
      // inside the lock stops two racing threads from each building an array.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Data[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; null means absent, and then writeTo() writes nothing for it.
     */
    public proto.hall.RankModels.RankEntry me;
    /**
     * Field 2, repeated; clear() sets it to a shared empty array, and writeTo() and
     * computeSerializedSize() also accept null here.
     */
    public proto.hall.RankModels.RankEntry[] entries;

    public Data() {
      // Starting from clear() puts every field at its default, so a fresh Data writes no fields at
      // all.
      clear();
    }

    public Data clear() {
      me = null;
      entries = proto.hall.RankModels.RankEntry.emptyArray();
      // -1 marks the cached size as not computed, so the next getSerializedSize() reruns
      // computeSerializedSize() instead of returning a size from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.me != null) {
        output.writeMessage(1, this.me);
      }
      // Null elements are skipped, so an entries array of 3 with one null slot writes 2 field-2
      // records; each element is written as its own length-prefixed record.
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must count exactly what writeTo() writes, under the same null and empty tests, because the
      // cached result becomes the length prefix when this message is nested in another.
      int size = super.computeSerializedSize();
      if (this.me != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Data mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag() returns 0 at the end of the buffer or of the enclosing length-limited message,
        // which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2); a second field-1
          // record merges into the me already held instead of replacing it.
          case 10: {
            if (this.me == null) {
              this.me = new proto.hall.RankModels.RankEntry();
            }
            input.readMessage(this.me);
            break;
          }
          case 18: {
            // Counts how many field-2 records follow back to back, including the one whose tag was
            // just read, and leaves the read position unchanged, so the whole run can be stored
            // with one array allocation.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New records are appended after any entries already held, so parsing into an object
            // that was not cleared keeps the old entries in front.
            int offset = this.entries == null ? 0 : this.entries.length;
            proto.hall.RankModels.RankEntry[] next = new proto.hall.RankModels.RankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.entries, 0, next, 0, offset);
            }
            // Reads all but the last record, and after each one consumes the tag of the next; the
            // last record is read below so that no tag beyond the run is swallowed. Example: 2
            // entries held and 3 on the wire give next a length of 5, the loop fills slots 2 and
            // 3, and slot 4 is filled after it.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.RankModels.RankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.RankModels.RankEntry();
            input.readMessage(next[offset]);
            // entries is replaced only after every record in the run has been read, so an
            // IOException midway leaves the previous array in place.
            this.entries = next;
            break;
          }
          default:
            // parseUnknownField skips fields this class does not know and returns false on an
            // end-group tag, which ends parsing of this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Entrance settings made of four scalar fields: int32 rankFlag and activityId at fields 1 and 2,
   * and strings url and title at fields 3 and 4.
   */
  public static final class Entrance extends MessageNano {
    private static volatile Entrance[] cachedEmpty;

    public static Entrance[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Entrance[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankFlag;
    public int activityId;
    public String url;
    public String title;

    public Entrance() {
      clear();
    }

    public Entrance clear() {
      rankFlag = 0;
      activityId = 0;
      // Strings default to the empty string; writeTo() and computeSerializedSize() call equals on
      // them, so they must not be set to null.
      url = "";
      title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero and empty values are not written, so a receiver cannot tell 0 from absent; both read
      // back as the defaults set by clear().
      if (this.rankFlag != 0) {
        output.writeInt32(1, this.rankFlag);
      }
      if (this.activityId != 0) {
        output.writeInt32(2, this.activityId);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankFlag != 0) {
        // A negative int32 is sign-extended to a 10-byte varint, so rankFlag = -1 costs 1 tag byte
        // plus 10 value bytes, while 1 costs 1 plus 1.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankFlag);
      }
      if (this.activityId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.activityId);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
      }
      return size;
    }

    @Override
    public Entrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint (1 << 3 | 0), 16 is field 2, 26 is field 3
          // length-delimited and 34 is field 4 length-delimited; when a scalar field repeats, the
          // last value read wins.
          case 8: {
            this.rankFlag = input.readInt32();
            break;
          }
          case 16: {
            this.activityId = input.readInt32();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.title = input.readString();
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
   * Entrance time window and look: int64 startTime and endTime at fields 1 and 2, string imageUrl
   * at field 3 and int32 entranceType at field 4.
   */
  public static final class EntranceConfig extends MessageNano {
    private static volatile EntranceConfig[] cachedEmpty;

    public static EntranceConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EntranceConfig[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Held as plain longs with no unit or range check in this code; 0 is both the default and the
     * value that is not written.
     */
    public long startTime;
    public long endTime;
    public String imageUrl;
    public int entranceType;

    public EntranceConfig() {
      clear();
    }

    public EntranceConfig clear() {
      startTime = 0L;
      endTime = 0L;
      imageUrl = "";
      entranceType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.startTime != 0L) {
        output.writeInt64(1, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(2, this.endTime);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(3, this.imageUrl);
      }
      if (this.entranceType != 0) {
        output.writeInt32(4, this.entranceType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.startTime != 0L) {
        // An int64 varint takes one byte per 7 bits of value, so a startTime of 1,000,000,000,000
        // (about 40 bits) needs 6 value bytes plus 1 tag byte.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
      }
      if (this.entranceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.entranceType);
      }
      return size;
    }

    @Override
    public EntranceConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.startTime = input.readInt64();
            break;
          }
          case 16: {
            this.endTime = input.readInt64();
            break;
          }
          case 26: {
            this.imageUrl = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint; a field 4 sent with a different wire type does not
          // match and is skipped by the default branch.
          case 32: {
            this.entranceType = input.readInt32();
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
   * Feedback request of two strings: content at field 1 and configValue at field 2.
   */
  public static final class FeedbackReq extends MessageNano {
    private static volatile FeedbackReq[] cachedEmpty;

    public static FeedbackReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FeedbackReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String content;
    public String configValue;

    public FeedbackReq() {
      clear();
    }

    public FeedbackReq clear() {
      content = "";
      configValue = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Either string may be sent alone; with both empty the request serializes to zero bytes.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.configValue.equals("")) {
        output.writeString(2, this.configValue);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeStringSize counts UTF-8 bytes, not chars: a 2-char content made of 3-byte
      // characters costs 1 tag byte, 1 length byte and 6 data bytes, 8 in all.
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.configValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.configValue);
      }
      return size;
    }

    @Override
    public FeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; readString decodes the
          // bytes as UTF-8.
          case 10: {
            this.content = input.readString();
            break;
          }
          case 18: {
            this.configValue = input.readString();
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
   * Empty reply with no fields and no writeTo() override, so it serializes to nothing and parsing
   * only reads past its input.
   */
  public static final class FeedbackRes extends MessageNano {
    private static volatile FeedbackRes[] cachedEmpty;

    public static FeedbackRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FeedbackRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FeedbackRes() {
      clear();
    }

    public FeedbackRes clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag other than 0 goes to parseUnknownField, so any fields the sender includes are read
     * past and dropped.
     */
    @Override
    public FeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Ranking query by rankType (int32, field 1) and userId (int64, field 2).
   */
  public static final class GetRankRequest extends MessageNano {
    private static volatile GetRankRequest[] cachedEmpty;

    public static GetRankRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetRankRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankType;
    public long userId;

    public GetRankRequest() {
      clear();
    }

    public GetRankRequest clear() {
      rankType = 0;
      userId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      // userId is written as an int64 varint; an id of 0 counts as unset and is left out.
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      return size;
    }

    @Override
    public GetRankRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 and tag 16 is field 2, both varints.
          case 8: {
            this.rankType = input.readInt32();
            break;
          }
          case 16: {
            this.userId = input.readInt64();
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
   * Carries the same fields 1 and 2 as GetRankRequest plus int32 giftId at field 3, so
   * GetRankRequest.mergeFrom() reading these bytes would take rankType and userId and skip field 3
   * as unknown.
   */
  public static final class GiftRankRequest extends MessageNano {
    private static volatile GiftRankRequest[] cachedEmpty;

    public static GiftRankRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftRankRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankType;
    public long userId;
    /** The gift whose ranking is asked for (a gift's second-level list); 0 for none. */
    public int giftId;

    public GiftRankRequest() {
      clear();
    }

    public GiftRankRequest clear() {
      rankType = 0;
      userId = 0L;
      giftId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      // giftId is written last to keep the output in ascending field order.
      if (this.giftId != 0) {
        output.writeInt32(3, this.giftId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftId);
      }
      return size;
    }

    @Override
    public GiftRankRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rankType = input.readInt32();
            break;
          }
          case 16: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 24 is field 3 as a varint (3 << 3 | 0).
          case 24: {
            this.giftId = input.readInt32();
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
   * Reply that wraps one Data message as field 1.
   */
  public static final class GiftRankResponse extends MessageNano {
    private static volatile GiftRankResponse[] cachedEmpty;

    public static GiftRankResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftRankResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null until set or parsed; mergeFrom() creates it on the first field-1 record.
     */
    public proto.message.SearchResponses.Data data;

    public GiftRankResponse() {
      clear();
    }

    public GiftRankResponse clear() {
      data = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.data != null) {
        output.writeMessage(1, this.data);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.data != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
      }
      return size;
    }

    @Override
    public GiftRankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reusing a Data that is already held means two field-1 records merge: the later me
            // merges into the earlier one, and the entries of both are concatenated in arrival
            // order.
            if (this.data == null) {
              this.data = new proto.message.SearchResponses.Data();
            }
            input.readMessage(this.data);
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
   * Request with no fields; like FeedbackRes it writes nothing and skips all input.
   */
  public static final class HotSearchRequest extends MessageNano {
    private static volatile HotSearchRequest[] cachedEmpty;

    public static HotSearchRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HotSearchRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HotSearchRequest() {
      clear();
    }

    public HotSearchRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HotSearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply holding a list of strings at repeated field 1.
   */
  public static final class HotSearchResponse extends MessageNano {
    private static volatile HotSearchResponse[] cachedEmpty;

    public static HotSearchResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HotSearchResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Starts as the library's shared empty string array; mergeFrom() always builds a new array
     * rather than writing into the one it holds.
     */
    public String[] words;

    public HotSearchResponse() {
      clear();
    }

    public HotSearchResponse clear() {
      words = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null elements are skipped, and each string goes out as its own field-1 record.
      if (this.words != null && this.words.length > 0) {
        for (int i = 0; i < this.words.length; i++) {
          String element = this.words[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.words != null && this.words.length > 0) {
        for (int i = 0; i < this.words.length; i++) {
          String element = this.words[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public HotSearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same batching as Data.entries: count the run of tag-10 records, grow the array once,
            // read count - 1 strings each followed by the next tag, then the last one. Example:
            // with words empty and 1 record, offset is 0 and next has length 1, so the loop is
            // skipped and slot 0 is read below.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.words == null ? 0 : this.words.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.words, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            // The array is swapped in only after the whole run is read, so a failed read leaves
            // the previous words untouched.
            this.words = next;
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
   * Same fields and wire layout as Data, field 1 me and repeated field 2 entries; RankResponse
   * nests it as field 2.
   */
  public static final class RankData0 extends MessageNano {
    private static volatile RankData0[] cachedEmpty;

    public static RankData0[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData0[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.hall.RankModels.RankEntry me;
    public proto.hall.RankModels.RankEntry[] entries;

    public RankData0() {
      clear();
    }

    public RankData0 clear() {
      me = null;
      entries = proto.hall.RankModels.RankEntry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes me before entries; a null me leaves the list to stand alone on the wire.
      if (this.me != null) {
        output.writeMessage(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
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
      // Size and write logic must stay in step; the sum here becomes this message's length prefix
      // inside RankResponse.
      if (this.me != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankData0 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.me == null) {
              this.me = new proto.hall.RankModels.RankEntry();
            }
            input.readMessage(this.me);
            break;
          }
          case 18: {
            // Appends the run of field-2 records after the entries already held, with a single new
            // array for the whole run.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.entries == null ? 0 : this.entries.length;
            proto.hall.RankModels.RankEntry[] next = new proto.hall.RankModels.RankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.entries, 0, next, 0, offset);
            }
            // With entries empty and 2 records: offset 0 and next length 2, so the loop reads slot
            // 0 and the following tag, and slot 1 is read below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.RankModels.RankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.RankModels.RankEntry();
            input.readMessage(next[offset]);
            this.entries = next;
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
   * Same layout as RankData0; RankResponse nests it as field 3.
   */
  public static final class RankData1 extends MessageNano {
    private static volatile RankData1[] cachedEmpty;

    public static RankData1[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData1[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Like RankData0.me: null means absent, and a later field-1 record merges into the entry
     * already held.
     */
    public proto.hall.RankModels.RankEntry me;
    public proto.hall.RankModels.RankEntry[] entries;

    public RankData1() {
      clear();
    }

    public RankData1 clear() {
      me = null;
      // Shared empty array from RankEntry, so a cleared RankData1 writes no field-2 records.
      entries = proto.hall.RankModels.RankEntry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.me != null) {
        output.writeMessage(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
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
      if (this.me != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankData1 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.me == null) {
              this.me = new proto.hall.RankModels.RankEntry();
            }
            input.readMessage(this.me);
            break;
          }
          case 18: {
            // Counts only the adjacent run of tag-18 records; a field-2 record that appears after
            // another field starts a new run and is appended in turn.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.entries == null ? 0 : this.entries.length;
            proto.hall.RankModels.RankEntry[] next = new proto.hall.RankModels.RankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.entries, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.RankModels.RankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.RankModels.RankEntry();
            input.readMessage(next[offset]);
            this.entries = next;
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
   * Same layout as RankData0; RankResponse nests it as field 5, after RankData3 at field 4.
   */
  public static final class RankData2 extends MessageNano {
    private static volatile RankData2[] cachedEmpty;

    public static RankData2[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData2[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1 of this message, merged in place when sent more than once.
     */
    public proto.hall.RankModels.RankEntry me;
    public proto.hall.RankModels.RankEntry[] entries;

    public RankData2() {
      clear();
    }

    public RankData2 clear() {
      me = null;
      entries = proto.hall.RankModels.RankEntry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.me != null) {
        output.writeMessage(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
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
      if (this.me != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankData2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.me == null) {
              this.me = new proto.hall.RankModels.RankEntry();
            }
            input.readMessage(this.me);
            break;
          }
          case 18: {
            // Same single-allocation append as RankData0.entries.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.entries == null ? 0 : this.entries.length;
            proto.hall.RankModels.RankEntry[] next = new proto.hall.RankModels.RankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.entries, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.RankModels.RankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.RankModels.RankEntry();
            input.readMessage(next[offset]);
            this.entries = next;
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
   * Same layout as RankData0; RankResponse nests it as field 4.
   */
  public static final class RankData3 extends MessageNano {
    private static volatile RankData3[] cachedEmpty;

    public static RankData3[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData3[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1 of this message; null until a field-1 record arrives or a caller sets it.
     */
    public proto.hall.RankModels.RankEntry me;
    public proto.hall.RankModels.RankEntry[] entries;

    public RankData3() {
      clear();
    }

    public RankData3 clear() {
      me = null;
      entries = proto.hall.RankModels.RankEntry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.me != null) {
        output.writeMessage(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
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
      if (this.me != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.me);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          proto.hall.RankModels.RankEntry element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankData3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.me == null) {
              this.me = new proto.hall.RankModels.RankEntry();
            }
            input.readMessage(this.me);
            break;
          }
          case 18: {
            // Same single-allocation append as RankData0.entries; records already held stay in
            // front.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.entries == null ? 0 : this.entries.length;
            proto.hall.RankModels.RankEntry[] next = new proto.hall.RankModels.RankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.entries, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.RankModels.RankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.RankModels.RankEntry();
            input.readMessage(next[offset]);
            this.entries = next;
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
   * Ranking reply of an int32 rankType at field 1 and up to four nested RankData messages at
   * fields 2 to 5; this code writes whichever of them are non-null and does not tie any of them to
   * rankType.
   */
  public static final class RankResponse extends MessageNano {
    private static volatile RankResponse[] cachedEmpty;

    public static RankResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankType;
    public proto.message.SearchResponses.RankData0 rankData0;
    public proto.message.SearchResponses.RankData1 rankData1;
    /**
     * Declared third but carried as field 4, while rankData2 below is field 5; the field numbers
     * in writeTo() and mergeFrom(), not the digits in the names, set the wire position.
     */
    public proto.message.SearchResponses.RankData3 rankData3;
    public proto.message.SearchResponses.RankData2 rankData2;

    public RankResponse() {
      clear();
    }

    public RankResponse clear() {
      rankType = 0;
      rankData0 = null;
      rankData1 = null;
      rankData3 = null;
      rankData2 = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Output follows field numbers 1 to 5, so rankData3 is written before rankData2.
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.rankData0 != null) {
        output.writeMessage(2, this.rankData0);
      }
      if (this.rankData1 != null) {
        output.writeMessage(3, this.rankData1);
      }
      if (this.rankData3 != null) {
        output.writeMessage(4, this.rankData3);
      }
      if (this.rankData2 != null) {
        output.writeMessage(5, this.rankData2);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each non-null nested message adds its tag, a length varint and its own serialized size.
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.rankData0 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.rankData0);
      }
      if (this.rankData1 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.rankData1);
      }
      if (this.rankData3 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.rankData3);
      }
      if (this.rankData2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.rankData2);
      }
      return size;
    }

    @Override
    public RankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rankType = input.readInt32();
            break;
          }
          // Tags 18, 26, 34 and 42 are fields 2 to 5, length-delimited; 34 feeds rankData3 and 42
          // feeds rankData2.
          case 18: {
            // Each nested message is created the first time its field appears and merged into on
            // later appearances.
            if (this.rankData0 == null) {
              this.rankData0 = new proto.message.SearchResponses.RankData0();
            }
            input.readMessage(this.rankData0);
            break;
          }
          case 26: {
            if (this.rankData1 == null) {
              this.rankData1 = new proto.message.SearchResponses.RankData1();
            }
            input.readMessage(this.rankData1);
            break;
          }
          case 34: {
            if (this.rankData3 == null) {
              this.rankData3 = new proto.message.SearchResponses.RankData3();
            }
            input.readMessage(this.rankData3);
            break;
          }
          case 42: {
            if (this.rankData2 == null) {
              this.rankData2 = new proto.message.SearchResponses.RankData2();
            }
            input.readMessage(this.rankData2);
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
   * Search query holding one keyword string at field 1.
   */
  public static final class SearchRequest extends MessageNano {
    private static volatile SearchRequest[] cachedEmpty;

    public static SearchRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SearchRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String keyword;

    public SearchRequest() {
      clear();
    }

    public SearchRequest clear() {
      keyword = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty keyword is not written, so a request with no keyword serializes to zero bytes and
      // parses back with keyword equal to the empty string.
      if (!this.keyword.equals("")) {
        output.writeString(1, this.keyword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.keyword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.keyword);
      }
      return size;
    }

    @Override
    public SearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1, length-delimited; a repeated keyword record overwrites the earlier
          // value.
          case 10: {
            this.keyword = input.readString();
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
   * Search hits: repeated PlayerInfo at field 1, repeated RoomInfo at field 2 and an int32
   * recommend at field 3.
   */
  public static final class SearchResult extends MessageNano {
    private static volatile SearchResult[] cachedEmpty;

    public static SearchResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SearchResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * writeTo(), computeSerializedSize() and mergeFrom() read this array and listRoom without a
     * null test, so both must stay non-null; clear() sets them to shared empty arrays.
     */
    public proto.model.HallModels.PlayerInfo[] listPlayer;
    public proto.model.HallModels.RoomInfo[] listRoom;
    public int recommend;

    public SearchResult() {
      clear();
    }

    public SearchResult clear() {
      listPlayer = proto.model.HallModels.PlayerInfo.emptyArray();
      listRoom = proto.model.HallModels.RoomInfo.emptyArray();
      recommend = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Players go out before rooms, so player and room records that arrived interleaved are
      // written back grouped by field.
      for (proto.model.HallModels.PlayerInfo element : this.listPlayer) {
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
      for (proto.model.HallModels.RoomInfo element : this.listRoom) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
      if (this.recommend != 0) {
        output.writeInt32(3, this.recommend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Counts the same non-null elements that writeTo() writes, in the same grouping.
      for (proto.model.HallModels.PlayerInfo element : this.listPlayer) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      for (proto.model.HallModels.RoomInfo element : this.listRoom) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
      if (this.recommend != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.recommend);
      }
      return size;
    }

    @Override
    public SearchResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each field-1 record is read fully before the array changes, so a failed read leaves
            // listPlayer as it was.
            proto.model.HallModels.PlayerInfo element = new proto.model.HallModels.PlayerInfo();
            input.readMessage(element);
            // Grows by one slot per record, so n players cost n array copies; the existing players
            // stay in order and the new one goes in the last slot.
            proto.model.HallModels.PlayerInfo[] next = java.util.Arrays.copyOf(this.listPlayer, this.listPlayer.length + 1);
            next[next.length - 1] = element;
            this.listPlayer = next;
            break;
          }
          case 18: {
            // Same one-at-a-time growth for rooms; interleaved player and room records each land
            // in their own array in arrival order.
            proto.model.HallModels.RoomInfo element = new proto.model.HallModels.RoomInfo();
            input.readMessage(element);
            proto.model.HallModels.RoomInfo[] next = java.util.Arrays.copyOf(this.listRoom, this.listRoom.length + 1);
            next[next.length - 1] = element;
            this.listRoom = next;
            break;
          }
          // Tag 24 is field 3 as a varint; a repeated recommend record overwrites the earlier
          // value.
          case 24: {
            this.recommend = input.readInt32();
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
