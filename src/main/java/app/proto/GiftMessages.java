/*
 * Defines two protobuf nano messages used by the gift code. CustomBoxConf holds one gift id, and
 * PresentGiftNotice holds a show flag, a gift id, a room id, a background and some content text.
 * Each keeps its data in public fields that clear() resets to protobuf defaults. writeTo and
 * computeSerializedSize apply the same non-default tests to the same fields, and mergeFrom reads
 * tags until the input ends. CustomBoxConf is the element type of
 * GiftProto.CustomBoxConfResponse.confList, and PresentGiftNotice stays non-final so
 * GiftProto.BatchSendGiftConf can inherit its layout.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface GiftMessages {

  final class CustomBoxConf extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(). It is volatile so that a thread which
     * sees it non-null also sees a fully built array.
     */
    private static volatile CustomBoxConf[] emptyArray;
    public static CustomBoxConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // This second null test, made under the lock, keeps a thread that lost the race from
          // replacing an array another thread has already published.
          if (emptyArray == null) {
            emptyArray = new CustomBoxConf[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public CustomBoxConf() {
      clear();
    }
    public CustomBoxConf clear() {
      this.giftId = 0;
      // -1 marks the cached size stale, so MessageNano.getCachedSize recomputes it after a reset
      // instead of returning the old length.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is left off the wire, so a reader cannot tell giftId 0 from an
      // absent field. giftId 3 writes 08 03, which is two bytes.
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
    public CustomBoxConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of the buffer, or at the end of the length limit that a
        // parent's readMessage pushed.
        case 0:
          return this;
        // Tag 8 is (1 << 3) | 0, which means field 1 with the varint wire type.
        case 8:
          this.giftId = input.readInt32();
          break;
        default:
          // Unknown fields are skipped and not kept. A false result means an end-group tag was
          // read, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  class PresentGiftNotice extends MessageNano {
    private static volatile PresentGiftNotice[] emptyArray;
    public static PresentGiftNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresentGiftNotice[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Written under field 1 only when true. readBool treats any nonzero varint as true.
     */
    public boolean show;
    public int giftId;
    /**
     * Field 3 is an int64, tag 24. A negative room id costs 10 value bytes on the wire, and so
     * does a negative giftId, because int32 is sign-extended.
     */
    public long roomId;
    public String background;
    public String content;
    public PresentGiftNotice() {
      clear();
    }
    public PresentGiftNotice clear() {
      this.show = false;
      this.giftId = 0;
      this.roomId = 0L;
      this.background = "";
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.show) {
        output.writeBool(1, this.show);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      // Strings are tested against "" so empty text costs no bytes. A background of "ab" adds tag
      // 34, length 2 and the two bytes, 4 bytes in all.
      if (!this.background.equals("")) {
        output.writeString(4, this.background);
      }
      if (!this.content.equals("")) {
        output.writeString(5, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must add exactly what writeTo writes, field by field, because a parent message takes this
      // notice's length prefix from this count.
      int size = super.computeSerializedSize();
      if (this.show) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.show);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      if (!this.background.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.background);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
      }
      return size;
    }
    @Override
    public PresentGiftNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.show = input.readBool();
          break;
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.roomId = input.readInt64();
          break;
        case 34:
          this.background = input.readString();
          break;
        case 42:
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
}
