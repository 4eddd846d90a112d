/*
 * Defines three protobuf message classes that the nano runtime encodes and decodes. CouponInfo2 is
 * the outer record: it nests two GiftInfo messages and one CouponConf, and also holds a validity
 * flag, an expiry value and an id. Each class runs the same cycle. clear resets every field to its
 * default and drops the cached size. computeSerializedSize and writeTo walk the fields in
 * field-number order and skip defaults. mergeFrom reads tags until the input ends. Nested messages
 * stay null after clear until a matching tag arrives while decoding or the caller sets them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CouponProto {

  /**
   * Holds four string fields numbered 1 to 4. Each must stay non-null, because writeTo and
   * computeSerializedSize call equals on it.
   */
  final class CouponConf extends MessageNano {
    /**
     * Shared zero-length array created on first use. volatile makes the array written inside the
     * lock visible to threads that later read it without locking.
     */
    private static volatile CouponConf[] emptyArray;
    public static CouponConf[] emptyArray() {
      if (emptyArray == null) {
        // The lock object is shared by all nano message classes. The second null check inside it
        // stops two racing threads from each creating their own array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponConf[0];
          }
        }
      }
      return emptyArray;
    }
    public String banner;
    public String skipLabel;
    public String content;
    public String skipAddress;
    public CouponConf() {
      clear();
    }
    public CouponConf clear() {
      this.banner = "";
      this.skipLabel = "";
      this.content = "";
      this.skipAddress = "";
      // Marks the cached serialized size as unknown, so the next size request recomputes it
      // instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field equal to its default, here the empty string, is not written, so a decoder sees it
      // as absent and keeps its own default. This condition must match the one in
      // computeSerializedSize, or the computed size will disagree with the bytes actually written.
      if (!this.banner.equals("")) {
        output.writeString(1, this.banner);
      }
      if (!this.skipLabel.equals("")) {
        output.writeString(2, this.skipLabel);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      if (!this.skipAddress.equals("")) {
        output.writeString(4, this.skipAddress);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.banner.equals("")) {
        // A string costs a one-byte tag (field numbers 1 to 15), a varint length and its UTF-8
        // bytes. For example, banner "ab" adds 1 + 1 + 2 = 4 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.banner);
      }
      if (!this.skipLabel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.skipLabel);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      if (!this.skipAddress.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.skipAddress);
      }
      return size;
    }
    @Override
    public CouponConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // The loop does not clear first, so fields absent from the input keep whatever this instance
      // already held. Call clear before decoding into a reused object.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 once the input is exhausted, which ends decoding normally.
        case 0:
          return this;
        // A tag is (fieldNumber << 3) | wireType. 10 is field 1 with wire type 2
        // (length-delimited), and 34 is (4 << 3) | 2. If a tag appears twice, the later string
        // overwrites the earlier one.
        case 10:
          this.banner = input.readString();
          break;
        case 18:
          this.skipLabel = input.readString();
          break;
        case 26:
          this.content = input.readString();
          break;
        case 34:
          this.skipAddress = input.readString();
          break;
        default:
          // Unrecognised fields are skipped and discarded. parseUnknownField returns false only
          // for an end-group tag, which stops decoding here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Outer coupon record. Fields 1 and 2 both hold a GiftInfo and field 3 a CouponConf, followed by
   * a boolean and two 64-bit values. A null nested field means the field is absent.
   */
  class CouponInfo2 extends MessageNano {
    private static volatile CouponInfo2[] emptyArray;
    public static CouponInfo2[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponInfo2[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftInfo giftInfo;
    public GiftInfo info;
    public CouponConf couponConf;
    public boolean valid;
    public long expireTime;
    public long id;
    public CouponInfo2() {
      clear();
    }
    public CouponInfo2 clear() {
      this.giftInfo = null;
      this.info = null;
      this.couponConf = null;
      this.valid = false;
      this.expireTime = 0L;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null nested message is skipped. A non-null but empty message is still written, as its
      // tag plus a zero length, so it costs 2 bytes.
      if (this.giftInfo != null) {
        output.writeMessage(1, this.giftInfo);
      }
      if (this.info != null) {
        output.writeMessage(2, this.info);
      }
      if (this.couponConf != null) {
        output.writeMessage(3, this.couponConf);
      }
      // false is the default and is never written. true costs 2 bytes: tag 32 and the value 1.
      if (this.valid) {
        output.writeBool(4, this.valid);
      }
      if (this.expireTime != 0L) {
        // int64 values are plain varints, not zigzag, so any negative expireTime or id takes 10
        // value bytes plus the tag.
        output.writeInt64(5, this.expireTime);
      }
      if (this.id != 0L) {
        output.writeInt64(6, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.giftInfo);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
      }
      if (this.couponConf != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.couponConf);
      }
      if (this.valid) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.valid);
      }
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.expireTime);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
      }
      return size;
    }
    @Override
    public CouponInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A repeated field-1 entry merges into the existing GiftInfo instead of replacing it.
          // Its scalar fields are overwritten, and fields missing from the later entry keep the
          // earlier values.
          if (this.giftInfo == null) {
            this.giftInfo = new GiftInfo();
          }
          input.readMessage(this.giftInfo);
          break;
        case 18:
          if (this.info == null) {
            this.info = new GiftInfo();
          }
          input.readMessage(this.info);
          break;
        case 26:
          if (this.couponConf == null) {
            this.couponConf = new CouponConf();
          }
          input.readMessage(this.couponConf);
          break;
        // 32 is (4 << 3) | 0, field 4 as a varint. 40 and 48 follow the same pattern for fields 5
        // and 6.
        case 32:
          this.valid = input.readBool();
          break;
        case 40:
          this.expireTime = input.readInt64();
          break;
        case 48:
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
   * Gift entry with a 32-bit id and two strings. CouponInfo2 uses it for both of its first two
   * fields.
   */
  final class GiftInfo extends MessageNano {
    private static volatile GiftInfo[] emptyArray;
    public static GiftInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String name;
    public String icon;
    public GiftInfo() {
      clear();
    }
    public GiftInfo clear() {
      this.id = 0;
      this.name = "";
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // int32 is written as a sign-extended varint, so a negative id takes 10 value bytes instead
      // of at most 5.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      return size;
    }
    @Override
    public GiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 as a varint. 18 and 26 are fields 2 and 3 as length-delimited strings.
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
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
}
