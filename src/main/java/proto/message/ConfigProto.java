/*
 * Groups many small nano protocol buffer messages: plain records of numbers and strings, records
 * holding lists of nested messages or of longs, and several messages that declare no fields at
 * all. Each one follows the same pattern. The constructor calls clear() to set defaults. writeTo()
 * and computeSerializedSize() skip the same default values, so a nested message's length prefix
 * matches its bytes. mergeFrom() loops over tags until the input ends, overwriting scalars,
 * appending to arrays and skipping unknown fields. A few classes extend another message and add
 * only a typed emptyArray().
 */
package proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ConfigProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface ConfigProto {

  /**
   * Five varint fields numbered 1 to 5: four int32 values and one int64 goodsId (tag 32). Each is
   * left out when zero, and a later occurrence while parsing replaces an earlier one.
   */
  public static final class ChargeItem extends MessageNano {
    private static volatile ChargeItem[] cachedEmpty;

    /**
     * Same lazily built shared empty array as the other messages; the inner null check stops two
     * threads that pass the outer check together from creating two arrays.
     */
    public static ChargeItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChargeItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int count;
    public int price;
    public int gold;
    public long goodsId;
    public int amount;

    /**
     * clear() runs in the constructor, so a fresh ChargeItem holds zeros and reports its cached
     * size as unknown until the runtime computes it.
     */
    public ChargeItem() {
      clear();
    }

    public ChargeItem clear() {
      count = 0;
      price = 0;
      gold = 0;
      goodsId = 0L;
      amount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.count != 0) {
        output.writeInt32(1, this.count);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (this.gold != 0) {
        output.writeInt32(3, this.gold);
      }
      if (this.goodsId != 0L) {
        // goodsId is the only 64-bit value here. A value such as 2^40 needs six varint bytes plus
        // one tag byte, and computeInt64Size below counts the same seven.
        output.writeInt64(4, this.goodsId);
      }
      if (this.amount != 0) {
        output.writeInt32(5, this.amount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each zero check here mirrors writeTo(). A ChargeItem with count 1 and price 600 counts 2 +
      // 3 = 5 bytes, since 600 needs a two-byte varint.
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (this.gold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
      }
      if (this.goodsId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.goodsId);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.amount);
      }
      return size;
    }

    /**
     * Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0 ((n << 3) | 0); anything else
     * goes to the default branch and is skipped.
     */
    @Override
    public ChargeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.count = input.readInt32();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 24: {
            this.gold = input.readInt32();
            break;
          }
          case 32: {
            this.goodsId = input.readInt64();
            break;
          }
          case 40: {
            this.amount = input.readInt32();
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
   * Carries two lists of nested messages, ChargeItem entries as field 1 and PayMethod entries as
   * field 2. Both start as shared zero-length arrays, and parsing appends to them.
   */
  public static final class ChargeListReq extends MessageNano {
    private static volatile ChargeListReq[] cachedEmpty;

    public static ChargeListReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChargeListReq[0];
          }
        }
      }
      return cachedEmpty;
    }
    public ChargeItem[] list;
    public PayMethod[] uiList;

    public ChargeListReq() {
      clear();
    }

    /**
     * Both lists go back to shared empty arrays; entries parsed earlier stay reachable only
     * through references that callers already hold.
     */
    public ChargeListReq clear() {
      list = ChargeItem.emptyArray();
      uiList = PayMethod.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null list counts as empty, and null entries are skipped. Entries of list are always
      // written before those of uiList, whatever order they arrived in.
      if (this.list != null) {
        for (ChargeItem element : this.list) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.uiList != null) {
        for (PayMethod element : this.uiList) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds computeMessageSize for each non-null entry: the tag, a varint length and the entry's
      // own size. So a nested ChargeItem of 5 bytes costs 1 + 1 + 5 = 7.
      int size = super.computeSerializedSize();
      if (this.list != null) {
        for (ChargeItem element : this.list) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.uiList != null) {
        for (PayMethod element : this.uiList) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }


    /**
     * Runs of tag 10 fill list and runs of tag 18 fill uiList; any other tag, including field 1 or
     * 2 sent with a varint wire type, is skipped by the default branch.
     */
    @Override
    public ChargeListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each run of consecutive tag-10 records is handled in one pass: arrayLength counts
            // the run, the existing entries are copied and the new ones are appended. If a tag-18
            // record splits the tag-10 records, this case runs once per run, and list still ends
            // up in wire order.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.list == null ? 0 : this.list.length;
            ChargeItem[] newArray = new ChargeItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChargeItem();
              input.readMessage(newArray[i]);
              // Takes the tag of the next record in the run, which getRepeatedFieldArrayLength has
              // found to be 10. The last entry is read after the loop, so the tag after the run is
              // left for the outer readTag().
              input.readTag();
            }
            newArray[i] = new ChargeItem();
            input.readMessage(newArray[i]);
            this.list = newArray;
            break;
          }
          case 18: {
            // Same append scheme for uiList under tag 18 (field 2, length-delimited); each new
            // entry is a fresh PayMethod, while earlier entries are carried over by reference.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.uiList == null ? 0 : this.uiList.length;
            PayMethod[] newArray = new PayMethod[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uiList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PayMethod();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new PayMethod();
            input.readMessage(newArray[i]);
            this.uiList = newArray;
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
   * A single string in field 1 (tag 10), not a repeated field. An empty string is not written, and
   * each occurrence while parsing replaces the previous value.
   */
  public static final class ChargeListRes extends MessageNano {
    private static volatile ChargeListRes[] cachedEmpty;

    public static ChargeListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChargeListRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String list;

    public ChargeListRes() {
      clear();
    }

    public ChargeListRes clear() {
      list = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.list.equals("")) {
        output.writeString(1, this.list);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.list.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.list);
      }
      return size;
    }

    /**
     * Tag 10 is field 1, length-delimited; the whole string arrives in one record and replaces any
     * value held.
     */
    @Override
    public ChargeListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.list = input.readString();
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

  public static final class ConfigResource extends MessageNano {
    private static volatile ConfigResource[] cachedEmpty;

    public static ConfigResource[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ConfigResource[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * ConfigResource has no fields. writeTo() and computeSerializedSize() are the base class's, so
     * it adds no bytes of its own, and mergeFrom() only skips whatever the input holds.
     */
    public ConfigResource() {
      clear();
    }

    public ConfigResource clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag goes to the default branch and is skipped; readTag() returning 0 at the end of
     * input ends the loop.
     */
    @Override
    public ConfigResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as GameUser, under the name some callers use; they hand one in where the other
   * is expected.
   */
  public static final class GameUser extends proto.model.HallModels.GameUser {
    private static volatile GameUser[] cachedEmpty;

    /**
     * Returns an array typed with this subclass; a field declared with the parent element type can
     * hold it because Java arrays are covariant. A static method hides rather than overrides a
     * parent method of the same signature, so the class named in the call decides which one runs.
     */
    public static GameUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameUser[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class GetUserPhoneRes extends MessageNano {
    private static volatile GetUserPhoneRes[] cachedEmpty;

    public static GetUserPhoneRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetUserPhoneRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * GetUserPhoneRes declares no fields either. Parsing reads to the end of input or to an
     * end-group tag and keeps nothing, and encoding adds no bytes of its own.
     */
    public GetUserPhoneRes() {
      clear();
    }

    public GetUserPhoneRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetUserPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Six fields: an int64 id, width and height as int32, a boolean flag, a url string and an int32
   * type, numbered 1 to 6 in that order. Each is left out when it holds its default of 0, false or
   * empty.
   */
  public static final class ImageInfo extends MessageNano {
    private static volatile ImageInfo[] cachedEmpty;

    public static ImageInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImageInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int width;
    public int height;
    public boolean flag;
    public String url;
    public int type;

    public ImageInfo() {
      clear();
    }

    /**
     * Resets all six fields to 0, false or empty, so a cleared ImageInfo encodes to no bytes of
     * its own.
     */
    public ImageInfo clear() {
      id = 0L;
      width = 0;
      height = 0;
      flag = false;
      url = "";
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      // A boolean goes out as the varint 1 and only when true, so a parsed false and a missing
      // flag cannot be told apart.
      if (this.flag) {
        output.writeBool(4, this.flag);
      }
      // url must be non-null here, since equals is called on it; clear() and readString() leave it
      // non-null.
      if (!this.url.equals("")) {
        output.writeString(5, this.url);
      }
      if (this.type != 0) {
        output.writeInt32(6, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      // The dimensions are int32 varints; a width of 1080 is written as a 2-byte varint after its
      // one tag byte, 3 bytes in all.
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
      }
      if (this.flag) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.flag);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
      }
      return size;
    }

    @Override
    public ImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // The tags go from 8 to 48 in steps of 8 for fields 1 to 6, except that the string uses
        // wire type 2, which is why url is 42 and not 40.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.width = input.readInt32();
            break;
          }
          case 24: {
            this.height = input.readInt32();
            break;
          }
          case 32: {
            this.flag = input.readBool();
            break;
          }
          case 42: {
            this.url = input.readString();
            break;
          }
          case 48: {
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
   * The same message as Profile, under the name some callers use; they hand one in where the other
   * is expected.
   */
  public static class ImageInfoList extends proto.message.ConfigProto.Profile {
    private static volatile ImageInfoList[] cachedEmpty;

    /**
     * Returns an ImageInfoList[] and hides Profile's static emptyArray(), which still returns a
     * Profile[]. clear(), writeTo(), the size method and mergeFrom() are all inherited unchanged,
     * so an ImageInfoList encodes exactly like a Profile with the same imageInfos. clear() and
     * mergeFrom() still return the Profile type, so callers need a cast to get an ImageInfoList
     * back from a chained call.
     */
    public static ImageInfoList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImageInfoList[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Two int64 ids (fields 1 and 3) alternate with two strings (fields 2 and 4); zero ids and empty
   * strings are left out.
   */
  public static final class LabelConf extends MessageNano {
    private static volatile LabelConf[] cachedEmpty;

    public static LabelConf[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LabelConf[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long labelTypeId;
    public String labelTypeName;
    public long id;
    public String name;

    public LabelConf() {
      clear();
    }

    /**
     * clear() gives both strings a non-null empty value, which writeTo() relies on when it calls
     * equals.
     */
    public LabelConf clear() {
      labelTypeId = 0L;
      labelTypeName = "";
      id = 0L;
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // After parsing, an id of 0 cannot be told from a missing id, because 0 is both the skip
      // value here and the default set by clear().
      if (this.labelTypeId != 0L) {
        output.writeInt64(1, this.labelTypeId);
      }
      if (!this.labelTypeName.equals("")) {
        output.writeString(2, this.labelTypeName);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.labelTypeId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.labelTypeId);
      }
      if (!this.labelTypeName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.labelTypeName);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      return size;
    }

    @Override
    public LabelConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tags 8 and 24 are the varint ids and 18 and 34 the length-delimited strings; a repeated
      // tag keeps the last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.labelTypeId = input.readInt64();
            break;
          }
          case 18: {
            this.labelTypeName = input.readString();
            break;
          }
          case 24: {
            this.id = input.readInt64();
            break;
          }
          case 34: {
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

  public static final class OssCallbackReq extends MessageNano {
    private static volatile OssCallbackReq[] cachedEmpty;

    public static OssCallbackReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OssCallbackReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int uid;

    public OssCallbackReq() {
      clear();
    }

    public OssCallbackReq clear() {
      uid = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only 0 is skipped, so a negative uid is still written and takes ten varint bytes after the
      // tag.
      if (this.uid != 0) {
        output.writeInt32(1, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.uid);
      }
      return size;
    }

    @Override
    public OssCallbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid = input.readInt32();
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
   * An int32 payType (field 1) and two strings, tagIcon and desc (fields 2 and 3).
   * ChargeListReq.mergeFrom() builds these for its uiList.
   */
  public static final class PayMethod extends MessageNano {
    private static volatile PayMethod[] cachedEmpty;

    public static PayMethod[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PayMethod[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int payType;
    public String tagIcon;
    public String desc;

    public PayMethod() {
      clear();
    }

    public PayMethod clear() {
      payType = 0;
      tagIcon = "";
      desc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payType != 0) {
        output.writeInt32(1, this.payType);
      }
      // Both strings are left out when empty, in writeTo() and in computeSerializedSize() alike.
      if (!this.tagIcon.equals("")) {
        output.writeString(2, this.tagIcon);
      }
      if (!this.desc.equals("")) {
        output.writeString(3, this.desc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.payType);
      }
      if (!this.tagIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tagIcon);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }
      return size;
    }


    @Override
    public PayMethod mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tag 8 is payType, 18 is tagIcon and 26 is desc; a string field seen twice keeps the later
      // text.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.payType = input.readInt32();
            break;
          }
          case 18: {
            this.tagIcon = input.readString();
            break;
          }
          case 26: {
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

  public static final class PersonTagListReq extends MessageNano {
    private static volatile PersonTagListReq[] cachedEmpty;

    public static PersonTagListReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PersonTagListReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * PersonTagListReq declares no fields; its only work is mergeFrom() skipping input until the
     * end or an end-group tag.
     */
    public PersonTagListReq() {
      clear();
    }

    public PersonTagListReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PersonTagListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a list of PersonTagType entries as field 1, and it is the only message here with a
   * static parseFrom(byte[]).
   */
  public static final class PersonTagListRes extends MessageNano {
    private static volatile PersonTagListRes[] cachedEmpty;
    public static PersonTagListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PersonTagListRes[0];
          }
        }
      }
      return cachedEmpty;
    }
    public ConfigProto.PersonTagType[] personalTagType;
    public PersonTagListRes() {
      clear();
    }
    public PersonTagListRes clear() {
      this.personalTagType = ConfigProto.PersonTagType.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // PersonTagType has no fields, so each non-null entry is written as an empty nested message.
      // That is one tag byte (value 10) and a zero length byte, 2 bytes each. Three entries give 6
      // bytes, which computeSerializedSize() counts the same way.
      if (this.personalTagType != null && this.personalTagType.length > 0) {
        for (ConfigProto.PersonTagType element : this.personalTagType) {
          if (element != null) output.writeMessage(1, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.personalTagType != null && this.personalTagType.length > 0) {
        for (ConfigProto.PersonTagType element : this.personalTagType) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      return size;
    }
    @Override
    public PersonTagListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Appends the run of consecutive tag-10 records to the existing entries. With 1 entry
            // held and 2 on the wire, newArray has 3 slots. Slot 1 is read inside the loop,
            // followed by the next tag, and slot 2 is read after the loop.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.personalTagType == null ? 0 : this.personalTagType.length;
            ConfigProto.PersonTagType[] newArray = new ConfigProto.PersonTagType[i + arrayLength];
            if (i != 0) System.arraycopy(this.personalTagType, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ConfigProto.PersonTagType();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ConfigProto.PersonTagType();
            input.readMessage(newArray[i]);
            this.personalTagType = newArray;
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
     * MessageNano.mergeFrom(message, data) parses all of data into the fresh, cleared message and
     * throws InvalidProtocolBufferNanoException when the bytes are malformed. An empty array gives
     * a message with an empty list.
     */
    public static PersonTagListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PersonTagListRes(), data);
    }
  }

  /**
   * PersonTagType carries no fields of its own. Encoding writes nothing, and parsing skips every
   * field, so any content sent inside an entry is dropped on read.
   */
  public static final class PersonTagType extends MessageNano {
    private static volatile PersonTagType[] cachedEmpty;

    public static PersonTagType[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PersonTagType[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PersonTagType() {
      clear();
    }

    public PersonTagType clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PersonTagType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One string, pics, in field 1. It is a single string rather than a list, replaced by each later
   * occurrence while parsing and left out when empty.
   */
  public static final class PhotoList extends MessageNano {
    private static volatile PhotoList[] cachedEmpty;

    public static PhotoList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PhotoList[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String pics;

    public PhotoList() {
      clear();
    }

    public PhotoList clear() {
      pics = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.pics.equals("")) {
        output.writeString(1, this.pics);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.pics.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.pics);
      }
      return size;
    }

    /**
     * pics is replaced, not appended, when tag 10 repeats: two records "a" and "b" leave only "b".
     */
    @Override
    public PhotoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.pics = input.readString();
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
   * Holds a repeated ImageInfo list as field 1. The class is not final, so ImageInfoList can
   * extend it and inherit all of its encoding.
   */
  public static class Profile extends MessageNano {
    /**
     * The field and the method are both named emptyArray. Java keeps fields and methods in
     * separate namespaces, so the bare name below is the field and emptyArray() is the method.
     */
    private static volatile Profile[] emptyArray;
    public static Profile[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Profile[0];
          }
        }
      }
      return emptyArray;
    }
    public ImageInfo[] imageInfos;
    public Profile() {
      clear();
    }
    public Profile clear() {
      // Resets to ImageInfo's shared empty array, so clearing drops the held list without touching
      // its entries.
      this.imageInfos = ImageInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null test sits in the loop condition, so a null list writes nothing, and null entries
      // are skipped one by one. computeSerializedSize() uses the same loop, which keeps its count
      // equal to the bytes written.
      for (int i = 0; this.imageInfos != null && i < this.imageInfos.length; i++) {
        if (this.imageInfos[i] != null)
          output.writeMessage(1, this.imageInfos[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.imageInfos != null && i < this.imageInfos.length; i++) {
        if (this.imageInfos[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.imageInfos[i]);
      }
      return size;
    }
    @Override
    public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // count is at least 1, since it includes the current record, so next is never smaller
          // than the list held. With no entries held and 4 records, slots 0 to 2 are read in the
          // loop and slot 3 after it.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.imageInfos == null ? 0 : this.imageInfos.length;
          ImageInfo[] next = new ImageInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.imageInfos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ImageInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ImageInfo();
          input.readMessage(next[i]);
          this.imageInfos = next;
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
   * RefreshUserInfoNotify declares no fields, so an instance holds no values and mergeFrom() only
   * skips input.
   */
  public static final class RefreshUserInfoNotify extends MessageNano {
    private static volatile RefreshUserInfoNotify[] cachedEmpty;

    public static RefreshUserInfoNotify[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RefreshUserInfoNotify[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RefreshUserInfoNotify() {
      clear();
    }

    public RefreshUserInfoNotify clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RefreshUserInfoNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * UserInfoRefresh has no fields either: encoding adds no bytes of its own and parsing keeps
   * nothing.
   */
  public static final class UserInfoRefresh extends MessageNano {
    private static volatile UserInfoRefresh[] cachedEmpty;

    public static UserInfoRefresh[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserInfoRefresh[0];
          }
        }
      }
      return cachedEmpty;
    }

    public UserInfoRefresh() {
      clear();
    }

    public UserInfoRefresh clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public UserInfoRefresh mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a repeated int64 list, ids, as field 1, sent unpacked with one tag byte before each
   * value.
   */
  public static final class UserListRequest extends MessageNano {
    private static volatile UserListRequest[] cachedEmpty;

    public static UserListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long[] ids;

    public UserListRequest() {
      clear();
    }

    public UserListRequest clear() {
      // The library's shared empty long array is the default, so a cleared request holds no ids
      // without allocating.
      ids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each id is its own field record. For ids 5 and 300 that is 2 bytes (tag, 5) plus 3 bytes
      // (tag, two-byte 300), 5 bytes in all, which computeSerializedSize() adds up the same way.
      if (this.ids != null && this.ids.length > 0) {
        for (int i = 0; i < this.ids.length; i++) {
          long element = this.ids[i];
          output.writeInt64(1, element);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.ids != null && this.ids.length > 0) {
        for (int i = 0; i < this.ids.length; i++) {
          long element = this.ids[i];
          size += CodedOutputByteBufferNano.computeInt64Size(1, element);
        }
      }
      return size;
    }

    @Override
    public UserListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Tag 8 is field 1 as a varint. count covers the run of consecutive tag-8 records, and
            // the values are appended after the ids already held, so merging two requests joins
            // their lists.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int offset = this.ids == null ? 0 : this.ids.length;
            long[] next = new long[offset + count];
            if (offset != 0) {
              System.arraycopy(this.ids, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readInt64();
              input.readTag();
            }
            next[offset] = input.readInt64();
            this.ids = next;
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
   * Holds a list of UserRoom entries as field 1. It is the only list in this interface that grows
   * by one element per record while parsing.
   */
  public static final class UserListResponse extends MessageNano {
    private static volatile UserListResponse[] cachedEmpty;

    public static UserListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * users starts as UserRoom's shared zero-length array; its length of 0 lets mergeFrom() copy
     * from it on the first record.
     */
    public UserRoom[] users;

    public UserListResponse() {
      clear();
    }

    public UserListResponse clear() {
      users = UserRoom.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // users and every entry in it must be non-null when writing or sizing, since neither loop
      // checks; clear() and mergeFrom() keep both conditions.
      for (UserRoom user : users) {
        output.writeMessage(1, user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (UserRoom user : users) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, user);
      }
      return size;
    }

    @Override
    public UserListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each tag-10 record copies users into an array one element longer and parses the
            // record into the new last slot. Three records in a row build arrays of length 1, 2
            // and 3 in turn, copying the earlier references each time. users must be non-null
            // here, which clear() ensures.
            UserRoom[] grown = java.util.Arrays.copyOf(users, users.length + 1);
            grown[users.length] = new UserRoom();
            input.readMessage(grown[users.length]);
            users = grown;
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

  /** A user and the room the user is in (0: none). */
  public static final class UserRoom extends MessageNano {
    private static volatile UserRoom[] cachedEmpty;

    public static UserRoom[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserRoom[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long roomId;
    /**
     * user stays null until a caller sets it or field 2 is parsed; writeTo() and the size method
     * leave it out while it is null.
     */
    public app.proto.CommonProtos.UserInfo user;

    public UserRoom() {
      clear();
    }

    public UserRoom clear() {
      roomId = 0L;
      // Only the reference is dropped and the old object is not cleared, so a UserInfo handed out
      // earlier keeps its values after this clear().
      user = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      // writeMessage puts the tag, then the nested message's size as a varint, then its bytes.
      if (this.user != null) {
        output.writeMessage(2, this.user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo(): one tag byte plus the varint roomId, then computeMessageSize for user,
      // which adds its tag, length and content.
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
      }
      return size;
    }

    @Override
    public UserRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.roomId = input.readInt64();
            break;
          case 18:
            // A second field-2 record merges into the UserInfo already held instead of replacing
            // it, so values from both records combine. Only the first record after clear() creates
            // the object.
            if (this.user == null) {
              this.user = new app.proto.CommonProtos.UserInfo();
            }
            input.readMessage(this.user);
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
   * UserProfile has no fields: it adds no bytes of its own when encoded, and its parser skips
   * everything.
   */
  public static final class UserProfile extends MessageNano {
    private static volatile UserProfile[] cachedEmpty;

    public static UserProfile[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserProfile[0];
          }
        }
      }
      return cachedEmpty;
    }

    public UserProfile() {
      clear();
    }

    public UserProfile clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * UserTag has no fields in the same way; parsing stops at the end of input or at an end-group
   * tag.
   */
  public static final class UserTag extends MessageNano {
    private static volatile UserTag[] cachedEmpty;

    public static UserTag[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserTag[0];
          }
        }
      }
      return cachedEmpty;
    }

    public UserTag() {
      clear();
    }

    public UserTag clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public UserTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * VisitorNum declares no fields either, so its mergeFrom() only reads through the input.
   */
  public static final class VisitorNum extends MessageNano {
    private static volatile VisitorNum[] cachedEmpty;

    public static VisitorNum[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitorNum[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VisitorNum() {
      clear();
    }

    public VisitorNum clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VisitorNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Four int32 counters under tags 8, 16, 24 and 32. The numbers and tags match VisitorStatRes,
   * whose totalCount is int64 instead.
   */
  public static final class VisitorStat extends MessageNano {
    private static volatile VisitorStat[] cachedEmpty;

    public static VisitorStat[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitorStat[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int totalCount;
    public int increaseCount;
    public int browsePeopleCount;
    public int browseCount;

    public VisitorStat() {
      clear();
    }

    public VisitorStat clear() {
      totalCount = 0;
      increaseCount = 0;
      browsePeopleCount = 0;
      browseCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Counters are left out when zero, so a parsed 0 and a missing counter are the same; a count
      // of 150 takes 2 varint bytes plus its tag.
      if (this.totalCount != 0) {
        output.writeInt32(1, this.totalCount);
      }
      if (this.increaseCount != 0) {
        output.writeInt32(2, this.increaseCount);
      }
      if (this.browsePeopleCount != 0) {
        output.writeInt32(3, this.browsePeopleCount);
      }
      if (this.browseCount != 0) {
        output.writeInt32(4, this.browseCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.totalCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalCount);
      }
      if (this.increaseCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.increaseCount);
      }
      if (this.browsePeopleCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.browsePeopleCount);
      }
      if (this.browseCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.browseCount);
      }
      return size;
    }

    @Override
    public VisitorStat mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.totalCount = input.readInt32();
            break;
          }
          case 16: {
            this.increaseCount = input.readInt32();
            break;
          }
          case 24: {
            this.browsePeopleCount = input.readInt32();
            break;
          }
          case 32: {
            this.browseCount = input.readInt32();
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

  /** The visits of the caller's zone: visitors in all, new ones, and today's visitors and visits. */
  public static class VisitorStatRes extends MessageNano {
    private static volatile VisitorStatRes[] cachedEmpty;

    public static VisitorStatRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitorStatRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * totalCount is the only int64 field here and the other three stay int32. All four are varints
     * on the wire, so while the total fits in an int the same bytes parse into either VisitorStat
     * or VisitorStatRes.
     */
    public long totalCount;
    public int increaseCount;
    public int browsePeopleCount;
    public int browseCount;

    public VisitorStatRes() {
      clear();
    }

    public VisitorStatRes clear() {
      totalCount = 0L;
      increaseCount = 0;
      browsePeopleCount = 0;
      browseCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.totalCount != 0L) {
        output.writeInt64(1, this.totalCount);
      }
      if (this.increaseCount != 0) {
        output.writeInt32(2, this.increaseCount);
      }
      if (this.browsePeopleCount != 0) {
        output.writeInt32(3, this.browsePeopleCount);
      }
      if (this.browseCount != 0) {
        output.writeInt32(4, this.browseCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same skip rules as writeTo(). A totalCount of 5,000,000,000 needs five varint bytes, six
      // with the tag, and is a value an int field cannot hold.
      if (this.totalCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.totalCount);
      }
      if (this.increaseCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.increaseCount);
      }
      if (this.browsePeopleCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.browsePeopleCount);
      }
      if (this.browseCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.browseCount);
      }
      return size;
    }

    @Override
    public VisitorStatRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 (field 1, varint) is read with readInt64 to match the long field. A repeated tag
          // overwrites, and since the class is not final, a subclass inherits this loop.
          case 8:
            this.totalCount = input.readInt64();
            break;
          case 16:
            this.increaseCount = input.readInt32();
            break;
          case 24:
            this.browsePeopleCount = input.readInt32();
            break;
          case 32:
            this.browseCount = input.readInt32();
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

  /** A text to read aloud for a voice appraisal: the same message as PushProto's. */
  public static final class VoicePrintReadArticle extends app.proto.PushProto.VoicePrintReadArticle {
    private static volatile VoicePrintReadArticle[] cachedEmpty;

    /**
     * Gives the subclass its own typed zero-length array under the shared nano lazy-init lock.
     * Nothing else is added, so every instance behaves as its parent class does.
     */
    public static VoicePrintReadArticle[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoicePrintReadArticle[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * An int32 type, a url string and an int32 status as fields 1 to 3, each left out at its
   * default.
   */
  public static final class VoiceSign extends MessageNano {
    private static volatile VoiceSign[] cachedEmpty;

    public static VoiceSign[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceSign[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public String url;
    public int status;

    public VoiceSign() {
      clear();
    }

    public VoiceSign clear() {
      type = 0;
      url = "";
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each one-line check mirrors a line in computeSerializedSize(); if one changes alone, the
      // reported size no longer matches the bytes written.
      if (type != 0) output.writeInt32(1, type);
      if (!url.equals("")) output.writeString(2, url);
      if (status != 0) output.writeInt32(3, status);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // type and status count as int32 varints; a negative status would take ten bytes plus its
      // tag.
      if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, url);
      if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, status);
      return size;
    }

    @Override
    public VoiceSign mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Case 8 is field 1, 18 is field 2 (length-delimited) and 24 is field 3; each assignment
          // overwrites an earlier value.
          case 8:
            type = input.readInt32();
            break;
          case 18:
            url = input.readString();
            break;
          case 24:
            status = input.readInt32();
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
   * VoiceSignData carries no fields; parsing reads the input and keeps none of it.
   */
  public static final class VoiceSignData extends MessageNano {
    private static volatile VoiceSignData[] cachedEmpty;

    public static VoiceSignData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceSignData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VoiceSignData() {
      clear();
    }

    /**
     * There are no fields to reset, so clear() only marks the cached size as unknown.
     */
    public VoiceSignData clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VoiceSignData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a like count (int32, field 1) and a liked flag (bool, field 2), both left out at their
   * defaults.
   */
  public static final class VoiceSignInfo extends MessageNano {
    private static volatile VoiceSignInfo[] cachedEmpty;

    public static VoiceSignInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceSignInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int likeCount;
    public boolean liked;

    public VoiceSignInfo() {
      clear();
    }

    public VoiceSignInfo clear() {
      likeCount = 0;
      liked = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.likeCount != 0) {
        output.writeInt32(1, this.likeCount);
      }
      // liked is written as 1 and only when true. With likeCount 3 and liked true the message
      // takes 4 bytes, two per field.
      if (this.liked) {
        output.writeBool(2, this.liked);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.likeCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.likeCount);
      }
      if (this.liked) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.liked);
      }
      return size;
    }

    @Override
    public VoiceSignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.likeCount = input.readInt32();
            break;
          }
          case 16: {
            this.liked = input.readBool();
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
   * A single int32 type in field 1 (tag 8), left out when zero.
   */
  public static final class VoiceSignItem extends MessageNano {
    private static volatile VoiceSignItem[] cachedEmpty;

    public static VoiceSignItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceSignItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;

    public VoiceSignItem() {
      clear();
    }

    public VoiceSignItem clear() {
      type = 0;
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
    public VoiceSignItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Only tag 8 is read; every other field is skipped, so data beyond type is dropped.
          case 8: {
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
   * VoiceWordItem has no fields: encoding adds no bytes of its own and mergeFrom() skips all
   * input.
   */
  public static final class VoiceWordItem extends MessageNano {
    private static volatile VoiceWordItem[] cachedEmpty;

    public static VoiceWordItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceWordItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VoiceWordItem() {
      clear();
    }

    public VoiceWordItem clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VoiceWordItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // This is the only way out of the loop other than tag 0: an end-group tag makes
            // parseUnknownField return false.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
