/*
 * Defines two messages: one with three int32 fields and a string, and one with a single int32.
 * Each field is written only when it differs from zero or the empty string. Decoding goes through
 * mergeFrom, which matches each tag to a field and skips the rest. DressStore also has parseFrom,
 * which decodes a whole byte array in one call.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface DressProto {

  final class DressStore extends MessageNano {
    private static volatile DressStore[] emptyArray;
    public static DressStore[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStore[0];
          }
        }
      }
      return emptyArray;
    }
    public int unit;
    public int type;
    public int id;
    /**
     * Field 4, a length-delimited string; clear sets it to "" rather than null.
     */
    public String propName;
    public DressStore() {
      clear();
    }
    public DressStore clear() {
      this.unit = 0;
      this.type = 0;
      this.id = 0;
      // Must stay non-null, because writeTo and computeSerializedSize call equals on it.
      this.propName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.unit != 0) {
        output.writeInt32(1, this.unit);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.id != 0) {
        output.writeInt32(3, this.id);
      }
      // An empty string is omitted, the same way zero is for the int fields.
      if (!this.propName.equals("")) {
        output.writeString(4, this.propName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.unit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.unit);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.id);
      }
      if (!this.propName.equals("")) {
        // computeStringSize counts the tag, the UTF-8 byte length prefix and the bytes themselves;
        // "ab" costs 1 + 1 + 2 = 4 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(4, this.propName);
      }
      return size;
    }
    @Override
    public DressStore mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.unit = input.readInt32();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 24:
          this.id = input.readInt32();
          break;
        // 34 is (4 << 3) | 2, meaning field 4 with the length-delimited wire type.
        case 34:
          this.propName = input.readString();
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
     * Decodes a complete byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial object.
     */
    public static DressStore parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom runs this class's mergeFrom over the whole array, starting from the
      // defaults set by the constructor.
      return MessageNano.mergeFrom(new DressStore(), data);
    }
  }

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
    /**
     * Field 1, an int32 varint; a value of 0 is not written.
     */
    public int dressType;
    public DressTab() {
      clear();
    }
    public DressTab clear() {
      this.dressType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.dressType != 0) {
        output.writeInt32(1, this.dressType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // dressType 3 adds 1 tag byte and 1 value byte, 2 bytes in total; values of 128 or more need
      // 2 value bytes.
      if (this.dressType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.dressType);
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
          // A repeated tag 8 overwrites the field, so the last value in the input wins.
          this.dressType = input.readInt32();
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
