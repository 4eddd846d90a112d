/*
 * Holds one message of two int fields, two text fields and a 64-bit time value, converted to and
 * from protobuf wire bytes. writeTo and computeSerializedSize share the same skip-if-default tests
 * in the same order, so the computed size matches the bytes written. mergeFrom assigns each field
 * as its tag arrives, and a later duplicate replaces an earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BillProto {

  class BillData extends MessageNano {
    /**
     * Shared empty array, created once under the library lock.
     */
    private static volatile BillData[] emptyArray;
    public static BillData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillData[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public String avatar;
    public String nickname;
    public long time;
    public int count;
    public BillData() {
      clear();
    }
    public BillData clear() {
      giftId = 0;
      avatar = "";
      nickname = "";
      time = 0L;
      count = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      // time is written as int64, so 0L is the default that gets skipped; a value of 1000 encodes
      // as a two-byte varint plus one tag byte.
      if (this.time != 0L) {
        output.writeInt64(4, this.time);
      }
      if (this.count != 0) {
        output.writeInt32(5, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      }
      if (this.time != 0L) {
        // Sizing must mirror writeTo's int64 choice; a negative time would cost ten varint bytes.
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.time);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.count);
      }
      return size;
    }
    @Override
    public BillData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags 8, 32 and 40 are varint fields 1, 4 and 5; tags 18 and 26 are length-prefixed
        // fields 2 and 3.
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 18:
          this.avatar = input.readString();
          break;
        case 26:
          this.nickname = input.readString();
          break;
        case 32:
          this.time = input.readInt64();
          break;
        case 40:
          this.count = input.readInt32();
          break;
        default:
          // Unknown tags are skipped; a false result on an end-group tag stops the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
