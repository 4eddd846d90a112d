/*
 * Wraps an opaque byte payload with a numeric type, a route string, a flag and an extra number,
 * and encodes them as nano protocol buffer fields 1 to 5. The writer and the size counter leave
 * out the same default values. mergeFrom() takes the last value seen for each field and stores the
 * payload bytes as read, without interpreting them.
 */
package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class HallDataInfo extends MessageNano {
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
  public String route;
  public int flag;
  public int extra;
  public byte[] dataByte;

  public HallDataInfo() {
    clear();
  }

  public HallDataInfo clear() {
    type = 0;
    route = "";
    flag = 0;
    extra = 0;
    // The library's shared zero-length byte array is the default, so a cleared message holds no
    // payload without allocating one.
    dataByte = WireFormatNano.EMPTY_BYTES;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (!this.route.equals("")) {
      output.writeString(2, this.route);
    }
    if (this.flag != 0) {
      output.writeInt32(3, this.flag);
    }
    if (this.extra != 0) {
      output.writeInt32(4, this.extra);
    }
    // Arrays.equals compares contents, so any zero-length payload is left out, not only the shared
    // constant. A payload of n bytes costs one tag byte, a varint length and the n bytes.
    if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(5, this.dataByte);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (!this.route.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.route);
    }
    if (this.flag != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.flag);
    }
    if (this.extra != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.extra);
    }
    if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(5, this.dataByte);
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
          this.type = input.readInt32();
          break;
        }
        case 18: {
          this.route = input.readString();
          break;
        }
        case 24: {
          this.flag = input.readInt32();
          break;
        }
        case 32: {
          this.extra = input.readInt32();
          break;
        }
        case 42: {
          // Tag 42 is field 5, length-delimited ((5 << 3) | 2); the bytes of this one record
          // replace any payload held from an earlier record.
          this.dataByte = input.readBytes();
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
