/*
 * Defines the protobuf-nano messages for currency, bag items, asset configuration and effects.
 * Each class resets its fields in clear(), writes its non-default fields in field order in
 * writeTo, counts the same fields in computeSerializedSize, and fills itself in mergeFrom by
 * switching on the wire tag until readTag returns 0; GetPlayerEffectResponse inherits these from
 * EffectResponse. Repeated message fields grow by one array copy per run of identical tags. Map
 * fields go through InternalNano helpers. A nested message is merged into any instance already
 * held rather than replaced. Several holders wrap MoneyChangePush or Money.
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
public interface MoneyProto {

  /**
   * A list of AssetsConfItem entries under field 1. It is also the value type of
   * QueryAssetsConfRes's map, so each map value decodes through this class's mergeFrom.
   */
  final class AssetsConf extends MessageNano {
    private static volatile AssetsConf[] emptyArray;
    public static AssetsConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AssetsConf[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Never null after clear(), but writeTo and computeSerializedSize still accept null, which
     * writes nothing.
     */
    public AssetsConfItem[] items;
    public AssetsConf() {
      clear();
    }
    public AssetsConf clear() {
      // Starts from AssetsConfItem's shared empty array. mergeFrom never writes into that array;
      // it replaces the reference with a new one, so a merge does not change the shared array.
      this.items = AssetsConfItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped both here and in computeSerializedSize. A caller can leave holes
      // and they simply disappear on the wire, but both loops must skip the same slots.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(1, this.items[i]);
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
      return size;
    }
    @Override
    public AssetsConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of back-to-back tag 10 entries. With no items held and a run of 2, next
          // has length 2: the loop fills index 0 and the statements after it fill index 1.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          AssetsConfItem[] next = new AssetsConfItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new AssetsConfItem();
            // readMessage reads the length prefix and decodes exactly that many bytes into the new
            // item. The readTag after it consumes the tag of the next element in the run.
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last element is read outside the loop so that no tag is consumed after it, leaving
          // the next tag for the outer readTag.
          next[i] = new AssetsConfItem();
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

  /**
   * A single int32 item id under field 1. Instances are created by AssetsConf.mergeFrom, one per
   * entry.
   */
  final class AssetsConfItem extends MessageNano {
    private static volatile AssetsConfItem[] emptyArray;
    public static AssetsConfItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AssetsConfItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int itemId;
    public AssetsConfItem() {
      clear();
    }
    public AssetsConfItem clear() {
      this.itemId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A negative itemId goes out through writeInt32 as a ten-byte sign-extended varint, and
      // computeInt32Size counts those same ten bytes, so size and output still agree.
      if (this.itemId != 0) {
        output.writeInt32(1, this.itemId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.itemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemId);
      }
      return size;
    }
    @Override
    public AssetsConfItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // A repeated tag 8 overwrites the earlier id, so only the last value in the input
          // survives.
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

  /**
   * Holds a nested AssetsProp of its own type as field 1, so instances can form a chain. Writing
   * and sizing recurse through the chain, and each level adds its own tag and length prefix.
   */
  final class AssetsProp extends MessageNano {
    private static volatile AssetsProp[] emptyArray;
    public static AssetsProp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AssetsProp[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * null means absent. writeTo and sizing skip a null value, and mergeFrom creates the instance
     * when it first sees tag 10.
     */
    public AssetsProp prop;
    public int id;
    public String prodName;
    public AssetsProp() {
      clear();
    }
    public AssetsProp clear() {
      this.prop = null;
      this.id = 0;
      // Starts as "" so the equals test in writeTo has a non-null value to compare.
      this.prodName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage writes the tag, then the nested message's cached size, then its fields.
      // getSerializedSize on the outer message must therefore run first, as
      // MessageNano.toByteArray does, so that each nested size is current. A nested object changed
      // after sizing needs to be sized again.
      if (this.prop != null) {
        output.writeMessage(1, this.prop);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      if (!this.prodName.equals("")) {
        output.writeString(3, this.prodName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.prop != null) {
        // computeMessageSize calls getSerializedSize on the nested message, which caches the size
        // that writeMessage later uses as the length prefix.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.prop);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (!this.prodName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.prodName);
      }
      return size;
    }
    @Override
    public AssetsProp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A repeated field 1 merges into the nested object already held instead of replacing it,
          // so fields that the later copy omits keep their earlier values, following protobuf's
          // rule for singular messages.
          if (this.prop == null) {
            this.prop = new AssetsProp();
          }
          input.readMessage(this.prop);
          break;
        case 16:
          this.id = input.readInt32();
          break;
        case 26:
          this.prodName = input.readString();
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
     * Builds a fresh instance and lets MessageNano.mergeFrom decode the whole array. Malformed
     * input raises InvalidProtocolBufferNanoException instead of returning a partly filled object.
     */
    public static AssetsProp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AssetsProp(), data);
    }
  }

  /**
   * A list of CommonProtos.BagItem entries under field 1, with the same layout as the first field
   * of QueryBagRes, so both decode bag items identically.
   */
  final class BagPush extends MessageNano {
    private static volatile BagPush[] emptyArray;
    public static BagPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BagPush[0];
          }
        }
      }
      return emptyArray;
    }
    public CommonProtos.BagItem[] items;
    public BagPush() {
      clear();
    }
    public BagPush clear() {
      // Uses BagItem's shared empty array, which no merge writes into; each merge swaps in a newly
      // allocated array.
      this.items = CommonProtos.BagItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped here and in computeSerializedSize alike, so the written count can
      // be smaller than items.length.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public BagPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Appends each run of tag 10 entries. With 3 items held and a run of 1, next has length
          // 4; the loop body does not run, and the statements after it fill index 3.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          CommonProtos.BagItem[] next = new CommonProtos.BagItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.BagItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          // Reading the final element without a following readTag keeps the next tag for the
          // switch.
          next[i] = new CommonProtos.BagItem();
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
    /**
     * Decodes a complete byte array into a new BagPush. Decoding the same bytes twice into one
     * instance through mergeFrom would instead append the items a second time.
     */
    public static BagPush parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BagPush(), data);
    }
  }

  /**
   * Declares no fields. Everything in its input goes through parseUnknownField, and a fresh
   * instance encodes to zero bytes.
   */
  final class ChargeHistory extends MessageNano {
    private static volatile ChargeHistory[] emptyArray;
    public static ChargeHistory[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChargeHistory[0];
          }
        }
      }
      return emptyArray;
    }
    public ChargeHistory() {
      clear();
    }
    /**
     * With nothing to reset, clear only sets cachedSize to -1 so the next size request is
     * recomputed.
     */
    public ChargeHistory clear() {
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
    public ChargeHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. Decoding any input into it succeeds without exposing the content, since
   * every tag falls to the default case.
   */
  final class ChargeList extends MessageNano {
    private static volatile ChargeList[] emptyArray;
    public static ChargeList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChargeList[0];
          }
        }
      }
      return emptyArray;
    }
    public ChargeList() {
      clear();
    }
    public ChargeList clear() {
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
    public ChargeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every field is unknown here; the loop runs until end of input or an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Carries an effect id as field 1 and a type as field 2, both int32 and both omitted while zero.
   */
  final class DecorateEffectRequest extends MessageNano {
    private static volatile DecorateEffectRequest[] emptyArray;
    public static DecorateEffectRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateEffectRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int effectId;
    public int type;
    public DecorateEffectRequest() {
      clear();
    }
    public DecorateEffectRequest clear() {
      this.effectId = 0;
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero effect id is not sent, so the receiver reads 0 in either case. A caller cannot send
      // an explicit 0 that differs from leaving the field unset.
      if (this.effectId != 0) {
        output.writeInt32(1, this.effectId);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.effectId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.effectId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      return size;
    }
    @Override
    public DecorateEffectRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 and 16 are fields 1 and 2 with the varint wire type, matching the two writeInt32
        // calls.
        case 8:
          this.effectId = input.readInt32();
          break;
        case 16:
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
   * The reply to DecorateEffectRequest carries no declared fields, so only the fact that a reply
   * arrived reaches the caller.
   */
  final class DecorateEffectResponse extends MessageNano {
    private static volatile DecorateEffectResponse[] emptyArray;
    public static DecorateEffectResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateEffectResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public DecorateEffectResponse() {
      clear();
    }
    public DecorateEffectResponse clear() {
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
      // Only unknown fields kept by the base class can add to this size.
      return size;
    }
    @Override
    public DecorateEffectResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries type, id and name as fields 1 to 3 and offers parseFrom for decoding a whole byte
   * array.
   */
  final class DressTab extends MessageNano {
    private static volatile DressTab[] emptyArray;
    public static DressTab[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressTab[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int id;
    public String name;
    public DressTab() {
      clear();
    }
    public DressTab clear() {
      this.type = 0;
      this.id = 0;
      // name starts as "" and must stay non-null for the equals tests in writeTo and sizing.
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      // An empty name is omitted, which matches what mergeFrom leaves when field 3 is absent.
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
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      return size;
    }
    @Override
    public DressTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.type = input.readInt32();
            break;
          case 16:
            this.id = input.readInt32();
            break;
          // 26 = (3 << 3) | 2, the length-delimited string for field 3. A repeated tag replaces
          // the earlier name.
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
    /**
     * Builds a fresh DressTab and decodes all of data into it. Trailing garbage or a truncated
     * field raises InvalidProtocolBufferNanoException.
     */
    public static DressTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DressTab(), data);
    }
  }

  /**
   * Declares no fields. The request content is empty, and a fresh instance serializes to zero
   * bytes.
   */
  final class EffectConfigRequest extends MessageNano {
    private static volatile EffectConfigRequest[] emptyArray;
    public static EffectConfigRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectConfigRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public EffectConfigRequest() {
      clear();
    }
    public EffectConfigRequest clear() {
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
    public EffectConfigRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries a map from int32 keys to CommonProtos.EffectConfig values as field 1, encoded as
   * repeated entry messages.
   */
  final class EffectConfigResponse extends MessageNano {
    private static volatile EffectConfigResponse[] emptyArray;
    public static EffectConfigResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectConfigResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /** Effect id to its config. */
    public java.util.Map<Integer, app.proto.CommonProtos.EffectConfig> configs;
    public EffectConfigResponse() {
      clear();
    }
    public EffectConfigResponse clear() {
      // null rather than an empty map. writeTo and sizing skip a null map, and mergeFrom creates
      // one through the factory when the first entry arrives.
      this.configs = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.configs != null) {
        // The arguments give the field number 1, then key type code 5 and value type code 11,
        // which the helper uses to write each pair as a nested entry message with the key as field
        // 1 and the value as field 2. computeMapFieldSize must receive the same codes.
        InternalNano.serializeMapField(output, this.configs, 1, 5, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.configs != null) {
        size += InternalNano.computeMapFieldSize(this.configs, 1, 5, 11);
      }
      return size;
    }
    @Override
    public EffectConfigResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Fetched once per mergeFrom call and reused for every entry in the input.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Reads one entry per tag 10. Here 8 and 18 are the entry's inner tags for key field 1
          // (varint) and value field 2 (length-delimited), and a fresh EffectConfig receives the
          // value. A later entry with the same key replaces the earlier one.
          this.configs = InternalNano.mergeMapEntry(input, this.configs, mapFactory, 5, 11, new app.proto.CommonProtos.EffectConfig(), 8, 18);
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
   * Declares no fields. All incoming fields are unknown and go through parseUnknownField.
   */
  final class EffectRequest extends MessageNano {
    private static volatile EffectRequest[] emptyArray;
    public static EffectRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public EffectRequest() {
      clear();
    }
    public EffectRequest clear() {
      // Only the cached size needs resetting, because there is no field state.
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
    public EffectRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Not final, so GetPlayerEffectResponse extends it and inherits these fields, clear, writeTo,
   * computeSerializedSize and mergeFrom unchanged. Its effects list holds HallModels.EffectItem
   * entries under field 1.
   */
  class EffectResponse extends MessageNano {
    private static volatile EffectResponse[] emptyArray;
    public static EffectResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.model.HallModels.EffectItem[] effects;
    public EffectResponse() {
      clear();
    }
    public EffectResponse clear() {
      // Set to the shared empty array of EffectItem. The merge below copies it into a new array,
      // so the shared one is not written to.
      effects = proto.model.HallModels.EffectItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The loop dereferences both the array and every element, so effects and each of its slots
      // must be non-null here and in computeSerializedSize.
      for (proto.model.HallModels.EffectItem element : this.effects) {
        output.writeMessage(1, element);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (proto.model.HallModels.EffectItem element : this.effects) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
      }
      return size;
    }
    @Override
    public EffectResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of tag 10 entries. Arrays.copyOf keeps the existing items and pads with
          // null slots, which the loop then fills. With 1 item held and a run of 2, grown has
          // length 3 and slots 1 and 2 get new items.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int at = this.effects.length;
          proto.model.HallModels.EffectItem[] grown = java.util.Arrays.copyOf(this.effects, at + length);
          // Every slot but the last is followed by a readTag that consumes the next tag of the
          // run. The last slot is handled after the loop so the following tag stays unread.
          for (; at < grown.length - 1; at++) {
            grown[at] = new proto.model.HallModels.EffectItem();
            input.readMessage(grown[at]);
            input.readTag();
          }
          grown[at] = new proto.model.HallModels.EffectItem();
          input.readMessage(grown[at]);
          this.effects = grown;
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
   * Carries content, a repeated date string list, a duration, an effect name and a player id as
   * fields 1 to 5.
   */
  final class EffectTipsPush extends MessageNano {
    private static volatile EffectTipsPush[] emptyArray;
    public static EffectTipsPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectTipsPush[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String[] date;
    public int duration;
    public String effectName;
    public long playerId;
    public EffectTipsPush() {
      clear();
    }
    public EffectTipsPush clear() {
      this.content = "";
      // Starts as the library's shared empty string array, which merges replace rather than
      // modify.
      this.date = WireFormatNano.EMPTY_STRING_ARRAY;
      this.duration = 0;
      this.effectName = "";
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      // Each date string goes out with its own tag 18, and it is written even when empty. Each
      // element must be non-null because writeString encodes it directly.
      for (int i = 0; this.date != null && i < this.date.length; i++) {
        output.writeString(2, this.date[i]);
      }
      if (this.duration != 0) {
        output.writeInt32(3, this.duration);
      }
      if (!this.effectName.equals("")) {
        output.writeString(4, this.effectName);
      }
      if (this.playerId != 0L) {
        output.writeInt64(5, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      // Counts every date entry with its tag, matching the per-element writes in writeTo.
      for (int i = 0; this.date != null && i < this.date.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.date[i]);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
      }
      if (!this.effectName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.effectName);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
      }
      return size;
    }
    @Override
    public EffectTipsPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 18: {
          // Appends the run of tag 18 strings. With 2 dates held and a run of 2, next has length 4
          // and slots 2 and 3 are filled.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.date == null ? 0 : this.date.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.date, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.date = next;
          break;
        }
        // 24 = field 3 varint for duration; 34 and 40 below are field 4 string and field 5 varint.
        case 24:
          this.duration = input.readInt32();
          break;
        case 34:
          this.effectName = input.readString();
          break;
        case 40:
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
   * Declares no fields, so the request is complete as constructed.
   */
  final class GetAssetsConfRequest extends MessageNano {
    private static volatile GetAssetsConfRequest[] emptyArray;
    public static GetAssetsConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetAssetsConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetAssetsConfRequest() {
      clear();
    }
    public GetAssetsConfRequest clear() {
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
    public GetAssetsConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The reply type has no declared fields. Every field in the input is consumed by
   * parseUnknownField and none is exposed.
   */
  final class GetAssetsConfResponse extends MessageNano {
    private static volatile GetAssetsConfResponse[] emptyArray;
    public static GetAssetsConfResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetAssetsConfResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GetAssetsConfResponse() {
      clear();
    }
    public GetAssetsConfResponse clear() {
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
    public GetAssetsConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields; a fresh instance serializes to an empty byte array.
   */
  final class GetBagRequest extends MessageNano {
    private static volatile GetBagRequest[] emptyArray;
    public static GetBagRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBagRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBagRequest() {
      clear();
    }
    public GetBagRequest clear() {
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
    public GetBagRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. Bag contents that arrive in this type are not readable through members;
   * QueryBagRes and BagPush are the types that expose items.
   */
  final class GetBagResponse extends MessageNano {
    private static volatile GetBagResponse[] emptyArray;
    public static GetBagResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBagResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBagResponse() {
      clear();
    }
    public GetBagResponse clear() {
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
    public GetBagResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so its clear, writeTo and computeSerializedSize only deal with the cached
   * size and unknown fields.
   */
  final class GetEffectConfRequest extends MessageNano {
    private static volatile GetEffectConfRequest[] emptyArray;
    public static GetEffectConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetEffectConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetEffectConfRequest() {
      clear();
    }
    public GetEffectConfRequest clear() {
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
    public GetEffectConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. Decoding into it reads to end of input and keeps nothing as members.
   */
  final class GetEffectConfResponse extends MessageNano {
    private static volatile GetEffectConfResponse[] emptyArray;
    public static GetEffectConfResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetEffectConfResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GetEffectConfResponse() {
      clear();
    }
    public GetEffectConfResponse clear() {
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
    public GetEffectConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields; the request's type alone is what it conveys.
   */
  final class GetMoneyRequest extends MessageNano {
    private static volatile GetMoneyRequest[] emptyArray;
    public static GetMoneyRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMoneyRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetMoneyRequest() {
      clear();
    }
    public GetMoneyRequest clear() {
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
    public GetMoneyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps a MoneyChangePush under field 1. It is null when absent, and mergeFrom creates it on
   * first sight.
   */
  final class GetMoneyResponse extends MessageNano {
    private static volatile GetMoneyResponse[] emptyArray;
    public static GetMoneyResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMoneyResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public MoneyChangePush money;
    public GetMoneyResponse() {
      clear();
    }
    public GetMoneyResponse clear() {
      this.money = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage uses the nested message's cached size, so this relies on
      // computeSerializedSize having run first, as MessageNano.toByteArray ensures.
      if (this.money != null) {
        output.writeMessage(1, this.money);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.money != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.money);
      }
      return size;
    }
    @Override
    public GetMoneyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A second tag 10 merges into the same MoneyChangePush, so balances that the later copy
          // omits keep their earlier values.
          if (this.money == null) {
            this.money = new MoneyChangePush();
          }
          input.readMessage(this.money);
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
   * Carries a single int64 player id under field 1, omitted while 0.
   */
  final class GetPlayerEffectRequest extends MessageNano {
    private static volatile GetPlayerEffectRequest[] emptyArray;
    public static GetPlayerEffectRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerEffectRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public GetPlayerEffectRequest() {
      clear();
    }
    public GetPlayerEffectRequest clear() {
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
      // computeInt64Size counts the tag plus the varint, for example 1 + 1 bytes for a playerId of
      // 100.
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }
    @Override
    public GetPlayerEffectRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as EffectResponse, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GetPlayerEffectResponse extends EffectResponse {
    /**
     * A separate static field so that this subclass's emptyArray returns arrays of its own type.
     * The static method hides EffectResponse.emptyArray rather than overriding it, and clear and
     * mergeFrom, which are inherited, still return the object typed as EffectResponse.
     */
    private static volatile GetPlayerEffectResponse[] cachedEmpty;

    public static GetPlayerEffectResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPlayerEffectResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A list of CommonProtos.TimeLimitAdditionCard entries under field 1, with the same layout as
   * the third field of QueryBagRes.
   */
  final class LimitTimeAdditionCardPush extends MessageNano {
    private static volatile LimitTimeAdditionCardPush[] emptyArray;
    public static LimitTimeAdditionCardPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LimitTimeAdditionCardPush[0];
          }
        }
      }
      return emptyArray;
    }
    public CommonProtos.TimeLimitAdditionCard[] items;
    public LimitTimeAdditionCardPush() {
      clear();
    }
    public LimitTimeAdditionCardPush clear() {
      this.items = CommonProtos.TimeLimitAdditionCard.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped here and in sizing alike, so holes in items never reach the wire.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public LimitTimeAdditionCardPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Appends each run of tag 10 entries. With no items held and a run of 3, the loop fills
          // slots 0 and 1 and the statements after it fill slot 2.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          CommonProtos.TimeLimitAdditionCard[] next = new CommonProtos.TimeLimitAdditionCard[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.TimeLimitAdditionCard();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.TimeLimitAdditionCard();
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
    /**
     * Decodes a whole byte array into a new instance and raises InvalidProtocolBufferNanoException
     * on malformed input.
     */
    public static LimitTimeAdditionCardPush parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LimitTimeAdditionCardPush(), data);
    }
  }

  /**
   * A list of CommonProtos.TimeLimitBagItem entries under field 1, with the same layout as the
   * second field of QueryBagRes.
   */
  final class LimitTimeGiftPush extends MessageNano {
    private static volatile LimitTimeGiftPush[] emptyArray;
    public static LimitTimeGiftPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LimitTimeGiftPush[0];
          }
        }
      }
      return emptyArray;
    }
    public CommonProtos.TimeLimitBagItem[] items;
    public LimitTimeGiftPush() {
      clear();
    }
    public LimitTimeGiftPush clear() {
      // Each merge allocates a new array, so the shared empty array from TimeLimitBagItem is never
      // filled in place.
      this.items = CommonProtos.TimeLimitBagItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public LimitTimeGiftPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of identical tags, then copies the items already held in front of the
          // new ones.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          CommonProtos.TimeLimitBagItem[] next = new CommonProtos.TimeLimitBagItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.TimeLimitBagItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.TimeLimitBagItem();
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
    /**
     * Decoding into a fresh instance means the items come only from data and none are appended to
     * earlier content.
     */
    public static LimitTimeGiftPush parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LimitTimeGiftPush(), data);
    }
  }

  /**
   * A single int32 amount under field 1. It is the nested type inside MoneyInfo, while the other
   * money holders wrap MoneyChangePush instead.
   */
  final class Money extends MessageNano {
    private static volatile Money[] emptyArray;
    public static Money[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Money[0];
          }
        }
      }
      return emptyArray;
    }
    public int amount;
    public Money() {
      clear();
    }
    public Money clear() {
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An amount of 0 is not written, and a negative amount costs ten bytes through the
      // sign-extended int32 varint.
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
    public Money mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.amount = input.readInt32();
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
   * Carries gold and silver as int64 and ticket, charge and diamondTicket as int32, as fields 1 to
   * 5. It is the nested type in GetMoneyResponse and QueryMoneyRes.
   */
  final class MoneyChangePush extends MessageNano {
    private static volatile MoneyChangePush[] emptyArray;
    public static MoneyChangePush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MoneyChangePush[0];
          }
        }
      }
      return emptyArray;
    }
    public long gold;
    public int ticket;
    public int charge;
    public long silver;
    public int diamondTicket;
    public MoneyChangePush() {
      clear();
    }
    public MoneyChangePush clear() {
      this.gold = 0L;
      this.ticket = 0;
      this.charge = 0;
      this.silver = 0L;
      this.diamondTicket = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each balance is written only when non-zero, so a balance that drops to 0 is sent as an
      // absent field and still reads back as 0.
      if (this.gold != 0L) {
        output.writeInt64(1, this.gold);
      }
      if (this.ticket != 0) {
        output.writeInt32(2, this.ticket);
      }
      if (this.charge != 0) {
        output.writeInt32(3, this.charge);
      }
      if (this.silver != 0L) {
        output.writeInt64(4, this.silver);
      }
      if (this.diamondTicket != 0) {
        output.writeInt32(5, this.diamondTicket);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The int64 and int32 helpers both count varint bytes, so a non-negative balance costs the
      // same in either width. A negative int32 counts as ten bytes, the same as a negative int64.
      if (this.gold != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.gold);
      }
      if (this.ticket != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.ticket);
      }
      if (this.charge != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.charge);
      }
      if (this.silver != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.silver);
      }
      if (this.diamondTicket != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.diamondTicket);
      }
      return size;
    }
    @Override
    public MoneyChangePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with the varint wire type. readInt32 keeps
        // the low 32 bits of a longer varint.
        case 8:
          this.gold = input.readInt64();
          break;
        case 16:
          this.ticket = input.readInt32();
          break;
        case 24:
          this.charge = input.readInt32();
          break;
        case 32:
          this.silver = input.readInt64();
          break;
        case 40:
          this.diamondTicket = input.readInt32();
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

  /** The answer to assets.AssetsExtObj GetMoney as the "person" tab reads it. */
  final class MoneyInfo extends MessageNano {
    private static volatile MoneyInfo[] emptyArray;
    public static MoneyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MoneyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Holds a Money, not a MoneyChangePush, under field 1. It stays null until mergeFrom sees tag
     * 10.
     */
    public Money money;
    public MoneyInfo() {
      clear();
    }
    public MoneyInfo clear() {
      this.money = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.money != null) {
        output.writeMessage(1, this.money);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.money != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.money);
      }
      return size;
    }
    @Override
    public MoneyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created on first sight and merged into on any later tag 10, so a second copy only
          // changes the amount if it carries one.
          if (this.money == null) {
            this.money = new Money();
          }
          input.readMessage(this.money);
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
   * Declares no fields. All input goes through parseUnknownField, and it serializes to zero bytes
   * when fresh.
   */
  final class MyAssets extends MessageNano {
    private static volatile MyAssets[] emptyArray;
    public static MyAssets[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MyAssets[0];
          }
        }
      }
      return emptyArray;
    }
    public MyAssets() {
      clear();
    }
    public MyAssets clear() {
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
    public MyAssets mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries CommonProtos.PlayerEffect entries as field 1 and a player id as field 2. This is the
   * same layout as PlayerEffectResponse, and the reverse of PlayerEffectPush.
   */
  final class PlayerEffectNotify extends MessageNano {
    private static volatile PlayerEffectNotify[] emptyArray;
    public static PlayerEffectNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerEffectNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public long playerId;
    public PlayerEffectNotify() {
      clear();
    }
    public PlayerEffectNotify clear() {
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped here and in computeSerializedSize, so both count the same
      // elements.
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(1, this.effects[i]);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.effects[i]);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public PlayerEffectNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Appends the run of tag 10 effects. With 2 held and a run of 1, next has length 3 and
          // slot 2 is filled after the loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
          break;
        }
        // 16 is field 2 varint, the player id, and it may appear before or after the effects.
        case 16:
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
   * Numbers the player id as field 1 and the effects as field 2. Because the numbering is swapped
   * relative to PlayerEffectNotify and PlayerEffectResponse, bytes from those messages decode
   * differently here.
   */
  final class PlayerEffectPush extends MessageNano {
    private static volatile PlayerEffectPush[] emptyArray;
    public static PlayerEffectPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerEffectPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public PlayerEffectPush() {
      clear();
    }
    public PlayerEffectPush clear() {
      this.playerId = 0L;
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      // Effects go out after the player id, under field 2, skipping null slots exactly as the
      // sizing loop does.
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(2, this.effects[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.effects[i]);
      }
      return size;
    }
    @Override
    public PlayerEffectPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Here 8 is the player id, while in PlayerEffectNotify tag 8 is not read at all. Swapping
        // the classes would leave the id unread.
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18: {
          // Counts the run of tag 18 effects; the loop pattern is the same as the field 1 lists
          // elsewhere in this interface.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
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
   * Carries a single int64 player id under field 1. It has the same wire layout as
   * GetPlayerEffectRequest, so bytes from either decode into the other.
   */
  final class PlayerEffectRequest extends MessageNano {
    private static volatile PlayerEffectRequest[] emptyArray;
    public static PlayerEffectRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerEffectRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public PlayerEffectRequest() {
      clear();
    }
    public PlayerEffectRequest clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A player id of 0 produces an empty message.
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
    public PlayerEffectRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Effects as field 1 and the player id as field 2, the same numbering as PlayerEffectNotify.
   */
  final class PlayerEffectResponse extends MessageNano {
    private static volatile PlayerEffectResponse[] emptyArray;
    public static PlayerEffectResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerEffectResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public long playerId;
    public PlayerEffectResponse() {
      clear();
    }
    public PlayerEffectResponse clear() {
      // Starts with PlayerEffect's shared empty array; merges put a new array in its place.
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(1, this.effects[i]);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.effects[i]);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public PlayerEffectResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Appends to any effects already held, so merging two replies into one instance
          // concatenates their lists.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
          break;
        }
        case 16:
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
   * Declares no fields; the request is empty on the wire.
   */
  final class QueryAssetsConfReq extends MessageNano {
    private static volatile QueryAssetsConfReq[] emptyArray;
    public static QueryAssetsConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryAssetsConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public QueryAssetsConfReq() {
      clear();
    }
    public QueryAssetsConfReq clear() {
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
    public QueryAssetsConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries a map from int32 keys to AssetsConf lists as field 1.
   */
  final class QueryAssetsConfRes extends MessageNano {
    private static volatile QueryAssetsConfRes[] emptyArray;
    public static QueryAssetsConfRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryAssetsConfRes[0];
          }
        }
      }
      return emptyArray;
    }
    public Map<Integer, AssetsConf> assetsMap;
    public QueryAssetsConfRes() {
      clear();
    }
    public QueryAssetsConfRes clear() {
      // null until the first entry arrives, and writeTo and sizing skip a null map.
      this.assetsMap = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetsMap != null) {
        // Field 1, key type code 5 and value type code 11, the same codes that computeMapFieldSize
        // receives below, so the written and counted entries match.
        InternalNano.serializeMapField(output, this.assetsMap, 1, 5, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetsMap != null) {
        size += InternalNano.computeMapFieldSize(this.assetsMap, 1, 5, 11);
      }
      return size;
    }
    @Override
    public QueryAssetsConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Reads one map entry per tag 10 with inner tags 8 for the key and 18 for the value,
          // decoding the value into a fresh AssetsConf. A repeated key keeps the later list. The
          // factory is fetched again for each entry.
          this.assetsMap = InternalNano.mergeMapEntry(input, this.assetsMap, MapFactories.getMapFactory(), 5, 11, new AssetsConf(), 8, 18);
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
   * Declares no fields, so the request carries no content of its own.
   */
  final class QueryBagReq extends MessageNano {
    private static volatile QueryBagReq[] emptyArray;
    public static QueryBagReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryBagReq[0];
          }
        }
      }
      return emptyArray;
    }
    public QueryBagReq() {
      clear();
    }
    public QueryBagReq clear() {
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
    public QueryBagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds three lists: bag items as field 1, time-limited items as field 2 and addition cards as
   * field 3, each decoded like the corresponding push message.
   */
  final class QueryBagRes extends MessageNano {
    private static volatile QueryBagRes[] emptyArray;
    public static QueryBagRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryBagRes[0];
          }
        }
      }
      return emptyArray;
    }
    public CommonProtos.BagItem[] items;
    public CommonProtos.TimeLimitBagItem[] timeLimitItems;
    public CommonProtos.TimeLimitAdditionCard[] additionCards;
    public QueryBagRes() {
      clear();
    }
    public QueryBagRes clear() {
      // Each list starts as its element type's shared empty array, and merges replace rather than
      // fill those arrays.
      this.items = CommonProtos.BagItem.emptyArray();
      this.timeLimitItems = CommonProtos.TimeLimitBagItem.emptyArray();
      this.additionCards = CommonProtos.TimeLimitAdditionCard.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The three lists go out in field order, each skipping null slots the same way the sizing
      // loops do.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) output.writeMessage(1, this.items[i]);
      }
      for (int i = 0; this.timeLimitItems != null && i < this.timeLimitItems.length; i++) {
        if (this.timeLimitItems[i] != null) output.writeMessage(2, this.timeLimitItems[i]);
      }
      for (int i = 0; this.additionCards != null && i < this.additionCards.length; i++) {
        if (this.additionCards[i] != null) output.writeMessage(3, this.additionCards[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      for (int i = 0; this.timeLimitItems != null && i < this.timeLimitItems.length; i++) {
        if (this.timeLimitItems[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.timeLimitItems[i]);
      }
      for (int i = 0; this.additionCards != null && i < this.additionCards.length; i++) {
        if (this.additionCards[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.additionCards[i]);
      }
      return size;
    }
    @Override
    public QueryBagRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of tag 10 items and appends them after any already held.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          CommonProtos.BagItem[] next = new CommonProtos.BagItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.BagItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.BagItem();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        case 18: {
          // Tag 18 is field 2. Runs for different fields may interleave, and each run is appended
          // to its own list.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.timeLimitItems == null ? 0 : this.timeLimitItems.length;
          CommonProtos.TimeLimitBagItem[] next = new CommonProtos.TimeLimitBagItem[i + count];
          if (i != 0) {
            System.arraycopy(this.timeLimitItems, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.TimeLimitBagItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.TimeLimitBagItem();
          input.readMessage(next[i]);
          this.timeLimitItems = next;
          break;
        }
        case 26: {
          // Tag 26 is field 3. With 1 card held and a run of 2, next has length 3 and slots 1 and
          // 2 are filled.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.additionCards == null ? 0 : this.additionCards.length;
          CommonProtos.TimeLimitAdditionCard[] next = new CommonProtos.TimeLimitAdditionCard[i + count];
          if (i != 0) {
            System.arraycopy(this.additionCards, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.TimeLimitAdditionCard();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.TimeLimitAdditionCard();
          input.readMessage(next[i]);
          this.additionCards = next;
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
     * Decodes a whole byte array into a fresh instance, so all three lists hold only what data
     * contains.
     */
    public static QueryBagRes parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new QueryBagRes(), data);
    }
  }

  /**
   * Declares no fields, so a fresh instance is zero bytes long.
   */
  final class QueryMoneyReq extends MessageNano {
    private static volatile QueryMoneyReq[] emptyArray;
    public static QueryMoneyReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryMoneyReq[0];
          }
        }
      }
      return emptyArray;
    }
    public QueryMoneyReq() {
      clear();
    }
    public QueryMoneyReq clear() {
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
    public QueryMoneyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps a MoneyChangePush under field 1, like GetMoneyResponse; bytes from either decode into
   * the other.
   */
  final class QueryMoneyRes extends MessageNano {
    private static volatile QueryMoneyRes[] emptyArray;
    public static QueryMoneyRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QueryMoneyRes[0];
          }
        }
      }
      return emptyArray;
    }
    public MoneyChangePush money;
    public QueryMoneyRes() {
      clear();
    }
    public QueryMoneyRes clear() {
      this.money = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written with the nested message's cached size, so the message must be sized before this
      // call, as toByteArray does.
      if (this.money != null) {
        output.writeMessage(1, this.money);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.money != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.money);
      }
      return size;
    }
    @Override
    public QueryMoneyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Merges into an existing MoneyChangePush, so a later copy only changes the balances it
          // carries.
          if (this.money == null) {
            this.money = new MoneyChangePush();
          }
          input.readMessage(this.money);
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
   * Carries a single int32 gift id under field 1, omitted while 0.
   */
  final class UseAdditionCardReq extends MessageNano {
    private static volatile UseAdditionCardReq[] emptyArray;
    public static UseAdditionCardReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseAdditionCardReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public UseAdditionCardReq() {
      clear();
    }
    public UseAdditionCardReq clear() {
      this.giftId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A negative gift id still goes out, as ten varint bytes.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      return size;
    }
    @Override
    public UseAdditionCardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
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
   * Declares no fields. The reply's content is not exposed as members.
   */
  final class UseAdditionCardRes extends MessageNano {
    private static volatile UseAdditionCardRes[] emptyArray;
    public static UseAdditionCardRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseAdditionCardRes[0];
          }
        }
      }
      return emptyArray;
    }
    public UseAdditionCardRes() {
      clear();
    }
    public UseAdditionCardRes clear() {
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
    public UseAdditionCardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, unlike DecorateEffectRequest, which carries an effect id and a type.
   */
  final class UseEffectRequest extends MessageNano {
    private static volatile UseEffectRequest[] emptyArray;
    public static UseEffectRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseEffectRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UseEffectRequest() {
      clear();
    }
    public UseEffectRequest clear() {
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
    public UseEffectRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields; decoding reads to end of input and keeps nothing as members.
   */
  final class UseEffectResponse extends MessageNano {
    private static volatile UseEffectResponse[] emptyArray;
    public static UseEffectResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseEffectResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UseEffectResponse() {
      clear();
    }
    public UseEffectResponse clear() {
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
    public UseEffectResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. Unlike UseAdditionCardReq, it sends no id.
   */
  final class UseTimeLimitAdditionCardRequest extends MessageNano {
    private static volatile UseTimeLimitAdditionCardRequest[] emptyArray;
    public static UseTimeLimitAdditionCardRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseTimeLimitAdditionCardRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UseTimeLimitAdditionCardRequest() {
      clear();
    }
    public UseTimeLimitAdditionCardRequest clear() {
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
    public UseTimeLimitAdditionCardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. Every incoming field falls to parseUnknownField, and a fresh instance
   * serializes to zero bytes.
   */
  final class UseTimeLimitAdditionCardResponse extends MessageNano {
    private static volatile UseTimeLimitAdditionCardResponse[] emptyArray;
    public static UseTimeLimitAdditionCardResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseTimeLimitAdditionCardResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UseTimeLimitAdditionCardResponse() {
      clear();
    }
    public UseTimeLimitAdditionCardResponse clear() {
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
    public UseTimeLimitAdditionCardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
