/*
 * Encodes and decodes the app's shared protobuf messages in wire format, one nested class per
 * message. Every class follows one cycle. The constructor calls clear() to set defaults, writeTo()
 * emits non-default fields in field-number order, and computeSerializedSize() totals the same
 * fields under the same checks so a parent's length prefix matches. mergeFrom() reads tags until
 * the input ends, growing repeated arrays and merging into nested messages already present.
 * UserInfo is the largest composite, and Detail and PlayerEffect reuse UserInfo and EffectInfo
 * unchanged. Some fields hold HallModels and OrderProto types whose names also occur here, so the
 * qualified name decides the layout.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Map;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CommonProtos {

  final class AccompanyRankRes extends MessageNano {
    /**
     * Shared zero-length AccompanyRankRes array for callers that need an empty one; an empty array
     * cannot be changed, so one instance can serve every caller.
     */
    private static volatile AccompanyRankRes[] emptyArray;
    public static AccompanyRankRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AccompanyRankRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Repeated field 1. clear() sets it to LongList's shared empty array, so it is non-null after
     * construction, but writeTo and the size pass still accept null and skip null elements.
     */
    public LongList[] list;
    public AccompanyRankRes() {
      clear();
    }
    public AccompanyRankRes clear() {
      this.list = LongList.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes one tag-and-length record per non-null element, in array order; a null array or
      // element contributes nothing.
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each empty LongList adds 2 bytes, tag 10 and a zero length, so a list of 3 elements gives
      // a serialized size of 6.
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      return size;
    }
    @Override
    public AccompanyRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts how many field-1 records follow back to back, including the one whose tag was
          // just read, then rewinds, so the array is resized once per run instead of once per
          // element.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          // The run is appended after what is already held: with 2 elements and a run of 3, next
          // has length 5 and indices 2 to 4 are filled.
          LongList[] next = new LongList[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          // Each element but the last is followed by readTag to consume the next field-1 tag of
          // the run; the last is read without it, so the outer readTag sees whatever follows the
          // run.
          for (; i < next.length - 1; i++) {
            next[i] = new LongList();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new LongList();
          input.readMessage(next[i]);
          // The field is swapped only after the whole run is read; if readMessage throws, list
          // still holds the old array.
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
   * Four int32 fields, count, itemId, giftId and num, at numbers 1 to 4. 0 is both the default and
   * the value left off the wire, so an explicit 0 reads back the same as an absent field.
   */
  final class BagItem extends MessageNano {
    private static volatile BagItem[] emptyArray;
    public static BagItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BagItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int count;
    public int itemId;
    public int giftId;
    public int num;
    public BagItem() {
      clear();
    }
    public BagItem clear() {
      this.count = 0;
      this.itemId = 0;
      this.giftId = 0;
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.count != 0) {
        // writeInt32 sign-extends a negative value, so a count of -1 takes 10 varint bytes after
        // its tag.
        output.writeInt32(1, this.count);
      }
      if (this.itemId != 0) {
        output.writeInt32(2, this.itemId);
      }
      if (this.giftId != 0) {
        output.writeInt32(3, this.giftId);
      }
      if (this.num != 0) {
        output.writeInt32(4, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0) {
        // A count of 300 costs 1 tag byte plus 2 varint bytes, 3 in all; values 0 to 127 need just
        // 1 varint byte.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      }
      if (this.itemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.itemId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftId);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.num);
      }
      return size;
    }
    @Override
    public BagItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8, 16, 24 and 32 are fields 1 to 4 with wire type 0; if a tag repeats, the last value
        // wins.
        case 8:
          this.count = input.readInt32();
          break;
        case 16:
          this.itemId = input.readInt32();
          break;
        case 24:
          this.giftId = input.readInt32();
          break;
        case 32:
          this.num = input.readInt32();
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
   * A message with no fields: writeTo emits nothing, the size is 0, and mergeFrom skips every
   * field it meets, so a parsed BannerItem equals a new one.
   */
  final class BannerItem extends MessageNano {
    private static volatile BannerItem[] emptyArray;
    public static BannerItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BannerItem[0];
          }
        }
      }
      return emptyArray;
    }
    public BannerItem() {
      clear();
    }
    public BannerItem clear() {
      // Only the size cache needs resetting, as there are no fields.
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
    public BannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One string, icon, at field 1; UserInfo nests it at field 22.
   */
  final class Base extends MessageNano {
    private static volatile Base[] emptyArray;
    public static Base[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Base[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public Base() {
      clear();
    }
    public Base clear() {
      // Empty rather than null, since writeTo and computeSerializedSize call equals on icon.
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
    public Base mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class BaseInfo extends MessageNano {
    private static volatile BaseInfo[] emptyArray;
    public static BaseInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BaseInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Thirteen fields numbered 1 to 13 in declaration order. name and icon are strings; sex,
     * charmLevel, wealthLevel, createAt and exp are int32; charm, wealth, flag, id2 and id are
     * int64; isOnline is a bool.
     */
    public String name;
    public int sex;
    public String icon;
    public long charm;
    public int charmLevel;
    public long wealth;
    public int wealthLevel;
    public long flag;
    public long id2;
    public int createAt;
    public int exp;
    public boolean isOnline;
    public long id;
    public BaseInfo() {
      clear();
    }
    /**
     * Every field returns to its proto3 default, which is also the value writeTo leaves out, so a
     * cleared BaseInfo serializes to zero bytes.
     */
    public BaseInfo clear() {
      this.name = "";
      this.sex = 0;
      this.icon = "";
      this.charm = 0L;
      this.charmLevel = 0;
      this.wealth = 0L;
      this.wealthLevel = 0;
      this.flag = 0L;
      this.id2 = 0L;
      this.createAt = 0;
      this.exp = 0;
      this.isOnline = false;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (this.charm != 0L) {
        // int64 values are varints too: a charm of 1 takes 1 byte and a charm of 1,000,000 takes
        // 3.
        output.writeInt64(4, this.charm);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(5, this.charmLevel);
      }
      if (this.wealth != 0L) {
        output.writeInt64(6, this.wealth);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(7, this.wealthLevel);
      }
      if (this.flag != 0L) {
        output.writeInt64(8, this.flag);
      }
      if (this.id2 != 0L) {
        output.writeInt64(9, this.id2);
      }
      if (this.createAt != 0) {
        output.writeInt32(10, this.createAt);
      }
      if (this.exp != 0) {
        output.writeInt32(11, this.exp);
      }
      // A bool is written only when true, as tag 96 plus one value byte, so computeBoolSize gives
      // 2.
      if (this.isOnline) {
        output.writeBool(12, this.isOnline);
      }
      if (this.id != 0L) {
        // id is field 13; its tag 104 still fits in one byte, as does every tag for field numbers
        // up to 15.
        output.writeInt64(13, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.charm != 0L) {
        // Each size term must match the write above under the same condition; a parent that nests
        // BaseInfo writes this total as its length prefix, and a mismatch would misframe every
        // field after it.
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.charm);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmLevel);
      }
      if (this.wealth != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.wealth);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
      }
      if (this.flag != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.flag);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.id2);
      }
      if (this.createAt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.createAt);
      }
      if (this.exp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.exp);
      }
      if (this.isOnline) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.isOnline);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.id);
      }
      return size;
    }
    @Override
    public BaseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Case labels are raw tags, (field << 3) | wire type: 10 is field 1 as a string, and 16 is
        // field 2 as a varint. A known field sent with another wire type matches no case and is
        // skipped.
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.sex = input.readInt32();
          break;
        case 26:
          this.icon = input.readString();
          break;
        case 32:
          this.charm = input.readInt64();
          break;
        case 40:
          this.charmLevel = input.readInt32();
          break;
        case 48:
          this.wealth = input.readInt64();
          break;
        case 56:
          this.wealthLevel = input.readInt32();
          break;
        case 64:
          this.flag = input.readInt64();
          break;
        case 72:
          this.id2 = input.readInt64();
          break;
        case 80:
          this.createAt = input.readInt32();
          break;
        case 88:
          this.exp = input.readInt32();
          break;
        case 96:
          // readBool treats any non-zero varint as true.
          this.isOnline = input.readBool();
          break;
        case 104:
          this.id = input.readInt64();
          break;
        default:
          // Unknown numbers, such as field 14 or later, are skipped here and lost on the next
          // write.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * No fields; any bytes parsed into it are skipped, and it writes back as nothing.
   */
  final class BaseUserInfo extends MessageNano {
    private static volatile BaseUserInfo[] emptyArray;
    public static BaseUserInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BaseUserInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public BaseUserInfo() {
      clear();
    }
    public BaseUserInfo clear() {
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
    public BaseUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * An empty message used as UserInfo field 6. Its only data is how many there are: UserInfo keeps
   * one Certif per field-6 record, so three records give an array of length 3 even though each
   * element is empty.
   */
  final class Certif extends MessageNano {
    private static volatile Certif[] emptyArray;
    public static Certif[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Certif[0];
          }
        }
      }
      return emptyArray;
    }
    public Certif() {
      clear();
    }
    public Certif clear() {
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
    public Certif mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries no fields, so its serialized size is always 0 and mergeFrom only consumes input until
   * the end.
   */
  final class ChairEffect extends MessageNano {
    private static volatile ChairEffect[] emptyArray;
    public static ChairEffect[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairEffect[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairEffect() {
      clear();
    }
    public ChairEffect clear() {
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
    public ChairEffect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same empty shape as ChairEffect: no fields, nothing written, every input field skipped.
   */
  final class ChairItem extends MessageNano {
    private static volatile ChairItem[] emptyArray;
    public static ChairItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairItem[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairItem() {
      clear();
    }
    public ChairItem clear() {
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
    public ChairItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ClanInfo extends MessageNano {
    private static volatile ClanInfo[] emptyArray;
    public static ClanInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClanInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * masterId and clanId are int64 fields 1 and 2, name is string field 3, and level is int32
     * field 4.
     */
    public long masterId;
    public long clanId;
    public String name;
    public int level;
    public ClanInfo() {
      clear();
    }
    public ClanInfo clear() {
      this.masterId = 0L;
      this.clanId = 0L;
      this.name = "";
      this.level = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.masterId != 0L) {
        // A masterId of 12345 needs 14 bits, so it takes 2 varint bytes after a 1-byte tag.
        output.writeInt64(1, this.masterId);
      }
      if (this.clanId != 0L) {
        output.writeInt64(2, this.clanId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.masterId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.masterId);
      }
      if (this.clanId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.clanId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      return size;
    }
    @Override
    public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.masterId = input.readInt64();
          break;
        case 16:
          this.clanId = input.readInt64();
          break;
        // 26 is field 3 as a string and 32 is field 4 as a varint; fields may arrive in any order,
        // since each case stands alone.
        case 26:
          this.name = input.readString();
          break;
        case 32:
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
   * Not final, unlike most messages here, so Java allows subclasses; clear() and mergeFrom() are
   * typed to return CommonInfo.
   */
  class CommonInfo extends MessageNano {
    private static volatile CommonInfo[] emptyArray;
    public static CommonInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommonInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * type is int32 field 1, chatId is int64 field 2, and name, title, icon, content and route are
     * strings at fields 3 to 7.
     */
    public int type;
    public long chatId;
    public String name;
    public String title;
    public String icon;
    public String content;
    public String route;
    public CommonInfo() {
      clear();
    }
    public CommonInfo clear() {
      this.type = 0;
      this.chatId = 0L;
      this.name = "";
      this.title = "";
      this.icon = "";
      this.content = "";
      this.route = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.chatId != 0L) {
        output.writeInt64(2, this.chatId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      if (!this.icon.equals("")) {
        output.writeString(5, this.icon);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
      }
      // route, field 7 with tag 58, is the last field; output always follows field-number order,
      // whatever order the fields were set in.
      if (!this.route.equals("")) {
        output.writeString(7, this.route);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.chatId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
      }
      if (!this.route.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.route);
      }
      return size;
    }
    @Override
    public CommonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // A repeated scalar or string tag replaces the earlier value; only nested messages merge.
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.chatId = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.title = input.readString();
          break;
        case 42:
          this.icon = input.readString();
          break;
        case 50:
          this.content = input.readString();
          break;
        case 58:
          this.route = input.readString();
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
   * The same message as UserInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class Detail extends UserInfo {
    /**
     * A separate cache from UserInfo's, because a UserInfo[] cannot be returned where a Detail[]
     * is declared.
     */
    private static volatile Detail[] cachedEmpty;

    /**
     * Hides UserInfo.emptyArray() rather than overriding it: the class named at the call decides,
     * so Detail.emptyArray() gives Detail[] and UserInfo.emptyArray() gives UserInfo[].
     */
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
  }

  /**
   * A message with 31 fields numbered 1 to 31 in declaration order. Fields 1 to 15 have one-byte
   * tags and fields 16 to 31 have two-byte tags, which is why the case labels from 128 on take two
   * varint bytes.
   */
  final class DetailInfo extends MessageNano {
    private static volatile DetailInfo[] emptyArray;
    public static DetailInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DetailInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String city;
    public String birthday;
    public String signature;
    public String greeting;
    public int slot;
    public String mind;
    public int shortIdSlot;
    public String constellation;
    public String tagInfo;
    public int age;
    /**
     * Nested OrderProto.TimbreInfo at field 12; null means absent and is not written.
     */
    public app.proto.OrderProto.TimbreInfo timbreInfo;
    public String soundCard;
    public int constellationId;
    public int stature;
    public int weight;
    public int education;
    public int emotion;
    public int yearIncome;
    public int reside;
    public int purchaseRoom;
    public int purchaseVehicle;
    public String position;
    /**
     * Repeated int32 at field 24. writeTo sends one tagged value per element, while mergeFrom
     * accepts both that form and the packed form.
     */
    public int[] labelInfo;
    /**
     * Repeated int32 at field 25, handled exactly like labelInfo in both directions.
     */
    public int[] labelExpectInfo;
    public String occupation;
    public String hometown;
    public int likeCount;
    /**
     * Repeated string at field 29. Unlike the singular strings, empty elements are still written,
     * so an array holding "" keeps its length through a round trip.
     */
    public String[] longitudeAndLatitude;
    public int beAccostedTimes;
    public boolean realAuth;
    public DetailInfo() {
      clear();
    }
    public DetailInfo clear() {
      this.playerId = 0L;
      this.city = "";
      this.birthday = "";
      this.signature = "";
      this.greeting = "";
      this.slot = 0;
      this.mind = "";
      this.shortIdSlot = 0;
      this.constellation = "";
      this.tagInfo = "";
      this.age = 0;
      this.timbreInfo = null;
      this.soundCard = "";
      this.constellationId = 0;
      this.stature = 0;
      this.weight = 0;
      this.education = 0;
      this.emotion = 0;
      this.yearIncome = 0;
      this.reside = 0;
      this.purchaseRoom = 0;
      this.purchaseVehicle = 0;
      this.position = "";
      // The library's shared empty int array, so the repeated int fields are non-null after
      // clear() and can be iterated without a check.
      this.labelInfo = WireFormatNano.EMPTY_INT_ARRAY;
      this.labelExpectInfo = WireFormatNano.EMPTY_INT_ARRAY;
      this.occupation = "";
      this.hometown = "";
      this.likeCount = 0;
      this.longitudeAndLatitude = WireFormatNano.EMPTY_STRING_ARRAY;
      this.beAccostedTimes = 0;
      this.realAuth = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.city.equals("")) {
        output.writeString(2, this.city);
      }
      if (!this.birthday.equals("")) {
        output.writeString(3, this.birthday);
      }
      if (!this.signature.equals("")) {
        output.writeString(4, this.signature);
      }
      if (!this.greeting.equals("")) {
        output.writeString(5, this.greeting);
      }
      if (this.slot != 0) {
        output.writeInt32(6, this.slot);
      }
      if (!this.mind.equals("")) {
        output.writeString(7, this.mind);
      }
      if (this.shortIdSlot != 0) {
        output.writeInt32(8, this.shortIdSlot);
      }
      if (!this.constellation.equals("")) {
        output.writeString(9, this.constellation);
      }
      if (!this.tagInfo.equals("")) {
        output.writeString(10, this.tagInfo);
      }
      if (this.age != 0) {
        output.writeInt32(11, this.age);
      }
      if (this.timbreInfo != null) {
        output.writeMessage(12, this.timbreInfo);
      }
      if (!this.soundCard.equals("")) {
        output.writeString(13, this.soundCard);
      }
      if (this.constellationId != 0) {
        output.writeInt32(14, this.constellationId);
      }
      if (this.stature != 0) {
        output.writeInt32(15, this.stature);
      }
      if (this.weight != 0) {
        output.writeInt32(16, this.weight);
      }
      if (this.education != 0) {
        output.writeInt32(17, this.education);
      }
      if (this.emotion != 0) {
        output.writeInt32(18, this.emotion);
      }
      if (this.yearIncome != 0) {
        output.writeInt32(19, this.yearIncome);
      }
      if (this.reside != 0) {
        output.writeInt32(20, this.reside);
      }
      if (this.purchaseRoom != 0) {
        output.writeInt32(21, this.purchaseRoom);
      }
      if (this.purchaseVehicle != 0) {
        output.writeInt32(22, this.purchaseVehicle);
      }
      if (!this.position.equals("")) {
        output.writeString(23, this.position);
      }
      // There is no default check inside the loop: labelInfo [3, 0] gives two records, each a
      // 2-byte tag plus a 1-byte value, 6 bytes in all.
      for (int i = 0; this.labelInfo != null && i < this.labelInfo.length; i++) {
        output.writeInt32(24, this.labelInfo[i]);
      }
      for (int i = 0; this.labelExpectInfo != null && i < this.labelExpectInfo.length; i++) {
        output.writeInt32(25, this.labelExpectInfo[i]);
      }
      if (!this.occupation.equals("")) {
        output.writeString(26, this.occupation);
      }
      if (!this.hometown.equals("")) {
        output.writeString(27, this.hometown);
      }
      if (this.likeCount != 0) {
        output.writeInt32(28, this.likeCount);
      }
      for (int i = 0; this.longitudeAndLatitude != null && i < this.longitudeAndLatitude.length; i++) {
        output.writeString(29, this.longitudeAndLatitude[i]);
      }
      if (this.beAccostedTimes != 0) {
        output.writeInt32(30, this.beAccostedTimes);
      }
      // realAuth is field 31 with tag 248, which needs two varint bytes; computeBoolSize gives 3
      // for it.
      if (this.realAuth) {
        output.writeBool(31, this.realAuth);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.city.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.city);
      }
      if (!this.birthday.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.birthday);
      }
      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.signature);
      }
      if (!this.greeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.greeting);
      }
      if (this.slot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.slot);
      }
      if (!this.mind.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.mind);
      }
      if (this.shortIdSlot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.shortIdSlot);
      }
      if (!this.constellation.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.constellation);
      }
      if (!this.tagInfo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.tagInfo);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.age);
      }
      if (this.timbreInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.timbreInfo);
      }
      if (!this.soundCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.soundCard);
      }
      if (this.constellationId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.constellationId);
      }
      if (this.stature != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.stature);
      }
      if (this.weight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.weight);
      }
      if (this.education != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.education);
      }
      if (this.emotion != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.emotion);
      }
      if (this.yearIncome != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.yearIncome);
      }
      if (this.reside != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.reside);
      }
      if (this.purchaseRoom != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.purchaseRoom);
      }
      if (this.purchaseVehicle != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.purchaseVehicle);
      }
      if (!this.position.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.position);
      }
      // The size loop mirrors writeTo element for element; changing one to the packed form without
      // the other would make a parent frame the wrong length.
      for (int i = 0; this.labelInfo != null && i < this.labelInfo.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.labelInfo[i]);
      }
      for (int i = 0; this.labelExpectInfo != null && i < this.labelExpectInfo.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.labelExpectInfo[i]);
      }
      if (!this.occupation.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.occupation);
      }
      if (!this.hometown.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.hometown);
      }
      if (this.likeCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.likeCount);
      }
      for (int i = 0; this.longitudeAndLatitude != null && i < this.longitudeAndLatitude.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(29, this.longitudeAndLatitude[i]);
      }
      if (this.beAccostedTimes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, this.beAccostedTimes);
      }
      if (this.realAuth) {
        size += CodedOutputByteBufferNano.computeBoolSize(31, this.realAuth);
      }
      return size;
    }
    @Override
    public DetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          this.city = input.readString();
          break;
        case 26:
          this.birthday = input.readString();
          break;
        case 34:
          this.signature = input.readString();
          break;
        case 42:
          this.greeting = input.readString();
          break;
        case 48:
          this.slot = input.readInt32();
          break;
        case 58:
          this.mind = input.readString();
          break;
        case 64:
          this.shortIdSlot = input.readInt32();
          break;
        case 74:
          this.constellation = input.readString();
          break;
        case 82:
          this.tagInfo = input.readString();
          break;
        case 88:
          this.age = input.readInt32();
          break;
        // 98 is field 12 as a length-delimited message; an existing timbreInfo absorbs the new
        // bytes instead of being replaced.
        case 98:
          if (this.timbreInfo == null) {
            this.timbreInfo = new app.proto.OrderProto.TimbreInfo();
          }
          input.readMessage(this.timbreInfo);
          break;
        case 106:
          this.soundCard = input.readString();
          break;
        case 112:
          this.constellationId = input.readInt32();
          break;
        case 120:
          this.stature = input.readInt32();
          break;
        // 128 is field 16 as a varint, the first tag in this message too large for one byte.
        case 128:
          this.weight = input.readInt32();
          break;
        case 136:
          this.education = input.readInt32();
          break;
        case 144:
          this.emotion = input.readInt32();
          break;
        case 152:
          this.yearIncome = input.readInt32();
          break;
        case 160:
          this.reside = input.readInt32();
          break;
        case 168:
          this.purchaseRoom = input.readInt32();
          break;
        case 176:
          this.purchaseVehicle = input.readInt32();
          break;
        case 186:
          this.position = input.readString();
          break;
        // 192 is field 24 unpacked, a run of tagged varints; the run length is counted ahead and
        // the array grown once, as with repeated messages.
        case 192: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 192);
          int i = this.labelInfo == null ? 0 : this.labelInfo.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.labelInfo, 0, next, 0, i);
          }
          // Example: labelInfo holds 1 value and two 192 records follow back to back. count is 2
          // and next has length 3; index 1 is read and the second 192 consumed, and index 2 is
          // read after the loop.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.labelInfo = next;
          break;
        }
        // 194 is field 24 with wire type 2, the packed form: one length prefix followed by
        // untagged varints, appended after any values already held.
        case 194: {
          int length = input.readRawVarint32();
          // The limit keeps both passes inside this field's bytes; popLimit restores the enclosing
          // limit at the end.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts, since varints vary in length: for the hex bytes 01 96 01
          // 02 the values are 1, 150 and 2, so arrayLength is 3.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          // Goes back to the start of the packed bytes for the second pass, which stores the
          // values.
          input.rewindToPosition(startPos);
          int i = this.labelInfo == null ? 0 : this.labelInfo.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.labelInfo, 0, next, 0, i);
          }
          // There is no readTag inside this loop, because packed values carry no tags of their
          // own.
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.labelInfo = next;
          input.popLimit(limit);
          break;
        }
        // 200 is field 25 unpacked; it follows the same count, grow and read steps as tag 192.
        case 200: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 200);
          int i = this.labelExpectInfo == null ? 0 : this.labelExpectInfo.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.labelExpectInfo, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.labelExpectInfo = next;
          break;
        }
        // 202 is field 25 packed, with the same two-pass count and read as tag 194, so a sender
        // may mix both forms and the values accumulate in arrival order.
        case 202: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.labelExpectInfo == null ? 0 : this.labelExpectInfo.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.labelExpectInfo, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.labelExpectInfo = next;
          input.popLimit(limit);
          break;
        }
        case 210:
          this.occupation = input.readString();
          break;
        case 218:
          this.hometown = input.readString();
          break;
        case 224:
          this.likeCount = input.readInt32();
          break;
        // 234 is field 29; strings have no packed form, so this is the only tag handled for it.
        case 234: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
          int i = this.longitudeAndLatitude == null ? 0 : this.longitudeAndLatitude.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.longitudeAndLatitude, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.longitudeAndLatitude = next;
          break;
        }
        case 240:
          this.beAccostedTimes = input.readInt32();
          break;
        // 248 is field 31 as a varint; readBool maps any non-zero value to true.
        case 248:
          this.realAuth = input.readBool();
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
   * One string field, deviceId at number 1; an empty id writes nothing, so an unset DeviceInfo
   * serializes to zero bytes.
   */
  final class DeviceInfo extends MessageNano {
    private static volatile DeviceInfo[] emptyArray;
    public static DeviceInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeviceInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String deviceId;
    public DeviceInfo() {
      clear();
    }
    public DeviceInfo clear() {
      this.deviceId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      return size;
    }
    @Override
    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.deviceId = input.readString();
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

  final class EffectConfig extends MessageNano {
    private static volatile EffectConfig[] emptyArray;
    public static EffectConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    /**
     * Map from int32 key to bool at field 2. On the wire, each entry is its own length-delimited
     * record that holds the key as field 1 and the value as field 2.
     */
    public Map<Integer, Boolean> allowedRoomPatterns;
    /**
     * The same int32-to-bool map shape as allowedRoomPatterns, at field 3.
     */
    public Map<Integer, Boolean> allowedChairs;
    public String url;
    public String version;
    public String dynamicUrl;
    public String extraDynamicUrl;
    public String lottieName;
    public String imageUrl;
    public String animUrl;
    public String name;
    public String bgUrl;
    public String description;
    public String displayName;
    public String icon;
    public String iconUrl;
    public int id;
    public String lottieUrl;
    public String showUrl;
    public String svgaUrl;
    public String tagIcon;
    public int timeType;
    public EffectConfig() {
      clear();
    }
    public EffectConfig clear() {
      this.type = 0;
      // Maps start null rather than empty, so callers must check for null before reading them;
      // parsing one entry creates the map.
      this.allowedRoomPatterns = null;
      this.allowedChairs = null;
      // Strings fill fields 4 to 16 and 18 to 21, and id at 17 and timeType at 22 are int32. None
      // of the strings may be null, as writeTo calls equals on each.
      this.url = "";
      this.version = "";
      this.dynamicUrl = "";
      this.extraDynamicUrl = "";
      this.lottieName = "";
      this.imageUrl = "";
      this.animUrl = "";
      this.name = "";
      this.bgUrl = "";
      this.description = "";
      this.displayName = "";
      this.icon = "";
      this.iconUrl = "";
      this.id = 0;
      this.lottieUrl = "";
      this.showUrl = "";
      this.svgaUrl = "";
      this.tagIcon = "";
      this.timeType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.allowedRoomPatterns != null) {
        // After the field number come the key and value types in protobuf's field-type numbering,
        // 5 for int32 and 8 for bool; a map with no entries writes no records.
        InternalNano.serializeMapField(output, this.allowedRoomPatterns, 2, 5, 8);
      }
      if (this.allowedChairs != null) {
        InternalNano.serializeMapField(output, this.allowedChairs, 3, 5, 8);
      }
      if (!this.url.equals("")) {
        output.writeString(4, this.url);
      }
      if (!this.version.equals("")) {
        output.writeString(5, this.version);
      }
      if (!this.dynamicUrl.equals("")) {
        output.writeString(6, this.dynamicUrl);
      }
      if (!this.extraDynamicUrl.equals("")) {
        output.writeString(7, this.extraDynamicUrl);
      }
      if (!this.lottieName.equals("")) {
        output.writeString(8, this.lottieName);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(9, this.imageUrl);
      }
      if (!this.animUrl.equals("")) {
        output.writeString(10, this.animUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(11, this.name);
      }
      if (!this.bgUrl.equals("")) {
        output.writeString(12, this.bgUrl);
      }
      if (!this.description.equals("")) {
        output.writeString(13, this.description);
      }
      if (!this.displayName.equals("")) {
        output.writeString(14, this.displayName);
      }
      if (!this.icon.equals("")) {
        output.writeString(15, this.icon);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(16, this.iconUrl);
      }
      if (this.id != 0) {
        // Field 17 needs a 2-byte tag (136), so an id of 5 costs 3 bytes.
        output.writeInt32(17, this.id);
      }
      if (!this.lottieUrl.equals("")) {
        output.writeString(18, this.lottieUrl);
      }
      if (!this.showUrl.equals("")) {
        output.writeString(19, this.showUrl);
      }
      if (!this.svgaUrl.equals("")) {
        output.writeString(20, this.svgaUrl);
      }
      if (!this.tagIcon.equals("")) {
        output.writeString(21, this.tagIcon);
      }
      if (this.timeType != 0) {
        output.writeInt32(22, this.timeType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.allowedRoomPatterns != null) {
        // Must pass the same field and type numbers as the serializeMapField call in writeTo, or
        // the computed size no longer matches the bytes.
        size += InternalNano.computeMapFieldSize(this.allowedRoomPatterns, 2, 5, 8);
      }
      if (this.allowedChairs != null) {
        size += InternalNano.computeMapFieldSize(this.allowedChairs, 3, 5, 8);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      }
      if (!this.version.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.version);
      }
      if (!this.dynamicUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.dynamicUrl);
      }
      if (!this.extraDynamicUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.extraDynamicUrl);
      }
      if (!this.lottieName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.lottieName);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.imageUrl);
      }
      if (!this.animUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.animUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.name);
      }
      if (!this.bgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.bgUrl);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.description);
      }
      if (!this.displayName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.displayName);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.icon);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.iconUrl);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.id);
      }
      if (!this.lottieUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.lottieUrl);
      }
      if (!this.showUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.showUrl);
      }
      if (!this.svgaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.svgaUrl);
      }
      if (!this.tagIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.tagIcon);
      }
      if (this.timeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.timeType);
      }
      return size;
    }
    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          // Each field-2 record holds one entry, which is put into the map, creating the map when
          // it is null. Entries spread across records accumulate, and a repeated key keeps its
          // last value. The trailing 8 and 16 are the entry's key and value tags.
          this.allowedRoomPatterns = InternalNano.mergeMapEntry(input, this.allowedRoomPatterns, MapFactories.getMapFactory(), 5, 8, null, 8, 16);
          break;
        case 26:
          this.allowedChairs = InternalNano.mergeMapEntry(input, this.allowedChairs, MapFactories.getMapFactory(), 5, 8, null, 8, 16);
          break;
        case 34:
          this.url = input.readString();
          break;
        case 42:
          this.version = input.readString();
          break;
        case 50:
          this.dynamicUrl = input.readString();
          break;
        case 58:
          this.extraDynamicUrl = input.readString();
          break;
        case 66:
          this.lottieName = input.readString();
          break;
        case 74:
          this.imageUrl = input.readString();
          break;
        case 82:
          this.animUrl = input.readString();
          break;
        case 90:
          this.name = input.readString();
          break;
        case 98:
          this.bgUrl = input.readString();
          break;
        case 106:
          this.description = input.readString();
          break;
        case 114:
          this.displayName = input.readString();
          break;
        case 122:
          this.icon = input.readString();
          break;
        // 130 is field 16 as a string; from field 16 on, every tag takes two bytes.
        case 130:
          this.iconUrl = input.readString();
          break;
        case 136:
          this.id = input.readInt32();
          break;
        case 146:
          this.lottieUrl = input.readString();
          break;
        case 154:
          this.showUrl = input.readString();
          break;
        case 162:
          this.svgaUrl = input.readString();
          break;
        case 170:
          this.tagIcon = input.readString();
          break;
        // 176 is field 22, timeType, as a varint.
        case 176:
          this.timeType = input.readInt32();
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
   * Not final, so PlayerEffect can extend it; the subclass adds no fields and encodes the same
   * way.
   */
  class EffectInfo extends MessageNano {
    private static volatile EffectInfo[] emptyArray;
    public static EffectInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public String imageUrl;
    public String url;
    public int id;
    /**
     * expireTime is int32 field 5, while the time-limit messages further down hold theirs as
     * int64; readInt32 keeps only the low 32 bits of the varint it reads.
     */
    public int expireTime;
    public boolean inUse;
    public int effectId;
    public boolean enabled;
    public EffectInfo() {
      clear();
    }
    public EffectInfo clear() {
      this.name = "";
      this.imageUrl = "";
      this.url = "";
      this.id = 0;
      this.expireTime = 0;
      this.inUse = false;
      this.effectId = 0;
      this.enabled = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(2, this.imageUrl);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (this.id != 0) {
        output.writeInt32(4, this.id);
      }
      if (this.expireTime != 0) {
        output.writeInt32(5, this.expireTime);
      }
      // inUse (field 6) and enabled (field 8) go out only when true, each as a 1-byte tag and a
      // 1-byte value.
      if (this.inUse) {
        output.writeBool(6, this.inUse);
      }
      if (this.effectId != 0) {
        output.writeInt32(7, this.effectId);
      }
      if (this.enabled) {
        output.writeBool(8, this.enabled);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
      }
      if (this.expireTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.expireTime);
      }
      if (this.inUse) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.inUse);
      }
      if (this.effectId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.effectId);
      }
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
      }
      return size;
    }
    @Override
    public EffectInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 10, 18 and 26 are the three strings; 32 to 64 are fields 4 to 8 as varints.
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.imageUrl = input.readString();
          break;
        case 26:
          this.url = input.readString();
          break;
        case 32:
          this.id = input.readInt32();
          break;
        case 40:
          this.expireTime = input.readInt32();
          break;
        case 48:
          this.inUse = input.readBool();
          break;
        case 56:
          this.effectId = input.readInt32();
          break;
        case 64:
          this.enabled = input.readBool();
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

  final class Fans extends MessageNano {
    private static volatile Fans[] emptyArray;
    public static Fans[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Fans[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Several names match BaseInfo's, but the numbers differ: charmLevel is field 1 here and field
     * 5 there, so bytes of one message do not parse correctly as the other.
     */
    public int charmLevel;
    public int wealthLevel;
    /**
     * id and id2 are int64 fields 3 and 4; sex is int32 field 5.
     */
    public long id;
    public long id2;
    public int sex;
    public String icon;
    public boolean isOnline;
    public String name;
    public Fans() {
      clear();
    }
    public Fans clear() {
      this.charmLevel = 0;
      this.wealthLevel = 0;
      this.id = 0L;
      this.id2 = 0L;
      this.sex = 0;
      this.icon = "";
      this.isOnline = false;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.charmLevel != 0) {
        output.writeInt32(1, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(2, this.wealthLevel);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (this.id2 != 0L) {
        output.writeInt64(4, this.id2);
      }
      if (this.sex != 0) {
        output.writeInt32(5, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      // isOnline is field 7 here, written only when true.
      if (this.isOnline) {
        output.writeBool(7, this.isOnline);
      }
      if (!this.name.equals("")) {
        output.writeString(8, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.wealthLevel);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id2);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (this.isOnline) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.isOnline);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
      }
      return size;
    }
    @Override
    public Fans mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.charmLevel = input.readInt32();
          break;
        case 16:
          this.wealthLevel = input.readInt32();
          break;
        case 24:
          this.id = input.readInt64();
          break;
        case 32:
          this.id2 = input.readInt64();
          break;
        case 40:
          this.sex = input.readInt32();
          break;
        case 50:
          this.icon = input.readString();
          break;
        case 56:
          this.isOnline = input.readBool();
          break;
        // 66 is field 8, name, as a string.
        case 66:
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

  final class FriendInfo extends MessageNano {
    private static volatile FriendInfo[] emptyArray;
    public static FriendInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Nested Fans at field 1 and Message at field 5. Both stay null until assigned or read, and a
     * null one is not written.
     */
    public Fans fans;
    public int friendType;
    /**
     * alias is string field 3, beside friendType as int32 field 2 and sceneId as int64 field 4.
     */
    public String alias;
    public long sceneId;
    public Message message;
    public FriendInfo() {
      clear();
    }
    public FriendInfo clear() {
      this.fans = null;
      this.friendType = 0;
      this.alias = "";
      this.sceneId = 0L;
      this.message = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fans != null) {
        output.writeMessage(1, this.fans);
      }
      if (this.friendType != 0) {
        output.writeInt32(2, this.friendType);
      }
      if (!this.alias.equals("")) {
        output.writeString(3, this.alias);
      }
      if (this.sceneId != 0L) {
        output.writeInt64(4, this.sceneId);
      }
      if (this.message != null) {
        output.writeMessage(5, this.message);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fans != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.fans);
      }
      if (this.friendType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.friendType);
      }
      if (!this.alias.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.alias);
      }
      if (this.sceneId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.sceneId);
      }
      if (this.message != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.message);
      }
      return size;
    }
    @Override
    public FriendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A second field-1 record merges into the same Fans, so fields it leaves out keep the
          // values from the first.
          if (this.fans == null) {
            this.fans = new Fans();
          }
          input.readMessage(this.fans);
          break;
        case 16:
          this.friendType = input.readInt32();
          break;
        case 26:
          this.alias = input.readString();
          break;
        case 32:
          this.sceneId = input.readInt64();
          break;
        // 42 is field 5, the nested Message, merged the same way.
        case 42:
          if (this.message == null) {
            this.message = new Message();
          }
          input.readMessage(this.message);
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

  final class GiftRank extends MessageNano {
    private static volatile GiftRank[] emptyArray;
    public static GiftRank[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftRank[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * count is int64 field 1, iconUrl and giftName are strings at 2 and 3, and giftId is int32
     * field 4; UserInfo carries a repeated list of these at field 14.
     */
    public long count;
    public String iconUrl;
    public String giftName;
    public int giftId;
    public GiftRank() {
      clear();
    }
    public GiftRank clear() {
      this.count = 0L;
      this.iconUrl = "";
      this.giftName = "";
      this.giftId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A count of 0 is left out, so a zero count parses back as 0 with no bytes spent on it.
      if (this.count != 0L) {
        output.writeInt64(1, this.count);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(2, this.iconUrl);
      }
      if (!this.giftName.equals("")) {
        output.writeString(3, this.giftName);
      }
      if (this.giftId != 0) {
        output.writeInt32(4, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
      }
      if (!this.giftName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.giftName);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftId);
      }
      return size;
    }
    @Override
    public GiftRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.count = input.readInt64();
          break;
        case 18:
          this.iconUrl = input.readString();
          break;
        case 26:
          this.giftName = input.readString();
          break;
        case 32:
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
   * No fields; its size is 0 and parsing discards whatever fields the input holds.
   */
  final class LiveUserScoreBoard extends MessageNano {
    private static volatile LiveUserScoreBoard[] emptyArray;
    public static LiveUserScoreBoard[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LiveUserScoreBoard[0];
          }
        }
      }
      return emptyArray;
    }
    public LiveUserScoreBoard() {
      clear();
    }
    public LiveUserScoreBoard clear() {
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
    public LiveUserScoreBoard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Element type of AccompanyRankRes.list. It has no fields, so each element read from a field-1
   * record keeps nothing and writes back as tag 10 with length 0, 2 bytes.
   */
  final class LongList extends MessageNano {
    private static volatile LongList[] emptyArray;
    public static LongList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LongList[0];
          }
        }
      }
      return emptyArray;
    }
    public LongList() {
      clear();
    }
    public LongList clear() {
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
    public LongList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One string, content, at field 1; FriendInfo nests it at field 5.
   */
  final class Message extends MessageNano {
    private static volatile Message[] emptyArray;
    public static Message[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Message[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public Message() {
      clear();
    }
    public Message clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }
    @Override
    public Message mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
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
    /**
     * Nineteen fields numbered 1 to 19 in declaration order; flagsKv at 14 is the only map.
     */
    public long id;
    public String name;
    public long wealth;
    public int wealthLevel;
    public long charm;
    public int charmLevel;
    public int sex;
    public long id2;
    public String icon;
    public int createAt;
    public int exp;
    public boolean hasPasswd;
    public boolean phoneRegister;
    /**
     * int32-to-int32 map at field 14; it is null until assigned or until the first entry is
     * parsed.
     */
    public Map<Integer, Integer> flagsKv;
    public long flagVal1;
    public long flagVal2;
    public String nickname;
    public String avatar;
    public int gender;
    public Player() {
      clear();
    }
    public Player clear() {
      this.id = 0L;
      this.name = "";
      this.wealth = 0L;
      this.wealthLevel = 0;
      this.charm = 0L;
      this.charmLevel = 0;
      this.sex = 0;
      this.id2 = 0L;
      this.icon = "";
      this.createAt = 0;
      this.exp = 0;
      this.hasPasswd = false;
      this.phoneRegister = false;
      this.flagsKv = null;
      this.flagVal1 = 0L;
      this.flagVal2 = 0L;
      this.nickname = "";
      this.avatar = "";
      this.gender = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.wealth != 0L) {
        output.writeInt64(3, this.wealth);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(4, this.wealthLevel);
      }
      if (this.charm != 0L) {
        output.writeInt64(5, this.charm);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(6, this.charmLevel);
      }
      if (this.sex != 0) {
        output.writeInt32(7, this.sex);
      }
      if (this.id2 != 0L) {
        output.writeInt64(8, this.id2);
      }
      if (!this.icon.equals("")) {
        output.writeString(9, this.icon);
      }
      if (this.createAt != 0) {
        output.writeInt32(10, this.createAt);
      }
      if (this.exp != 0) {
        output.writeInt32(11, this.exp);
      }
      // hasPasswd and phoneRegister, fields 12 and 13, appear only when true.
      if (this.hasPasswd) {
        output.writeBool(12, this.hasPasswd);
      }
      if (this.phoneRegister) {
        output.writeBool(13, this.phoneRegister);
      }
      if (this.flagsKv != null) {
        // Both type arguments are 5, int32, for key and value; each entry becomes its own field-14
        // record.
        InternalNano.serializeMapField(output, this.flagsKv, 14, 5, 5);
      }
      if (this.flagVal1 != 0L) {
        output.writeInt64(15, this.flagVal1);
      }
      if (this.flagVal2 != 0L) {
        output.writeInt64(16, this.flagVal2);
      }
      if (!this.nickname.equals("")) {
        output.writeString(17, this.nickname);
      }
      if (!this.avatar.equals("")) {
        output.writeString(18, this.avatar);
      }
      if (this.gender != 0) {
        output.writeInt32(19, this.gender);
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
      if (this.wealth != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.wealth);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
      }
      if (this.charm != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.charm);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.id2);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.icon);
      }
      if (this.createAt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.createAt);
      }
      if (this.exp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.exp);
      }
      if (this.hasPasswd) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.hasPasswd);
      }
      if (this.phoneRegister) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.phoneRegister);
      }
      if (this.flagsKv != null) {
        size += InternalNano.computeMapFieldSize(this.flagsKv, 14, 5, 5);
      }
      if (this.flagVal1 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.flagVal1);
      }
      if (this.flagVal2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.flagVal2);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.nickname);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.avatar);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.gender);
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
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.wealth = input.readInt64();
          break;
        case 32:
          this.wealthLevel = input.readInt32();
          break;
        case 40:
          this.charm = input.readInt64();
          break;
        case 48:
          this.charmLevel = input.readInt32();
          break;
        case 56:
          this.sex = input.readInt32();
          break;
        case 64:
          this.id2 = input.readInt64();
          break;
        case 74:
          this.icon = input.readString();
          break;
        case 80:
          this.createAt = input.readInt32();
          break;
        case 88:
          this.exp = input.readInt32();
          break;
        case 96:
          this.hasPasswd = input.readBool();
          break;
        case 104:
          this.phoneRegister = input.readBool();
          break;
        case 114:
          // 114 is field 14 as a length-delimited entry. Each record adds or replaces one key, so
          // a map spread across many records is rebuilt whole.
          this.flagsKv = InternalNano.mergeMapEntry(input, this.flagsKv, MapFactories.getMapFactory(), 5, 5, null, 8, 16);
          break;
        case 120:
          this.flagVal1 = input.readInt64();
          break;
        // 128 is field 16 as a varint, the first tag in Player that needs two bytes; flagVal1 at
        // field 15 (tag 120) still fits in one.
        case 128:
          this.flagVal2 = input.readInt64();
          break;
        case 138:
          this.nickname = input.readString();
          break;
        case 146:
          this.avatar = input.readString();
          break;
        case 152:
          this.gender = input.readInt32();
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
   * The same message as EffectInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class PlayerEffect extends EffectInfo {
    /**
     * Its own cache, so emptyArray() can return PlayerEffect[]; EffectInfo's private array has the
     * parent type.
     */
    private static volatile PlayerEffect[] cachedEmpty;

    /**
     * Hides EffectInfo.emptyArray(); UserInfo.clear() calls this one to seed its effects field.
     */
    public static PlayerEffect[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerEffect[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class PlayerInfo extends MessageNano {
    private static volatile PlayerInfo[] emptyArray;
    public static PlayerInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * headImage is string field 1 and relation is int32 field 6; fields 2 to 5 are nested
     * messages.
     */
    public String headImage;
    public BaseInfo baseInfo;
    /**
     * Declared as HallModels.EffectConfig, not the EffectConfig in this interface, so field 3 is
     * parsed with that class's layout.
     */
    public proto.model.HallModels.EffectConfig account;
    public proto.model.HallModels.Profile profile;
    /**
     * HallModels.UserInfo, not this interface's UserInfo; code that builds a PlayerInfo must put
     * that type here.
     */
    public proto.model.HallModels.UserInfo userInfo;
    public int relation;
    public PlayerInfo() {
      clear();
    }
    public PlayerInfo clear() {
      this.headImage = "";
      this.baseInfo = null;
      this.account = null;
      this.profile = null;
      this.userInfo = null;
      this.relation = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headImage.equals("")) {
        output.writeString(1, this.headImage);
      }
      if (this.baseInfo != null) {
        output.writeMessage(2, this.baseInfo);
      }
      if (this.account != null) {
        output.writeMessage(3, this.account);
      }
      if (this.profile != null) {
        output.writeMessage(4, this.profile);
      }
      if (this.userInfo != null) {
        output.writeMessage(5, this.userInfo);
      }
      if (this.relation != 0) {
        output.writeInt32(6, this.relation);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headImage);
      }
      if (this.baseInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
      }
      if (this.account != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.account);
      }
      if (this.profile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.profile);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.userInfo);
      }
      if (this.relation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.relation);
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
        case 10:
          this.headImage = input.readString();
          break;
        case 18:
          if (this.baseInfo == null) {
            this.baseInfo = new BaseInfo();
          }
          input.readMessage(this.baseInfo);
          break;
        case 26:
          // An existing account is merged into; a new one is made only when the field is null.
          if (this.account == null) {
            this.account = new proto.model.HallModels.EffectConfig();
          }
          input.readMessage(this.account);
          break;
        case 34:
          if (this.profile == null) {
            this.profile = new proto.model.HallModels.Profile();
          }
          input.readMessage(this.profile);
          break;
        case 42:
          if (this.userInfo == null) {
            this.userInfo = new proto.model.HallModels.UserInfo();
          }
          input.readMessage(this.userInfo);
          break;
        case 48:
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
    /**
     * Parses a whole byte array into a fresh PlayerInfo. An empty array gives an all-default
     * instance, and malformed input raises InvalidProtocolBufferNanoException.
     */
    public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PlayerInfo(), data);
    }
  }

  final class RankInfo extends MessageNano {
    private static volatile RankInfo[] emptyArray;
    public static RankInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * rank is int32 field 1, userId int64 field 2, nickName and icon strings 3 and 4, sex and
     * level int32 5 and 6, value int64 field 7, and three more int32 fields follow at 8 to 10.
     */
    public int rank;
    public long userId;
    public String nickName;
    public String icon;
    public int sex;
    public int level;
    public long value;
    public int g;
    public int k;
    public int e;
    public RankInfo() {
      clear();
    }
    public RankInfo clear() {
      this.rank = 0;
      this.userId = 0L;
      this.nickName = "";
      this.icon = "";
      this.sex = 0;
      this.level = 0;
      this.value = 0L;
      this.g = 0;
      this.k = 0;
      this.e = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(5, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(6, this.level);
      }
      if (this.value != 0L) {
        // value is int64, so a total above the int32 range still round-trips; a negative one takes
        // 10 varint bytes.
        output.writeInt64(7, this.value);
      }
      if (this.g != 0) {
        output.writeInt32(8, this.g);
      }
      if (this.k != 0) {
        output.writeInt32(9, this.k);
      }
      if (this.e != 0) {
        output.writeInt32(10, this.e);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
      }
      if (this.value != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.value);
      }
      if (this.g != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.g);
      }
      if (this.k != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.k);
      }
      if (this.e != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.e);
      }
      return size;
    }
    @Override
    public RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.rank = input.readInt32();
          break;
        case 16:
          this.userId = input.readInt64();
          break;
        case 26:
          this.nickName = input.readString();
          break;
        case 34:
          this.icon = input.readString();
          break;
        case 40:
          this.sex = input.readInt32();
          break;
        case 48:
          this.level = input.readInt32();
          break;
        case 56:
          this.value = input.readInt64();
          break;
        case 64:
          this.g = input.readInt32();
          break;
        case 72:
          this.k = input.readInt32();
          break;
        case 80:
          this.e = input.readInt32();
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

  final class RankItem extends MessageNano {
    private static volatile RankItem[] emptyArray;
    public static RankItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    /**
     * nickname (field 2) and nickName (field 8) are separate fields that differ only in case;
     * setting one leaves the other empty on the wire.
     */
    public String nickname;
    public String icon;
    public int sex;
    public int level;
    /**
     * score is int32 field 6, while value is int64 field 9; both are written only when non-zero.
     */
    public int score;
    public String url;
    public String nickName;
    public long value;
    public String name;
    public int gap;
    public String headImg;
    public RankItem() {
      clear();
    }
    public RankItem clear() {
      this.userId = 0L;
      this.nickname = "";
      this.icon = "";
      this.sex = 0;
      this.level = 0;
      this.score = 0;
      this.url = "";
      this.nickName = "";
      this.value = 0L;
      this.name = "";
      this.gap = 0;
      this.headImg = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(5, this.level);
      }
      if (this.score != 0) {
        output.writeInt32(6, this.score);
      }
      if (!this.url.equals("")) {
        output.writeString(7, this.url);
      }
      if (!this.nickName.equals("")) {
        output.writeString(8, this.nickName);
      }
      if (this.value != 0L) {
        output.writeInt64(9, this.value);
      }
      if (!this.name.equals("")) {
        output.writeString(10, this.name);
      }
      if (this.gap != 0) {
        output.writeInt32(11, this.gap);
      }
      if (!this.headImg.equals("")) {
        output.writeString(12, this.headImg);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.score);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.url);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.nickName);
      }
      if (this.value != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.value);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
      }
      if (this.gap != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.gap);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.headImg);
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
        case 8:
          this.userId = input.readInt64();
          break;
        case 18:
          this.nickname = input.readString();
          break;
        case 26:
          this.icon = input.readString();
          break;
        case 32:
          this.sex = input.readInt32();
          break;
        case 40:
          this.level = input.readInt32();
          break;
        case 48:
          this.score = input.readInt32();
          break;
        case 58:
          this.url = input.readString();
          break;
        case 66:
          this.nickName = input.readString();
          break;
        case 72:
          this.value = input.readInt64();
          break;
        case 82:
          this.name = input.readString();
          break;
        case 88:
          this.gap = input.readInt32();
          break;
        // 98 is field 12, headImg, as a string.
        case 98:
          this.headImg = input.readString();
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

  final class RoomPattern extends MessageNano {
    private static volatile RoomPattern[] emptyArray;
    public static RoomPattern[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomPattern[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * pattern, patternType, type, id and index are int32 at fields 1, 2, 3, 6 and 8; cover, name
     * and icon are strings at 4, 5 and 7.
     */
    public int pattern;
    public int patternType;
    public int type;
    public String cover;
    public String name;
    public int id;
    public String icon;
    public int index;
    public RoomPattern() {
      clear();
    }
    public RoomPattern clear() {
      this.pattern = 0;
      this.patternType = 0;
      this.type = 0;
      this.cover = "";
      this.name = "";
      this.id = 0;
      this.icon = "";
      this.index = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pattern != 0) {
        output.writeInt32(1, this.pattern);
      }
      if (this.patternType != 0) {
        output.writeInt32(2, this.patternType);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (!this.cover.equals("")) {
        output.writeString(4, this.cover);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.id != 0) {
        output.writeInt32(6, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(7, this.icon);
      }
      if (this.index != 0) {
        // An index of 0 is not written, so an entry at index 0 looks the same on the wire as one
        // with no index.
        output.writeInt32(8, this.index);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.pattern);
      }
      if (this.patternType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.patternType);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.cover);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.icon);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.index);
      }
      return size;
    }
    @Override
    public RoomPattern mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.pattern = input.readInt32();
          break;
        case 16:
          this.patternType = input.readInt32();
          break;
        case 24:
          this.type = input.readInt32();
          break;
        case 34:
          this.cover = input.readString();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 48:
          this.id = input.readInt32();
          break;
        case 58:
          this.icon = input.readString();
          break;
        case 64:
          this.index = input.readInt32();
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
   * No fields; it writes nothing and discards every field it reads.
   */
  final class Sample extends MessageNano {
    private static volatile Sample[] emptyArray;
    public static Sample[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Sample[0];
          }
        }
      }
      return emptyArray;
    }
    public Sample() {
      clear();
    }
    public Sample clear() {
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
    public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SearchPlayerItem extends MessageNano {
    private static volatile SearchPlayerItem[] emptyArray;
    public static SearchPlayerItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchPlayerItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int gloryId;
    /**
     * playerId, roomId and uid are int64 fields 3, 4 and 6; name and iconUrl are strings 1 and 5,
     * and gloryId is int32 field 2.
     */
    public long playerId;
    public long roomId;
    public String iconUrl;
    public long uid;
    public SearchPlayerItem() {
      clear();
    }
    public SearchPlayerItem clear() {
      this.name = "";
      this.gloryId = 0;
      this.playerId = 0L;
      this.roomId = 0L;
      this.iconUrl = "";
      this.uid = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.gloryId != 0) {
        output.writeInt32(2, this.gloryId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(4, this.roomId);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(5, this.iconUrl);
      }
      if (this.uid != 0L) {
        output.writeInt64(6, this.uid);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.gloryId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.gloryId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.uid);
      }
      return size;
    }
    @Override
    public SearchPlayerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.gloryId = input.readInt32();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.roomId = input.readInt64();
          break;
        case 42:
          this.iconUrl = input.readString();
          break;
        // 48 is field 6, uid, as a varint.
        case 48:
          this.uid = input.readInt64();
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
   * The same wire layout as DeviceInfo, one string deviceId at field 1, so bytes written by either
   * class parse as the other.
   */
  final class ShumeiDeviceInfo extends MessageNano {
    private static volatile ShumeiDeviceInfo[] emptyArray;
    public static ShumeiDeviceInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShumeiDeviceInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String deviceId;
    public ShumeiDeviceInfo() {
      clear();
    }
    public ShumeiDeviceInfo clear() {
      this.deviceId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      return size;
    }
    @Override
    public ShumeiDeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.deviceId = input.readString();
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
   * Another field-less message: size 0, and every input field is skipped.
   */
  final class SystemMsg extends MessageNano {
    private static volatile SystemMsg[] emptyArray;
    public static SystemMsg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SystemMsg[0];
          }
        }
      }
      return emptyArray;
    }
    public SystemMsg() {
      clear();
    }
    public SystemMsg clear() {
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
    public SystemMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class TimeLimitAdditionCard extends MessageNano {
    private static volatile TimeLimitAdditionCard[] emptyArray;
    public static TimeLimitAdditionCard[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TimeLimitAdditionCard[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * expireTime is int64 field 1; count and itemId are int32 fields 2 and 3.
     */
    public long expireTime;
    public int count;
    public int itemId;
    public TimeLimitAdditionCard() {
      clear();
    }
    public TimeLimitAdditionCard clear() {
      this.expireTime = 0L;
      this.count = 0;
      this.itemId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.expireTime != 0L) {
        output.writeInt64(1, this.expireTime);
      }
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      if (this.itemId != 0) {
        output.writeInt32(3, this.itemId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.expireTime);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
      }
      if (this.itemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.itemId);
      }
      return size;
    }
    @Override
    public TimeLimitAdditionCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // readInt64 keeps the full 64-bit value, so an expireTime above the int32 range
          // survives.
          this.expireTime = input.readInt64();
          break;
        case 16:
          this.count = input.readInt32();
          break;
        case 24:
          this.itemId = input.readInt32();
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

  final class TimeLimitBagItem extends MessageNano {
    private static volatile TimeLimitBagItem[] emptyArray;
    public static TimeLimitBagItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TimeLimitBagItem[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Eight fields at 1 to 8: expireTime as int64, then num, itemId, gift, bagItemId, count,
     * giftId and id as int32.
     */
    public long expireTime;
    public int num;
    public int itemId;
    public int gift;
    public int bagItemId;
    public int count;
    public int giftId;
    public int id;
    public TimeLimitBagItem() {
      clear();
    }
    public TimeLimitBagItem clear() {
      this.expireTime = 0L;
      this.num = 0;
      this.itemId = 0;
      this.gift = 0;
      this.bagItemId = 0;
      this.count = 0;
      this.giftId = 0;
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in number order with expireTime first; a zero in any of them leaves that
      // field off.
      if (this.expireTime != 0L) {
        output.writeInt64(1, this.expireTime);
      }
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      if (this.itemId != 0) {
        output.writeInt32(3, this.itemId);
      }
      if (this.gift != 0) {
        output.writeInt32(4, this.gift);
      }
      if (this.bagItemId != 0) {
        output.writeInt32(5, this.bagItemId);
      }
      if (this.count != 0) {
        output.writeInt32(6, this.count);
      }
      if (this.giftId != 0) {
        output.writeInt32(7, this.giftId);
      }
      if (this.id != 0) {
        output.writeInt32(8, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.expireTime);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      if (this.itemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.itemId);
      }
      if (this.gift != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.gift);
      }
      if (this.bagItemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.bagItemId);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftId);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.id);
      }
      return size;
    }
    @Override
    public TimeLimitBagItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.expireTime = input.readInt64();
          break;
        case 16:
          this.num = input.readInt32();
          break;
        case 24:
          this.itemId = input.readInt32();
          break;
        case 32:
          this.gift = input.readInt32();
          break;
        case 40:
          this.bagItemId = input.readInt32();
          break;
        case 48:
          this.count = input.readInt32();
          break;
        case 56:
          this.giftId = input.readInt32();
          break;
        case 64:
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
   * Not final, so Detail can extend it and inherit this encoding unchanged.
   */
  class UserInfo extends MessageNano {
    private static volatile UserInfo[] emptyArray;
    public static UserInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * 27 fields numbered 1 to 27 in declaration order; strings must be non-null, and nested
     * messages are null when absent.
     */
    public String headImg;
    public String name;
    public DetailInfo detailInfo;
    public BaseInfo baseInfo;
    public ClanInfo clanInfo;
    /**
     * certifs (6), effects (9) and giftRanks (14) are the repeated fields; clear() points them at
     * shared empty arrays, and mergeFrom appends to them.
     */
    public Certif[] certifs;
    public long roomId;
    public int fansNum;
    /**
     * Elements are PlayerEffect, which adds nothing to EffectInfo, so EffectInfo bytes read back
     * unchanged as a PlayerEffect.
     */
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public String friendAlias;
    public int charmWeekRank;
    public int wealthWeekRank;
    /**
     * Nested OrderProto.BillPlayerCard at field 13.
     */
    public app.proto.OrderProto.BillPlayerCard billPlayerCard;
    public GiftRank[] giftRanks;
    public String roomName;
    public String roomIcon;
    public boolean showRoomInfo;
    public int friendType;
    public long id;
    public String icon;
    public String nickname;
    /**
     * Base at field 22 and Player at field 24 are nested messages, null when absent.
     */
    public Base base;
    public int status;
    public Player player;
    public String avatarUrl;
    public int sex;
    public String avatar;
    public UserInfo() {
      clear();
    }
    public UserInfo clear() {
      this.headImg = "";
      this.name = "";
      this.detailInfo = null;
      this.baseInfo = null;
      this.clanInfo = null;
      // Reuses each element type's shared empty array, so the three repeated fields are reset
      // without allocating.
      this.certifs = Certif.emptyArray();
      this.roomId = 0L;
      this.fansNum = 0;
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.friendAlias = "";
      this.charmWeekRank = 0;
      this.wealthWeekRank = 0;
      this.billPlayerCard = null;
      this.giftRanks = GiftRank.emptyArray();
      this.roomName = "";
      this.roomIcon = "";
      this.showRoomInfo = false;
      this.friendType = 0;
      this.id = 0L;
      this.icon = "";
      this.nickname = "";
      this.base = null;
      this.status = 0;
      this.player = null;
      this.avatarUrl = "";
      this.sex = 0;
      this.avatar = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headImg.equals("")) {
        output.writeString(1, this.headImg);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.detailInfo != null) {
        output.writeMessage(3, this.detailInfo);
      }
      if (this.baseInfo != null) {
        output.writeMessage(4, this.baseInfo);
      }
      if (this.clanInfo != null) {
        output.writeMessage(5, this.clanInfo);
      }
      // One field-6 record per non-null Certif; as Certif is empty, each costs tag 50 plus a zero
      // length, 2 bytes, so three give 6.
      for (int i = 0; this.certifs != null && i < this.certifs.length; i++) {
        if (this.certifs[i] != null)
          output.writeMessage(6, this.certifs[i]);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      if (this.fansNum != 0) {
        output.writeInt32(8, this.fansNum);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(9, this.effects[i]);
      }
      if (!this.friendAlias.equals("")) {
        output.writeString(10, this.friendAlias);
      }
      if (this.charmWeekRank != 0) {
        output.writeInt32(11, this.charmWeekRank);
      }
      if (this.wealthWeekRank != 0) {
        output.writeInt32(12, this.wealthWeekRank);
      }
      if (this.billPlayerCard != null) {
        output.writeMessage(13, this.billPlayerCard);
      }
      for (int i = 0; this.giftRanks != null && i < this.giftRanks.length; i++) {
        if (this.giftRanks[i] != null)
          output.writeMessage(14, this.giftRanks[i]);
      }
      if (!this.roomName.equals("")) {
        output.writeString(15, this.roomName);
      }
      if (!this.roomIcon.equals("")) {
        output.writeString(16, this.roomIcon);
      }
      if (this.showRoomInfo) {
        output.writeBool(17, this.showRoomInfo);
      }
      if (this.friendType != 0) {
        output.writeInt32(18, this.friendType);
      }
      if (this.id != 0L) {
        output.writeInt64(19, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(20, this.icon);
      }
      if (!this.nickname.equals("")) {
        output.writeString(21, this.nickname);
      }
      if (this.base != null) {
        output.writeMessage(22, this.base);
      }
      if (this.status != 0) {
        output.writeInt32(23, this.status);
      }
      if (this.player != null) {
        // player at field 24 needs a two-byte tag (194) before its length prefix.
        output.writeMessage(24, this.player);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(25, this.avatarUrl);
      }
      if (this.sex != 0) {
        output.writeInt32(26, this.sex);
      }
      if (!this.avatar.equals("")) {
        output.writeString(27, this.avatar);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Totals the same fields under the same null and default checks as writeTo; a parent writes
      // this total as the length prefix before calling writeTo.
      int size = super.computeSerializedSize();
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headImg);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.detailInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.detailInfo);
      }
      if (this.baseInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.baseInfo);
      }
      if (this.clanInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.clanInfo);
      }
      for (int i = 0; this.certifs != null && i < this.certifs.length; i++) {
        if (this.certifs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(6, this.certifs[i]);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      if (this.fansNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.fansNum);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(9, this.effects[i]);
      }
      if (!this.friendAlias.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.friendAlias);
      }
      if (this.charmWeekRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.charmWeekRank);
      }
      if (this.wealthWeekRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.wealthWeekRank);
      }
      if (this.billPlayerCard != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.billPlayerCard);
      }
      for (int i = 0; this.giftRanks != null && i < this.giftRanks.length; i++) {
        if (this.giftRanks[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(14, this.giftRanks[i]);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.roomName);
      }
      if (!this.roomIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.roomIcon);
      }
      if (this.showRoomInfo) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, this.showRoomInfo);
      }
      if (this.friendType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.friendType);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.icon);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.nickname);
      }
      if (this.base != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(22, this.base);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.status);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(24, this.player);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.avatarUrl);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(26, this.sex);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.avatar);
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
        case 10:
          this.headImg = input.readString();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          // 26 is field 3. An existing detailInfo absorbs the new bytes, so a DetailInfo split
          // over two records merges: later scalars win, and labelInfo values from both are joined
          // in order.
          if (this.detailInfo == null) {
            this.detailInfo = new DetailInfo();
          }
          input.readMessage(this.detailInfo);
          break;
        case 34:
          if (this.baseInfo == null) {
            this.baseInfo = new BaseInfo();
          }
          input.readMessage(this.baseInfo);
          break;
        case 42:
          if (this.clanInfo == null) {
            this.clanInfo = new ClanInfo();
          }
          input.readMessage(this.clanInfo);
          break;
        case 50: {
          // Field-6 run: with no Certifs held and two tag-50 records in a row, count is 2; the
          // loop reads index 0 and consumes the second tag, and index 1 is read last.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = this.certifs == null ? 0 : this.certifs.length;
          Certif[] next = new Certif[i + count];
          if (i != 0) {
            System.arraycopy(this.certifs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Certif();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Certif();
          input.readMessage(next[i]);
          this.certifs = next;
          break;
        }
        case 56:
          this.roomId = input.readInt64();
          break;
        case 64:
          this.fansNum = input.readInt32();
          break;
        case 74: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            // Each element is built as PlayerEffect, so the inherited EffectInfo mergeFrom fills
            // it.
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
          break;
        }
        case 82:
          this.friendAlias = input.readString();
          break;
        case 88:
          this.charmWeekRank = input.readInt32();
          break;
        case 96:
          this.wealthWeekRank = input.readInt32();
          break;
        case 106:
          if (this.billPlayerCard == null) {
            this.billPlayerCard = new app.proto.OrderProto.BillPlayerCard();
          }
          input.readMessage(this.billPlayerCard);
          break;
        case 114: {
          // 114 is field 14, giftRanks, appended the same way as certifs and effects.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
          int i = this.giftRanks == null ? 0 : this.giftRanks.length;
          GiftRank[] next = new GiftRank[i + count];
          if (i != 0) {
            System.arraycopy(this.giftRanks, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftRank();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftRank();
          input.readMessage(next[i]);
          this.giftRanks = next;
          break;
        }
        case 122:
          this.roomName = input.readString();
          break;
        case 130:
          this.roomIcon = input.readString();
          break;
        case 136:
          this.showRoomInfo = input.readBool();
          break;
        case 144:
          this.friendType = input.readInt32();
          break;
        case 152:
          this.id = input.readInt64();
          break;
        case 162:
          this.icon = input.readString();
          break;
        case 170:
          this.nickname = input.readString();
          break;
        case 178:
          if (this.base == null) {
            this.base = new Base();
          }
          input.readMessage(this.base);
          break;
        case 184:
          this.status = input.readInt32();
          break;
        // 194 is field 24; from field 16 on, every tag here takes two bytes.
        case 194:
          if (this.player == null) {
            this.player = new Player();
          }
          input.readMessage(this.player);
          break;
        case 202:
          this.avatarUrl = input.readString();
          break;
        case 208:
          this.sex = input.readInt32();
          break;
        case 218:
          this.avatar = input.readString();
          break;
        default:
          // Fields beyond 27 are skipped here and not kept for the next write.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class UserInfoRes extends MessageNano {
    private static volatile UserInfoRes[] emptyArray;
    public static UserInfoRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserInfoRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The sole field, a UserInfo at field 1; null means the response held none, and such a
     * response serializes to zero bytes.
     */
    public UserInfo userInfo;
    public UserInfoRes() {
      clear();
    }
    public UserInfoRes clear() {
      this.userInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
      }
      return size;
    }
    @Override
    public UserInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Repeated field-1 records merge into one UserInfo rather than forming a list.
          if (this.userInfo == null) {
            this.userInfo = new UserInfo();
          }
          input.readMessage(this.userInfo);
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

  /** A visit as the visitor lists carry it: the same message as HallModels.VisitorInfo. */
  class VisitInfo extends proto.model.HallModels.VisitorInfo {
    /**
     * Its own cache, so emptyArray() returns VisitInfo[] rather than an array of the parent type.
     */
    private static volatile VisitInfo[] emptyArray;
    public static VisitInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitInfo[0];
          }
        }
      }
      return emptyArray;
    }
  }

  /**
   * Not the HallModels.VisitorInfo that VisitInfo extends; this one holds only int32 status and id
   * at fields 1 and 2.
   */
  final class VisitorInfo extends MessageNano {
    private static volatile VisitorInfo[] emptyArray;
    public static VisitorInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public int id;
    public VisitorInfo() {
      clear();
    }
    public VisitorInfo clear() {
      this.status = 0;
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      return size;
    }
    @Override
    public VisitorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class VoiceColor extends MessageNano {
    private static volatile VoiceColor[] emptyArray;
    public static VoiceColor[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceColor[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * isMajor is bool field 1, text is string field 2, and percent is int32 field 3.
     */
    public boolean isMajor;
    public String text;
    public int percent;
    public VoiceColor() {
      clear();
    }
    public VoiceColor clear() {
      this.isMajor = false;
      this.text = "";
      this.percent = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isMajor) {
        output.writeBool(1, this.isMajor);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      if (this.percent != 0) {
        // A percent of 0 is left out; 100 costs a 1-byte tag plus a 1-byte varint, since values
        // below 128 fit in one byte.
        output.writeInt32(3, this.percent);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isMajor) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isMajor);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      if (this.percent != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.percent);
      }
      return size;
    }
    @Override
    public VoiceColor mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // 8 is field 1, read with readBool, so any non-zero value means true.
          this.isMajor = input.readBool();
          break;
        case 18:
          this.text = input.readString();
          break;
        case 24:
          this.percent = input.readInt32();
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
