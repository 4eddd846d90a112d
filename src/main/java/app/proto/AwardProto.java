/*
 * Holds one message of four integers and a name, converted to and from protobuf wire bytes. clear
 * sets every field to zero or the empty string. writeTo and computeSerializedSize check the same
 * fields in field-number order and must stay in step. mergeFrom matches tags to fields until the
 * input ends, and a later duplicate tag replaces the earlier value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AwardProto {

  class AwardItem extends MessageNano {
    private static volatile AwardItem[] emptyArray;
    public static AwardItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AwardItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public int id;
    public int count;
    public String name;
    public int type;

    public AwardItem() {
      clear();
    }
    public AwardItem clear() {
      giftId = 0;
      id = 0;
      count = 0;
      name = "";
      type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero and empty fields are omitted, so a default AwardItem writes no field bytes.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each int32 costs a tag byte plus its varint: a count of 3 adds two bytes, while a negative
      // value is sign-extended to ten varint bytes, eleven in all.
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      return size;
    }
    @Override
    public AwardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is field number times eight plus wire type: 8, 16, 24 and 40 are fields 1, 2, 3
        // and 5 as varints, and 34 is field 4 with a length prefix.
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 16:
          this.id = input.readInt32();
          break;
        case 24:
          this.count = input.readInt32();
          break;
        case 34: {
            this.name = input.readString();
            break;
          }
          case 40: {
            this.type = input.readInt32();
            break;
          }
          default:
          // Unrecognized tags are skipped; false, on an end-group tag, ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
