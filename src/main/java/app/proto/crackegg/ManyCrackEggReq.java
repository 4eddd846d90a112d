/*
 * An int32 count at field 1 and a bool auto at field 2. Each is written only when it is not at its
 * default (0 or false), and computeSerializedSize mirrors those tests. mergeFrom fills each field
 * by its tag, so a message with count 0 and auto false serializes to no bytes.
 */
package app.proto.crackegg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ManyCrackEggReq extends MessageNano {
  private static volatile ManyCrackEggReq[] emptyArray;
  public static ManyCrackEggReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ManyCrackEggReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int count;
  public boolean auto;
  public ManyCrackEggReq() {
    clear();
  }
  public ManyCrackEggReq clear() {
    // Both fields are reset to their defaults, and the cached size is invalidated.
    this.count = 0;
    this.auto = false;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.count != 0) {
      output.writeInt32(1, this.count);
    }
    // auto true costs two bytes: tag 16 and value 1. With count 10 also set, the whole message is
    // 4 bytes.
    if (this.auto) {
      output.writeBool(2, this.auto);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
    }
    if (this.auto) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.auto);
    }
    return size;
  }
  @Override
  public ManyCrackEggReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.count = input.readInt32();
        break;
      // Tag 16 is field 2 with the varint wire type. readBool treats any nonzero varint as true.
      case 16:
        this.auto = input.readBool();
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
