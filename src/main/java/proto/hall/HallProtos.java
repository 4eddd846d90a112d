/*
 * Defines nano protobuf message classes for hall data: banner lists, a typed data payload, a
 * module data request, prices, rankings and skill details. Each class uses the same cycle. The
 * constructor calls clear() to set defaults and drop any cached size. writeTo emits only
 * non-default fields, and computeSerializedSize counts those same fields so that length prefixes
 * match. mergeFrom reads tags until the input ends, dispatching on each tag and skipping unknown
 * ones. The only shared state is a per-class empty array, created lazily under the library's lock;
 * three classes only subclass messages defined elsewhere and add that cache, plus parseFrom for
 * some.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the HallProtos calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface HallProtos {
  /**
   * Holds a repeated list of BannerItem on field 1 and nothing else, so an empty list serializes
   * to zero bytes.
   */
  public static final class BannerEntry extends MessageNano {
    /**
     * One zero-length array shared by all callers, made on first use; volatile so a thread that
     * reads it as non-null also sees the finished array.
     */
    private static volatile BannerEntry[] cachedEmpty;
    public static BannerEntry[] emptyArray() {
      // Double-checked locking: the outer check avoids the library's global lock once the array
      // exists, and the inner check stops two racing threads from each creating one.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BannerEntry[0];
          }
        }
      }
      return cachedEmpty;
    }
    /**
     * Never null after clear(); it defaults to the shared empty array, so readers can take its
     * length without a null check.
     */
    public BannerItem[] list;
    public BannerEntry() {
      clear();
    }
    public BannerEntry clear() {
      this.list = BannerItem.emptyArray();
      // -1 marks the cached serialized size as unknown, so the next getSerializedSize() recomputes
      // it instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.list != null && this.list.length > 0) {
        for (BannerItem element : this.list) {
          // Each non-null item goes out as its own length-prefixed record under tag 10 (field 1,
          // wire type 2); null slots are skipped and so vanish on a round trip.
          if (element != null) output.writeMessage(1, element);
        }
      }
      // Whatever the base class writes follows this class's own fields.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must count exactly what writeTo emits, with the same null and empty checks, because an
      // enclosing message uses this number as the length prefix.
      int size = super.computeSerializedSize();
      if (this.list != null && this.list.length > 0) {
        for (BannerItem element : this.list) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      return size;
    }
    @Override
    public BannerEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the input or of the enclosing length-limited message,
        // which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts this tag-10 record plus any that follow it back to back, then rewinds, so the
            // array grows once per run instead of once per item; the count is at least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // A null list counts as length 0; otherwise existing items are kept and new ones
            // appended, so merging twice concatenates the lists.
            int i = this.list == null ? 0 : this.list.length;
            BannerItem[] newArray = new BannerItem[i + arrayLength];
            if (i != 0) System.arraycopy(this.list, 0, newArray, 0, i);
            // Reads all but the last item, consuming the next identical tag after each one; the
            // tag after the last item is left for the outer readTag. Example: with 2 items held
            // and 3 records in a row, count is 3 and the new length is 5, so the loop fills slots
            // 2 and 3 and slot 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BannerItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new BannerItem();
            input.readMessage(newArray[i]);
            this.list = newArray;
            break;
          }
          default:
            // Skips fields this class does not know without storing them; a false return, on an
            // end-group tag, stops parsing and returns what was read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
    /**
     * Parses a complete byte array into a fresh instance; malformed or truncated data raises
     * InvalidProtocolBufferNanoException.
     */
    public static BannerEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BannerEntry(), data);
    }
  }

  /** One banner of a banner module: the hall's activity item (its link and picture). */
  public static final class BannerItem extends proto.hall.HallBeans.HallActivityItem {
    private static volatile BannerItem[] cachedEmpty;
    /**
     * A separate cache from the parent's, so BannerEntry can default its list to an array typed
     * BannerItem[].
     */
    public static BannerItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BannerItem[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  /**
   * Pairs an int code on field 1 with an opaque byte payload on field 2; this class never looks
   * inside the bytes.
   */
  public static final class HallDataInfo extends MessageNano {
    private static volatile HallDataInfo[] cachedEmpty;

    public static HallDataInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallDataInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public byte[] data;

    public HallDataInfo() {
      clear();
    }

    public HallDataInfo clear() {
      type = 0;
      // The library's shared zero-length array; writeTo treats it as "no payload" and omits field
      // 2.
      data = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Arrays.equals compares content, so any zero-length array counts as empty and is omitted,
      // not only this shared instance.
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.data);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
      }
      return size;
    }

    @Override
    public HallDataInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Tag 8 is field 1 as a varint (1 << 3 | 0); a repeated occurrence overwrites the
            // earlier value, so the last one in the input wins.
            this.type = input.readInt32();
            break;
          }
          case 18: {
            // Tag 18 is field 2, length-delimited (2 << 3 | 2); the bytes read replace the payload
            // outright.
            this.data = input.readBytes();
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
   * The same message as ChairMessages.GuideInfo (the hall guide a popup notice carries), under the
   * name the popup queue parses it by.
   */
  public static final class HallGuide extends app.proto.ChairMessages.GuideInfo {
    private static volatile HallGuide[] cachedEmpty;

    /**
     * Only this typed array cache and parseFrom are added; fields and encoding all come from the
     * parent.
     */
    public static HallGuide[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallGuide[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Returns the subtype, so callers get a HallGuide without a cast, while the parent's mergeFrom
     * does the parsing.
     */
    public static HallGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HallGuide(), data);
    }
  }

  /**
   * The same message as PlayerGameInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class HallSkill extends hall.proto.HallProto.PlayerGameInfo {
    private static volatile HallSkill[] cachedEmpty;

    /**
     * Adds only a typed empty-array cache; all fields and encoding are inherited.
     */
    public static HallSkill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallSkill[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Three varint fields: an int64 on field 1 and two int32 values on fields 2 and 3. When all
   * three are zero, the message encodes to no bytes.
   */
  public static final class ModuleDataReq extends MessageNano {
    private static volatile ModuleDataReq[] cachedEmpty;

    public static ModuleDataReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ModuleDataReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long moduleId;
    public int index;
    public int type;

    public ModuleDataReq() {
      clear();
    }

    public ModuleDataReq clear() {
      moduleId = 0L;
      index = 0;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.moduleId != 0L) {
        // An int64 varint takes 1 to 10 bytes, and any negative id takes all 10.
        output.writeInt64(1, this.moduleId);
      }
      if (this.index != 0) {
        // writeInt32 sign-extends negatives, so an index of -1 costs 10 bytes on the wire while 1
        // costs one.
        output.writeInt32(2, this.index);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeInt64Size and computeInt32Size mirror those encodings, including the 10-byte case
      // for negative values.
      if (this.moduleId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.moduleId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public ModuleDataReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.moduleId = input.readInt64();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3), and tag 24 below is field 3 (3 << 3).
          case 16: {
            this.index = input.readInt32();
            break;
          }
          case 24: {
            this.type = input.readInt32();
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
   * An int32 amount on field 1 and a unit string on field 2; the amount is stored as given, with
   * no scaling here.
   */
  public static final class Price extends MessageNano {
    private static volatile Price[] cachedEmpty;

    public static Price[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Price[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int price;
    /**
     * Must stay non-null, because writeTo and computeSerializedSize call equals on it.
     */
    public String unit;

    public Price() {
      clear();
    }

    public Price clear() {
      price = 0;
      unit = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.price != 0) {
        output.writeInt32(1, this.price);
      }
      // An empty unit is omitted, so after a round trip "" and an absent unit read the same.
      if (!this.unit.equals("")) {
        output.writeString(2, this.unit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
      }
      if (!this.unit.equals("")) {
        // The string size covers the tag, a varint length and the UTF-8 bytes, so non-ASCII
        // characters count for more than one byte each.
        size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      }
      return size;
    }

    @Override
    public Price mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.price = input.readInt32();
            break;
          }
          case 18: {
            this.unit = input.readString();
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
   * A ranking block with a style code, a title, an ordered list of RankItem and an icon URL, on
   * fields 1 to 4.
   */
  public static final class RankData extends MessageNano {
    private static volatile RankData[] cachedEmpty;

    public static RankData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int styleType;
    public String title;
    /**
     * Items are written in array order and parsing appends them in the order received, so ranking
     * order survives a round trip.
     */
    public proto.hall.HallProtos.RankItem[] rankItems;
    public String iconUrl;

    public RankData() {
      clear();
    }

    public RankData clear() {
      styleType = 0;
      title = "";
      rankItems = proto.hall.HallProtos.RankItem.emptyArray();
      iconUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.styleType != 0) {
        output.writeInt32(1, this.styleType);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      // Each non-null item is written as a nested field-3 message between title and icon; null
      // slots are dropped.
      if (this.rankItems != null && this.rankItems.length > 0) {
        for (int i = 0; i < this.rankItems.length; i++) {
          proto.hall.HallProtos.RankItem element = this.rankItems[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(4, this.iconUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.styleType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.styleType);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (this.rankItems != null && this.rankItems.length > 0) {
        for (int i = 0; i < this.rankItems.length; i++) {
          proto.hall.HallProtos.RankItem element = this.rankItems[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
      }
      return size;
    }

    @Override
    public RankData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.styleType = input.readInt32();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          // Tag 26 is field 3, length-delimited; items use the same batched append as in
          // BannerEntry and keep those already held.
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.rankItems == null ? 0 : this.rankItems.length;
            proto.hall.HallProtos.RankItem[] next = new proto.hall.HallProtos.RankItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rankItems, 0, next, 0, offset);
            }
            // Example: with an empty list and one record, count is 1 and the array length is 1, so
            // the loop body is skipped and slot 0 is read below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.HallProtos.RankItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.HallProtos.RankItem();
            input.readMessage(next[offset]);
            this.rankItems = next;
            break;
          }
          // Tag 34 is field 4, length-delimited (4 << 3 | 2).
          case 34: {
            this.iconUrl = input.readString();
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
   * Name and icon strings on fields 1 and 2; both default to "" and are omitted when empty.
   */
  public static final class RankItem extends MessageNano {
    private static volatile RankItem[] cachedEmpty;

    public static RankItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public String icon;

    public RankItem() {
      clear();
    }

    public RankItem clear() {
      name = "";
      icon = "";
      cachedSize = -1;
      return this;
    }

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

    @Override
    public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 here carries a string; it is the same wire type as a nested message, and only
          // the reading call differs.
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.icon = input.readString();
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
   * Eight fields on numbers 1 to 8, in this order: cover URL, a repeated Price list, voice URL,
   * voice length, three int ids and a description.
   */
  public static final class SkillDetail extends MessageNano {
    private static volatile SkillDetail[] cachedEmpty;

    public static SkillDetail[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillDetail[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String coverUrl;
    /**
     * Defaults to the shared empty Price array; writeTo also accepts null here and treats it like
     * an empty list.
     */
    public proto.hall.HallProtos.Price[] prices;
    public String voiceUrl;
    public int voiceLength;
    public int skillId;
    public int levelId;
    public int configId;
    public String description;

    public SkillDetail() {
      clear();
    }

    public SkillDetail clear() {
      coverUrl = "";
      prices = proto.hall.HallProtos.Price.emptyArray();
      voiceUrl = "";
      voiceLength = 0;
      skillId = 0;
      levelId = 0;
      configId = 0;
      description = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.coverUrl.equals("")) {
        output.writeString(1, this.coverUrl);
      }
      // Each Price is a nested message with its own length prefix, written in array order.
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.hall.HallProtos.Price element = this.prices[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(3, this.voiceUrl);
      }
      // Zero ints are omitted, so a reader cannot tell 0 from an absent field.
      if (this.voiceLength != 0) {
        output.writeInt32(4, this.voiceLength);
      }
      if (this.skillId != 0) {
        output.writeInt32(5, this.skillId);
      }
      if (this.levelId != 0) {
        output.writeInt32(6, this.levelId);
      }
      if (this.configId != 0) {
        output.writeInt32(7, this.configId);
      }
      if (!this.description.equals("")) {
        output.writeString(8, this.description);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must match writeTo field by field; a Price counted here but not written, or the reverse,
      // would misalign the length prefix of an enclosing message.
      int size = super.computeSerializedSize();
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.coverUrl);
      }
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.hall.HallProtos.Price element = this.prices[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.voiceUrl);
      }
      if (this.voiceLength != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.voiceLength);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.skillId);
      }
      if (this.levelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.levelId);
      }
      if (this.configId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.configId);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.description);
      }
      return size;
    }

    @Override
    public SkillDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.coverUrl = input.readString();
            break;
          }
          case 18: {
            // Tag 18 is field 2, length-delimited; Price records are counted in a run and appended
            // like the rank items.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.prices == null ? 0 : this.prices.length;
            proto.hall.HallProtos.Price[] next = new proto.hall.HallProtos.Price[offset + count];
            if (offset != 0) {
              System.arraycopy(this.prices, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.HallProtos.Price();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.HallProtos.Price();
            input.readMessage(next[offset]);
            this.prices = next;
            break;
          }
          case 26: {
            this.voiceUrl = input.readString();
            break;
          }
          // Tags 32, 40, 48 and 56 are fields 4 to 7 as varints (n << 3 | 0).
          case 32: {
            this.voiceLength = input.readInt32();
            break;
          }
          case 40: {
            this.skillId = input.readInt32();
            break;
          }
          case 48: {
            this.levelId = input.readInt32();
            break;
          }
          case 56: {
            this.configId = input.readInt32();
            break;
          }
          // Tag 66 is field 8, length-delimited (8 << 3 | 2).
          case 66: {
            this.description = input.readString();
            break;
          }
          default:
            // Unknown fields are skipped rather than stored, so writing this object back out drops
            // them.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
