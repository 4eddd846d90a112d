/*
 * Defines the wire messages for bounty matches as nested classes of one interface, each a
 * MessageNano with public fields, a clear() that restores defaults, and a writeTo,
 * computeSerializedSize and mergeFrom trio that encodes and decodes the protobuf binary format.
 * Messages nest into trees: RoomInfo holds RoundInfo and MatchItem lists, MatchItem holds a
 * BountyConfig and a GameInfo, GameInfo holds GameReward and RegisterField lists, and CardInfo
 * holds AttrInfo entries that hold AttrValue entries. Every class obeys one rule on output: a
 * field at its default value (0, false, "", null or an empty array) is left off the wire.
 * computeSerializedSize must count exactly the bytes writeTo emits, because a nested message is
 * written with a length prefix taken from its size. Decoding appends repeated entries to what an
 * instance already holds, so callers reuse an instance only after clear().
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BountyConfigs {

  /**
   * Carries a name, an image, an int64 id, an int32 status and a repeated list of AttrValue
   * messages; CardInfo lists these as its field 2.
   */
  final class AttrInfo extends MessageNano {
    /**
     * Shared zero-length array, built once on first request and handed out by every clear() so an
     * empty repeated field needs no allocation; volatile so the unlocked read below sees a fully
     * built array.
     */
    private static volatile AttrInfo[] emptyArray;
    public static AttrInfo[] emptyArray() {
      // Double-checked locking: the first test keeps the common path lock-free, and the second
      // test, under the lock all nano messages share, stops two threads from each creating an
      // array.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AttrInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Wire numbers follow declaration order: name 1, values 2, id 3, image 4, status 5.
     */
    public String name;
    public AttrValue[] values;
    public long id;
    public String image;
    public int status;
    /**
     * Starting from clear() leaves every String as "" and every array non-null; writeTo calls
     * equals on the strings with no null check, so they must never be set to null.
     */
    public AttrInfo() {
      clear();
    }
    /**
     * Returns this so calls can chain; resetting cachedSize to -1 marks any size cached by
     * getSerializedSize as stale, so the next measurement recomputes it.
     */
    public AttrInfo clear() {
      this.name = "";
      this.values = AttrValue.emptyArray();
      this.id = 0L;
      this.image = "";
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field equal to its default is not written, so an AttrInfo with every field at its
      // default serializes to zero bytes.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      // The loop tolerates a null array and skips null slots; each element goes out as a
      // length-prefixed nested message under field 2, in array order.
      for (int i = 0; this.values != null && i < this.values.length; i++) {
        if (this.values[i] != null)
          output.writeMessage(2, this.values[i]);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (!this.image.equals("")) {
        output.writeString(4, this.image);
      }
      if (this.status != 0) {
        output.writeInt32(5, this.status);
      }
      // Comes after every field so fields stay in ascending number order; this class keeps no
      // unknown fields, so anything skipped by mergeFrom is not written back.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Adds the bytes of each field under the same condition writeTo uses to write it;
      // writeMessage puts this size in front of the nested bytes, so any mismatch with writeTo
      // would corrupt the enclosing message.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      for (int i = 0; this.values != null && i < this.values.length; i++) {
        if (this.values[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.values[i]);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
      }
      return size;
    }
    @Override
    public AttrInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads tags until end of input (tag 0) or an end-group tag; a tag is the field number
      // shifted left three bits plus the wire type, so 10 is field 1 length-delimited, 18 is field
      // 2 length-delimited and 24 is field 3 varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 = (1 << 3) | 2; if the field appears twice, the later string overwrites the earlier
        // one.
        case 10:
          this.name = input.readString();
          break;
        // getRepeatedFieldArrayLength counts this entry plus every tag-18 entry directly after it,
        // then rewinds; the new array is the old length plus that count, so merging appends.
        // Example: 2 values held and 3 entries in a row give 5 slots, the loop fills slots 2 and
        // 3, and the statements after it fill slot 4.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.values == null ? 0 : this.values.length;
          AttrValue[] next = new AttrValue[i + count];
          if (i != 0) {
            System.arraycopy(this.values, 0, next, 0, i);
          }
          // Every element except the last is followed by a readTag that consumes the next tag-18
          // tag of the run; the last is not, because the outer loop reads whatever tag follows the
          // run.
          for (; i < next.length - 1; i++) {
            next[i] = new AttrValue();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new AttrValue();
          input.readMessage(next[i]);
          this.values = next;
          break;
        }
        // 24 = (3 << 3) | 0, a varint; 34 is field 4 length-delimited and 40 is field 5 varint.
        case 24:
          this.id = input.readInt64();
          break;
        case 34:
          this.image = input.readString();
          break;
        case 40:
          this.status = input.readInt32();
          break;
        default:
          // Unknown fields are skipped and dropped; parseUnknownField returns false on an
          // end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Wraps a single int64 as field 1; AttrInfo holds a list of these as its field 2.
   */
  final class AttrValue extends MessageNano {
    private static volatile AttrValue[] emptyArray;
    public static AttrValue[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AttrValue[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Encoded as a plain int64 varint, so a negative value takes ten bytes on the wire.
     */
    public long value;
    public AttrValue() {
      clear();
    }
    public AttrValue clear() {
      this.value = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is not written, so a value of 0 and an absent field decode the same way.
      if (this.value != 0L) {
        output.writeInt64(1, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.value != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
      }
      return size;
    }
    @Override
    public AttrValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 = (1 << 3) | 0, field 1 as a varint.
        case 8:
          this.value = input.readInt64();
          break;
        default:
          // Any other field is read past and discarded.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * An int32 id, an int64 start time and a name string under fields 1 to 3; NewComerAward and
   * PlayerBountyInfo each embed one.
   */
  final class Bounty extends MessageNano {
    private static volatile Bounty[] emptyArray;
    public static Bounty[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Bounty[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public long startTime;
    public String name;
    public Bounty() {
      clear();
    }
    /**
     * Sets all three fields back to their defaults and marks the cached size stale.
     */
    public Bounty clear() {
      this.id = 0;
      this.startTime = 0L;
      name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero id and a zero start time are left off the wire, like the other defaults.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.startTime != 0L) {
        output.writeInt64(2, this.startTime);
      }
      // name must stay non-null, since it is compared with equals before writing.
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Counts the same three fields under the same conditions as writeTo.
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTime);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      return size;
    }
    @Override
    public Bounty mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 varint and 16 is field 2 varint; 26 below is field 3 length-delimited.
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.startTime = input.readInt64();
          break;
          case 26: {
            this.name = input.readString();
            break;
          }
        default:
          // Unrecognised tags are skipped; an end-group tag stops the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The same message as BountyConfig, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class BountyConfig extends app.proto.BountyPushOuterClass.BountyConfig {
    /**
     * Its own cached empty array of this subclass, which BountyConfigList.clear() uses; every
     * field and all encoding come from app.proto.BountyPushOuterClass.BountyConfig, since this
     * class declares nothing else.
     */
    private static volatile BountyConfig[] cachedEmpty;

    public static BountyConfig[] emptyArray() {
      // Same lazy, double-checked creation as the other emptyArray methods, under the shared nano
      // lock.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BountyConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Holds only repeated BountyConfig messages under field 1, so its bytes are a run of tag-10
   * entries, each a length-prefixed BountyConfig.
   */
  class BountyConfigList extends MessageNano {
    private static volatile BountyConfigList[] emptyArray;
    public static BountyConfigList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyConfigList[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyConfig[] configs;
    public BountyConfigList() {
      clear();
    }
    public BountyConfigList clear() {
      // Defaults to the subclass's shared empty array, so configs is never null right after
      // clear().
      configs = BountyConfig.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped, so the array read back can be shorter than the one written.
      if (this.configs != null) {
        for (BountyConfig element : this.configs) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each element adds its tag, its length prefix and its own serialized size.
      int size = super.computeSerializedSize();
      if (this.configs != null) {
        for (BountyConfig element : this.configs) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public BountyConfigList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
          // Entries built here are the BountyConfig subclass declared in this interface, so every
          // element read back has that type; new entries are appended after any already held.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.configs == null ? 0 : this.configs.length;
            BountyConfig[] newArray = new BountyConfig[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.configs, 0, newArray, 0, i);
            }
            // Reads the tag between entries but not after the last, as in AttrInfo.values.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BountyConfig();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new BountyConfig();
            input.readMessage(newArray[i]);
            this.configs = newArray;
            break;
          }
        default:
          // Fields other than 1 are skipped and discarded.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The same message as BountyProtocol.BountyInfo, under the name the push listeners use; they
   * hand one in where the other is expected.
   */
  final class BountyInfo extends app.proto.BountyProtocol.BountyInfo {
    /**
     * Cached empty array of this subclass; everything else is inherited from
     * app.proto.BountyProtocol.BountyInfo, since this class adds no fields or methods.
     */
    private static volatile BountyInfo[] cachedEmpty;

    public static BountyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BountyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Declares no fields: writeTo and computeSerializedSize add nothing beyond the base class, and
   * mergeFrom reads past every field it finds.
   */
  final class BountyNotice extends MessageNano {
    private static volatile BountyNotice[] emptyArray;
    public static BountyNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyNotice() {
      clear();
    }
    /**
     * Only the cached size has to be reset, as there are no fields.
     */
    public BountyNotice clear() {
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
    public BountyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Whatever fields the sender includes are skipped, so decoding succeeds on any
          // well-formed input; only end of input or an end-group tag stops the loop.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Another message with no fields; it encodes to nothing of its own and decodes by skipping every
   * field present.
   */
  final class BountyNotify extends MessageNano {
    private static volatile BountyNotify[] emptyArray;
    public static BountyNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyNotify() {
      clear();
    }
    /**
     * With no fields, clear() only marks the cached size stale.
     */
    public BountyNotify clear() {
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
    public BountyNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every field is unknown here, so each one is skipped and dropped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Has no fields; encoding adds no bytes and decoding discards whatever arrives.
   */
  final class BountyRoundScore extends MessageNano {
    private static volatile BountyRoundScore[] emptyArray;
    public static BountyRoundScore[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyRoundScore[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyRoundScore() {
      clear();
    }
    /**
     * Resets only the cached size, since there is nothing else to clear.
     */
    public BountyRoundScore clear() {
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
    public BountyRoundScore mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // All fields are skipped until the input ends or an end-group tag appears.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * An int64 id (field 1) with a repeated list of AttrInfo (field 2), so a card carries a
   * two-level tree: attributes, each with its values.
   */
  final class CardInfo extends MessageNano {
    private static volatile CardInfo[] emptyArray;
    public static CardInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CardInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public AttrInfo[] attrs;
    public CardInfo() {
      clear();
    }
    public CardInfo clear() {
      this.id = 0L;
      // The list defaults to AttrInfo's shared empty array, never null.
      this.attrs = AttrInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      // Attributes are written in array order; a null slot is left out, which shifts later entries
      // down by one once the bytes are read back.
      for (int i = 0; this.attrs != null && i < this.attrs.length; i++) {
        if (this.attrs[i] != null)
          output.writeMessage(2, this.attrs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Counts the id only when non-zero, plus tag, length and size of each non-null attribute.
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      for (int i = 0; this.attrs != null && i < this.attrs.length; i++) {
        if (this.attrs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.attrs[i]);
      }
      return size;
    }
    @Override
    public CardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 as a varint.
        case 8:
          this.id = input.readInt64();
          break;
        // 18 = (2 << 3) | 2; counts the consecutive run of attribute entries, grows the array by
        // that count and fills the new slots, keeping attributes already held.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.attrs == null ? 0 : this.attrs.length;
          AttrInfo[] next = new AttrInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.attrs, 0, next, 0, i);
          }
          // A readTag follows each entry except the last, leaving the tag after the run for the
          // outer loop.
          for (; i < next.length - 1; i++) {
            next[i] = new AttrInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new AttrInfo();
          input.readMessage(next[i]);
          this.attrs = next;
          break;
        }
        default:
          // Skips unknown fields; an end-group tag ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * A list of PlayerGameInfo under field 1, so the encoding is a run of tag-10 entries, each a
   * nested message holding one player id.
   */
  class GameAccountList extends MessageNano {
    private static volatile GameAccountList[] emptyArray;
    public static GameAccountList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameAccountList[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerGameInfo[] accounts;
    public GameAccountList() {
      clear();
    }
    public GameAccountList clear() {
      // Starts from PlayerGameInfo's shared empty array.
      accounts = PlayerGameInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped on output, as in BountyConfigList.
      if (this.accounts != null) {
        for (PlayerGameInfo element : this.accounts) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Sums tag, length prefix and body for each non-null account.
      int size = super.computeSerializedSize();
      if (this.accounts != null) {
        for (PlayerGameInfo element : this.accounts) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public GameAccountList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
          // Appends the whole run of tag-10 entries in one allocation: old length plus the counted
          // run.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.accounts == null ? 0 : this.accounts.length;
            PlayerGameInfo[] newArray = new PlayerGameInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.accounts, 0, newArray, 0, i);
            }
            // Each entry but the last consumes the following tag-10 tag after it is read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PlayerGameInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new PlayerGameInfo();
            input.readMessage(newArray[i]);
            this.accounts = newArray;
            break;
          }
        default:
          // Other tags are skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Holds one string, icon, as field 1; RoundInfo embeds one as field 1 and PlayerBountyInfo lists
   * them as field 7.
   */
  final class GameConfig extends MessageNano {
    private static volatile GameConfig[] emptyArray;
    public static GameConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public GameConfig() {
      clear();
    }
    public GameConfig clear() {
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty icon is not written, so "" and an absent field are the same after a round trip.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Adds the string's tag, length prefix and UTF-8 bytes when non-empty.
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      return size;
    }
    @Override
    public GameConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 is field 1 length-delimited.
        case 10:
          this.icon = input.readString();
          break;
        default:
          // Skips unknown fields.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The largest message here, with 17 fields numbered in declaration order: strings, int32 and
   * int64 scalars, one bool, and two repeated message lists, rewards (field 6) and registerFields
   * (field 10); MatchItem, RoundInfo and PlayerBountyInfo each embed one.
   */
  final class GameInfo extends MessageNano {
    private static volatile GameInfo[] emptyArray;
    public static GameInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String jumpGameUrl;
    public long id;
    public String image;
    public String name;
    public String desc;
    public GameReward[] rewards;
    public long startTime;
    public int status;
    public String description;
    public RegisterField[] registerFields;
    public int ticket;
    public boolean isSubscribed;
    public long enterRoomTime;
    public long registerStartTime;
    public int maxPlayer;
    public int gameType;
    public String area;
    public GameInfo() {
      clear();
    }
    /**
     * Strings go to "", numbers to 0, isSubscribed to false, and both lists to their shared empty
     * arrays.
     */
    public GameInfo clear() {
      this.jumpGameUrl = "";
      this.id = 0L;
      this.image = "";
      this.name = "";
      this.desc = "";
      this.rewards = GameReward.emptyArray();
      this.startTime = 0L;
      this.status = 0;
      this.description = "";
      this.registerFields = RegisterField.emptyArray();
      this.ticket = 0;
      this.isSubscribed = false;
      this.enterRoomTime = 0L;
      this.registerStartTime = 0L;
      this.maxPlayer = 0;
      this.gameType = 0;
      this.area = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending number order, each only when it differs from its default.
      if (!this.jumpGameUrl.equals("")) {
        output.writeString(1, this.jumpGameUrl);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.image.equals("")) {
        output.writeString(3, this.image);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (!this.desc.equals("")) {
        output.writeString(5, this.desc);
      }
      // Rewards are nested GameReward messages under field 6; null slots are skipped.
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null) {
          output.writeMessage(6, this.rewards[i]);
        }
      }
      if (this.startTime != 0L) {
        output.writeInt64(7, this.startTime);
      }
      if (this.status != 0) {
        output.writeInt32(8, this.status);
      }
      if (!this.description.equals("")) {
        output.writeString(9, this.description);
      }
      // Register fields go out as nested messages under field 10, again skipping null slots.
      for (int i = 0; this.registerFields != null && i < this.registerFields.length; i++) {
        if (this.registerFields[i] != null) {
          output.writeMessage(10, this.registerFields[i]);
        }
      }
      if (this.ticket != 0) {
        output.writeInt32(11, this.ticket);
      }
      // A bool is written only when true; false is the default and is omitted.
      if (this.isSubscribed) {
        output.writeBool(12, this.isSubscribed);
      }
      if (this.enterRoomTime != 0L) {
        output.writeInt64(13, this.enterRoomTime);
      }
      if (this.registerStartTime != 0L) {
        output.writeInt64(14, this.registerStartTime);
      }
      if (this.maxPlayer != 0) {
        output.writeInt32(15, this.maxPlayer);
      }
      // From field 16 on, the tag no longer fits in one byte: 16 << 3 = 128 needs a two-byte
      // varint.
      if (this.gameType != 0) {
        output.writeInt32(16, this.gameType);
      }
      if (!this.area.equals("")) {
        output.writeString(17, this.area);
      }
      // The base call comes last, after field 17.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo condition for condition; a new field has to be added here, in writeTo and
      // in mergeFrom, all with the same number.
      int size = super.computeSerializedSize();
      if (!this.jumpGameUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.jumpGameUrl);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.desc);
      }
      // Each reward adds its tag, length prefix and body; a reward with amount 0 still costs two
      // bytes.
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(6, this.rewards[i]);
        }
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.status);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.description);
      }
      for (int i = 0; this.registerFields != null && i < this.registerFields.length; i++) {
        if (this.registerFields[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(10, this.registerFields[i]);
        }
      }
      if (this.ticket != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.ticket);
      }
      if (this.isSubscribed) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.isSubscribed);
      }
      if (this.enterRoomTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.enterRoomTime);
      }
      if (this.registerStartTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.registerStartTime);
      }
      if (this.maxPlayer != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.maxPlayer);
      }
      if (this.gameType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.gameType);
      }
      if (!this.area.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.area);
      }
      return size;
    }
    @Override
    public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 = (1 << 3) | 2 for jumpGameUrl; 16 is id as a varint.
        case 10:
          this.jumpGameUrl = input.readString();
          break;
        case 16:
          this.id = input.readInt64();
          break;
        case 26:
          this.image = input.readString();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 42:
          this.desc = input.readString();
          break;
        // 50 = (6 << 3) | 2; the counted run of rewards is appended to any already held.
        case 50: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = this.rewards == null ? 0 : this.rewards.length;
          GameReward[] next = new GameReward[i + count];
          if (i != 0) {
            System.arraycopy(this.rewards, 0, next, 0, i);
          }
          // All but the last reward consume the next tag-50 tag after they are read.
          for (; i < next.length - 1; i++) {
            next[i] = new GameReward();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameReward();
          input.readMessage(next[i]);
          this.rewards = next;
          break;
        }
        case 56:
          this.startTime = input.readInt64();
          break;
        case 64:
          this.status = input.readInt32();
          break;
        case 74:
          this.description = input.readString();
          break;
        // 82 = (10 << 3) | 2; register fields are appended the same way as rewards.
        case 82: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          int i = this.registerFields == null ? 0 : this.registerFields.length;
          RegisterField[] next = new RegisterField[i + count];
          if (i != 0) {
            System.arraycopy(this.registerFields, 0, next, 0, i);
          }
          // The trailing tag after the last register field is left for the outer loop.
          for (; i < next.length - 1; i++) {
            next[i] = new RegisterField();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RegisterField();
          input.readMessage(next[i]);
          this.registerFields = next;
          break;
        }
        case 88:
          this.ticket = input.readInt32();
          break;
        // 96 = (12 << 3) | 0; any non-zero varint reads as true.
        case 96:
          this.isSubscribed = input.readBool();
          break;
        case 104:
          this.enterRoomTime = input.readInt64();
          break;
        case 112:
          this.registerStartTime = input.readInt64();
          break;
        case 120:
          this.maxPlayer = input.readInt32();
          break;
        // 128 = 16 << 3 with wire type 0; readTag returns the whole decoded varint, so the
        // two-byte tag still matches one case.
        case 128:
          this.gameType = input.readInt32();
          break;
        // 138 = (17 << 3) | 2 for the area string.
        case 138:
          this.area = input.readString();
          break;
        default:
          // Fields this class does not know are skipped and lost.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }


  /**
   * Pairs a BountyConfig (field 1) with a GameInfo (field 2) and an int32 registerState (field 3);
   * RoomInfo lists these as its field 3.
   */
  final class MatchItem extends MessageNano {
    private static volatile MatchItem[] emptyArray;
    public static MatchItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchItem[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyConfig bountyConfig;
    public GameInfo info;
    public int registerState;
    public MatchItem() {
      clear();
    }
    /**
     * Message fields default to null rather than to empty instances, so null means absent and
     * writeTo leaves the field out.
     */
    public MatchItem clear() {
      this.bountyConfig = null;
      this.info = null;
      this.registerState = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A non-null but empty bountyConfig is still written, as a tag and a zero length, which
      // decodes back to a non-null instance.
      if (this.bountyConfig != null) {
        output.writeMessage(1, this.bountyConfig);
      }
      if (this.info != null) {
        output.writeMessage(2, this.info);
      }
      if (this.registerState != 0) {
        output.writeInt32(3, this.registerState);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each embedded message adds its tag, length prefix and its own size.
      int size = super.computeSerializedSize();
      if (this.bountyConfig != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.bountyConfig);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
      }
      if (this.registerState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.registerState);
      }
      return size;
    }
    @Override
    public MatchItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // The first occurrence creates the instance; later occurrences merge into it instead of
        // replacing it, so a MatchItem reused without clear() keeps old sub-fields the new bytes
        // do not set.
        case 10:
          if (this.bountyConfig == null) {
            this.bountyConfig = new BountyConfig();
          }
          input.readMessage(this.bountyConfig);
          break;
        // 18 = (2 << 3) | 2, the GameInfo, merged the same way.
        case 18:
          if (this.info == null) {
            this.info = new GameInfo();
          }
          input.readMessage(this.info);
          break;
        // 24 is field 3 as a varint.
        case 24:
          this.registerState = input.readInt32();
          break;
        default:
          // Anything else is skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Wraps one optional Bounty under field 1; with bounty null it encodes to nothing.
   */
  final class NewComerAward extends MessageNano {
    private static volatile NewComerAward[] emptyArray;
    public static NewComerAward[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewComerAward[0];
          }
        }
      }
      return emptyArray;
    }
    public Bounty bounty;
    public NewComerAward() {
      clear();
    }
    public NewComerAward clear() {
      // null marks the Bounty as absent.
      this.bounty = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written whenever the reference is set, even if every Bounty field is at its default.
      if (this.bounty != null) {
        output.writeMessage(1, this.bounty);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bounty != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.bounty);
      }
      return size;
    }
    @Override
    public NewComerAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Merges into an existing Bounty if one is already held, otherwise creates one.
        case 10:
          if (this.bounty == null) {
            this.bounty = new Bounty();
          }
          input.readMessage(this.bounty);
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
   * Mixes int32 scalars (fields 1, 2, 4 and 6), two embedded messages, GameInfo (field 3) and
   * Bounty (field 5), a repeated GameConfig list (field 7) and a repeated string list (field 8).
   */
  final class PlayerBountyInfo extends MessageNano {
    private static volatile PlayerBountyInfo[] emptyArray;
    public static PlayerBountyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerBountyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int info;
    public int userState;
    public GameInfo gameInfo;
    public int userStatus;
    public Bounty bounty;
    public int status;
    public GameConfig[] configs;
    public String[] accounts;
    public PlayerBountyInfo() {
      clear();
    }
    public PlayerBountyInfo clear() {
      this.info = 0;
      this.userState = 0;
      this.gameInfo = null;
      this.userStatus = 0;
      this.bounty = null;
      this.status = 0;
      this.configs = GameConfig.emptyArray();
      // The string list defaults to the empty String array WireFormatNano provides, so accounts is
      // never null after clear().
      this.accounts = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Scalar fields are written only when non-zero, in field-number order between the embedded
      // messages.
      if (this.info != 0) {
        output.writeInt32(1, this.info);
      }
      if (this.userState != 0) {
        output.writeInt32(2, this.userState);
      }
      if (this.gameInfo != null) {
        output.writeMessage(3, this.gameInfo);
      }
      if (this.userStatus != 0) {
        output.writeInt32(4, this.userStatus);
      }
      if (this.bounty != null) {
        output.writeMessage(5, this.bounty);
      }
      if (this.status != 0) {
        output.writeInt32(6, this.status);
      }
      // GameConfig entries are nested messages under field 7; null slots are skipped.
      for (int i = 0; this.configs != null && i < this.configs.length; i++) {
        if (this.configs[i] != null) {
          output.writeMessage(7, this.configs[i]);
        }
      }
      // Every string is written, even an empty one, and with no null check, so each element of
      // accounts must be non-null; an empty string still costs a tag byte and a zero length byte.
      for (int i = 0; this.accounts != null && i < this.accounts.length; i++) {
        output.writeString(8, this.accounts[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.info);
      }
      if (this.userState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.userState);
      }
      if (this.gameInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameInfo);
      }
      if (this.userStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.userStatus);
      }
      if (this.bounty != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.bounty);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
      }
      for (int i = 0; this.configs != null && i < this.configs.length; i++) {
        if (this.configs[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(7, this.configs[i]);
        }
      }
      // Counts each string's tag, length prefix and UTF-8 bytes, matching writeTo, which writes
      // all of them.
      for (int i = 0; this.accounts != null && i < this.accounts.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.accounts[i]);
      }
      return size;
    }
    @Override
    public PlayerBountyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.info = input.readInt32();
          break;
        case 16:
          this.userState = input.readInt32();
          break;
        // 26 = (3 << 3) | 2; a GameInfo seen again merges into the one already held.
        case 26:
          if (this.gameInfo == null) {
            this.gameInfo = new GameInfo();
          }
          input.readMessage(this.gameInfo);
          break;
        case 32:
          this.userStatus = input.readInt32();
          break;
        // 42 = (5 << 3) | 2, the Bounty, merged in the same way.
        case 42:
          if (this.bounty == null) {
            this.bounty = new Bounty();
          }
          input.readMessage(this.bounty);
          break;
        case 48:
          this.status = input.readInt32();
          break;
        // 58 = (7 << 3) | 2; the run of GameConfig entries is counted and appended.
        case 58: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = this.configs == null ? 0 : this.configs.length;
          GameConfig[] next = new GameConfig[i + count];
          if (i != 0) {
            System.arraycopy(this.configs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GameConfig();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameConfig();
          input.readMessage(next[i]);
          this.configs = next;
          break;
        }
        // 66 = (8 << 3) | 2; strings are read straight into the array with no wrapper object,
        // using the same run counting and the same rule of no tag read after the last entry.
        case 66: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
          int i = this.accounts == null ? 0 : this.accounts.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.accounts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.accounts = next;
          break;
        }
        default:
          // Unknown fields are skipped; an end-group tag ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }


  /**
   * One int64 playerId as field 1; a zero id leaves the message empty on the wire, so
   * GameAccountList still writes it as a tag and a zero length.
   */
  final class PlayerGameInfo extends MessageNano {
    private static volatile PlayerGameInfo[] emptyArray;
    public static PlayerGameInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerGameInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public PlayerGameInfo() {
      clear();
    }
    public PlayerGameInfo clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is not written.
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
    public PlayerGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 as a varint.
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
   * One int32 ticket under field 1.
   */
  final class PlayerTicket extends MessageNano {
    private static volatile PlayerTicket[] emptyArray;
    public static PlayerTicket[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerTicket[0];
          }
        }
      }
      return emptyArray;
    }
    public int ticket;
    public PlayerTicket() {
      clear();
    }
    public PlayerTicket clear() {
      ticket = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A negative ticket would take ten bytes, since an int32 varint is sign-extended to 64 bits
      // on the wire.
      if (this.ticket != 0) {
        output.writeInt32(1, this.ticket);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.ticket != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.ticket);
      }
      return size;
    }
    @Override
    public PlayerTicket mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
          // 8 = (1 << 3) | 0; the braces only scope the case.
          case 8: {
            this.ticket = input.readInt32();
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
   * Holds repeated RoundInfo (field 1), a jumpRoomUrl string (field 2) and repeated MatchItem
   * (field 3), so measuring or writing a room walks every round and item below it.
   */
  class RoomInfo extends MessageNano {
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
    public RoundInfo[] rounds;
    public String jumpRoomUrl;
    public MatchItem[] items;
    public RoomInfo() {
      clear();
    }
    public RoomInfo clear() {
      // Both lists start as shared empty arrays and the string as "".
      this.rounds = RoundInfo.emptyArray();
      this.jumpRoomUrl = "";
      this.items = MatchItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Rounds come first on the wire, then the URL, then the items, matching field numbers 1, 2
      // and 3.
      for (int i = 0; this.rounds != null && i < this.rounds.length; i++) {
        if (this.rounds[i] != null) {
          output.writeMessage(1, this.rounds[i]);
        }
      }
      if (!this.jumpRoomUrl.equals("")) {
        output.writeString(2, this.jumpRoomUrl);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) {
          output.writeMessage(3, this.items[i]);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each nested round and item is measured here; that size is the length prefix writeTo puts
      // in front of it.
      int size = super.computeSerializedSize();
      for (int i = 0; this.rounds != null && i < this.rounds.length; i++) {
        if (this.rounds[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.rounds[i]);
        }
      }
      if (!this.jumpRoomUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.jumpRoomUrl);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.items[i]);
        }
      }
      return size;
    }
    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 = (1 << 3) | 2; the counted run of rounds is appended to those already held.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.rounds == null ? 0 : this.rounds.length;
          RoundInfo[] next = new RoundInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.rounds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoundInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoundInfo();
          input.readMessage(next[i]);
          this.rounds = next;
          break;
        }
        // 18 is the URL string; a later one overwrites an earlier one.
        case 18:
          this.jumpRoomUrl = input.readString();
          break;
        // 26 = (3 << 3) | 2; the run of MatchItem entries is appended the same way.
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.items == null ? 0 : this.items.length;
          MatchItem[] next = new MatchItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          // The tag after the final item is left for the outer loop.
          for (; i < next.length - 1; i++) {
            next[i] = new MatchItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new MatchItem();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        default:
          // Anything else is skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }


  /**
   * A round with an optional GameConfig (field 1) and GameInfo (field 2), an int32 registerStatus
   * (3), a tips string (4), an int64 serverTime (5) and an int32 registerCount (6).
   */
  final class RoundInfo extends MessageNano {
    private static volatile RoundInfo[] emptyArray;
    public static RoundInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoundInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public GameConfig gameConfig;
    public GameInfo gameInfo;
    public int registerStatus;
    public String tips;
    public long serverTime;
    public int registerCount;
    public RoundInfo() {
      clear();
    }
    public RoundInfo clear() {
      // Embedded messages reset to null, meaning absent; scalars and the string reset to their
      // defaults.
      this.gameConfig = null;
      this.gameInfo = null;
      this.registerStatus = 0;
      this.tips = "";
      this.serverTime = 0L;
      this.registerCount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Embedded messages are written whenever set, even if they are empty themselves.
      if (this.gameConfig != null) {
        output.writeMessage(1, this.gameConfig);
      }
      if (this.gameInfo != null) {
        output.writeMessage(2, this.gameInfo);
      }
      if (this.registerStatus != 0) {
        output.writeInt32(3, this.registerStatus);
      }
      if (!this.tips.equals("")) {
        output.writeString(4, this.tips);
      }
      if (this.serverTime != 0L) {
        output.writeInt64(5, this.serverTime);
      }
      if (this.registerCount != 0) {
        output.writeInt32(6, this.registerCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Counts the same six fields under the same conditions as writeTo.
      int size = super.computeSerializedSize();
      if (this.gameConfig != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameConfig);
      }
      if (this.gameInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfo);
      }
      if (this.registerStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.registerStatus);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.tips);
      }
      if (this.serverTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.serverTime);
      }
      if (this.registerCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.registerCount);
      }
      return size;
    }
    @Override
    public RoundInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 and 18 are the two embedded messages; each merges into an existing instance if one is
        // held.
        case 10:
          if (this.gameConfig == null) {
            this.gameConfig = new GameConfig();
          }
          input.readMessage(this.gameConfig);
          break;
        case 18:
          if (this.gameInfo == null) {
            this.gameInfo = new GameInfo();
          }
          input.readMessage(this.gameInfo);
          break;
        // 24 is field 3 varint, 34 field 4 string, 40 field 5 varint and 48 field 6 varint.
        case 24:
          this.registerStatus = input.readInt32();
          break;
        case 34:
          this.tips = input.readString();
          break;
        case 40:
          this.serverTime = input.readInt64();
          break;
        case 48:
          this.registerCount = input.readInt32();
          break;
        default:
          // Skips unknown fields.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** A match's reward (GameInfo.rewards): the money for each player knocked out. */
  final class GameReward extends MessageNano {
    /**
     * Shared empty array that GameInfo.clear() uses as the default for rewards.
     */
    private static volatile GameReward[] emptyArray;
    public static GameReward[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameReward[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field 1, an int32 varint.
     */
    public int amount;
    public GameReward() {
      clear();
    }
    public GameReward clear() {
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero amount is not written, but GameInfo still writes the entry as an empty nested
      // message, so it keeps its place in the list after a round trip.
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      return size;
    }
    @Override
    public GameReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 = (1 << 3) | 0.
        case 8:
          this.amount = input.readInt32();
          break;
        default:
          // Unknown fields are skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** A field the match asks its players for when they sign up, with its choices. */
  final class RegisterField extends MessageNano {
    /**
     * Shared empty array that GameInfo.clear() uses for registerFields.
     */
    private static volatile RegisterField[] emptyArray;
    public static RegisterField[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RegisterField[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * title is field 1; items, field 2, lists RegisterItem messages.
     */
    public String title;
    public RegisterItem[] items;
    public RegisterField() {
      clear();
    }
    public RegisterField clear() {
      this.title = "";
      this.items = RegisterItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      // Choices are written in array order; null slots are skipped.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) {
          output.writeMessage(2, this.items[i]);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Counts the title when non-empty and each non-null choice.
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.items[i]);
        }
      }
      return size;
    }
    @Override
    public RegisterField mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.title = input.readString();
          break;
        // 18 = (2 << 3) | 2; the run of choices is counted and appended to any already held.
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          RegisterItem[] next = new RegisterItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          // All but the last choice consume the next tag-18 tag after they are read.
          for (; i < next.length - 1; i++) {
            next[i] = new RegisterItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RegisterItem();
          input.readMessage(next[i]);
          this.items = next;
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

  /** One choice of a RegisterField. */
  final class RegisterItem extends MessageNano {
    /**
     * Shared empty array that RegisterField.clear() uses for its items.
     */
    private static volatile RegisterItem[] emptyArray;
    public static RegisterItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RegisterItem[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * name is field 1.
     */
    public String name;
    public RegisterItem() {
      clear();
    }
    public RegisterItem clear() {
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty name is not written, so this message may encode to zero bytes.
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
    public RegisterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 is field 1 length-delimited.
        case 10:
          this.name = input.readString();
          break;
        default:
          // Any other field is skipped and dropped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
