/*
 * Defines nano protobuf messages for bounty data: a config with name and icon, a bounty record, a
 * list of player ids, a player-to-bounty registration, a room description, and a three-level card
 * tree. In that tree GameCardInfo holds GameCard entries, each GameCard holds GameCardAttr
 * entries, and each of those holds GameCardAttrItem names. Every message follows the same cycle.
 * clear() sets proto3 defaults, writeTo and computeSerializedSize emit or count only non-default
 * fields in field-number order, and mergeFrom reads tags until 0, overwriting scalars and
 * appending repeated values. Nested messages go through writeMessage, which prefixes each one with
 * its computed size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BountyProtocol {

  final class BountyConfig extends MessageNano {
    /**
     * Lazily created shared zero-length array, guarded by a double null check on the library-wide
     * lock.
     */
    private static volatile BountyConfig[] emptyArray;
    public static BountyConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public String icon;
    public BountyConfig() {
      clear();
    }
    /**
     * Sets cachedSize to -1 so a size cached before the reset is not reused.
     */
    public BountyConfig clear() {
      this.name = "";
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    /**
     * Writes name as field 1 and icon as field 2 only when non-empty; both must be non-null
     * because equals is called on them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      super.writeTo(output);
    }
    /**
     * Must test exactly the same conditions as writeTo, since the total is cached and has to equal
     * the bytes written; e.g. name "ab" alone gives 1 tag byte + 1 length byte + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      return size;
    }
    /**
     * Tag 10 is field 1 with wire type 2 (1<<3|2) and 18 is field 2. Any other tag goes to
     * parseUnknownField, which skips it and returns false only on an end-group tag, ending the
     * parse.
     */
    @Override
    public BountyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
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

  /** A bounty match (its state, reward and players) as the bounty pushes carry it, and the bounty notice's texts. */
  class BountyInfo extends MessageNano {
    private static volatile BountyInfo[] emptyArray;
    public static BountyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Eighteen fields, numbered 1 to 18 on the wire in the same order they are declared here;
     * writeTo and mergeFrom fix those numbers.
     */
    public String desc;
    public long count;
    public String nickName;
    public String content;
    public int type;
    public String route;
    public long id;
    public int status;
    public String title;
    public long startTime;
    public long configId;
    public String reward;
    public int playerCount;
    public String iconUrl;
    public long userId;
    public long gameId;
    public int level;
    public String remark;
    public BountyInfo() {
      clear();
    }
    /**
     * Sets every string to empty and every number to zero, the values writeTo treats as absent,
     * and drops the cached size.
     */
    public BountyInfo clear() {
      this.desc = "";
      this.count = 0L;
      this.nickName = "";
      this.content = "";
      this.type = 0;
      this.route = "";
      this.id = 0L;
      this.status = 0;
      this.title = "";
      this.startTime = 0L;
      this.configId = 0L;
      this.reward = "";
      this.playerCount = 0;
      this.iconUrl = "";
      this.userId = 0L;
      this.gameId = 0L;
      this.level = 0;
      this.remark = "";
      cachedSize = -1;
      return this;
    }
    /**
     * Zero numbers and empty strings are omitted. A record with only id 5 therefore serializes to
     * two bytes: tag 56 (7<<3|0), then 5. Every string field must be non-null here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.desc.equals("")) {
        output.writeString(1, this.desc);
      }
      if (this.count != 0L) {
        output.writeInt64(2, this.count);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (!this.content.equals("")) {
        output.writeString(4, this.content);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (!this.route.equals("")) {
        output.writeString(6, this.route);
      }
      if (this.id != 0L) {
        output.writeInt64(7, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(8, this.status);
      }
      if (!this.title.equals("")) {
        output.writeString(9, this.title);
      }
      if (this.startTime != 0L) {
        output.writeInt64(10, this.startTime);
      }
      if (this.configId != 0L) {
        output.writeInt64(11, this.configId);
      }
      if (!this.reward.equals("")) {
        output.writeString(12, this.reward);
      }
      if (this.playerCount != 0) {
        output.writeInt32(13, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(14, this.iconUrl);
      }
      if (this.userId != 0L) {
        output.writeInt64(15, this.userId);
      }
      // From field 16 on, the tag needs two varint bytes, since 16<<3 = 128 is more than the 127 a
      // single byte holds.
      if (this.gameId != 0L) {
        output.writeInt64(16, this.gameId);
      }
      if (this.level != 0) {
        output.writeInt32(17, this.level);
      }
      if (!this.remark.equals("")) {
        output.writeString(18, this.remark);
      }
      super.writeTo(output);
    }
    /**
     * Mirrors writeTo condition for condition; the per-field helpers include the tag width, so
     * gameId, level and remark each add two tag bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (!this.route.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.route);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.id);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.status);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.title);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.startTime);
      }
      if (this.configId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.configId);
      }
      if (!this.reward.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.reward);
      }
      if (this.playerCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.iconUrl);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.userId);
      }
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.gameId);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.level);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.remark);
      }
      return size;
    }
    /**
     * Varint fields use wire type 0 (16 is field 2, 128 is field 16) and strings use type 2 (10 is
     * field 1, 146 is field 18). A field seen twice keeps its last value. A field absent from the
     * input keeps the value it had before the call, which is the cleared default only on a fresh
     * or cleared instance.
     */
    @Override
    public BountyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.desc = input.readString();
          break;
        case 16:
          this.count = input.readInt64();
          break;
        case 26:
          this.nickName = input.readString();
          break;
        case 34:
          this.content = input.readString();
          break;
        case 40:
          this.type = input.readInt32();
          break;
        case 50:
          this.route = input.readString();
          break;
        case 56:
          this.id = input.readInt64();
          break;
        case 64:
          this.status = input.readInt32();
          break;
        case 74:
          this.title = input.readString();
          break;
        case 80:
          this.startTime = input.readInt64();
          break;
        case 88:
          this.configId = input.readInt64();
          break;
        case 98:
          this.reward = input.readString();
          break;
        case 104:
          this.playerCount = input.readInt32();
          break;
        case 114:
          this.iconUrl = input.readString();
          break;
        case 120:
          this.userId = input.readInt64();
          break;
        case 128:
          this.gameId = input.readInt64();
          break;
        case 136:
          this.level = input.readInt32();
          break;
        case 146:
          this.remark = input.readString();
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

  class BountyPlayerIdListRes extends MessageNano {
    private static volatile BountyPlayerIdListRes[] emptyArray;
    public static BountyPlayerIdListRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyPlayerIdListRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Player ids. clear() sets the library's shared empty long array. writeTo and
     * computeSerializedSize also accept null, treating it as no ids.
     */
    public long[] playerIds;
    public BountyPlayerIdListRes() {
      clear();
    }
    public BountyPlayerIdListRes clear() {
      playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    /**
     * Writes each id as its own field-1 varint with tag 8, not packed; three ids take three tag
     * bytes plus their varints. mergeFrom accepts both this form and the packed one.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerIds != null) {
        for (long element : this.playerIds) {
          output.writeInt64(1, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerIds != null) {
        for (long element : this.playerIds) {
          size += CodedOutputByteBufferNano.computeInt64Size(1, element);
        }
      }
      return size;
    }
    /**
     * Ids from several field-1 runs, packed or not, are all appended in input order, so merging
     * into an instance that already holds ids extends its array instead of replacing it.
     */
    @Override
    public BountyPlayerIdListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
          // Unpacked form. getRepeatedFieldArrayLength counts this entry plus the tag-8 entries
          // directly after it, then rewinds to the first value. The new ids are placed after those
          // already held.
          case 8: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = this.playerIds == null ? 0 : this.playerIds.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.playerIds, 0, newArray, 0, i);
            }
            // Reads a value and then consumes the following tag for all but the last entry.
            // Example: 2 ids held and a run of 3 give newArray of length 5; indexes 2 and 3 are
            // read here and index 4 below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // The last value's trailing tag is left for the readTag at the top of the loop, which
            // may belong to a different field or be 0.
            newArray[i] = input.readInt64();
            this.playerIds = newArray;
            break;
          }
          // Packed form (field 1, wire type 2): a byte length followed by concatenated varints.
          // The length becomes a temporary limit so reads stop at the end of this field.
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // Counting has to read each varint because their widths vary; 4 bytes holding 1, 300
            // and 2 (1 + 2 + 1 bytes) give arrayLength 3.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinding lets the second pass read the same varints again into an array sized
            // exactly for them.
            input.rewindToPosition(startPos);
            int i = this.playerIds == null ? 0 : this.playerIds.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.playerIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.playerIds = newArray;
            // Restores the enclosing limit only after every value is read, so the next tag is read
            // against the outer bounds.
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

  final class BountyRegisterInfo extends MessageNano {
    private static volatile BountyRegisterInfo[] emptyArray;
    public static BountyRegisterInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyRegisterInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Two int64 varint fields, 1 and 2 (tags 8 and 16).
     */
    public long playerId;
    public long bountyId;
    public BountyRegisterInfo() {
      clear();
    }
    public BountyRegisterInfo clear() {
      this.playerId = 0L;
      bountyId = 0L;
      cachedSize = -1;
      return this;
    }
    /**
     * Example: playerId 1 and bountyId 2 encode as 4 bytes (8, 1, 16, 2); when both are zero the
     * message encodes to nothing.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.bountyId != 0L) {
        output.writeInt64(2, this.bountyId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.bountyId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.bountyId);
      }
      return size;
    }
    /**
     * Both fields are plain overwrites; a second occurrence of either tag replaces the earlier
     * value.
     */
    @Override
    public BountyRegisterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
          case 16: {
            this.bountyId = input.readInt64();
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

  final class GameCard extends MessageNano {
    private static volatile GameCard[] emptyArray;
    public static GameCard[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameCard[0];
          }
        }
      }
      return emptyArray;
    }
    public int cardId;
    public long gameType;
    /**
     * Repeated nested field 3. clear() starts it as GameCardAttr's shared empty array, and
     * mergeFrom replaces it with a new array whenever entries are added.
     */
    public GameCardAttr[] attrs;
    public String nickName;
    public GameCard() {
      clear();
    }
    public GameCard clear() {
      this.cardId = 0;
      this.gameType = 0L;
      this.attrs = GameCardAttr.emptyArray();
      this.nickName = "";
      cachedSize = -1;
      return this;
    }
    /**
     * Writes attrs in array order, each as a separate length-prefixed field-3 message. Null slots
     * are skipped, not written as empty messages, so parsing the output back yields a shorter
     * array.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cardId != 0) {
        output.writeInt32(1, this.cardId);
      }
      if (this.gameType != 0L) {
        output.writeInt64(2, this.gameType);
      }
      for (int i = 0; this.attrs != null && i < this.attrs.length; i++) {
        if (this.attrs[i] != null)
          output.writeMessage(3, this.attrs[i]);
      }
      if (!this.nickName.equals("")) {
        output.writeString(4, this.nickName);
      }
      super.writeTo(output);
    }
    /**
     * Skips null attrs exactly as writeTo does, keeping the total equal to the bytes written; each
     * computeMessageSize includes the tag, the length prefix and the nested size.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cardId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.cardId);
      }
      if (this.gameType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameType);
      }
      for (int i = 0; this.attrs != null && i < this.attrs.length; i++) {
        if (this.attrs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.attrs[i]);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickName);
      }
      return size;
    }
    @Override
    public GameCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.cardId = input.readInt32();
          break;
        case 16:
          this.gameType = input.readInt64();
          break;
        // Repeated message field 3 (3<<3|2). Counts the run of consecutive tag-26 entries and
        // appends that many fresh GameCardAttr objects after the existing ones. readMessage fills
        // each one by reading its length prefix and parsing inside that limit.
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.attrs == null ? 0 : this.attrs.length;
          GameCardAttr[] next = new GameCardAttr[i + count];
          if (i != 0) {
            System.arraycopy(this.attrs, 0, next, 0, i);
          }
          // The tag after each entry but the last is consumed here. Example: 2 attrs held and a
          // run of 3 give next of length 5; indexes 2 and 3 are read with their trailing tags, and
          // index 4 is read below.
          for (; i < next.length - 1; i++) {
            next[i] = new GameCardAttr();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameCardAttr();
          input.readMessage(next[i]);
          this.attrs = next;
          break;
        }
        case 34:
          this.nickName = input.readString();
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

  final class GameCardAttr extends MessageNano {
    private static volatile GameCardAttr[] emptyArray;
    public static GameCardAttr[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameCardAttr[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    /**
     * Repeated nested field 2, reset by clear() to GameCardAttrItem's shared empty array; null
     * slots are skipped when writing.
     */
    public GameCardAttrItem[] items;
    public String name;
    public GameCardAttr() {
      clear();
    }
    public GameCardAttr clear() {
      this.type = 0;
      this.items = GameCardAttrItem.emptyArray();
      this.name = "";
      cachedSize = -1;
      return this;
    }
    /**
     * Wire order is type, then each non-null item as field 2, then name. GameCard writes this
     * whole message as one length-prefixed field 3, so its size must match computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(2, this.items[i]);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.items[i]);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      return size;
    }
    @Override
    public GameCardAttr mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        // Field 2 with wire type 2, using the same append logic as GameCard's attrs. Parsing the
        // same bytes into an instance that already has items doubles the list rather than
        // replacing it.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          GameCardAttrItem[] next = new GameCardAttrItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GameCardAttrItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameCardAttrItem();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        case 26:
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
   * Leaf of the card tree, holding only a name. An empty name encodes to zero bytes, so the parent
   * writes such an item as just its field tag and a zero length, two bytes in all.
   */
  final class GameCardAttrItem extends MessageNano {
    private static volatile GameCardAttrItem[] emptyArray;
    public static GameCardAttrItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameCardAttrItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public GameCardAttrItem() {
      clear();
    }
    public GameCardAttrItem clear() {
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
    public GameCardAttrItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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

  class GameCardInfo extends MessageNano {
    private static volatile GameCardInfo[] emptyArray;
    public static GameCardInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameCardInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Repeated field 1 of whole GameCard messages, the root of the card tree; parsing a card also
     * parses its attrs and their items.
     */
    public GameCard[] cards;
    public GameCardInfo() {
      clear();
    }
    public GameCardInfo clear() {
      this.cards = GameCard.emptyArray();
      cachedSize = -1;
      return this;
    }
    /**
     * Writes each non-null card as a length-prefixed field-1 message. Each nested size comes from
     * that card's own computeSerializedSize, which in turn sums its attrs and items.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.cards != null && i < this.cards.length; i++) {
        if (this.cards[i] != null)
          output.writeMessage(1, this.cards[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.cards != null && i < this.cards.length; i++) {
        if (this.cards[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.cards[i]);
      }
      return size;
    }
    @Override
    public GameCardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 here is field 1 as a length-delimited message, not a string. The run of
        // consecutive tag-10 cards is appended after any already held, reading the trailing tag
        // after each card but the last.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.cards == null ? 0 : this.cards.length;
          GameCard[] next = new GameCard[i + count];
          if (i != 0) {
            System.arraycopy(this.cards, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GameCard();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameCard();
          input.readMessage(next[i]);
          this.cards = next;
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
   * Carries the same room id, name and cover fields as BountyRoomItem but numbers them 1 to 3
   * instead of 4 to 6, so bytes from one message do not parse as the other.
   */
  final class RoomInfo extends MessageNano {
    private static volatile RoomInfo[] emptyArray;
    public static RoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public String roomName;
    public String coverPath;
    public RoomInfo() {
      clear();
    }
    public RoomInfo clear() {
      this.roomId = 0L;
      this.roomName = "";
      this.coverPath = "";
      cachedSize = -1;
      return this;
    }
    /**
     * Example: roomId 1 and roomName "a" give 2 + 3 = 5 bytes. coverPath and roomName must be
     * non-null because equals is called on them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (!this.roomName.equals("")) {
        output.writeString(2, this.roomName);
      }
      if (!this.coverPath.equals("")) {
        output.writeString(3, this.coverPath);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
      }
      if (!this.coverPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.coverPath);
      }
      return size;
    }
    /**
     * 8 is the varint field 1, while 18 and 26 are the length-delimited fields 2 and 3; other tags
     * are skipped until an end-group tag or tag 0 ends the loop.
     */
    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 18:
          this.roomName = input.readString();
          break;
        case 26:
          this.coverPath = input.readString();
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
