/*
 * Holds a boolean at field 1 and a 64-bit id at field 2 and converts them to and from protobuf
 * wire bytes. Each is written only when it differs from its default, false or 0. mergeFrom reads
 * tag 8 as the boolean and tag 16 (field 2, varint) as the id, skips other tags and returns at end
 * of input.
 */
package proto.nano.uauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class IsFirstChargeRequest extends MessageNano {
  /**
   * Shared zero-length array, created once under the lock and published through the volatile
   * field.
   */
  private static volatile IsFirstChargeRequest[] emptyArray;
  public static IsFirstChargeRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new IsFirstChargeRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean flag;
  public long uid;
  public IsFirstChargeRequest() {
    clear();
  }
  public IsFirstChargeRequest clear() {
    flag = false;
    uid = 0L;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A false flag is omitted, so the receiving side cannot tell false from unset.
    if (flag) {
      output.writeBool(1, flag);
    }
    // Only 0 is skipped; a negative uid is still written, as a ten-byte varint.
    if (uid != 0L) {
      output.writeInt64(2, uid);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (flag) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
    }
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, uid);
    }
    return size;
  }
  @Override
  public IsFirstChargeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        flag = input.readBool();
        break;
      case 16:
        uid = input.readInt64();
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
   * Builds a new instance from the full byte array; bad input raises
   * InvalidProtocolBufferNanoException.
   */
  public static IsFirstChargeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new IsFirstChargeRequest(), data);
  }
}
